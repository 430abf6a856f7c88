/*
 * Binds the order number and state TextViews, the OrderBtnsLayout button row, the product
 * container and the bottom line view of an OrderItemLayout by id, and reset sets all five fields
 * back to null.
 */
package com.belnevio.kuaishou.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class OrderItemLayout$$ViewInjector<T extends com.belnevio.kuaishou.ui.widget.OrderItemLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    // ll_btn must be an OrderBtnsLayout in the inflated layout, since castView casts the found
    // view to the field's type.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    // v_line is a plain View, so it is assigned without the cast the other fields need;
    // findRequiredView still fails if the id is absent.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = view;
  }

  @Override public void reset(T target) {
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.llBtn = null;
    target.llView = null;
    target.v_line = null;
  }
}
