/*
 * Binds the cover image and RelativeLayout container of a MineWorkAdapter grid cell to its
 * ViewHolder, throwing if either id is missing or is of another type. reset nulls both fields.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MineWorkAdapter$ViewHolder$$ViewInjector<T extends MineWorkAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vodiImg, "field 'vodiImg'");
    target.vodiImg = finder.castView(view, R.id.vodiImg, "field 'vodiImg'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override public void reset(T target) {
    target.vodiImg = null;
    target.liner = null;
  }
}
