/*
 * Binds the ten views of VideoRecordTestFragment's layout to its fields by id, and sends clicks on
 * five of them to the fragment's single onClick(View). inject finds each view in the source, casts
 * it to the field's type and assigns it. Where the fragment declared a click method, inject also
 * attaches a debounced listener. reset clears the same fields, so it belongs after inject, once
 * the fragment's views are being dropped. Each description string names the field, and the method
 * where there is one, so a missing or mistyped view fails with a message that points at that
 * field.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class VideoRecordTestFragment$$ViewInjector<T extends VideoRecordTestFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws if the id is not found under source, so all ten ids must exist in
     * the inflated layout. castView fails if the view found is not of the field's declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recorder_progress, "field 'recorderProgress'");
        target.recorderProgress = finder.castView(view, R.id.recorder_progress, "field 'recorderProgress'");
        view = finder.findRequiredView(source, R.id.recorder_cancel, "field 'recorderCancel' and method 'onClick'");
        target.recorderCancel = finder.castView(view, R.id.recorder_cancel, "field 'recorderCancel'");
        // The same pattern repeats for cancel, next, flashlight, front camera and close. Each
        // listener passes the clicked view to target.onClick, which tells them apart by id.
        // DebouncingOnClickListener swallows repeat clicks fired in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // recorderRec is bound but gets no listener here. The fragment attaches its own
        // RecordListener after injection, because that click toggles recording state.
        view = finder.findRequiredView(source, R.id.recorder_rec, "field 'recorderRec'");
        target.recorderRec = finder.castView(view, R.id.recorder_rec, "field 'recorderRec'");
        view = finder.findRequiredView(source, R.id.recorder_next, "field 'recorderNext' and method 'onClick'");
        target.recorderNext = finder.castView(view, R.id.recorder_next, "field 'recorderNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recorder_surface_parent, "field 'recorderSurfaceParent'");
        target.recorderSurfaceParent = finder.castView(view, R.id.recorder_surface_parent, "field 'recorderSurfaceParent'");
        view = finder.findRequiredView(source, R.id.recorder_flashlight, "field 'recorderFlashlight' and method 'onClick'");
        target.recorderFlashlight = finder.castView(view, R.id.recorder_flashlight, "field 'recorderFlashlight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recorder_frontcamera, "field 'recorderFrontcamera' and method 'onClick'");
        target.recorderFrontcamera = finder.castView(view, R.id.recorder_frontcamera, "field 'recorderFrontcamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recorder_bottom, "field 'recorderBottom'");
        target.recorderBottom = finder.castView(view, R.id.recorder_bottom, "field 'recorderBottom'");
        view = finder.findRequiredView(source, R.id.recorder_close, "field 'recorderClose' and method 'onClick'");
        target.recorderClose = finder.castView(view, R.id.recorder_close, "field 'recorderClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recorder_flashlight_parent, "field 'recorderFlashlightParent'");
        target.recorderFlashlightParent = finder.castView(view, R.id.recorder_flashlight_parent, "field 'recorderFlashlightParent'");
    }

    /**
     * Nulls exactly the fields that inject assigned, so the fragment holds no views after its view
     * is destroyed. The listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.recorderProgress = null;
        target.recorderCancel = null;
        target.recorderRec = null;
        target.recorderNext = null;
        target.recorderSurfaceParent = null;
        target.recorderFlashlight = null;
        target.recorderFrontcamera = null;
        target.recorderBottom = null;
        target.recorderClose = null;
        target.recorderFlashlightParent = null;
    }
}
