/*
 * Binds DiscoverCityFragment's three view fields from the inflated layout by id, and clears them
 * again. findRequiredView throws when an id is absent, naming the field in the message. reset
 * nulls each field, so the fragment's late callbacks can tell that the view is gone.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class DiscoverCityFragment$$ViewInjector<T extends DiscoverCityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = finder.castView(view, R.id.no_result, "field 'noResult'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
  }

  @Override public void reset(T target) {
    target.noResult = null;
    target.rvList = null;
    target.srlList = null;
  }
}
