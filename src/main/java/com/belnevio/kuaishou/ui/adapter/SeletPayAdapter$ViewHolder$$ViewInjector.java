/*
 * Binds the name, money, selected-marker and row-layout views of a payment-method row to
 * SeletPayAdapter.ViewHolder. inject looks up each id in the source view, failing if it is absent,
 * and casts it to its field type. reset nulls all four fields so the holder drops the views.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class SeletPayAdapter$ViewHolder$$ViewInjector<T extends SeletPayAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'tvSelected'");
    target.tvSelected = finder.castView(view, R.id.tv_selected, "field 'tvSelected'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
  }

  @Override public void reset(T target) {
    target.tvName = null;
    target.tvMoney = null;
    target.tvSelected = null;
    target.rlLayout = null;
  }
}
