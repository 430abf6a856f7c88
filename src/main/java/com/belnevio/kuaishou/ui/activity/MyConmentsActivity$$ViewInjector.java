/*
 * Binds the eight views of MyConmentsActivity by id into its fields, and clears them again. inject
 * looks up each view as required, passing a field description for the failure message, then casts
 * it into the field's declared type. reset sets the same eight fields back to null so the activity
 * no longer holds them.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MyConmentsActivity$$ViewInjector<T extends MyConmentsActivity> implements ButterKnife.Injector<T>  {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.contem, "field 'contem'");
    target.contem = finder.castView(view, R.id.contem, "field 'contem'");
    view = finder.findRequiredView(source, R.id.fred, "field 'fred'");
    target.fred = finder.castView(view, R.id.fred, "field 'fred'");
    view = finder.findRequiredView(source, R.id.curent, "field 'curent'");
    target.curent = finder.castView(view, R.id.curent, "field 'curent'");
    // The view with id num goes into the field numd. In the activity, the field num is the
    // character limit instead.
    view = finder.findRequiredView(source, R.id.num, "field 'numd'");
    target.numd = finder.castView(view, R.id.num, "field 'numd'");
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'ivRightImage'");
    target.ivRightImage = finder.castView(view, R.id.iv_right_image, "field 'ivRightImage'");
  }

  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.contem = null;
    target.fred = null;
    target.curent = null;
    target.numd = null;
    target.ivRightImage = null;
  }
}
