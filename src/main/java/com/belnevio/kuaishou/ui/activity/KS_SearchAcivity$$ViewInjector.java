/*
 * Connects the search screen's layout to its activity. inject finds twelve views by resource id in
 * the given source, checks that each has the expected widget type, and writes it into the matching
 * field of the target. reset sets those same twelve fields back to null. ButterKnife.inject on the
 * activity drives inject, so the fields can be used only after that call returns, and the
 * activity's onCreate relies on this order before it touches any view.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

/**
 * Bounded by the activity type so that subclasses of the search activity can reuse it. It assigns
 * the fields directly, which works because they have no access modifier and are in the same
 * package.
 */
public class KS_SearchAcivity$$ViewInjector<T extends KS_SearchAcivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up and then cast in two steps through the same local. The quoted text
   * names the field and appears in the exception ButterKnife throws when a required id is absent
   * from the source or the view has another type, so one missing view stops injection at that
   * point.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_search_info, "field 'etSearchInfo'");
    target.etSearchInfo = (EditText) finder.castView(view, R.id.et_search_info, "field 'etSearchInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text'");
    target.tv_right_text = (TextView) finder.castView(view, R.id.tv_right_text, "field 'tv_right_text'");
    view = (View) finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.searchHistory = (RecyclerView) finder.castView(view, R.id.search_history, "field 'searchHistory'");
    view = (View) finder.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'");
    target.layoutHistory = (RelativeLayout) finder.castView(view, R.id.layout_history, "field 'layoutHistory'");
    view = (View) finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = (LinearLayout) finder.castView(view, R.id.search_content, "field 'search_content'");
    view = (View) finder.findRequiredView(source, R.id.user_horizontal, "field 'userHorizontal'");
    target.userHorizontal = (RecyclerView) finder.castView(view, R.id.user_horizontal, "field 'userHorizontal'");
    view = (View) finder.findRequiredView(source, R.id.nopull_result, "field 'nopull_result'");
    target.nopull_result = (RelativeLayout) finder.castView(view, R.id.nopull_result, "field 'nopull_result'");
    view = (View) finder.findRequiredView(source, R.id.nouser_result, "field 'nouser_result'");
    target.nouser_result = (RelativeLayout) finder.castView(view, R.id.nouser_result, "field 'nouser_result'");
    view = (View) finder.findRequiredView(source, R.id.void_waterfall, "field 'voidWaterfall'");
    target.voidWaterfall = (RecyclerView) finder.castView(view, R.id.void_waterfall, "field 'voidWaterfall'");
    view = (View) finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'");
    target.swipe_layout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipe_layout'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  /**
   * Clears every field that inject set, in the same order, so the activity no longer holds the
   * views. The fields must not be read again until inject runs again.
   */
  @Override public void reset(T target) {
    target.etSearchInfo = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.searchHistory = null;
    target.layoutHistory = null;
    target.search_content = null;
    target.userHorizontal = null;
    target.nopull_result = null;
    target.nouser_result = null;
    target.voidWaterfall = null;
    target.swipe_layout = null;
    target.ivBack = null;
  }
}
