/*
 * Binds the image view and check marker of the photo tile holder for ButterKnife, and reset clears
 * both fields.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class PhotoFragmentAdapter$ImageViewHolder$$ViewInjector<T extends PhotoFragmentAdapter.ImageViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        // checkimages is declared as a plain View, so it is stored as found, without the castView
        // step used for ivImage.
        view = finder.findRequiredView(source, R.id.checkimages, "field 'checkimages'");
        target.checkimages = view;
    }

    @Override public void reset(T target) {
        target.ivImage = null;
        target.checkimages = null;
    }
}
