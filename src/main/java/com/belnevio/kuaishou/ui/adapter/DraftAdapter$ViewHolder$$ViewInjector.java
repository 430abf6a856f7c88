/*
 * Binds DraftAdapter.ViewHolder's two image views by id when the holder's constructor calls
 * ButterKnife.inject, and reset nulls both; a missing id fails with the quoted field name.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class DraftAdapter$ViewHolder$$ViewInjector<T extends DraftAdapter.ViewHolder> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vodiImg, "field 'vodiImg'");
    target.vodiImg = finder.castView(view, R.id.vodiImg, "field 'vodiImg'");
    view = finder.findRequiredView(source, R.id.vodiImgs, "field 'vodiImgs'");
    target.vodiImgs = finder.castView(view, R.id.vodiImgs, "field 'vodiImgs'");
  }

  @Override public void reset(T target) {
    target.vodiImg = null;
    target.vodiImgs = null;
  }
}
