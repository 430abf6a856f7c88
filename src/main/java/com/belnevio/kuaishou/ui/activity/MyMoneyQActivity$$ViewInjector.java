/*
 * Binds the views of MyMoneyQActivity's layout to its fields, wires the submit button to its
 * onClick, and clears those fields again in reset. inject looks up each id in the source, casts it
 * to the type of the matching target field and assigns it, so it can only succeed once the layout
 * has been set. reset nulls the same fourteen fields but leaves the click listener attached.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class MyMoneyQActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.MyMoneyQActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup here is required: if an id is missing, findRequiredView throws, and the error
   * names the field or method given in the quoted description. So each id must exist in whatever
   * layout the activity inflates.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // edname is bound to edV_money, and txtname below is bound to txtV_money. The description
    // strings carry the field names, so a failure reports the field and not the id.
    view = finder.findRequiredView(source, R.id.edV_money, "field 'edname'");
    target.edname = finder.castView(view, R.id.edV_money, "field 'edname'");
    view = finder.findRequiredView(source, R.id.edV_tobangk, "field 'edVTobangk'");
    target.edVTobangk = finder.castView(view, R.id.edV_tobangk, "field 'edVTobangk'");
    view = finder.findRequiredView(source, R.id.edV_fromBank, "field 'edVFromBank'");
    target.edVFromBank = finder.castView(view, R.id.edV_fromBank, "field 'edVFromBank'");
    view = finder.findRequiredView(source, R.id.ed_bankNum, "field 'edBankNum'");
    target.edBankNum = finder.castView(view, R.id.ed_bankNum, "field 'edBankNum'");
    view = finder.findRequiredView(source, R.id.ed_note, "field 'edNote'");
    target.edNote = finder.castView(view, R.id.ed_note, "field 'edNote'");
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = finder.findRequiredView(source, R.id.moneySum, "field 'moneySum'");
    target.moneySum = finder.castView(view, R.id.moneySum, "field 'moneySum'");
    view = finder.findRequiredView(source, R.id.txtV_money, "field 'txtname'");
    target.txtname = finder.castView(view, R.id.txtV_money, "field 'txtname'");
    view = finder.findRequiredView(source, R.id.txt_tobangk, "field 'txtTobangk'");
    target.txtTobangk = finder.castView(view, R.id.txt_tobangk, "field 'txtTobangk'");
    view = finder.findRequiredView(source, R.id.txtV_fromBank, "field 'txtVFromBank'");
    target.txtVFromBank = finder.castView(view, R.id.txtV_fromBank, "field 'txtVFromBank'");
    view = finder.findRequiredView(source, R.id.txtV_bankNum, "field 'txtVBankNum'");
    target.txtVBankNum = finder.castView(view, R.id.txtV_bankNum, "field 'txtVBankNum'");
    view = finder.findRequiredView(source, R.id.txtV_note, "field 'txtVNote'");
    target.txtVNote = finder.castView(view, R.id.txtV_note, "field 'txtVNote'");
    view = finder.findRequiredView(source, R.id.ed_moneyML, "field 'ed_moneyML'");
    target.ed_moneyML = finder.castView(view, R.id.ed_moneyML, "field 'ed_moneyML'");
    // A DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself. A
    // quick double tap on subimt therefore starts validation only once.
    view = finder.findRequiredView(source, R.id.subimt, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls every field set in inject so the target stops holding its views. The subimt listener set
   * in inject stays on its view.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.edname = null;
    target.edVTobangk = null;
    target.edVFromBank = null;
    target.edBankNum = null;
    target.edNote = null;
    target.edMoney = null;
    target.moneySum = null;
    target.txtname = null;
    target.txtTobangk = null;
    target.txtVFromBank = null;
    target.txtVBankNum = null;
    target.txtVNote = null;
    target.ed_moneyML = null;
  }
}
