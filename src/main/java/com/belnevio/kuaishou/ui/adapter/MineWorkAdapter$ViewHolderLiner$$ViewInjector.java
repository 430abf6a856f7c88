/*
 * Binds six views of a MineWorkAdapter list-style row to ViewHolderLiner: the cover image, the
 * RelativeLayout container, the work_list view and the share, message and like icons.
 * findRequiredView throws when an id is absent, and castView throws when the view is not the
 * field's type. The iv_zans overlay is not bound here; the holder's constructor finds it itself.
 * reset clears the six fields to null.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MineWorkAdapter$ViewHolderLiner$$ViewInjector<T extends MineWorkAdapter.ViewHolderLiner> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vImg, "field 'vImg'");
    target.vImg = finder.castView(view, R.id.vImg, "field 'vImg'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    // The same work_list id is cast to ListView in MineLikeAdapter's row but to TextView here. A
    // layout used with this holder must therefore hold a TextView under that id.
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
    target.liner = null;
    target.workList = null;
    target.ivShape = null;
    target.ivMess = null;
    target.iv_zan = null;
  }
}
