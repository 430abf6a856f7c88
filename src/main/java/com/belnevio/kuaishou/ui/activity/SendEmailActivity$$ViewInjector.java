/*
 * Binds the send-email screen's views and its confirm click by resource id. inject looks up each
 * required view in the source, casts it to the target field's type and stores it, and a missing id
 * ends injection with an error naming the field. The confirm image also gets a click listener that
 * forwards to the activity's onClick. reset nulls the same eight fields, so inject must run before
 * the activity reads them.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class SendEmailActivity$$ViewInjector<T extends SendEmailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mail_to, "field 'mailTo'");
    target.mailTo = finder.castView(view, R.id.mail_to, "field 'mailTo'");
    view = finder.findRequiredView(source, R.id.mail_con, "field 'mail_con'");
    target.mail_con = finder.castView(view, R.id.mail_con, "field 'mail_con'");
    view = finder.findRequiredView(source, R.id.mail_toType, "field 'mailToType'");
    target.mailToType = finder.castView(view, R.id.mail_toType, "field 'mailToType'");
    view = finder.findRequiredView(source, R.id.mail_title, "field 'mailTitle'");
    target.mailTitle = finder.castView(view, R.id.mail_title, "field 'mailTitle'");
    view = finder.findRequiredView(source, R.id.mail_img, "field 'mailImg'");
    target.mailImg = finder.castView(view, R.id.mail_img, "field 'mailImg'");
    // The description names both the field and the method, so an error for a missing view also
    // mentions the click binding that depends on it.
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'ivRightImage' and method 'onClick'");
    target.ivRightImage = finder.castView(view, R.id.iv_right_image, "field 'ivRightImage'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the listener set in inject stays attached to the view
   * itself.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.mailTo = null;
    target.mail_con = null;
    target.mailToType = null;
    target.mailTitle = null;
    target.mailImg = null;
    target.ivRightImage = null;
  }
}
