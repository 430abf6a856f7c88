/*
 * Binds the five views of a MineLikeAdapter list-style row to a ViewHolderLiner: the cover image,
 * a ListView, and the share, message and like icons. Each id must exist in the row or
 * findRequiredView throws. The iv_zans overlay is not bound here; the holder's constructor looks
 * it up itself after injection. reset nulls all five fields.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MineLikeAdapter$ViewHolderLiner$$ViewInjector<T extends MineLikeAdapter.ViewHolderLiner> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vImg, "field 'vImg'");
    target.vImg = finder.castView(view, R.id.vImg, "field 'vImg'");
    view = finder.findRequiredView(source, R.id.work_list, "field 'workList'");
    target.workList = finder.castView(view, R.id.work_list, "field 'workList'");
    view = finder.findRequiredView(source, R.id.iv_shape, "field 'ivShape'");
    target.ivShape = finder.castView(view, R.id.iv_shape, "field 'ivShape'");
    view = finder.findRequiredView(source, R.id.iv_mess, "field 'ivMess'");
    target.ivMess = finder.castView(view, R.id.iv_mess, "field 'ivMess'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'");
    target.iv_zan = finder.castView(view, R.id.iv_zan, "field 'iv_zan'");
  }

  @Override public void reset(T target) {
    target.vImg = null;
    target.workList = null;
    target.ivShape = null;
    target.ivMess = null;
    target.iv_zan = null;
  }
}
