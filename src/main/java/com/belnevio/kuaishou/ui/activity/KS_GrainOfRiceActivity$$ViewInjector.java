/*
 * Binds the wallet screen's four text views onto KS_GrainOfRiceActivity fields and routes taps on
 * four other views to its onClick. Fields are found with findRequiredView and type-checked with
 * castView. Click-only views are looked up the same way but are not stored. Each listener is a
 * DebouncingOnClickListener, which ButterKnife uses to drop a tap that follows too closely on one
 * just handled. reset clears only the four fields, since the click views were never kept.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class KS_GrainOfRiceActivity$$ViewInjector<T extends KS_GrainOfRiceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.integal_numtxt, "field 'integalNumtxt'");
    target.integalNumtxt = (TextView) finder.castView(view, R.id.integal_numtxt, "field 'integalNumtxt'");
    view = (View) finder.findRequiredView(source, R.id.money_curtxt, "field 'moneyCurtxt'");
    target.moneyCurtxt = (TextView) finder.castView(view, R.id.money_curtxt, "field 'moneyCurtxt'");
    view = (View) finder.findRequiredView(source, R.id.money_otertxt, "field 'moneyOtertxt'");
    target.moneyOtertxt = (TextView) finder.castView(view, R.id.money_otertxt, "field 'moneyOtertxt'");
    // All four click views share one handler, and onClick tells them apart by the view's id.
    view = (View) finder.findRequiredView(source, R.id.money_jl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.money_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mongye_withdrawal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.money_in, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.integalNumtxt = null;
    target.moneyCurtxt = null;
    target.moneyOtertxt = null;
  }
}
