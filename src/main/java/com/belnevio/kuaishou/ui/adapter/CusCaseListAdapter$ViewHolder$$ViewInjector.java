/*
 * Binds the six view fields of a case-list row holder to the matching views in the row layout, and
 * clears them again. inject looks up each id through the finder and casts the view to the field's
 * declared type. reset sets every field back to null so the holder stops referencing those views.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.MGridView;
import com.hyphenate.easeui.widget.ECircleImageView;

public class CusCaseListAdapter$ViewHolder$$ViewInjector<T extends CusCaseListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field name in its message if the id is absent
        // from the source, so the row layout must contain all six ids.
        view = finder.findRequiredView(source, R.id.mess_bUserImg, "field 'mess_bUserImg'");
        target.mess_bUserImg = finder.castView(view, R.id.mess_bUserImg, "field 'mess_bUserImg'");
        view = finder.findRequiredView(source, R.id.mess_bUserDate, "field 'mess_bUserDate'");
        target.mess_bUserDate = finder.castView(view, R.id.mess_bUserDate, "field 'mess_bUserDate'");
        view = finder.findRequiredView(source, R.id.mess_bUserName, "field 'mess_bUserName'");
        target.mess_bUserName = finder.castView(view, R.id.mess_bUserName, "field 'mess_bUserName'");
        view = finder.findRequiredView(source, R.id.mess_bUserType, "field 'mess_bUserType'");
        target.mess_bUserType = finder.castView(view, R.id.mess_bUserType, "field 'mess_bUserType'");
        view = finder.findRequiredView(source, R.id.mess_above, "field 'mess_above'");
        target.mess_above = finder.castView(view, R.id.mess_above, "field 'mess_above'");
        // Here the id and the field name differ, and the description string uses the field name.
        view = finder.findRequiredView(source, R.id.tvCaser_grid, "field 'tvCaserGrid'");
        target.tvCaserGrid = finder.castView(view, R.id.tvCaser_grid, "field 'tvCaserGrid'");
    }

    @Override public void reset(T target) {
        target.mess_bUserImg = null;
        target.mess_bUserDate = null;
        target.mess_bUserName = null;
        target.mess_bUserType = null;
        target.mess_above = null;
        target.tvCaserGrid = null;
    }
}
