/*
 * Binds five views of a comment row to the fields of VidoeCommetsAdapter.ViewHolder: avatar, name,
 * content text, date and the liner layout. reset nulls them again. ButterKnife picks this class by
 * its name when inject runs on that holder.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class VidoeCommetsAdapter$ViewHolder$$ViewInjector<T extends VidoeCommetsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.conments_header, "field 'conmentsHeader'");
        target.conmentsHeader = finder.castView(view, R.id.conments_header, "field 'conmentsHeader'");
        view = (View) finder.findRequiredView(source, R.id.conments_name, "field 'conmentsName'");
        target.conmentsName = finder.castView(view, R.id.conments_name, "field 'conmentsName'");
        // The id conments_content fills the field named content. As with the other lookups, a
        // missing id makes findRequiredView throw with the quoted field name, and castView casts
        // to TextView.
        view = (View) finder.findRequiredView(source, R.id.conments_content, "field 'content'");
        target.content = finder.castView(view, R.id.conments_content, "field 'content'");
        view = (View) finder.findRequiredView(source, R.id.conments_date, "field 'conmentsDate'");
        target.conmentsDate = finder.castView(view, R.id.conments_date, "field 'conmentsDate'");
        view = (View) finder.findRequiredView(source, R.id.liner, "field 'liner'");
        target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    }

    @Override public void reset(T target) {
        target.conmentsHeader = null;
        target.conmentsName = null;
        target.content = null;
        target.conmentsDate = null;
        target.liner = null;
    }
}
