/*
 * Binds the forgot-password screen's views to the activity's fields by resource id and wires its
 * two clickable views to the activity's shared click handler. inject must run after the layout is
 * set, so that every required id can be found. reset clears only the fields and leaves the click
 * listeners on the views.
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

public class KS_ForgotPasswordActivity$$ViewInjector<T extends KS_ForgotPasswordActivity>  implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description when the id is
   * missing, so one absent view stops the whole injection. castView then narrows the view to the
   * field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. It then passes the view to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwdsd, "field 'etPwdsd'");
    target.etPwdsd = finder.castView(view, R.id.et_pwdsd, "field 'etPwdsd'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "field 'btnResetPwd' and method 'onClick'");
    target.btnResetPwd = finder.castView(view, R.id.btn_reset_pwd, "field 'btnResetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back image is bound as a field only; no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etPhone = null;
    target.tvSendCode = null;
    target.etPwd = null;
    target.etPwdsd = null;
    target.etCode = null;
    target.btnResetPwd = null;
    target.ivBack = null;
  }
}
