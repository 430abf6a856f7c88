/*
 * Binds SelectPayModeActivity's views. inject fetches the close icon, the sheet layout and the
 * list by id, casts each to its field type and assigns it on the target. It also wires the close
 * icon to target.onClick through a DebouncingOnClickListener. reset sets the three fields back to
 * null.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class SelectPayModeActivity$$ViewInjector<T extends SelectPayModeActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'");
        target.photoLayout = (LinearLayout) finder.castView(view, R.id.photo_layout, "field 'photoLayout'");

        // The list gets no listener here; the activity sets its item-click handler in initData.
        view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = (ListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
    }

    public void reset(T target) {
        target.ivClose = null;
        target.photoLayout = null;
        target.lvList = null;
    }
}
