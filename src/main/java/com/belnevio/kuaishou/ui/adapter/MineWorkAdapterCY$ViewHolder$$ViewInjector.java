/*
 * Looks up the grid holder's image and container views by id in the inflated item view, stores
 * them on MineWorkAdapterCY's holder, and nulls both fields on reset.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MineWorkAdapterCY$ViewHolder$$ViewInjector<T extends MineWorkAdapterCY.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Each lookup fails with the quoted field name if the layout lacks that id.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vodiImg, "field 'vodiImg'");
    target.vodiImg = (ImageView) finder.castView(view, R.id.vodiImg, "field 'vodiImg'");
    view = (View) finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = (RelativeLayout) finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override
  public void reset(T target) {
    target.vodiImg = null;
    target.liner = null;
  }
}
