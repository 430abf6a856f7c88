/*
 * Binds SelectPayActivity's views and its click handling. inject finds each required view by id in
 * the source, casts it to the field's type and assigns it on the target. The close icon, the
 * payment-way row and the submit button also get a DebouncingOnClickListener that forwards to
 * target.onClick, so all three clicks meet in one switch on view id. reset nulls all six fields
 * again.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class SelectPayActivity$$ViewInjector<T extends SelectPayActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // The same view variable is reused for every lookup, so each listener has to be attached
        // before the next findRequiredView reassigns it.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.tv_way, "field 'tvWay'");
        target.tvWay = (TextView) finder.castView(view, R.id.tv_way, "field 'tvWay'");

        view = (View) finder.findRequiredView(source, R.id.rl_way, "field 'rlWay' and method 'onClick'");
        target.rlWay = (RelativeLayout) finder.castView(view, R.id.rl_way, "field 'rlWay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });

        // tvMoney and tvWay are bound without listeners. The activity later reads tvWay's text to
        // decide which payment route to take.
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");

        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'");
        target.photoLayout = (LinearLayout) finder.castView(view, R.id.photo_layout, "field 'photoLayout'");
    }

    public void reset(T target) {
        target.ivClose = null;
        target.tvWay = null;
        target.rlWay = null;
        target.tvMoney = null;
        target.tvSubmit = null;
        target.photoLayout = null;
    }
}
