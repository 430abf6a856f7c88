/*
 * Binds the password check screen's six views into the activity's fields. Three of them, the left
 * text, the visibility toggle and the verify button, also get a debouncing click listener that
 * forwards to the activity's onClick. Each view is found in source by id and cast to the field's
 * type, and reset clears the six fields.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class VerifyPwdActivity$$ViewInjector<T extends VerifyPwdActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // These ids carry both a field and a handler, so one lookup serves both, and the
        // description names both for a missing-view failure.
        View view = (View) finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onClick'");
        target.tvLeftText = (TextView) finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = (View) finder.findRequiredView(source, R.id.iv_pwd_control, "field 'ivPwdControl' and method 'onClick'");
        target.ivPwdControl = (ImageView) finder.castView(view, R.id.iv_pwd_control, "field 'ivPwdControl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_verify_pwd, "field 'btnVerifyPwd' and method 'onClick'");
        target.btnVerifyPwd = (Button) finder.castView(view, R.id.btn_verify_pwd, "field 'btnVerifyPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Listeners set in inject stay on the views; only the field references are dropped.
        target.tvLeftText = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.etPwd = null;
        target.ivPwdControl = null;
        target.btnVerifyPwd = null;
    }
}
