/*
 * Binds the title, content and image-grid views of the case detail screen to a CaserInfoActivity.
 * inject finds each view by id and casts it to the field's type, and fails with the quoted field
 * name when a view is missing. reset sets the three fields back to null.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class CaserInfoActivity$$ViewInjector<T extends CaserInfoActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.textV_queIfoCont, "field 'textVQueIfoCont'");
    target.textVQueIfoCont = (TextView) finder.castView(view, R.id.textV_queIfoCont, "field 'textVQueIfoCont'");
    view = finder.findRequiredView(source, R.id.gridV_quegridView, "field 'gridVQuegridView'");
    target.gridVQuegridView = (GridView) finder.castView(view, R.id.gridV_quegridView, "field 'gridVQuegridView'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.textVQueIfoCont = null;
    target.gridVQuegridView = null;
  }
}
