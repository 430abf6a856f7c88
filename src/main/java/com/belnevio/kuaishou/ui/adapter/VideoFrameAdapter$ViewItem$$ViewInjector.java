/*
 * Binds the frame image, selection overlay and number views of a video-frame cell to
 * VideoFrameAdapter.ViewItem. ivSelected is stored as a plain View without a cast, because its
 * field is declared as View. reset nulls all three fields.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class VideoFrameAdapter$ViewItem$$ViewInjector<T extends VideoFrameAdapter.ViewItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_show_pic, "field 'ivShowPic'");
    target.ivShowPic = finder.castView(view, R.id.iv_show_pic, "field 'ivShowPic'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void reset(T target) {
    target.ivShowPic = null;
    target.ivSelected = null;
    target.tvNum = null;
  }
}
