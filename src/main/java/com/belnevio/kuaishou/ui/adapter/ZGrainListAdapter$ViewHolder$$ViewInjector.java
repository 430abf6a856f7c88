/*
 * Binds a grain-list row's gr_mouth TextView and nested ZC_recylcer ListView to
 * ZGrainListAdapter.ViewHolder through ButterKnife: inject looks each required id up and casts it,
 * failing on an absent id or wrong view type, and reset sets both fields back to null.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class ZGrainListAdapter$ViewHolder$$ViewInjector<T extends ZGrainListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gr_mouth, "field 'gr_mouth'");
    target.gr_mouth = (TextView) finder.castView(view, R.id.gr_mouth, "field 'gr_mouth'");
    view = finder.findRequiredView(source, R.id.ZC_recylcer, "field 'ZC_recylcer'");
    target.ZC_recylcer = (ListView) finder.castView(view, R.id.ZC_recylcer, "field 'ZC_recylcer'");
  }

  @Override public void reset(T target) {
    target.gr_mouth = null;
    target.ZC_recylcer = null;
  }
}
