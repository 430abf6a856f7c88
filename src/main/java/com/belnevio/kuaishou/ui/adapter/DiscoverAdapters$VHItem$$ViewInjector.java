/*
 * Binds the three child views of a DiscoverAdapters.VHItem row to its fields. inject looks each
 * one up by id in the source, casts it to the field's declared type and assigns it, and reset sets
 * all three back to null. VHItem's constructor runs it through ButterKnife.inject.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.CircleImageView;

public class DiscoverAdapters$VHItem$$ViewInjector<T extends DiscoverAdapters.VHItem> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_show_pic, "field 'ivShowPic'");
    target.ivShowPic = finder.castView(view, R.id.iv_show_pic, "field 'ivShowPic'");
    view = finder.findRequiredView(source, R.id.civ_user_pic, "field 'civUserPic'");
    target.civUserPic = finder.castView(view, R.id.civ_user_pic, "field 'civUserPic'");
    view = finder.findRequiredView(source, R.id.tv_likes, "field 'tvLikes'");
    target.tvLikes = finder.castView(view, R.id.tv_likes, "field 'tvLikes'");
  }

  @Override public void reset(T target) {
    target.ivShowPic = null;
    target.civUserPic = null;
    target.tvLikes = null;
  }
}
