/*
 * Binds the month label and the nested ListView of a grain-list row holder by id, failing if
 * either is missing from the layout, and clears both in reset.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class DGrainListAdapter$ViewHolder$$ViewInjector<T extends DGrainListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gr_mouth, "field 'gr_mouth'");
        target.gr_mouth = finder.castView(view, R.id.gr_mouth, "field 'gr_mouth'");
        view = finder.findRequiredView(source, R.id.ZC_recylcer, "field 'ZC_recylcer'");
        target.ZC_recylcer = finder.castView(view, R.id.ZC_recylcer, "field 'ZC_recylcer'");
    }

    /**
     * Drops both references so the holder no longer keeps the row's views.
     */
    @Override public void reset(T target) {
        target.gr_mouth = null;
        target.ZC_recylcer = null;
    }
}
