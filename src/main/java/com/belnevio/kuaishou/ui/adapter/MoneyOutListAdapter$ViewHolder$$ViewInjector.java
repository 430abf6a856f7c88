/*
 * Binds the three views of a MoneyOutListAdapter row holder. inject finds each id in the source
 * view, casts it to the field's type and assigns it, and reset sets the same fields back to null.
 * The quoted field name travels with each id so that ButterKnife can name the field in its error.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class MoneyOutListAdapter$ViewHolder$$ViewInjector<T extends MoneyOutListAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with a message naming the field, rather than returning null, when the
    // id is absent from the layout.
    View view = (View)finder.findRequiredView(source, R.id.gr_mouth, "field 'gr_mouth'");
    target.gr_mouth = ((TextView)finder.castView(view, R.id.gr_mouth, "field 'gr_mouth'"));
    view = (View)finder.findRequiredView(source, R.id.gr_num, "field 'gr_num'");
    target.gr_num = ((TextView)finder.castView(view, R.id.gr_num, "field 'gr_num'"));
    view = (View)finder.findRequiredView(source, R.id.ZC_recylcer, "field 'ZC_recylcer'");
    target.ZC_recylcer = ((ListView)finder.castView(view, R.id.ZC_recylcer, "field 'ZC_recylcer'"));
  }

  @Override
  public void reset(T target)
  {
    target.gr_mouth = null;
    target.gr_num = null;
    target.ZC_recylcer = null;
  }
}
