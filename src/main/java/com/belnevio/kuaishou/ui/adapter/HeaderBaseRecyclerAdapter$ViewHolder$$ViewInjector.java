/*
 * Fills the grid row holder's two view fields from its item view, and clears them again. inject
 * looks each id up with findRequiredView, casts the view to the field's type and assigns it. reset
 * sets both fields to null so the holder keeps no view references.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class HeaderBaseRecyclerAdapter$ViewHolder$$ViewInjector<T extends HeaderBaseRecyclerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vodiImg, "field 'vodiImg'");
        target.vodiImg = finder.castView(view, R.id.vodiImg, "field 'vodiImg'");
        view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
        target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    }

    @Override public void reset(T target) {
        target.vodiImg = null;
        target.liner = null;
    }
}
