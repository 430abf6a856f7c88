/*
 * Binds the cover picture, avatar and tvLikes views of a VideosCityAdapter card to its VHItem
 * fields through ButterKnife, and clears them on reset; in that adapter, tvLikes shows a distance.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.CircleImageView;

public class VideosCityAdapter$VHItem$$ViewInjector<T extends VideosCityAdapter.VHItem>
        implements ButterKnife.Injector<T>{
    /**
     * A missing id in the row layout makes findRequiredView fail, and the message names the field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_show_pic, "field 'ivShowPic'");
        target.ivShowPic = finder.castView(view, R.id.iv_show_pic, "field 'ivShowPic'");
        view = finder.findRequiredView(source, R.id.civ_user_pic, "field 'civUserPic'");
        target.civUserPic = finder.castView(view, R.id.civ_user_pic, "field 'civUserPic'");
        view = finder.findRequiredView(source, R.id.tv_likes, "field 'tvLikes'");
        target.tvLikes = finder.castView(view, R.id.tv_likes, "field 'tvLikes'");
    }

    /**
     * Sets all three fields back to null.
     */
    @Override public void reset(T target) {
        target.ivShowPic = null;
        target.civUserPic = null;
        target.tvLikes = null;
    }
}
