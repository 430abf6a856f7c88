/*
 * Fills the six view fields of MineWorkAdapterCY's list-row holder from its inflated item view,
 * each by its id, and nulls all six on reset. The holder's constructor triggers inject through
 * ButterKnife.inject, and the adapter then reads these fields on every bind.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MineWorkAdapterCY$ViewHolderLiner$$ViewInjector<T extends MineWorkAdapterCY.ViewHolderLiner> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field, if the id is absent from the layout;
    // castView likewise reports a view of the wrong class.
    view = (View) finder.findRequiredView(source, R.id.vImg, "field 'vImg'");
    target.vImg = (ImageView) finder.castView(view, R.id.vImg, "field 'vImg'");
    view = (View) finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = (RelativeLayout) finder.castView(view, R.id.liner, "field 'liner'");
    view = (View) finder.findRequiredView(source, R.id.work_list, "field 'workList'");
    target.workList = (TextView) finder.castView(view, R.id.work_list, "field 'workList'");
    view = (View) finder.findRequiredView(source, R.id.iv_shape, "field 'ivShape'");
    target.ivShape = (ImageView) finder.castView(view, R.id.iv_shape, "field 'ivShape'");
    view = (View) finder.findRequiredView(source, R.id.iv_mess, "field 'ivMess'");
    target.ivMess = (ImageView) finder.castView(view, R.id.iv_mess, "field 'ivMess'");
    view = (View) finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'");
    target.iv_zan = (ImageView) finder.castView(view, R.id.iv_zan, "field 'iv_zan'");
  }

  /**
   * Drops the holder's references to its views by setting every injected field back to null.
   */
  @Override
  public void reset(T target) {
    target.vImg = null;
    target.liner = null;
    target.workList = null;
    target.ivShape = null;
    target.ivMess = null;
    target.iv_zan = null;
  }
}
