/*
 * Binds the user-list screen's three views, the title text, the user RecyclerView and its swipe
 * layout, into the activity's package-private fields by resource id. inject fails through
 * ButterKnife if a required view is missing or has another type, and reset sets all three fields
 * back to null.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class KS_SearchUserListActivity$$ViewInjector<T extends KS_SearchUserListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.search_UserRecycler, "field 'searchUserRecycler'");
    target.searchUserRecycler = (RecyclerView) finder.castView(view, R.id.search_UserRecycler, "field 'searchUserRecycler'");
    view = (View) finder.findRequiredView(source, R.id.search_UserSwipe, "field 'searchUserSwipe'");
    target.searchUserSwipe = (SwipeRefreshLayout) finder.castView(view, R.id.search_UserSwipe, "field 'searchUserSwipe'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.searchUserRecycler = null;
    target.searchUserSwipe = null;
  }
}
