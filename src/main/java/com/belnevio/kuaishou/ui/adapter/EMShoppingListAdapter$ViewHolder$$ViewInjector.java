/*
 * Binds the six views of EMShoppingListAdapter.ViewHolder: an image view, four text views and the
 * clickable row container. inject finds each by id in the inflated row and casts it to the field's
 * type, and reset nulls them all. The holder's constructor triggers it through ButterKnife.inject.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class EMShoppingListAdapter$ViewHolder$$ViewInjector<T extends EMShoppingListAdapter.ViewHolder> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: an id absent from the row layout fails with the quoted field name,
    // and the fields after it are not set.
    view = finder.findRequiredView(source, R.id.imageV_quemoreIcon, "field 'imageVQuemoreIcon'");
    target.imageVQuemoreIcon = finder.castView(view, R.id.imageV_quemoreIcon, "field 'imageVQuemoreIcon'");
    // From here on every field except liner is declared as a TextView, and liner is a
    // LinearLayout; castView casts to whatever type the field has.
    view = finder.findRequiredView(source, R.id.imageV_askCont, "field 'imageVAskCont'");
    target.imageVAskCont = finder.castView(view, R.id.imageV_askCont, "field 'imageVAskCont'");
    view = finder.findRequiredView(source, R.id.imageV_emnowMoney, "field 'imageVEmnowMoney'");
    target.imageVEmnowMoney = finder.castView(view, R.id.imageV_emnowMoney, "field 'imageVEmnowMoney'");
    view = finder.findRequiredView(source, R.id.imageV_emoldMoney, "field 'imageVEmoldMoney'");
    target.imageVEmoldMoney = finder.castView(view, R.id.imageV_emoldMoney, "field 'imageVEmoldMoney'");
    view = finder.findRequiredView(source, R.id.imageV_emnum, "field 'imageVEmnum'");
    target.imageVEmnum = finder.castView(view, R.id.imageV_emnum, "field 'imageVEmnum'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override public void reset(T target) {
    target.imageVQuemoreIcon = null;
    target.imageVAskCont = null;
    target.imageVEmnowMoney = null;
    target.imageVEmoldMoney = null;
    target.imageVEmnum = null;
    target.liner = null;
  }
}
