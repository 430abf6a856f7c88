/*
 * Defines the row holders, the callback interface and a like animation for a RecyclerView adapter
 * over a user's works. The constructor stores the context, the OnItemClickLitener and a
 * MyImageLoader. types is held through setTypes, and each ViewHolderLiner constructor records its
 * row's iv_zans overlay in a field shared by the adapter. OnItemClickLitener combines the four
 * per-item callbacks also found in MineLikeAdapter with parameterless M-prefixed callbacks and
 * MsetPrivate, which receives a UserParams and a MyDialog.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.utils.MyImageLoader;

public class MineWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the overlay of the most recently created ViewHolderLiner, because each of those
     * constructors overwrites it.
     */
    ImageView iv_zans;
    private Context context;
    OnItemClickLitener itemClick;
    MyImageLoader loader;

    public MineWorkAdapter(Context context, OnItemClickLitener itemClick) {

        this.context = context;
        this.itemClick = itemClick;
        loader = new MyImageLoader(R.drawable.sign_icon);
    }

    public void clear() {

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return null;
    }

    int types = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
    }

    @Override
    public int getItemCount() {

        return 0;
    }
    public void setTypes(int types) {
        this.types = types;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.vodiImg)
        ImageView vodiImg;
        @InjectView(R.id.liner)
        RelativeLayout liner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
    /**
     * Same role as MineLikeAdapter's list-style row, with an added RelativeLayout container and
     * workList typed as TextView.
     */
    public class ViewHolderLiner extends RecyclerView.ViewHolder {
        @InjectView(R.id.vImg)
        ImageView vImg;
        @InjectView(R.id.liner)
        RelativeLayout liner;
        @InjectView(R.id.work_list)
        TextView workList;
        @InjectView(R.id.iv_shape)
        ImageView ivShape;
        @InjectView(R.id.iv_mess)
        ImageView ivMess;
        @InjectView(R.id.iv_zan)
        ImageView iv_zan;

        ViewHolderLiner(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // findViewById returns null when the row lacks R.id.iv_zans, so the shared field can
            // become null here without any exception.
            iv_zans = (ImageView) view.findViewById(R.id.iv_zans);
        }
    }

    /**
     * Shown in place of items. The constructor looks up no_result by id and makes it visible at
     * once. A view without that id makes setVisibility throw NullPointerException, because the
     * lookup result is used unchecked.
     */
    public class ViewHolderNoData extends RecyclerView.ViewHolder {
        RelativeLayout no_result;

        ViewHolderNoData(View view) {
            super(view);
            no_result = (RelativeLayout) view.findViewById(R.id.no_result);
            no_result.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implementers must supply all thirteen methods, including the profile-level ones that take no
     * item.
     */
    public interface OnItemClickLitener {
        void onItemClick(VideosItemData data);

        void OnShare(VideosItemData data);

        void OnZan(VideosItemData data, int postions);

        void OnSave(VideosItemData data);

        void MOpenFouce();

        void MOpenFans();

        void MOpenSetting();

        void MrequestWork();

        void MuserGrid();

        void MOpenuser();

        void MuserLiner();

        void MrequestLike();

        void MsetPrivate(UserParams params,MyDialog dialog);

    }


    /**
     * Plays a 1000 ms grow from 0 to 1.4 times the icon's size around its center, together with a
     * fade-in. fillAfter keeps that end state, and when the set ends it starts the scs shrink.
     */
    private void startAppearanceAnimation(final ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        final ScaleAnimation sc = new ScaleAnimation(0.0f, 1.4f, 0.0f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(1000);
        animationSet.addAnimation(sc);
        animationSet.addAnimation(alphaAnimation);
        iv.startAnimation(animationSet);
        // scs starts at 1.4, matching the scale the set ended on, so the hand-off has no jump.
        final ScaleAnimation scs = new ScaleAnimation(1.4f, 0.0f, 1.4f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scs.setDuration(1000);
        // The view becomes GONE at the moment the shrink starts. A GONE view is not drawn, so only
        // the grow-and-fade is visible on screen.
        scs.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                iv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(scs);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
