/*
 * Binds the four views of a like-list row to the fields of VidoeCommetsAdapters.ViewHolderLK under
 * ButterKnife's Injector contract: inject looks up each view id in the source and casts it to the
 * field's type, and reset sets the same fields back to null.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.hyphenate.easeui.widget.ECircleImageView;

public class VidoeCommetsAdapters$ViewHolderLK$$ViewInjector<T extends VidoeCommetsAdapters.ViewHolderLK> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent from the row layout, and castView fails when the
   * view has another type; the quoted field name is the label ButterKnife puts in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vido_likeHeader, "field 'vidoLikeHeader'");
    target.vidoLikeHeader = (ECircleImageView) finder.castView(view, R.id.vido_likeHeader, "field 'vidoLikeHeader'");
    view = finder.findRequiredView(source, R.id.vido_likeName, "field 'vidoLikeName'");
    target.vidoLikeName = (TextView) finder.castView(view, R.id.vido_likeName, "field 'vidoLikeName'");
    view = finder.findRequiredView(source, R.id.vido_likeState, "field 'vidoLikeState'");
    target.vidoLikeState = (ImageView) finder.castView(view, R.id.vido_likeState, "field 'vidoLikeState'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = (RelativeLayout) finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override public void reset(T target) {
    target.vidoLikeHeader = null;
    target.vidoLikeName = null;
    target.vidoLikeState = null;
    target.liner = null;
  }
}
