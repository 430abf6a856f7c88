/*
 * Binds the four views of a reward-list row to the fields of VidoRewardAdapter.ViewHolder, and
 * reset nulls them again. ButterKnife locates this class by its name when inject is called on that
 * holder.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class VidoRewardAdapter$ViewHolder$$ViewInjector<T extends VidoRewardAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the row has no view with this id.
        // castView then casts the view to the declared field type.
        view = (View) finder.findRequiredView(source, R.id.vido_likeHeader, "field 'vidoLikeHeader'");
        target.vidoLikeHeader = finder.castView(view, R.id.vido_likeHeader, "field 'vidoLikeHeader'");
        view = (View) finder.findRequiredView(source, R.id.vido_likeName, "field 'vidoLikeName'");
        target.vidoLikeName = finder.castView(view, R.id.vido_likeName, "field 'vidoLikeName'");
        view = (View) finder.findRequiredView(source, R.id.vido_likeState, "field 'vidoLikeState'");
        target.vidoLikeState = finder.castView(view, R.id.vido_likeState, "field 'vidoLikeState'");
        view = (View) finder.findRequiredView(source, R.id.liner, "field 'liner'");
        target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    }

    @Override public void reset(T target) {
        target.vidoLikeHeader = null;
        target.vidoLikeName = null;
        target.vidoLikeState = null;
        target.liner = null;
    }
}
