/*
 * Wires the two view fields of a GrainListAdapter row holder. inject finds each required id in
 * source, casts the view to the field type and assigns it, and reset sets both fields back to
 * null.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class GrainListAdapter$ViewHolder$$ViewInjector<T extends GrainListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gr_mouth, "field 'gr_mouth'");
    target.gr_mouth = finder.castView(view, R.id.gr_mouth, "field 'gr_mouth'");
    view = finder.findRequiredView(source, R.id.ZC_recylcer, "field 'ZC_recylcer'");
    // The view with this id must be a ListView, the field's declared type, or the cast fails.
    target.ZC_recylcer = finder.castView(view, R.id.ZC_recylcer, "field 'ZC_recylcer'");
  }

  @Override public void reset(T target) {
    target.gr_mouth = null;
    target.ZC_recylcer = null;
  }
}
