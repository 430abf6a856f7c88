/*
 * Fills the five view fields of a searched-user list row. inject looks each id up in the source,
 * casts it to the declared field type and assigns it, and reset nulls the same fields. The
 * adapter's binding reads these fields, so inject must have run on the holder first.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.hyphenate.easeui.widget.ECircleImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class KS_UserListAdapter$ViewHolder$$ViewInjector<T extends KS_UserListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids stops here with an error
   * naming the quoted field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_searchImg, "field 'itemSearchImg'");
    target.itemSearchImg = finder.castView(view, R.id.item_searchImg, "field 'itemSearchImg'");
    view = finder.findRequiredView(source, R.id.item_search_title, "field 'itemSearchTitle'");
    target.itemSearchTitle = finder.castView(view, R.id.item_search_title, "field 'itemSearchTitle'");
    view = finder.findRequiredView(source, R.id.item_search_content, "field 'itemSearchContent'");
    target.itemSearchContent = finder.castView(view, R.id.item_search_content, "field 'itemSearchContent'");
    view = finder.findRequiredView(source, R.id.item_search_isSave, "field 'itemSearchIsSave'");
    target.itemSearchIsSave = finder.castView(view, R.id.item_search_isSave, "field 'itemSearchIsSave'");
    view = finder.findRequiredView(source, R.id.item_search_layout, "field 'itemSearchLayout'");
    target.itemSearchLayout = finder.castView(view, R.id.item_search_layout, "field 'itemSearchLayout'");
  }

  /**
   * Clears all five fields set by inject.
   */
  @Override public void reset(T target) {
    target.itemSearchImg = null;
    target.itemSearchTitle = null;
    target.itemSearchContent = null;
    target.itemSearchIsSave = null;
    target.itemSearchLayout = null;
  }
}
