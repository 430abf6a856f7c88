/*
 * Copies four views from the layout into the matching fields of a KS_BlackActivity, and clears
 * those fields again on reset. Each view is looked up by id, cast to its field's type and
 * assigned.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class KS_BlackActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.KS_BlackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if no view has this id, and the text "field 'tvTitle'"
    // goes into that error. A layout without any one of these four ids therefore fails at
    // injection time.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = (RelativeLayout) finder.castView(view, R.id.no_result, "field 'noResult'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = (SwipeRefreshLayout) finder.castView(view, R.id.srl_list, "field 'srlList'");
  }

  /**
   * Sets all four bound fields back to null so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.rvList = null;
    target.noResult = null;
    target.srlList = null;
  }
}
