/*
 * Binds six views of the draft-box layout onto KS_MineDraftActivity fields. It also wires two of
 * them, the right-hand title text and the delete control, to the activity's onClick. Each view is
 * found with findRequiredView and cast with castView. The quoted text names the field or method in
 * ButterKnife's error if the view is missing or of the wrong type. Listeners are
 * DebouncingOnClickListener instances, which drop taps arriving too soon after one just handled.
 * reset nulls all six fields.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class KS_MineDraftActivity$$ViewInjector<T extends KS_MineDraftActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclderV_que, "field 'categoryRecyclerView'");
    target.categoryRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclderV_que, "field 'categoryRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = (RelativeLayout) finder.castView(view, R.id.no_result, "field 'noResult'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The same view both fills tvRightText and gets the listener, so its description names both
    // the field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onClick'");
    target.tvRightText = (TextView) finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.del_img, "field 'del_img' and method 'onClick'");
    target.del_img = (TextView) finder.castView(view, R.id.del_img, "field 'del_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.categoryRecyclerView = null;
    target.noResult = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.del_img = null;
  }
}
