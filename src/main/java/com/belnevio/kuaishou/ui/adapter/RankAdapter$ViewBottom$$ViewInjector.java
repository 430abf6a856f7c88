/*
 * Binds the llBottom layout of the rank list footer holder for ButterKnife, and reset clears it so
 * the holder no longer refers to the view.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class RankAdapter$ViewBottom$$ViewInjector<T extends RankAdapter.ViewBottom> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    }

    @Override public void reset(T target) {
        target.llBottom = null;
    }
}
