/*
 * Binds the title, list, empty-state layout and pull-to-refresh container of the followed-users
 * screen to the activity's fields, and clears them on reset. Every id is required, so a layout
 * missing any of them makes injection fail with the quoted field name. No listeners are attached
 * here.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class KS_FouceActivity$$ViewInjector<T extends KS_FouceActivity>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = finder.castView(view, R.id.no_result, "field 'noResult'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
  }

  /**
   * Only the four field references are nulled; the views themselves are left unchanged.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.rvList = null;
    target.noResult = null;
    target.srlList = null;
  }
}
