/*
 * Binds six views of a FollowFragment from a source view hierarchy into its fields, and later
 * clears them. inject looks up each id through the finder as a required view and casts it to the
 * field's type. reset nulls the same six fields so the fragment stops holding the views.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class FollowFragment$$ViewInjector<T extends com.belnevio.kuaishou.ui.fragment.FollowFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup pairs the id with a description naming the target field, so a missing view or a
    // view of the wrong type is reported against that field.
    view = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = finder.castView(view, R.id.no_result, "field 'noResult'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'ivRightImage'");
    target.ivRightImage = finder.castView(view, R.id.iv_right_image, "field 'ivRightImage'");
  }

  /**
   * This must null every field that inject sets; a field set above but left out here would keep
   * its old view referenced after the view is destroyed.
   */
  @Override public void reset(T target) {
    target.noResult = null;
    target.rvList = null;
    target.srlList = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightImage = null;
  }
}
