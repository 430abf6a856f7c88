/*
 * Binds the settings screen's views to the fields of a SettingActivity and routes its clicks to
 * that activity's single onClick handler. inject looks up each view by resource id in the given
 * source. It stores eleven of them in fields and gives fourteen a debouncing click listener. reset
 * later clears the eleven fields again. inject must run after the layout is inflated, because
 * every lookup is required and fails if the id is absent.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {

    /**
     * The description string passed with each lookup appears in the error raised when a required
     * view is missing, so it names the field or method that needed it. The local view variable is
     * reused, and each listener is attached to the view found just before it.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView returns the view, and castView converts it to the declared field type,
        // for example TextView for tvTitle. A layout that uses a different widget type under the
        // same id makes the cast fail here and not later in the activity.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.set_tempsavetxt, "field 'setTempsavetxt'");
        target.setTempsavetxt = finder.castView(view, R.id.set_tempsavetxt, "field 'setTempsavetxt'");
        view = finder.findRequiredView(source, R.id.set_cleartxt, "field 'setCleartxt'");
        target.setCleartxt = finder.castView(view, R.id.set_cleartxt, "field 'setCleartxt'");
        // For views that are both a field and a click target, the field is assigned first and the
        // listener is then set on the same view object.
        view = finder.findRequiredView(source, R.id.set_notuser, "field 'setNotuser' and method 'onClick'");
        target.setNotuser = finder.castView(view, R.id.set_notuser, "field 'setNotuser'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // calling doClick. Each listener forwards the clicked view, so target.onClick tells the
        // buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_hitlocation, "field 'setHitlocation' and method 'onClick'");
        target.setHitlocation = finder.castView(view, R.id.set_hitlocation, "field 'setHitlocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_notdown, "field 'setNotdown' and method 'onClick'");
        target.setNotdown = finder.castView(view, R.id.set_notdown, "field 'setNotdown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_notease, "field 'setNotease' and method 'onClick'");
        target.setNotease = finder.castView(view, R.id.set_notease, "field 'setNotease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
        target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_notxl, "field 'set_notxl' and method 'onClick'");
        target.set_notxl = finder.castView(view, R.id.set_notxl, "field 'set_notxl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_notphone, "field 'set_notphone' and method 'onClick'");
        target.set_notphone = finder.castView(view, R.id.set_notphone, "field 'set_notphone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // myphone is only displayed and gets no listener.
        view = finder.findRequiredView(source, R.id.myphone, "field 'myphone'");
        target.myphone = finder.castView(view, R.id.myphone, "field 'myphone'");
        // From here on the views only take clicks and are not stored on the activity, so reset
        // leaves them alone.
        view = finder.findRequiredView(source, R.id.set_mymoney, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_tempsavelayout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_clearlayout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_badlist, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_problem, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_above, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.set_servic, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls each of the eleven fields set in inject so the activity no longer holds its views.
     * Listeners already attached to those views are not removed here.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.setTempsavetxt = null;
        target.setCleartxt = null;
        target.setNotuser = null;
        target.setHitlocation = null;
        target.setNotdown = null;
        target.setNotease = null;
        target.btnLogout = null;
        target.set_notxl = null;
        target.set_notphone = null;
        target.myphone = null;
    }
}
