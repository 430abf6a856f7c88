/*
 * Binds DiscoverFragment's views from an inflated layout and routes their clicks. inject looks up
 * each required view by id and casts it into the target's field. Clicks on the hot tab, city tab
 * and right image go through a DebouncingOnClickListener that forwards to target.onClick. reset
 * clears the four view fields so the fragment drops its view references.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class DiscoverFragment$$ViewInjector<T extends DiscoverFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method this view serves; findRequiredView reports
    // it when the id is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
    target.cursor = finder.castView(view, R.id.cursor, "field 'cursor'");
    view = (View) finder.findRequiredView(source, R.id.vp_discover, "field 'vpDiscover'");
    target.vpDiscover = finder.castView(view, R.id.vp_discover, "field 'vpDiscover'");
    // The right image only gets a click listener and no field holds it, so reset has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_right_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvHot = null;
    target.tvCity = null;
    target.cursor = null;
    target.vpDiscover = null;
  }
}
