/*
 * Binds the six views of a coupon row holder. inject looks up each id in the source, casts it to
 * the field's declared type through castView's generic return and stores it. reset clears the same
 * six fields. Each id carries the quoted field name so that a failure names the field.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MyCouponAdapter$ViewHolder$$ViewInjector<T extends MyCouponAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // One View variable is reused for every lookup. When an id is missing, findRequiredView
        // reports an error naming the field instead of leaving it null.
        view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
        view = finder.findRequiredView(source, R.id.textV_state, "field 'textVState'");
        target.textVState = finder.castView(view, R.id.textV_state, "field 'textVState'");
        view = finder.findRequiredView(source, R.id.textV_type, "field 'textVType'");
        target.textVType = finder.castView(view, R.id.textV_type, "field 'textVType'");
        view = finder.findRequiredView(source, R.id.textV_money, "field 'textVMoney'");
        target.textVMoney = finder.castView(view, R.id.textV_money, "field 'textVMoney'");
        view = finder.findRequiredView(source, R.id.textV_case, "field 'textVCase'");
        target.textVCase = finder.castView(view, R.id.textV_case, "field 'textVCase'");
        view = finder.findRequiredView(source, R.id.textV_time, "field 'textVTime'");
        target.textVTime = finder.castView(view, R.id.textV_time, "field 'textVTime'");
    }

    /**
     * Undoes inject by dropping the holder's references to the row's views.
     */
    @Override
    public void reset(T target) {
        target.llBg = null;
        target.textVState = null;
        target.textVType = null;
        target.textVMoney = null;
        target.textVCase = null;
        target.textVTime = null;
    }
}
