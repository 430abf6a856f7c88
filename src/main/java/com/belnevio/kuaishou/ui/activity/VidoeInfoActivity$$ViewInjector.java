/*
 * Binds the views of VidoeInfoActivity's layout to that activity's fields and wires its click
 * targets, for ButterKnife's inject and reset calls. inject searches source through the finder for
 * each id and casts the view into the matching field. For each id bound to onClick, it also
 * attaches a debouncing listener that passes the clicked view to target.onClick, which then
 * branches on the view id. reset nulls every field that inject assigned.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

/**
 * The bound on T lets this injector accept VidoeInfoActivity or a subclass. The fields are written
 * directly, so they must be visible from this package.
 */
public class VidoeInfoActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.VidoeInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object whose views are searched, and finder decides how that search is done.
   * Each required lookup fails with an error that includes the description string when its id is
   * absent. So a layout that drops any of these ids stops inject before the activity can use its
   * fields.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // iv_right_image is both a field and a click target. The same view is therefore cast into the
    // field first and then given a listener, and the description names both uses for the error
    // message.
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'iv_right_image' and method 'onClick'");
    target.iv_right_image = finder.castView(view, R.id.iv_right_image, "field 'iv_right_image'");
    // The debouncing listener ignores extra clicks that come in quick succession, then calls
    // doClick. doClick hands the view on unchanged so that onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.work_list, "field 'workList'");
    target.workList = finder.castView(view, R.id.work_list, "field 'workList'");
    view = finder.findRequiredView(source, R.id.work_txt, "field 'workTxt'");
    target.workTxt = finder.castView(view, R.id.work_txt, "field 'workTxt'");
    view = finder.findRequiredView(source, R.id.work_img, "field 'workImg'");
    target.workImg = finder.castView(view, R.id.work_img, "field 'workImg'");
    view = finder.findRequiredView(source, R.id.like_txt, "field 'likeTxt'");
    target.likeTxt = finder.castView(view, R.id.like_txt, "field 'likeTxt'");
    view = finder.findRequiredView(source, R.id.like_img, "field 'likeImg'");
    target.likeImg = finder.castView(view, R.id.like_img, "field 'likeImg'");
    view = finder.findRequiredView(source, R.id.ds_txt, "field 'dsTxt'");
    target.dsTxt = finder.castView(view, R.id.ds_txt, "field 'dsTxt'");
    view = finder.findRequiredView(source, R.id.ds_img, "field 'dsImg'");
    target.dsImg = finder.castView(view, R.id.ds_img, "field 'dsImg'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.playNum, "field 'playNum'");
    target.playNum = finder.castView(view, R.id.playNum, "field 'playNum'");
    // The layout id vImg and the field mImageView have different names. castView takes its result
    // type from the field it is assigned to.
    view = finder.findRequiredView(source, R.id.vImg, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.vImg, "field 'mImageView'");
    // The view is cast to the VideoView type that the activity's field declares, which the
    // activity imports from its own widget package.
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    // save, add and header follow the same pattern as iv_right_image: each is stored in a field
    // and also routed to onClick.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.show_save, "field 'show_save'");
    target.show_save = finder.castView(view, R.id.show_save, "field 'show_save'");
    view = finder.findRequiredView(source, R.id.header, "field 'header' and method 'onClick'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.video_info, "field 'listView'");
    target.listView = finder.castView(view, R.id.video_info, "field 'listView'");
    view = finder.findRequiredView(source, R.id.headesr, "field 'headesr'");
    target.headesr = finder.castView(view, R.id.headesr, "field 'headesr'");
    view = finder.findRequiredView(source, R.id.video_info_refre, "field 'videoInfoRefre'");
    target.videoInfoRefre = finder.castView(view, R.id.video_info_refre, "field 'videoInfoRefre'");
    view = finder.findRequiredView(source, R.id.ShangLayou, "field 'ShangLayou'");
    target.ShangLayou = finder.castView(view, R.id.ShangLayou, "field 'ShangLayou'");
    // workLayout and the five ids after it are bound only for clicks. No field holds them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.workLayout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.like_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ds_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.up, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.conments, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the 21 fields that inject assigned, so the activity keeps no view references after
   * reset. The click listeners set by inject stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.iv_right_image = null;
    target.workList = null;
    target.workTxt = null;
    target.workImg = null;
    target.likeTxt = null;
    target.likeImg = null;
    target.dsTxt = null;
    target.dsImg = null;
    target.date = null;
    target.playNum = null;
    target.mImageView = null;
    target.mVideoView = null;
    target.save = null;
    target.add = null;
    target.show_save = null;
    target.header = null;
    target.listView = null;
    target.headesr = null;
    target.videoInfoRefre = null;
    target.ShangLayou = null;
  }
}
