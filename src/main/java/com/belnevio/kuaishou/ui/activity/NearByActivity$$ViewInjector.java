/*
 * Binds NearByActivity's title, list and search box to its fields by id, and nulls them again in
 * reset. Each lookup is required, so a layout without tv_title, rl_list or input_edittext makes
 * inject throw.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class NearByActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.NearByActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // rvList comes from rl_list, and mSearchText comes from input_edittext.
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rl_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.input_edittext, "field 'mSearchText'");
    target.mSearchText = finder.castView(view, R.id.input_edittext, "field 'mSearchText'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.rvList = null;
    target.mSearchText = null;
  }
}
