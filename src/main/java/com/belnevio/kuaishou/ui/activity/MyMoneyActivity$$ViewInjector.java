/*
 * Binds the views of MyMoneyActivity from its layout into the activity's fields and wires two
 * click handlers, so the activity can use its fields without lookups of its own. inject looks up
 * each required view in source, casts it to the field's type and assigns it. Because every lookup
 * is required, inject must run after the layout has been inflated, or it fails on the first
 * missing id. reset undoes the field side by setting each of those fields back to null.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class MyMoneyActivity$$ViewInjector<T extends com.belnevio.kuaishou.ui.activity.MyMoneyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes a lookup followed by a cast, and the quoted description names the field in
    // the error ButterKnife raises when the view is absent or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.edV_money, "field 'edname'");
    target.edname = (EditText) finder.castView(view, R.id.edV_money, "field 'edname'");
    view = (View) finder.findRequiredView(source, R.id.edV_tobangk, "field 'edVTobangk'");
    target.edVTobangk = (EditText) finder.castView(view, R.id.edV_tobangk, "field 'edVTobangk'");
    view = (View) finder.findRequiredView(source, R.id.edV_fromBank, "field 'edVFromBank'");
    target.edVFromBank = (EditText) finder.castView(view, R.id.edV_fromBank, "field 'edVFromBank'");
    view = (View) finder.findRequiredView(source, R.id.ed_bankNum, "field 'edBankNum'");
    target.edBankNum = (EditText) finder.castView(view, R.id.ed_bankNum, "field 'edBankNum'");
    view = (View) finder.findRequiredView(source, R.id.ed_note, "field 'edNote'");
    target.edNote = (EditText) finder.castView(view, R.id.ed_note, "field 'edNote'");
    view = (View) finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = (EditText) finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = (View) finder.findRequiredView(source, R.id.txtV_money, "field 'txtname'");
    target.txtname = (TextView) finder.castView(view, R.id.txtV_money, "field 'txtname'");
    view = (View) finder.findRequiredView(source, R.id.txt_tobangk, "field 'txtTobangk'");
    target.txtTobangk = (TextView) finder.castView(view, R.id.txt_tobangk, "field 'txtTobangk'");
    view = (View) finder.findRequiredView(source, R.id.txtV_fromBank, "field 'txtVFromBank'");
    target.txtVFromBank = (TextView) finder.castView(view, R.id.txtV_fromBank, "field 'txtVFromBank'");
    view = (View) finder.findRequiredView(source, R.id.txtV_bankNum, "field 'txtVBankNum'");
    target.txtVBankNum = (TextView) finder.castView(view, R.id.txtV_bankNum, "field 'txtVBankNum'");
    view = (View) finder.findRequiredView(source, R.id.txtV_note, "field 'txtVNote'");
    target.txtVNote = (TextView) finder.castView(view, R.id.txtV_note, "field 'txtVNote'");
    // The subimt view both fills a field and receives the no-argument onClick, so its lookup
    // description names both uses.
    view = (View) finder.findRequiredView(source, R.id.subimt, "field 'subimt' and method 'onClick'");
    target.subimt = (TextView) finder.castView(view, R.id.subimt, "field 'subimt'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not start validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_hit, "field 'txt_hit'");
    target.txt_hit = (TextView) finder.castView(view, R.id.txt_hit, "field 'txt_hit'");
    // button_showDetail has no field, so only its click is bound here, to the onClick(View)
    // overload, which switches on the view's id.
    view = (View) finder.findRequiredView(source, R.id.button_showDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here, so the activity no longer holds the views; the two click
   * listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.edname = null;
    target.edVTobangk = null;
    target.edVFromBank = null;
    target.edBankNum = null;
    target.edNote = null;
    target.edMoney = null;
    target.txtname = null;
    target.txtTobangk = null;
    target.txtVFromBank = null;
    target.txtVBankNum = null;
    target.txtVNote = null;
    target.subimt = null;
    target.txt_hit = null;
  }
}
