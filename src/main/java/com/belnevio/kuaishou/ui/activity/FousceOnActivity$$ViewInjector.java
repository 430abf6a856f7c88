/*
 * Binds the six view fields of FousceOnActivity to views looked up by id in the source, and clears
 * them again on reset. inject finds each id with findRequiredView and then casts it with castView
 * to the field's declared type; the quoted string names the field in the error raised for a
 * missing or mistyped view. inject has to run before any of these fields is used, and after reset
 * every field is null.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class FousceOnActivity$$ViewInjector<T extends FousceOnActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs once per ButterKnife.inject(this) in onCreate, before initUI reads any of the fields.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.patiend_search, "field 'patiend_search'");
    target.patiend_search = (EditText) finder.castView(view, R.id.patiend_search, "field 'patiend_search'");
    view = finder.findRequiredView(source, R.id.IV_notp, "field 'IV_notp'");
    target.IV_notp = (ImageView) finder.castView(view, R.id.IV_notp, "field 'IV_notp'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (RecyclerView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'iv_right_image'");
    target.iv_right_image = (ImageView) finder.castView(view, R.id.iv_right_image, "field 'iv_right_image'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls exactly the six fields that inject sets; FousceOnActivity reaches this through
   * ButterKnife.reset in onDestroy.
   */
  @Override public void reset(T target) {
    target.patiend_search = null;
    target.IV_notp = null;
    target.listview = null;
    target.ivBack = null;
    target.iv_right_image = null;
    target.tvTitle = null;
  }
}
