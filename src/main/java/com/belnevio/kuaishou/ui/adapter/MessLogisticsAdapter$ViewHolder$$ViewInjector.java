/*
 * Binds the five row views of a logistics-list holder from the row layout by resource id, and
 * later releases them. inject fills the holder's fields and reset clears them, so inject has to
 * run before any field is read.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

// ButterKnife
public class MessLogisticsAdapter$ViewHolder$$ViewInjector<T extends MessLogisticsAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Each pair of calls looks up one id under source and casts the view to the field's declared
     * type. The quoted field name labels the error raised when the id is absent or the view has
     * another type, so a layout lacking any of the five ids fails here rather than later on a null
     * field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageV_logisticsDate, "field 'imageVLogisticsDate'");
        target.imageVLogisticsDate = finder.castView(view, R.id.imageV_logisticsDate, "field 'imageVLogisticsDate'");
        view = finder.findRequiredView(source, R.id.imageV_logisticsIcon, "field 'imageVLogisticsIcon'");
        target.imageVLogisticsIcon = finder.castView(view, R.id.imageV_logisticsIcon, "field 'imageVLogisticsIcon'");
        view = finder.findRequiredView(source, R.id.textV_logisticsState, "field 'textVLogisticsState'");
        target.textVLogisticsState = finder.castView(view, R.id.textV_logisticsState, "field 'textVLogisticsState'");
        view = finder.findRequiredView(source, R.id.imageV_logisticsCont, "field 'imageVLogisticsCont'");
        target.imageVLogisticsCont = finder.castView(view, R.id.imageV_logisticsCont, "field 'imageVLogisticsCont'");
        view = finder.findRequiredView(source, R.id.imageV_logisticsClick, "field 'imageVLogisticsClick'");
        target.imageVLogisticsClick = finder.castView(view, R.id.imageV_logisticsClick, "field 'imageVLogisticsClick'");
    }

    /**
     * Setting every field to null makes the holder drop its references to the row's views; inject
     * has to run again before the next bind.
     */
    @Override public void reset(T target) {
        target.imageVLogisticsDate = null;
        target.imageVLogisticsIcon = null;
        target.textVLogisticsState = null;
        target.imageVLogisticsCont = null;
        target.imageVLogisticsClick = null;
    }
}
