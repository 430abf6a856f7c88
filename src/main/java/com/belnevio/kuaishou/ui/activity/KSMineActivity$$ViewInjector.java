/*
 * Binds KSMineActivity's minevideo_info RecyclerView and video_info_refre SwipeRefreshLayout by id
 * through the finder, casting each one to its field type. reset sets both fields back to null;
 * KSMineActivity calls it in onDestroy, and its network callbacks check minevideo_info for null
 * afterwards.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class KSMineActivity$$ViewInjector<T extends KSMineActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.minevideo_info, "field 'minevideo_info'");
    target.minevideo_info = (RecyclerView) finder.castView(view, R.id.minevideo_info, "field 'minevideo_info'");
    view = finder.findRequiredView(source, R.id.video_info_refre, "field 'video_info_refre'");
    target.video_info_refre = (SwipeRefreshLayout) finder.castView(view, R.id.video_info_refre, "field 'video_info_refre'");
  }

  /**
   * Clears both fields that inject sets.
   */
  @Override public void reset(T target) {
    target.minevideo_info = null;
    target.video_info_refre = null;
  }
}
