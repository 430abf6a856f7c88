/*
 * Binds the three image views of a MyFilterAdapter frame cell. inject finds each id in the source
 * view, casts it and stores it on the holder, and reset clears all three again.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MyFilterAdapter$ViewItem$$ViewInjector<T extends MyFilterAdapter.ViewItem>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with a message naming the field.
        view = finder.findRequiredView(source, R.id.iv_show_pic, "field 'ivShowPic'");
        target.ivShowPic = finder.castView(view, R.id.iv_show_pic, "field 'ivShowPic'");
        view = finder.findRequiredView(source, R.id.iv_selected_over, "field 'ivSelectedOver'");
        target.ivSelectedOver = finder.castView(view, R.id.iv_selected_over, "field 'ivSelectedOver'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
        target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    }

    @Override
    public void reset(T target) {
        target.ivShowPic = null;
        target.ivSelectedOver = null;
        target.ivSelected = null;
    }
}
