/*
 * Shows a list of VideosItemData covers either as grid cells (ViewHolder) or as list rows with
 * share, save and like icons (ViewHolderLiner), chosen by the types field when rows are created.
 * Taps go to the OnItemClickLitener given to the constructor, which receives the bound item and,
 * for likes, its position. The adapter keeps a single iv_zans reference for all rows;
 * setStartZanAmtor animates whichever overlay it holds at that moment. itemHeight starts at
 * DenisyUtil.dip2px(150) and is replaced by a grid cell's measured height once one is about to
 * draw.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.widget.SquareRelativeLayout;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢
 */
public class MineLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each ViewHolderLiner constructor sets this, and a like click sets it to that row's icon.
     * setStartZanAmtor animates that one.
     */
    ImageView iv_zans;
    /**
     * Backing list for every position; getItemCount and onBindViewHolder both read it directly.
     */
    private List<VideosItemData> list = new ArrayList<>();
    private Context context;
    OnItemClickLitener itemClick;
    MyImageLoader loader;
    private int itemHeight;
    public MineLikeAdapter(Context context, OnItemClickLitener itemClick) {
        this.context=context;
        this.itemClick=itemClick;
        loader=new MyImageLoader(R.drawable.sign_icon);
        itemHeight= DenisyUtil.dip2px(150);
    }
    /**
     * Returns the starting value until some grid cell's pre-draw listener has run, then the last
     * cell height measured. List-style rows never change it.
     */
    public int getItemHeight(){
        return itemHeight;
    }
    /**
     * A null list is ignored without a refresh. Otherwise items are appended after the existing
     * ones and every row is redrawn.
     */
    public void addAll(List<VideosItemData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so edits made through it are not shown until a notify call.
     */
    public List<VideosItemData> getData(){
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * The layout is picked from types, not from the i argument (which is the position; see
     * getItemViewType). Call setTypes before rows are created, because holders that already exist
     * keep the layout they were made with.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder=null;
        if(types==0) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_dworkelist, parent, false);
            holder=  new ViewHolder(convertView);
        }else{
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_workevliner, parent, false);
            holder=  new ViewHolderLiner(convertView);
        }

        return holder;
    }
    /**
     * 0 selects grid cells; any other value selects list-style rows.
     */
    int types=0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        // data and position are final so each click listener captures the item bound now.
        // Rebinding a holder replaces its click listeners with ones for the new item.
        final VideosItemData data=list.get(position);
        String url=data.getCoverImg();
        // The holder's class, fixed when it was created, decides which views are filled, not the
        // current value of types.
        if(vh instanceof ViewHolder){
            final ViewHolder vhs= (ViewHolder) vh;
          loader.displayImage(url,vhs.vodiImg);
            // When the cell is next about to draw, its measured height is copied into itemHeight,
            // which getItemHeight then reports, and the listener removes itself.
            vhs.liner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemHeight=vhs.liner.getMeasuredHeight();
                    vhs.liner.getViewTreeObserver().removeOnPreDrawListener(this);

                    return true;
                }
            });
            vhs.vodiImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.onItemClick(data);
                }
            });
        }else if(vh instanceof ViewHolderLiner){
            final ViewHolderLiner  vhs= (ViewHolderLiner) vh;
            loader.displayImage(url,vhs.vImg);
            vhs.vImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.onItemClick(data);
                }
            });
            // The share icon reports OnShare with the bound item.
            vhs.ivShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.OnShare(data);
                }
            });
            vhs.ivMess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The message icon reports OnSave, not a message event.
                    itemClick. OnSave(data);
                }
            });
            vhs.iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records this row's overlay in the shared field before notifying the
                    // listener. A setStartZanAmtor call made from inside OnZan then animates this
                    // row rather than the row whose holder was created last.
                    iv_zans= (ImageView) vhs.itemView.findViewById(R.id.iv_zans);
                    itemClick. OnZan(data,position);
                }
            });
        }
    }

    /**
     * Every position becomes its own view type, so each position ends up with its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does not refresh anything; it only affects holders created afterwards.
     */
    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * Grid cell. liner is the SquareRelativeLayout whose measured height feeds itemHeight.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.vodiImg)
        ImageView vodiImg;
        @InjectView(R.id.liner)
        SquareRelativeLayout liner;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
    public class ViewHolderLiner extends RecyclerView.ViewHolder {
        @InjectView(R.id.vImg)
        ImageView vImg;
        @InjectView(R.id.work_list)
        ListView workList;
        @InjectView(R.id.iv_shape)
        ImageView ivShape;
        @InjectView(R.id.iv_mess)
        ImageView ivMess;
        @InjectView(R.id.iv_zan)
        ImageView iv_zan;

        /**
         * Inner class, so the constructor can write the adapter's iv_zans. Creating any list row
         * overwrites it with that row's overlay.
         */
        ViewHolderLiner(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Plain findViewById rather than injection, so a row without R.id.iv_zans leaves the
            // shared field null instead of throwing.
            iv_zans= (ImageView) view.findViewById(R.id.iv_zans);
        }
    }
    /**
     * Callers implement all four methods. OnZan also receives the position captured when the row
     * was bound.
     */
    public interface OnItemClickLitener {
        void onItemClick(VideosItemData data);
        void OnShare(VideosItemData data);
        void OnZan(VideosItemData data,int postions);
        void OnSave(VideosItemData data);

    }
    /**
     * Grows the icon from nothing to 1.4 times its size around its center while fading it in over
     * 1000 ms. fillAfter holds that end state. When the set ends, a second 1000 ms scale shrinks
     * it back to nothing, and the view is set GONE once that shrink ends.
     */
    private void  startAppearanceAnimation(final ImageView iv){
        iv.setVisibility(View.VISIBLE);
        final ScaleAnimation sc = new ScaleAnimation(0.0f,1.4f,0.0f,1.4f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f,1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(1000);
        animationSet.addAnimation(sc);
        animationSet.addAnimation(alphaAnimation);
        iv.startAnimation(animationSet);
        // scs is built now but started only from the set's end listener. It begins at 1.4, the
        // scale fillAfter left in place, so the shrink starts without a jump.
        final ScaleAnimation scs = new ScaleAnimation(1.4f,0.0f,1.4f,0.0f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scs.setDuration(1000);
        scs.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.setVisibility(View.GONE);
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

    /**
     * iv_zans is null until a list-style row has been created or its like icon tapped, and
     * startAppearanceAnimation then throws on setVisibility.
     */
    public void setStartZanAmtor() {
        startAppearanceAnimation(iv_zans);
    }
}
