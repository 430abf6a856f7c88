/*
 * Binds DiscoverAdapters.ViewBottom's container and text view by id, casting each to its field's
 * type, and reset sets both back to null; it runs when the ViewBottom constructor calls
 * ButterKnife.inject.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class DiscoverAdapters$ViewBottom$$ViewInjector<T extends DiscoverAdapters.ViewBottom> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The two lookups are independent, but each id must exist in the inflated view or the lookup
    // fails.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_bottom_nothing, "field 'tvBottomNothing'");
    target.tvBottomNothing = finder.castView(view, R.id.tv_bottom_nothing, "field 'tvBottomNothing'");
  }

  @Override public void reset(T target) {
    target.llBottom = null;
    target.tvBottomNothing = null;
  }
}
