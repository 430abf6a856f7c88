/*
 * Looks up the grid holder's cover image and square container by id in the inflated item view,
 * stores them on MineWorkAdapterCopy's holder, and nulls both on reset.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.SquareRelativeLayout;

public class MineWorkAdapterCopy$ViewHolder$$ViewInjector<T extends MineWorkAdapterCopy.ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vodiImg, "field 'vodiImg'");
    target.vodiImg = (ImageView) finder.castView(view, R.id.vodiImg, "field 'vodiImg'");
    view = (View) finder.findRequiredView(source, R.id.liner, "field 'liner'");
    // castView reports the quoted field if the liner view is not a SquareRelativeLayout.
    target.liner = (SquareRelativeLayout) finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override
  public void reset(T target) {
    target.vodiImg = null;
    target.liner = null;
  }
}
