/*
 * Binds four views of the gossip list layout onto KS_GossipListActivity's fields, and clears them
 * again. inject finds each id with findRequiredView, and castView then converts the view to the
 * field's type. The quoted text only names the field in the error ButterKnife raises when a view
 * is missing or of another type. reset nulls the same four fields so the activity no longer holds
 * those views.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class KS_GossipListActivity$$ViewInjector<T extends KS_GossipListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup runs against source, which for an activity is the activity itself, so its layout
   * must already be set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipeV_que, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeV_que, "field 'swiperefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recyclderV_que, "field 'categoryRecyclerView'");
    target.categoryRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclderV_que, "field 'categoryRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = (RelativeLayout) finder.castView(view, R.id.no_result, "field 'noResult'");
  }

  @Override public void reset(T target) {
    target.swiperefreshLayout = null;
    target.categoryRecyclerView = null;
    target.tvTitle = null;
    target.noResult = null;
  }
}
