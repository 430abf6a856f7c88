/*
 * Binds the ten views of one trading-info row to the matching fields of a
 * MessTradingInfoAdapter.ViewHolder, and unbinds them again. ButterKnife.inject, called from the
 * holder's constructor, passes this injector a Finder and the row view as source. inject looks up
 * each id inside that source, casts it and assigns it. reset is the reverse step and only clears
 * the fields.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MessTradingInfoAdapter$ViewHolder$$ViewInjector<T extends MessTradingInfoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, and the quoted text names
    // the field in that error. castView then casts to the field's declared type, which for this id
    // is a TextView, not an image view.
    view = finder.findRequiredView(source, R.id.imageV_logisticsDate, "field 'imageVLogisticsDate'");
    target.imageVLogisticsDate = finder.castView(view, R.id.imageV_logisticsDate, "field 'imageVLogisticsDate'");
    view = finder.findRequiredView(source, R.id.textV_logisticsState, "field 'textVLogisticsState'");
    target.textVLogisticsState = finder.castView(view, R.id.textV_logisticsState, "field 'textVLogisticsState'");
    view = finder.findRequiredView(source, R.id.imageV_logisticsCont, "field 'imageVLogisticsCont'");
    target.imageVLogisticsCont = finder.castView(view, R.id.imageV_logisticsCont, "field 'imageVLogisticsCont'");
    view = finder.findRequiredView(source, R.id.imageV_traInfoYY, "field 'imageVTraInfoYY'");
    target.imageVTraInfoYY = finder.castView(view, R.id.imageV_traInfoYY, "field 'imageVTraInfoYY'");
    // Each lookup is independent of the others, so their order only decides which missing id is
    // reported first.
    view = finder.findRequiredView(source, R.id.ll_yy, "field 'llYy'");
    target.llYy = finder.castView(view, R.id.ll_yy, "field 'llYy'");
    view = finder.findRequiredView(source, R.id.imageV_traInfoMoney, "field 'imageVTraInfoMoney'");
    target.imageVTraInfoMoney = finder.castView(view, R.id.imageV_traInfoMoney, "field 'imageVTraInfoMoney'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.imageV_traInfo, "field 'imageVTraInfo'");
    target.imageVTraInfo = finder.castView(view, R.id.imageV_traInfo, "field 'imageVTraInfo'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
  }

  /**
   * Sets every bound field to null so the holder stops referencing the row's views. The views
   * themselves are left untouched.
   */
  @Override public void reset(T target) {
    target.imageVLogisticsDate = null;
    target.textVLogisticsState = null;
    target.imageVLogisticsCont = null;
    target.imageVTraInfoYY = null;
    target.llYy = null;
    target.imageVTraInfoMoney = null;
    target.llMoney = null;
    target.imageVTraInfo = null;
    target.llInfo = null;
    target.liner = null;
  }
}
