/*
 * Fills and clears the four view fields of a KS_FouceListAdapter.ViewHolder. The holder's
 * constructor triggers inject through ButterKnife.inject with the row view as source, and reset
 * nulls the same fields in the same order.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.hyphenate.easeui.widget.ECircleImageView;

public class KS_FouceListAdapter$ViewHolder$$ViewInjector<T extends KS_FouceListAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up as a required view and then cast to the field's declared type. A
        // missing id or a wrong type fails here with the quoted field name in the message.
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
