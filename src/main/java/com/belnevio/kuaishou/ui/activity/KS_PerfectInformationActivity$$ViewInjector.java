/*
 * Binds the views of KS_PerfectInformationActivity and wires up its clicks. inject looks up each
 * view by resource id in source through the Finder and casts it into the matching field of target.
 * For five ids it also attaches a listener that hands the clicked view to target.onClick, where
 * the activity switches on the id. reset clears the ten view fields and leaves the click listeners
 * on the views.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class KS_PerfectInformationActivity$$ViewInjector<T extends KS_PerfectInformationActivity> implements ButterKnife.Injector<T> {
  /**
   * The quoted descriptions only feed the error that findRequiredView raises when an id is missing
   * from the layout, so any absent view fails the whole injection rather than leaving one field
   * null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into one onClick call, and
    // it passes the original view so onClick can tell the five ids apart.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwds, "field 'et_pwds'");
    target.et_pwds = finder.castView(view, R.id.et_pwds, "field 'et_pwds'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = finder.castView(view, R.id.iv_camera, "field 'ivCamera'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'iv_right_image' and method 'onClick'");
    target.iv_right_image = finder.castView(view, R.id.iv_right_image, "field 'iv_right_image'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_nick, "field 'etNick'");
    target.etNick = finder.castView(view, R.id.et_nick, "field 'etNick'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // btn_reset_pyes has no field in the activity, so it is looked up only to attach the click
    // listener and is not touched in reset.
    view = finder.findRequiredView(source, R.id.btn_reset_pyes, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same ten fields that inject assigned, so the activity no longer references the
   * views; btn_reset_pyes got no field and needs no clearing.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etPhone = null;
    target.tvSendCode = null;
    target.etPwd = null;
    target.et_pwds = null;
    target.etCode = null;
    target.ivCamera = null;
    target.iv_right_image = null;
    target.etNick = null;
    target.tvSex = null;
  }
}
