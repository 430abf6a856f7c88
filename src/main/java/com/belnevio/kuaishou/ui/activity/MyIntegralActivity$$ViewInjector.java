/*
 * Binds the five view fields of MyIntegralActivity by resource id when the activity calls inject
 * after setContentView. Each lookup is required, so a missing id fails injection at that view.
 * reset clears the same five fields.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MyIntegralActivity$$ViewInjector<T extends MyIntegralActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.integal_num, "field 'integalNum'");
    target.integalNum = finder.castView(view, R.id.integal_num, "field 'integalNum'");
    // The field name differs from the id, and the description strings use the field name.
    view = finder.findRequiredView(source, R.id.swipeV_que, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swipeV_que, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.integal_recyler, "field 'integalRecyler'");
    target.integalRecyler = finder.castView(view, R.id.integal_recyler, "field 'integalRecyler'");
    view = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = finder.castView(view, R.id.no_result, "field 'noResult'");
  }

  /**
   * Nulls exactly the fields assigned in inject; no listeners are bound by this injector.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.integalNum = null;
    target.swiperefreshLayout = null;
    target.integalRecyler = null;
    target.noResult = null;
  }
}
