/*
 * Binds the evaluation screen's views into EvaluateActivity's fields and hooks up its submit
 * button, using ButterKnife's Finder to look up each id in source and cast it to the field's type.
 * Every lookup is required, so ButterKnife throws if the layout lacks one of the ids. This means
 * inject must run after the layout is set. reset nulls the same seven fields so the activity keeps
 * no view references afterwards.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.GridViewInScrollView;
import com.belnevio.kuaishou.ui.widget.StarsLayout;

public class EvaluateActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.EvaluateActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.sl_score_product, "field 'slScoreProduct'");
    target.slScoreProduct = finder.castView(view, R.id.sl_score_product, "field 'slScoreProduct'");
    view = finder.findRequiredView(source, R.id.sl_score_server, "field 'slScoreServer'");
    target.slScoreServer = finder.castView(view, R.id.sl_score_server, "field 'slScoreServer'");
    view = finder.findRequiredView(source, R.id.sl_score_express, "field 'slScoreExpress'");
    target.slScoreExpress = finder.castView(view, R.id.sl_score_express, "field 'slScoreExpress'");
    // The submit button's view is reused for the click listener, and the debouncing listener
    // filters rapid repeat taps before they reach target.onClick.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.gvisv_pics, "field 'gvisvPics'");
    target.gvisvPics = finder.castView(view, R.id.gvisv_pics, "field 'gvisvPics'");
  }

  @Override
  public void reset(T target) {
    target.tvTitle = null;
    target.etComment = null;
    target.slScoreProduct = null;
    target.slScoreServer = null;
    target.slScoreExpress = null;
    target.btnSubmit = null;
    target.gvisvPics = null;
  }
}
