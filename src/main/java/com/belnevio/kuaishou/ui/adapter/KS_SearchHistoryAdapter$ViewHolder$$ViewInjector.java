/*
 * Fills the three view fields of a KS_SearchHistoryAdapter.ViewHolder from a history row and nulls
 * them in reset. The holder's constructor reaches inject through ButterKnife.inject.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class KS_SearchHistoryAdapter$ViewHolder$$ViewInjector<T extends KS_SearchHistoryAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view must exist in the row and match its field type. Otherwise the finder throws,
        // naming the quoted field.
        view = (View) finder.findRequiredView(source, R.id.history_title, "field 'historyTitle'");
        target.historyTitle = (TextView) finder.castView(view, R.id.history_title, "field 'historyTitle'");
        view = (View) finder.findRequiredView(source, R.id.search_clearhistory, "field 'search_clearhistory'");
        target.search_clearhistory = (TextView) finder.castView(view, R.id.search_clearhistory, "field 'search_clearhistory'");
        view = (View) finder.findRequiredView(source, R.id.history_close, "field 'historyClose'");
        target.historyClose = (ImageView) finder.castView(view, R.id.history_close, "field 'historyClose'");
    }

    @Override
    public void reset(T target) {
        target.historyTitle = null;
        target.search_clearhistory = null;
        target.historyClose = null;
    }
}
