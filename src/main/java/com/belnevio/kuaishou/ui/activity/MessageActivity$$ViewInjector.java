/*
 * Binds the title, the right-hand text button and the recycler view of MessageActivity by resource
 * id. inject also attaches a click listener to the button that calls target.onClick. reset nulls
 * the three fields, while the listener stays on the view.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class MessageActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.MessageActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onClick'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the confirmation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });

    view = finder.findRequiredView(source, R.id.recyclderV_que, "field 'categoryRecyclerView'");
    target.categoryRecyclerView = finder.castView(view, R.id.recyclderV_que, "field 'categoryRecyclerView'");
  }

  @Override public void reset(T target) {

    target.tvTitle = null;
    target.tvRightText = null;
    target.categoryRecyclerView = null;
  }
}
