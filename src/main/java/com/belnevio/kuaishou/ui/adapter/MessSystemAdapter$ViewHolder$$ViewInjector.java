/*
 * Binds the system-message holder's date text, circular icon, content text and clickable container
 * from the row layout by id, and clears them on reset.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.CircleImageView;

// ButterKnife
public class MessSystemAdapter$ViewHolder$$ViewInjector<T extends MessSystemAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Each lookup requires the id to exist under source and casts the view to the field's type. A
     * missing id or a different view type raises an error naming the quoted field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageV_logisticsDate, "field 'imageVLogisticsDate'");
        target.imageVLogisticsDate = finder.castView(view, R.id.imageV_logisticsDate, "field 'imageVLogisticsDate'");
        view = finder.findRequiredView(source, R.id.imageV_sysIcon, "field 'imageVSysIcon'");
        target.imageVSysIcon = finder.castView(view, R.id.imageV_sysIcon, "field 'imageVSysIcon'");
        view = finder.findRequiredView(source, R.id.imageV_logisticsCont, "field 'imageVLogisticsCont'");
        target.imageVLogisticsCont = finder.castView(view, R.id.imageV_logisticsCont, "field 'imageVLogisticsCont'");
        view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
        target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    }

    /**
     * Nulls all four fields so the holder drops its view references until the next inject.
     */
    @Override public void reset(T target) {
        target.imageVLogisticsDate = null;
        target.imageVSysIcon = null;
        target.imageVLogisticsCont = null;
        target.liner = null;
    }
}
