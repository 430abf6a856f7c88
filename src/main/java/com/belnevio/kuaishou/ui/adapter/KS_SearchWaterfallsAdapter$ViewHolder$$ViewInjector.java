/*
 * Wires the row holder of the search video waterfall adapter. inject looks up each required id in
 * the source view, casts it to the field's type and stores it. reset nulls those fields again. The
 * adapter reads these fields during binding, so inject has to run when the holder is created.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.hyphenate.easeui.widget.ECircleImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class KS_SearchWaterfallsAdapter$ViewHolder$$ViewInjector<T extends KS_SearchWaterfallsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Any of the five ids missing from the row layout makes its lookup fail here, with the quoted
   * field name in the error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_pullImg, "field 'itemPullImg'");
    target.itemPullImg = finder.castView(view, R.id.item_pullImg, "field 'itemPullImg'");
    view = finder.findRequiredView(source, R.id.item_pullMy, "field 'itemPullMy'");
    target.itemPullMy = finder.castView(view, R.id.item_pullMy, "field 'itemPullMy'");
    view = finder.findRequiredView(source, R.id.item_pullsave, "field 'itemPullsave'");
    target.itemPullsave = finder.castView(view, R.id.item_pullsave, "field 'itemPullsave'");
    view = finder.findRequiredView(source, R.id.item_pullName, "field 'itemPullName'");
    target.itemPullName = finder.castView(view, R.id.item_pullName, "field 'itemPullName'");
    view = finder.findRequiredView(source, R.id.rela, "field 'rela'");
    target.rela = finder.castView(view, R.id.rela, "field 'rela'");
  }

  /**
   * Undoes inject by clearing all five fields.
   */
  @Override public void reset(T target) {
    target.itemPullImg = null;
    target.itemPullMy = null;
    target.itemPullsave = null;
    target.itemPullName = null;
    target.rela = null;
  }
}
