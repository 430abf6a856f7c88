/*
 * Binds the cover image and the SquareRelativeLayout container of a MineLikeAdapter grid cell to
 * its ViewHolder fields, throwing if either id is missing from the row. reset clears both fields
 * to null.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.SquareRelativeLayout;

public class MineLikeAdapter$ViewHolder$$ViewInjector<T extends MineLikeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vodiImg, "field 'vodiImg'");
    target.vodiImg = finder.castView(view, R.id.vodiImg, "field 'vodiImg'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override public void reset(T target) {
    target.vodiImg = null;
    target.liner = null;
  }
}
