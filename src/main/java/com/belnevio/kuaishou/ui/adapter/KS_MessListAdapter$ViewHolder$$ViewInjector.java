/*
 * Binds the avatar, the second image and the text view of one KS_MessListAdapter row to its
 * ViewHolder fields, and clears them in reset. ButterKnife.inject in the holder's constructor runs
 * inject against the row view.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.hyphenate.easeui.widget.ECircleImageView;

public class KS_MessListAdapter$ViewHolder$$ViewInjector<T extends KS_MessListAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookup plus cast. Either step fails with the quoted field name if the layout
        // lacks the id or the view has another type.
        view = (View) finder.findRequiredView(source, R.id.mess_bUserImg, "field 'mess_bUserImg'");
        target.mess_bUserImg = (ECircleImageView) finder.castView(view, R.id.mess_bUserImg, "field 'mess_bUserImg'");
        view = (View) finder.findRequiredView(source, R.id.mess_toImg, "field 'mess_toImg'");
        target.mess_toImg = (ImageView) finder.castView(view, R.id.mess_toImg, "field 'mess_toImg'");
        view = (View) finder.findRequiredView(source, R.id.mess_bUserName, "field 'mess_bUserName'");
        target.mess_bUserName = (TextView) finder.castView(view, R.id.mess_bUserName, "field 'mess_bUserName'");
    }

    @Override
    public void reset(T target) {
        target.mess_bUserImg = null;
        target.mess_toImg = null;
        target.mess_bUserName = null;
    }
}
