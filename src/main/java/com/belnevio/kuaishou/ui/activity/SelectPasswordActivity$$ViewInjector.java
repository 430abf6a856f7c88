/*
 * Binds the password screen's views for SelectPasswordActivity. inject looks up the password
 * EditText and the iv_male ImageView by id in the source, casts each to its field type and stores
 * it on the target, and goes through findRequiredView for each. reset sets both fields back to
 * null.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class SelectPasswordActivity$$ViewInjector<T extends SelectPasswordActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.select_pwd, "field 'select_pwd'");
        target.select_pwd = (EditText) finder.castView(view, R.id.select_pwd, "field 'select_pwd'");
        view = (View) finder.findRequiredView(source, R.id.iv_male, "field 'iv_male'");
        target.iv_male = (ImageView) finder.castView(view, R.id.iv_male, "field 'iv_male'");
    }

    public void reset(T target) {
        target.select_pwd = null;
        target.iv_male = null;
    }
}
