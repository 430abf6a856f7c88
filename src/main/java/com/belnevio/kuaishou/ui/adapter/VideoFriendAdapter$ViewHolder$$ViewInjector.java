/*
 * Binds the four views of a VideoFriendAdapter row to its ViewHolder fields through ButterKnife,
 * and clears them again. The holder's constructor calls ButterKnife.inject, which reaches inject
 * here once for each inflated row.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.hyphenate.easeui.widget.ECircleImageView;

public class VideoFriendAdapter$ViewHolder$$ViewInjector<T extends VideoFriendAdapter.ViewHolder>
        implements ButterKnife.Injector<T>{
    /**
     * Each field is looked up by id in source and cast to the field's declared type.
     * findRequiredView fails with the quoted field name when the row layout lacks that id, so the
     * layout ids and the holder ids must match.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mess_bUserImg, "field 'messBUserImg'");
        target.messBUserImg = finder.castView(view, R.id.mess_bUserImg, "field 'messBUserImg'");
        view = finder.findRequiredView(source, R.id.mess_bUserName, "field 'messBUserName'");
        target.messBUserName = finder.castView(view, R.id.mess_bUserName, "field 'messBUserName'");
        view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
        target.liner = finder.castView(view, R.id.liner, "field 'liner'");
        view = finder.findRequiredView(source, R.id.select_iv, "field 'select_iv'");
        target.select_iv = finder.castView(view, R.id.select_iv, "field 'select_iv'");
    }

    /**
     * Nulls every bound field so the holder no longer refers to the row's views.
     */
    @Override public void reset(T target) {
        target.messBUserImg = null;
        target.messBUserName = null;
        target.liner = null;
        target.select_iv = null;
    }
}
