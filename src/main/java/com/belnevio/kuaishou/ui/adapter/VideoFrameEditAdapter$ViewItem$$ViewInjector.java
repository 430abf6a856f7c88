/*
 * Binds the frame image, the covering overlay and the selection mark of an editable frame cell to
 * VideoFrameEditAdapter.ViewItem. inject looks up each id in the source view, failing if one is
 * absent, and casts it to its field type. reset nulls the three fields.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class VideoFrameEditAdapter$ViewItem$$ViewInjector<T extends VideoFrameEditAdapter.ViewItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_show_pic, "field 'ivShowPic'");
    target.ivShowPic = finder.castView(view, R.id.iv_show_pic, "field 'ivShowPic'");
    view = finder.findRequiredView(source, R.id.iv_selected_over, "field 'ivSelectedOver'");
    target.ivSelectedOver = finder.castView(view, R.id.iv_selected_over, "field 'ivSelectedOver'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
  }

  @Override public void reset(T target) {
    target.ivShowPic = null;
    target.ivSelectedOver = null;
    target.ivSelected = null;
  }
}
