/*
 * Wires the four view fields of a GrainEarningsAdapter row holder to views in a row layout. inject
 * looks up each id in source, casts the view to the field's declared type and stores it in target.
 * reset later sets the same four fields back to null.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class GrainEarningsAdapter$ViewHolder$$ViewInjector<T extends GrainEarningsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so a row layout
    // that lacks any of these ids fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.integral_infoNum, "field 'integralInfoNum'");
    target.integralInfoNum = finder.castView(view, R.id.integral_infoNum, "field 'integralInfoNum'");
    view = finder.findRequiredView(source, R.id.integral_info, "field 'integralInfo'");
    target.integralInfo = finder.castView(view, R.id.integral_info, "field 'integralInfo'");
    view = finder.findRequiredView(source, R.id.integral_infoDate, "field 'integralInfoDate'");
    target.integralInfoDate = finder.castView(view, R.id.integral_infoDate, "field 'integralInfoDate'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override public void reset(T target) {
    target.integralInfoNum = null;
    target.integralInfo = null;
    target.integralInfoDate = null;
    target.liner = null;
  }
}
