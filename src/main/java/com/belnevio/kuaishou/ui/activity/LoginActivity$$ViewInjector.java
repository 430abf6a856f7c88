/*
 * Binds LoginActivity's views to its fields. inject looks up three ImageViews by resource id,
 * stores them in the activity, then gives the two tab labels debounced click listeners that
 * forward to the activity's onClick. reset nulls the three fields and leaves the listeners on the
 * views.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class LoginActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent under source, and castView fails when the view
    // is not an ImageView. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.regin_sanj, "field 'regin_sanj'");
    target.regin_sanj = (ImageView) finder.castView(view, R.id.regin_sanj, "field 'regin_sanj'");
    view = finder.findRequiredView(source, R.id.login_sanj, "field 'login_sanj'");
    target.login_sanj = (ImageView) finder.castView(view, R.id.login_sanj, "field 'login_sanj'");
    view = finder.findRequiredView(source, R.id.iv_logo2, "field 'iv_logo2'");
    target.iv_logo2 = (ImageView) finder.castView(view, R.id.iv_logo2, "field 'iv_logo2'");
    // Both tab labels get the same forwarding listener; the debouncing base class folds rapid
    // repeat taps into one call.
    view = finder.findRequiredView(source, R.id.tv_login_regi, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login_logi, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.regin_sanj = null;
    target.login_sanj = null;
    target.iv_logo2 = null;
  }
}
