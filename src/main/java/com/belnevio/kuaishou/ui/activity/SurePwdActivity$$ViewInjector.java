/*
 * ButterKnife injector for SurePwdActivity. inject looks up four required views in source and
 * stores each in its target field. It attaches debounced click listeners to the close and submit
 * views, and both forward to target.onClick, which tells them apart by id. reset clears the same
 * four fields.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class SurePwdActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.SurePwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain iv_close, tv_submit, photo_layout and et_pwd.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photo_layout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
  }

  /**
   * Must mirror the field list in inject so the activity holds no view references after reset.
   */
  @Override public void reset(T target) {
    target.ivClose = null;
    target.tvSubmit = null;
    target.photoLayout = null;
    target.etPwd = null;
  }
}
