/*
 * Fills five view fields of MineWorkAdapterCopy's list-row holder by id from the inflated item
 * view and nulls the same five on reset. No container field is bound for this holder, and
 * work_list is cast to a ListView.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MineWorkAdapterCopy$ViewHolderLiner$$ViewInjector<T extends MineWorkAdapterCopy.ViewHolderLiner> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vImg, "field 'vImg'");
    target.vImg = (ImageView) finder.castView(view, R.id.vImg, "field 'vImg'");
    view = (View) finder.findRequiredView(source, R.id.work_list, "field 'workList'");
    // If work_list in the inflated layout is not a ListView, castView fails with the quoted field
    // name.
    target.workList = (ListView) finder.castView(view, R.id.work_list, "field 'workList'");
    view = (View) finder.findRequiredView(source, R.id.iv_shape, "field 'ivShape'");
    target.ivShape = (ImageView) finder.castView(view, R.id.iv_shape, "field 'ivShape'");
    view = (View) finder.findRequiredView(source, R.id.iv_mess, "field 'ivMess'");
    target.ivMess = (ImageView) finder.castView(view, R.id.iv_mess, "field 'ivMess'");
    view = (View) finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'");
    target.iv_zan = (ImageView) finder.castView(view, R.id.iv_zan, "field 'iv_zan'");
  }

  /**
   * Clears the five fields so the holder keeps no view references afterwards.
   */
  @Override
  public void reset(T target) {
    target.vImg = null;
    target.workList = null;
    target.ivShape = null;
    target.ivMess = null;
    target.iv_zan = null;
  }
}
