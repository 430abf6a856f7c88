/*
 * Binds the three views of a coupon row to SeletCouponAdapter.ViewHolder. inject looks up each id
 * in the source view, failing if it is absent, and casts it to the field's type. reset nulls the
 * same fields so the holder no longer references those views.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class SeletCouponAdapter$ViewHolder$$ViewInjector<T extends SeletCouponAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.ck_check, "field 'ckCheck'");
    target.ckCheck = finder.castView(view, R.id.ck_check, "field 'ckCheck'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void reset(T target) {
    target.rlLayout = null;
    target.ckCheck = null;
    target.tvName = null;
  }
}
