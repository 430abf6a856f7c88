/*
 * Binds ChangePwdActivity's eight views to its fields and sends clicks on the back text, both
 * icons and the change button to its single onClick. Each view is found by id in source, cast to
 * the field's declared type and stored on target; reset nulls the same fields afterwards.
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

public class ChangePwdActivity$$ViewInjector<T extends ChangePwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so the layout must
    // contain every id listed here.
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onClick'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    // The debouncing listener ignores a repeat tap until the previous click has been dispatched,
    // then passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // ivBack, tvTitle and both password fields are bound without listeners.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.iv_pwd_control, "field 'ivPwdControl' and method 'onClick'");
    target.ivPwdControl = finder.castView(view, R.id.iv_pwd_control, "field 'ivPwdControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.iv_newpwd_control, "field 'ivNewpwdControl' and method 'onClick'");
    target.ivNewpwdControl = finder.castView(view, R.id.iv_newpwd_control, "field 'ivNewpwdControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Clicking btnChangePwd starts validation in the activity, so debouncing keeps a fast double
    // tap from sending two change requests.
    view = finder.findRequiredView(source, R.id.btn_change_pwd, "field 'btnChangePwd' and method 'onClick'");
    target.btnChangePwd = finder.castView(view, R.id.btn_change_pwd, "field 'btnChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the references only; the listeners set in inject remain on the views.
   */
  @Override public void reset(T target) {
    target.tvLeftText = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etPwd = null;
    target.ivPwdControl = null;
    target.etNewPwd = null;
    target.ivNewpwdControl = null;
    target.btnChangePwd = null;
  }
}
