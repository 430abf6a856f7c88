/*
 * Binds VideoFriendActivity's search box, empty-list image, friend list and three toolbar views to
 * the target's fields by id, and reset nulls each one. Clicks on these views are set up by the
 * activity itself in initUI, not here.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class VideoFriendActivity$$ViewInjector<T extends VideoFriendActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing, so inject must run
        // after the layout is set.
        view = (View) finder.findRequiredView(source, R.id.patiend_search, "field 'patiend_search'");
        target.patiend_search = (EditText) finder.castView(view, R.id.patiend_search, "field 'patiend_search'");
        view = (View) finder.findRequiredView(source, R.id.IV_notp, "field 'IV_notp'");
        target.IV_notp = (ImageView) finder.castView(view, R.id.IV_notp, "field 'IV_notp'");
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (RecyclerView) finder.castView(view, R.id.listview, "field 'listview'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_right_image, "field 'ivRightImage'");
        target.ivRightImage = (ImageView) finder.castView(view, R.id.iv_right_image, "field 'ivRightImage'");
    }

    /**
     * After reset, code that still touches these fields sees null; the friend-list callback checks
     * IV_notp for this.
     */
    public void reset(T target) {
        target.patiend_search = null;
        target.IV_notp = null;
        target.listview = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRightImage = null;
    }
}
