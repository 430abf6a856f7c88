/*
 * ButterKnife injector for TakePhotoActivity. inject finds six required views and assigns them to
 * the activity's fields. It gives the flash, switch-camera and take-picture views debounced click
 * listeners that all call target.onClick, which tells them apart by view id. reset sets the same
 * six fields back to null.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class TakePhotoActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.TakePhotoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view with id myGLSurfaceView goes into the field mCameraView, and castView converts it
    // to that field's declared type, CameraRecordGLSurfaceView.
    view = finder.findRequiredView(source, R.id.myGLSurfaceView, "field 'mCameraView'");
    target.mCameraView = finder.castView(view, R.id.myGLSurfaceView, "field 'mCameraView'");
    view = finder.findRequiredView(source, R.id.flashBtn, "field 'flashBtn' and method 'onClick'");
    target.flashBtn = finder.castView(view, R.id.flashBtn, "field 'flashBtn'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.switchCameraBtn, "field 'switchCameraBtn' and method 'onClick'");
    target.switchCameraBtn = finder.castView(view, R.id.switchCameraBtn, "field 'switchCameraBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.takePicBtn, "field 'takePicBtn' and method 'onClick'");
    target.takePicBtn = finder.castView(view, R.id.takePicBtn, "field 'takePicBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'llBottomBar'");
    target.llBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'llBottomBar'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.mCameraView = null;
    target.flashBtn = null;
    target.switchCameraBtn = null;
    target.takePicBtn = null;
    target.llBottomBar = null;
  }
}
