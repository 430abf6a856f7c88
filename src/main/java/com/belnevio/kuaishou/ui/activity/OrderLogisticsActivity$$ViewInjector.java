/*
 * Binds the seven view fields of an OrderLogisticsActivity to views found by id in a source, and
 * clears them again. inject looks up each id through the Finder and casts the view to the field's
 * type. reset nulls the same seven fields, so the target must not use them after reset until
 * inject runs again.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class OrderLogisticsActivity$$ViewInjector<T extends OrderLogisticsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a source lacking any of these ids makes inject fail rather than
   * leave a field null. The quoted description, such as "field 'tvTitle'", is what the Finder
   * reports when the lookup or the cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ologistics_icon, "field 'ologisticsIcon'");
    target.ologisticsIcon = finder.castView(view, R.id.ologistics_icon, "field 'ologisticsIcon'");
    view = finder.findRequiredView(source, R.id.ologistics_state, "field 'ologisticsState'");
    target.ologisticsState = finder.castView(view, R.id.ologistics_state, "field 'ologisticsState'");
    view = finder.findRequiredView(source, R.id.ologistics_name, "field 'ologisticsName'");
    target.ologisticsName = finder.castView(view, R.id.ologistics_name, "field 'ologisticsName'");
    view = finder.findRequiredView(source, R.id.ologistics_number, "field 'ologisticsNumber'");
    target.ologisticsNumber = finder.castView(view, R.id.ologistics_number, "field 'ologisticsNumber'");
    view = finder.findRequiredView(source, R.id.ologistics_tel, "field 'ologisticsTel'");
    target.ologisticsTel = finder.castView(view, R.id.ologistics_tel, "field 'ologisticsTel'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  /**
   * Nulls exactly the fields inject set, dropping the activity's references to its views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ologisticsIcon = null;
    target.ologisticsState = null;
    target.ologisticsName = null;
    target.ologisticsNumber = null;
    target.ologisticsTel = null;
    target.rvList = null;
  }
}
