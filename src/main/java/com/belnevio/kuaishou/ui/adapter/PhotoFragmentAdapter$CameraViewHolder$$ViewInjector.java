/*
 * Binds the two views of the camera tile holder for ButterKnife. inject looks up each required id
 * in the source and casts it into the matching field. reset nulls both fields so the holder no
 * longer refers to the views.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class PhotoFragmentAdapter$CameraViewHolder$$ViewInjector<T extends PhotoFragmentAdapter.CameraViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the inflated camera layout
        // lacks this id.
        view = finder.findRequiredView(source, R.id.icon_camera, "field 'iconCamera'");
        target.iconCamera = finder.castView(view, R.id.icon_camera, "field 'iconCamera'");
        view = finder.findRequiredView(source, R.id.camera_lin, "field 'cameraLin'");
        target.cameraLin = finder.castView(view, R.id.camera_lin, "field 'cameraLin'");
    }

    @Override public void reset(T target) {
        target.iconCamera = null;
        target.cameraLin = null;
    }
}
