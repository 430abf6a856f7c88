/*
 * Binds the ten view fields of MyCouponActivity to the views found by resource id, and routes
 * clicks on the three tab views to the activity's onClick. The activity calls inject after
 * setContentView, so every id must already be in the inflated layout. reset drops the field
 * references once they are no longer needed.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class MyCouponActivity$$ViewInjector<T extends MyCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout missing any of these ids stops injection at that view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = finder.castView(view, R.id.no_result, "field 'noResult'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
    // The description names both the field and the onClick method because this view also receives
    // a click listener below.
    view = finder.findRequiredView(source, R.id.tv_not_use, "field 'tvNotUse' and method 'onClick'");
    // castView assigns the found view to the field's declared type, TextView here.
    target.tvNotUse = finder.castView(view, R.id.tv_not_use, "field 'tvNotUse'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener lets only one click through until its posted re-enable runs,
        // so a fast double tap on a tab reaches target.onClick once.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_had_use, "field 'tvHadUse' and method 'onClick'");
    target.tvHadUse = finder.castView(view, R.id.tv_had_use, "field 'tvHadUse'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This is the same binding pattern as the two tabs above. All three tabs share one onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_out_date, "field 'tvOutDate' and method 'onClick'");
    target.tvOutDate = finder.castView(view, R.id.tv_out_date, "field 'tvOutDate'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_not_use_line, "field 'tvNotUseLine'");
    target.tvNotUseLine = finder.castView(view, R.id.tv_not_use_line, "field 'tvNotUseLine'");
    view = finder.findRequiredView(source, R.id.tv_had_use_line, "field 'tvHadUseLine'");
    target.tvHadUseLine = finder.castView(view, R.id.tv_had_use_line, "field 'tvHadUseLine'");
    view = finder.findRequiredView(source, R.id.tv_out_date_line, "field 'tvOutDateLine'");
    target.tvOutDateLine = finder.castView(view, R.id.tv_out_date_line, "field 'tvOutDateLine'");
  }

  /**
   * Each field set in inject is nulled here, but the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.rvList = null;
    target.noResult = null;
    target.srlList = null;
    target.tvNotUse = null;
    target.tvHadUse = null;
    target.tvOutDate = null;
    target.tvNotUseLine = null;
    target.tvHadUseLine = null;
    target.tvOutDateLine = null;
  }
}
