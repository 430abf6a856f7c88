/*
 * Connects a SelectCopyActivity to its layout. photoLayout and four text views are found by id and
 * stored in the target. Each of the four text views also gets a click listener that forwards the
 * tapped View to the target's onClick(View). reset nulls the five fields, and the listeners stay
 * attached.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class SelectCopyActivity$$ViewInjector<T extends SelectCopyActivity> implements ButterKnife.Injector<T> {
  /**
   * All five lookups are required, so inject fails if any of these ids is missing from the source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photo_layout, "field 'photoLayout'");
    // The same view is both stored and given a listener. Passing p0 through lets onClick tell the
    // four buttons apart by their id.
    view = finder.findRequiredView(source, R.id.tv_next_one, "field 'tvNextOne' and method 'onClick'");
    target.tvNextOne = finder.castView(view, R.id.tv_next_one, "field 'tvNextOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_five, "field 'tvNextFive' and method 'onClick'");
    target.tvNextFive = finder.castView(view, R.id.tv_next_five, "field 'tvNextFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_all, "field 'tvNextAll' and method 'onClick'");
    target.tvNextAll = finder.castView(view, R.id.tv_next_all, "field 'tvNextAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_cancle, "field 'tvNextCancle' and method 'onClick'");
    target.tvNextCancle = finder.castView(view, R.id.tv_next_cancle, "field 'tvNextCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the listeners set by inject remain on the views.
   */
  @Override public void reset(T target) {
    target.photoLayout = null;
    target.tvNextOne = null;
    target.tvNextFive = null;
    target.tvNextAll = null;
    target.tvNextCancle = null;
  }
}
