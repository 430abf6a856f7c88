/*
 * Binds CusTradingActivity's four injected view fields to views in the inflated layout and routes
 * clicks on two views to its onClick; reset clears those fields again. Each field is found with
 * findRequiredView and then cast with castView. A layout that lacks one of the ids, or holds a
 * view of another type under it, therefore fails during inject, and the message names the field.
 * Both listeners are ButterKnife debouncing wrappers that forward to the same target.onClick.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class CusTradingActivity$$ViewInjector<T extends CusTradingActivity>
        implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeV_que, "field 'swiperefreshLayout'");
        target.swiperefreshLayout = finder.castView(view, R.id.swipeV_que, "field 'swiperefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclderV_que, "field 'categoryRecyclerView'");
        target.categoryRecyclerView = finder.castView(view, R.id.recyclderV_que, "field 'categoryRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btoom, "field 'btoom'");
        target.btoom = finder.castView(view, R.id.btoom, "field 'btoom'");
        // Both click targets share one handler, and the activity tells them apart by the clicked
        // view's id.
        view = finder.findRequiredView(source, R.id.textV_tradignCan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textV_tradign, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners set in inject stay attached to their views.
     */
    @Override public void reset(T target) {
        target.swiperefreshLayout = null;
        target.categoryRecyclerView = null;
        target.tvTitle = null;
        target.btoom = null;
    }
}
