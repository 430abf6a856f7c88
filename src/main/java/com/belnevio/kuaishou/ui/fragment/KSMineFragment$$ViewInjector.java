/*
 * Binds KSMineFragment's RecyclerView and SwipeRefreshLayout fields to views found by id, and
 * nulls them again on reset.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class KSMineFragment$$ViewInjector<T extends KSMineFragment> implements butterknife.ButterKnife.Injector<T> {
    /**
     * Each view is looked up as required, so a layout missing either id makes inject fail with a
     * message naming the field; castView then gives it the field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.minevideo_info, "field 'minevideo_info'");
        target.minevideo_info = finder.castView(view, R.id.minevideo_info, "field 'minevideo_info'");
        view = finder.findRequiredView(source, R.id.video_info_refre, "field 'video_info_refre'");
        target.video_info_refre = finder.castView(view, R.id.video_info_refre, "field 'video_info_refre'");
    }

    /**
     * Nulling both fields lets the fragment's later network callbacks spot an unbound view by
     * checking minevideo_info for null.
     */
    @Override public void reset(T target) {
        target.minevideo_info = null;
        target.video_info_refre = null;
    }
}
