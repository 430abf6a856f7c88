/*
 * Connects the four child views of one KS_FansListAdapter row to the matching ViewHolder fields,
 * and disconnects them again. ButterKnife.inject in the holder's constructor calls inject with the
 * row view as source, so the fields are filled before any bind. reset is the reverse step.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.hyphenate.easeui.widget.ECircleImageView;

public class KS_FansListAdapter$ViewHolder$$ViewInjector<T extends KS_FansListAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated row, and castView throws
        // if the view has another type. The quoted field name only appears in that error message.
        view = (View) finder.findRequiredView(source, R.id.item_searchImg, "field 'itemSearchImg'");
        target.itemSearchImg = (ECircleImageView) finder.castView(view, R.id.item_searchImg, "field 'itemSearchImg'");
        view = (View) finder.findRequiredView(source, R.id.item_search_title, "field 'itemSearchTitle'");
        target.itemSearchTitle = (TextView) finder.castView(view, R.id.item_search_title, "field 'itemSearchTitle'");
        view = (View) finder.findRequiredView(source, R.id.item_search_isSave, "field 'itemSearchIsSave'");
        target.itemSearchIsSave = (ImageView) finder.castView(view, R.id.item_search_isSave, "field 'itemSearchIsSave'");
        view = (View) finder.findRequiredView(source, R.id.item_search_layout, "field 'itemSearchLayout'");
        target.itemSearchLayout = (RelativeLayout) finder.castView(view, R.id.item_search_layout, "field 'itemSearchLayout'");
    }

    @Override
    public void reset(T target) {
        target.itemSearchImg = null;
        target.itemSearchTitle = null;
        target.itemSearchIsSave = null;
        target.itemSearchLayout = null;
    }
}
