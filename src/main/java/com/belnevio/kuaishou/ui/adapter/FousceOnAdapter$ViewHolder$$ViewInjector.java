/*
 * Binds FousceOnAdapter.ViewHolder's round image, name text and row container by id, casting each
 * to its field's declared type, and reset nulls all three. The holder's constructor triggers it
 * through ButterKnife.inject, and a missing id fails with the quoted field name.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.hyphenate.easeui.widget.ECircleImageView;

public class FousceOnAdapter$ViewHolder$$ViewInjector<T extends FousceOnAdapter.ViewHolder> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mess_bUserImg, "field 'messBUserImg'");
    target.messBUserImg = finder.castView(view, R.id.mess_bUserImg, "field 'messBUserImg'");
    view = finder.findRequiredView(source, R.id.mess_bUserName, "field 'messBUserName'");
    target.messBUserName = finder.castView(view, R.id.mess_bUserName, "field 'messBUserName'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override public void reset(T target) {
    target.messBUserImg = null;
    target.messBUserName = null;
    target.liner = null;
  }
}
