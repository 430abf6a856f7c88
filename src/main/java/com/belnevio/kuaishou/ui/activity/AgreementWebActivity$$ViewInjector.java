/*
 * Binds the three views of the agreement web screen to the fields of an AgreementWebActivity.
 * inject finds each view by id in the source, casts it to the field's type and stores it on the
 * target, and it must run after the layout is set. reset sets the same three fields back to null.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class AgreementWebActivity$$ViewInjector<T extends AgreementWebActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = (WebView) finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.wvWeb = null;
    target.ivBack = null;
  }
}
