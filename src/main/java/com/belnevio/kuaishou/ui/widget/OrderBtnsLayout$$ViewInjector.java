/*
 * Binds thirteen TextView fields of an OrderBtnsLayout to views found by id under a source object,
 * and clears them again. inject looks up each required id through the ButterKnife finder, which
 * fails with an exception naming the field when the id is absent, then casts the view to the
 * field's type. reset sets every one of those fields to null so the target no longer references
 * the views.
 */
package com.belnevio.kuaishou.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class OrderBtnsLayout$$ViewInjector<T extends com.belnevio.kuaishou.ui.widget.OrderBtnsLayout> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines looks up one id and then assigns the cast view. The quoted description is
   * used only in the error text when a lookup or cast fails, so a missing or wrongly typed view in
   * the layout stops injection at that field.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle_order, "field 'tvCancleOrder'");
    target.tvCancleOrder = finder.castView(view, R.id.tv_cancle_order, "field 'tvCancleOrder'");
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder'");
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view = finder.findRequiredView(source, R.id.tv_back_money, "field 'tvBackMoney'");
    target.tvBackMoney = finder.castView(view, R.id.tv_back_money, "field 'tvBackMoney'");
    view = finder.findRequiredView(source, R.id.tv_sale_return, "field 'tvSaleReturn'");
    target.tvSaleReturn = finder.castView(view, R.id.tv_sale_return, "field 'tvSaleReturn'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
    view = finder.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder'");
    target.tvSureOrder = finder.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_go2back, "field 'tvGo2back'");
    target.tvGo2back = finder.castView(view, R.id.tv_go2back, "field 'tvGo2back'");
    view = finder.findRequiredView(source, R.id.tv_see_comment, "field 'tvSeeComment'");
    target.tvSeeComment = finder.castView(view, R.id.tv_see_comment, "field 'tvSeeComment'");
    view = finder.findRequiredView(source, R.id.tv_modify_backinfo, "field 'tvModifyBackinfo'");
    target.tvModifyBackinfo = finder.castView(view, R.id.tv_modify_backinfo, "field 'tvModifyBackinfo'");
    view = finder.findRequiredView(source, R.id.tv_cancle_back, "field 'tvCancleBack'");
    target.tvCancleBack = finder.castView(view, R.id.tv_cancle_back, "field 'tvCancleBack'");
    view = finder.findRequiredView(source, R.id.tv_repeat_buy, "field 'tvRepeatBuy'");
    target.tvRepeatBuy = finder.castView(view, R.id.tv_repeat_buy, "field 'tvRepeatBuy'");
    view = finder.findRequiredView(source, R.id.tv_buy_again, "field 'tvBuyAgain'");
    target.tvBuyAgain = finder.castView(view, R.id.tv_buy_again, "field 'tvBuyAgain'");
  }

  /**
   * Nulls exactly the fields that inject assigns, in the same order, so after this call the target
   * keeps none of the views that were bound.
   */
  @Override public void reset(T target) {
    target.tvCancleOrder = null;
    target.tvPayOrder = null;
    target.tvBackMoney = null;
    target.tvSaleReturn = null;
    target.tvExpress = null;
    target.tvSureOrder = null;
    target.tvComment = null;
    target.tvGo2back = null;
    target.tvSeeComment = null;
    target.tvModifyBackinfo = null;
    target.tvCancleBack = null;
    target.tvRepeatBuy = null;
    target.tvBuyAgain = null;
  }
}
