/*
 * Binds TopUpActivity's views from its layout: inject looks up each id, casts the view onto the
 * matching field of the target, and hooks the recharge and detail buttons to the target's onClick.
 * reset clears those fields again. inject has to run after the activity's content view is set,
 * because every lookup is required.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class TopUpActivity$$ViewInjector<T extends TopUpActivity>
        implements  ButterKnife.Injector <T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so a layout change can't silently leave a field null.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = (EditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_showmoney, "field 'tvShowmoney'");
        target.tvShowmoney = (TextView) finder.castView(view, R.id.tv_showmoney, "field 'tvShowmoney'");
        // This one lookup feeds both the buttonCz field and the listener below, so the listener
        // must be attached before the next lookup overwrites the shared view variable.
        view = (View) finder.findRequiredView(source, R.id.button_cz, "field 'buttonCz' and method 'onClick'");
        target.buttonCz = (TextView) finder.castView(view, R.id.button_cz, "field 'buttonCz'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.tv_yemoney, "field 'tv_yemoney'");
        target.tv_yemoney = (TextView) finder.castView(view, R.id.tv_yemoney, "field 'tv_yemoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_moneysyue, "field 'tv_moneysyue'");
        target.tv_moneysyue = (TextView) finder.castView(view, R.id.tv_moneysyue, "field 'tv_moneysyue'");
        // button_showDetail has no field; it is looked up only to receive a listener, so reset has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.button_showDetail, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * reset nulls the six injected fields only; the click listeners stay attached to the views.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.etMoney = null;
        target.tvShowmoney = null;
        target.buttonCz = null;
        target.tv_yemoney = null;
        target.tv_moneysyue = null;
    }
}
