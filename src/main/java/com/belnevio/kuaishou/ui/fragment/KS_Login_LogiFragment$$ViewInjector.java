/*
 * Binds the login fragment's views and click handlers for ButterKnife. inject looks up each
 * required id in the source and casts four of the views into the fragment's fields. It also gives
 * six views a debouncing listener, and each listener forwards the click to the fragment's single
 * onClick. reset clears only the four view fields, so the fragment keeps no view references after
 * its view is gone.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

/**
 * The type bound lets the same injector bind KS_Login_LogiFragment or any subclass of it.
 */
public class KS_Login_LogiFragment$$ViewInjector<T extends KS_Login_LogiFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView needs the id to be present in the inflated layout. The quoted text names
    // the field or method that needed it, for the error message.
    View phoneView = (View)finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = ((EditText)finder.castView(phoneView, R.id.et_phone, "field 'etPhone'"));
    View pwdView = (View)finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = ((EditText)finder.castView(pwdView, R.id.et_pwd, "field 'etPwd'"));
    // This view is both stored in a field and wired for clicks, so its description names both.
    View forgotView = (View)finder.findRequiredView(source, R.id.iv_logi_forgin, "field 'iv_logi_forgin' and method 'onClick'");
    target.iv_logi_forgin = ((TextView)finder.castView(forgotView, R.id.iv_logi_forgin, "field 'iv_logi_forgin'"));
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // doesn't start two forgot-password screens.
    forgotView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View enterView = (View)finder.findRequiredView(source, R.id.login_enter, "field 'loginEnter'");
    target.loginEnter = ((LinearLayout)finder.castView(enterView, R.id.login_enter, "field 'loginEnter'"));
    // The last four ids are click-only and never stored in fields, which is why reset has nothing
    // to clear for them.
    View clearView = (View)finder.findRequiredView(source, R.id.iv_logi_cleartext, "method 'onClick'");
    clearView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View loginView = (View)finder.findRequiredView(source, R.id.iv_logi_logi, "method 'onClick'");
    loginView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View weixinView = (View)finder.findRequiredView(source, R.id.iv_logi_qwei, "method 'onClick'");
    weixinView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View qqView = (View)finder.findRequiredView(source, R.id.iv_logi_qqq, "method 'onClick'");
    qqView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View weiboView = (View)finder.findRequiredView(source, R.id.iv_logi_qxin, "method 'onClick'");
    weiboView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void reset(T target)
  {
    // Only the fields set in inject are cleared; the listeners stay attached to the views.
    target.etPhone = null;
    target.etPwd = null;
    target.iv_logi_forgin = null;
    target.loginEnter = null;
  }
}
