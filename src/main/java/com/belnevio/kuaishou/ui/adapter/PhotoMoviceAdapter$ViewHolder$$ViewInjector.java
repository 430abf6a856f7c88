/*
 * Binds the image, close icon and number label of the movie strip holder for ButterKnife, casting
 * each required view into its field. reset nulls all three so the holder no longer refers to them.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class PhotoMoviceAdapter$ViewHolder$$ViewInjector<T extends PhotoMoviceAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        // Each lookup fails with the quoted field name if the inflated item layout lacks that id.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    }

    @Override public void reset(T target) {
        target.ivImage = null;
        target.ivClose = null;
        target.tvNum = null;
    }
}
