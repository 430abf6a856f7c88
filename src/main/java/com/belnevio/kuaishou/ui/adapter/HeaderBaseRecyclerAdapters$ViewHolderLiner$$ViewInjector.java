/*
 * Fills the six view fields of the list-style row holder in HeaderBaseRecyclerAdapters from its
 * item layout, and reset nulls the same six fields again.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class HeaderBaseRecyclerAdapters$ViewHolderLiner$$ViewInjector<T extends HeaderBaseRecyclerAdapters.ViewHolderLiner> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T terpretationAdapter, Object source) {
    View view;
    // Each findRequiredView call fails with a message naming the quoted field when the id is
    // absent, so every id listed here must exist in the row layout; castView then converts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.vImg, "field 'vImg'");
        terpretationAdapter.vImg = finder.castView(view, R.id.vImg, "field 'vImg'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
        terpretationAdapter.liner = finder.castView(view, R.id.liner, "field 'liner'");

        view = finder.findRequiredView(source, R.id.work_list, "field 'workList'");
        terpretationAdapter.workList = finder.castView(view, R.id.work_list, "field 'workList'");
    view = finder.findRequiredView(source, R.id.iv_shape, "field 'ivShape'");
        terpretationAdapter.ivShape = finder.castView(view, R.id.iv_shape, "field 'ivShape'");
    view = finder.findRequiredView(source, R.id.iv_mess, "field 'ivMess'");
        terpretationAdapter.ivMess = finder.castView(view, R.id.iv_mess, "field 'ivMess'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'");
        terpretationAdapter.iv_zan = finder.castView(view, R.id.iv_zan, "field 'iv_zan'");
  }

  @Override
  public void reset(T target) {
    // Clears every field that inject set, so the holder lets go of its views after unbinding.
    target.vImg = null;
    target.liner = null;

    target.workList = null;

    target.ivShape = null; // 分享
    target.ivMess = null;
    target.iv_zan = null;
  }
}
