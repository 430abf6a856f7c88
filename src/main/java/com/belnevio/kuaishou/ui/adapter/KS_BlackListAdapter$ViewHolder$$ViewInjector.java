/*
 * Fills the four view fields of the blacklist row holder from its inflated row layout and clears
 * them again in reset.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class KS_BlackListAdapter$ViewHolder$$ViewInjector<T extends KS_BlackListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T viewHolderBackks, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field if the id is missing from the
    // row, and castView converts the found view to the field's declared type, so layout ids and
    // widget types must match the holder.
    view = finder.findRequiredView(source, R.id.item_searchImg, "field 'itemSearchImg'");
    viewHolderBackks.itemSearchImg = finder.castView(view, R.id.item_searchImg, "field 'itemSearchImg'");
    view = finder.findRequiredView(source, R.id.item_search_title, "field 'itemSearchTitle'");
    viewHolderBackks.itemSearchTitle = finder.castView(view, R.id.item_search_title, "field 'itemSearchTitle'");
    view = finder.findRequiredView(source, R.id.item_search_isSave, "field 'itemSearchIsSave'");
    viewHolderBackks.itemSearchIsSave = finder.castView(view, R.id.item_search_isSave, "field 'itemSearchIsSave'");
    view = finder.findRequiredView(source, R.id.item_search_layout, "field 'itemSearchLayout'");
    viewHolderBackks.itemSearchLayout = finder.castView(view, R.id.item_search_layout, "field 'itemSearchLayout'");
  }

  @Override
  public void reset(T target) {
    // Nulls each field that inject set.
    target.itemSearchImg = null;
    target.itemSearchTitle = null;
    target.itemSearchIsSave = null;
    target.itemSearchLayout = null;
  }
}
