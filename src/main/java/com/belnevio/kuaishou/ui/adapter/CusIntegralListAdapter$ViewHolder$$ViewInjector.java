/*
 * Attaches the six view fields of a points-list row holder to the matching views in its layout,
 * casting each to the field's type, and nulls them all in reset.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class CusIntegralListAdapter$ViewHolder$$ViewInjector<T extends CusIntegralListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw with the quoted field name in its message, so
        // the row layout must contain all six ids.
        view = finder.findRequiredView(source, R.id.integral_infoIcon, "field 'integralInfoIcon'");
        target.integralInfoIcon = finder.castView(view, R.id.integral_infoIcon, "field 'integralInfoIcon'");
        // The id tvCaser_vliner feeds the field tvCaserVliner; the description string names the
        // field, not the id.
        view = finder.findRequiredView(source, R.id.tvCaser_vliner, "field 'tvCaserVliner'");
        target.tvCaserVliner = finder.castView(view, R.id.tvCaser_vliner, "field 'tvCaserVliner'");
        view = finder.findRequiredView(source, R.id.integral_infoNum, "field 'integralInfoNum'");
        target.integralInfoNum = finder.castView(view, R.id.integral_infoNum, "field 'integralInfoNum'");
        view = finder.findRequiredView(source, R.id.integral_infoNote, "field 'integralInfoNote'");
        target.integralInfoNote = finder.castView(view, R.id.integral_infoNote, "field 'integralInfoNote'");
        view = finder.findRequiredView(source, R.id.integral_infoDate, "field 'integralInfoDate'");
        target.integralInfoDate = finder.castView(view, R.id.integral_infoDate, "field 'integralInfoDate'");
        view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
        target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    }

    /**
     * After reset the holder must be injected again before its fields are used.
     */
    @Override public void reset(T target) {
        target.integralInfoIcon = null;
        target.tvCaserVliner = null;
        target.integralInfoNum = null;
        target.integralInfoNote = null;
        target.integralInfoDate = null;
        target.liner = null;
    }
}
