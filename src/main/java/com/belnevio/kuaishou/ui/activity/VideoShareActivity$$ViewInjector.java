/*
 * Binds the share screen's views to fields of a VideoShareActivity and sends their clicks to that
 * activity's single onClick method. inject looks up each required view by id in source, casts it
 * to the field's type and stores it on target. For clickable ids it also attaches a debouncing
 * listener that passes the clicked view on. reset clears the same fields again so the target stops
 * holding the views. The activity triggers inject through ButterKnife.inject right after
 * setContentView, so every id must exist in that layout.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class VideoShareActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.VideoShareActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted text only names the
   * field or method in that failure message. Each listener captures the final target, so clicks
   * always reach the activity that was injected.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup serves both the field and the click listener, which is why its description names
    // both the field and 'onClick'.
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onClick'");
    target.tvRightText = (TextView) finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    // The debouncing base class filters rapid repeated clicks before calling doClick, so a quick
    // double tap on a button starts its action only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every listener calls the same onClick with the clicked view, and the activity tells
          // the buttons apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = (EditText) finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_word_num, "field 'tvWordNum'");
    target.tvWordNum = (TextView) finder.castView(view, R.id.tv_word_num, "field 'tvWordNum'");
    view = finder.findRequiredView(source, R.id.tv_at_friends, "field 'tvAtFriends'");
    target.tvAtFriends = (TextView) finder.castView(view, R.id.tv_at_friends, "field 'tvAtFriends'");
    view = finder.findRequiredView(source, R.id.tv_show_area, "field 'tvShowArea'");
    target.tvShowArea = (TextView) finder.castView(view, R.id.tv_show_area, "field 'tvShowArea'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = (TextView) finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = (TextView) finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sina, "field 'tvSina' and method 'onClick'");
    target.tvSina = (TextView) finder.castView(view, R.id.tv_sina, "field 'tvSina'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
    target.tvCircle = (TextView) finder.castView(view, R.id.tv_circle, "field 'tvCircle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qzone, "field 'tvQzone' and method 'onClick'");
    target.tvQzone = (TextView) finder.castView(view, R.id.tv_qzone, "field 'tvQzone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field name here must match the activity's tv_show_pay field exactly, because this class
    // assigns it directly.
    view = finder.findRequiredView(source, R.id.tv_show_pay, "field 'tv_show_pay' and method 'onClick'");
    target.tv_show_pay = (TextView) finder.castView(view, R.id.tv_show_pay, "field 'tv_show_pay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three ids have no matching field; they are looked up only to attach the listener, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_at_friends, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_show_area, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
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
   * Clears exactly the 15 fields that inject assigned. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRightText = null;
    target.ivCover = null;
    target.etComment = null;
    target.tvWordNum = null;
    target.tvAtFriends = null;
    target.tvShowArea = null;
    target.tvAddress = null;
    target.llShare = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvSina = null;
    target.tvCircle = null;
    target.tvQzone = null;
    target.tv_show_pay = null;
  }
}
