/*
 * Binds the feedback screen's title, two text fields, left text, back icon and right icon into
 * FeedBackActivity's fields, each looked up by id and required to exist. Clicks on the right icon
 * are routed through a debouncing listener to target.onClick. reset nulls all six fields again.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class FeedBackActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.FeedBackActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.et_youmail, "field 'et_youmail'");
    target.et_youmail = finder.castView(view, R.id.et_youmail, "field 'et_youmail'");
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The right icon is the submit control, so it is the only view here that gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'right' and method 'onClick'");
    target.right = finder.castView(view, R.id.iv_right_image, "field 'right'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.tvTitle = null;
    target.etText = null;
    target.et_youmail = null;
    target.tvLeftText = null;
    target.ivBack = null;
    target.right = null;
  }
}
