/*
 * Binds the login fragment's views and click handlers. inject finds each required view by id in
 * source, casts it into the matching field on target, and gives five views debounced listeners
 * that all forward to target.onClick. reset nulls the five bound fields once the fragment's view
 * is gone.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class KS_Login_RegiFragment$$ViewInjector<T extends KS_Login_RegiFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the quoted description in its message, when the id is
        // absent from the layout, so every id here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.layout_query, "field 'layoutQuery'");
        target.layoutQuery = finder.castView(view, R.id.layout_query, "field 'layoutQuery'");
        view = (View) finder.findRequiredView(source, R.id.layout_next, "field 'layoutNext'");
        target.layoutNext = finder.castView(view, R.id.layout_next, "field 'layoutNext'");
        view = (View) finder.findRequiredView(source, R.id.regi_clear, "field 'regiClear' and method 'onClick'");
        target.regiClear = finder.castView(view, R.id.regi_clear, "field 'regiClear'");
        // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so one tap
        // reaches onClick once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
        target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        // wx, qq and xlang have no fields on the fragment; only a listener is attached, so reset
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.wx, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.qq, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.xlang, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
          });
    }

    /**
     * Only the field references are cleared; the listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
      target.etPhone = null;
      target.layoutQuery = null;
      target.layoutNext = null;
      target.regiClear = null;
      target.tv_next = null;
    }
  }
