/*
 * Shows a user's video works in a RecyclerView in a mode chosen by setTypes: 0 is a grid of cover
 * images, 1 is a list row with caption and share, save and like icons, 3 is a single no-data row,
 * and other values give no-data rows. The mode is one field that getItemViewType returns for every
 * position, so all rows share one layout at a time. Taps go out through OnItemClickLitener; a like
 * tap first captures that row's overlay in iv_zans so setStartZanAmtor can play a pop animation on
 * it.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MineWorkAdapterCY extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideosItemData> list = new ArrayList<>();
    private Context context;
    /**
     * Display mode read by onCreateViewHolder, onBindViewHolder and getItemCount; 0 grid, 1 list
     * row, 3 one no-data row, any other value one no-data holder per list item.
     */
    int types=0;
    OnItemClickLitener itemClick;
    /**
     * Built with sign_icon as its drawable argument; both row kinds pass their cover URL to it.
     */
    MyImageLoader loader;
    /**
     * Holds the overlay from the most recently created line holder, replaced by the overlay of the
     * row whose like icon was tapped last. setStartZanAmtor animates only this one view.
     */
    ImageView iv_zans;

    public MineWorkAdapterCY(Context context, OnItemClickLitener itemClick) {
        this.context = context;
        this.itemClick = itemClick;
        loader = new MyImageLoader(R.drawable.sign_icon);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
         RecyclerView.ViewHolder viewHolder;
        // getItemViewType ignores its argument and returns the current mode, so the layout follows
        // types at creation time; for example types 1 always inflates item_workevliner.
        int type = getItemViewType(viewType);
        if(type==0) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_workegrid, parent, false);
            viewHolder = new ViewHolder(convertView);
        }else if(type==1){
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_workevliner, parent, false);
            viewHolder = new ViewHolderLiner(convertView);
        }else{
            View convertView = LayoutInflater.from(context).inflate(R.layout.notdata_layout, parent, false);
            viewHolder = new ViewHolderNoData(convertView);
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder ,final int position) {
        // No-data modes stop here, before list.get; this matters for mode 3, where getItemCount
        // reports one row even with an empty list, so position 0 would otherwise index an empty
        // list.
        if (types != 0 && types != 1) return;
        final VideosItemData videoData = list.get(position);
        final String url = videoData.getCoverImg();
        int type = getItemViewType(position);
        if(type==0){
            final ViewHolder holder = (ViewHolder)viewHolder;
            loader.displayImage(url , holder.vodiImg);
            // The listener removes itself and returns true, which lets the draw pass go ahead.
            holder.liner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.liner.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
            // Listeners are set anew on every bind so a recycled holder reports the item now at
            // its position, not the one it showed before.
            holder.vodiImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.onItemClick(videoData);
                }
            });
        }else if(type==1) {
            final  ViewHolderLiner holder = (ViewHolderLiner)viewHolder;
            loader.displayImage(url , holder.vImg);
            String content = videoData.getDiscription();
            holder.liner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.liner.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
            // A null or empty description clears the caption text.
            if(content!=null&&!content.equals("")){
               // Example: nickname ann and description hi give ann:hi, which passes through
               // Tools.formatterContentByAt and is then parsed by Html.fromHtml, so the caption
               // shows as styled text rather than raw markup.
               holder.workList.setText(Html.fromHtml(Tools.formatterContentByAt(videoData.getNickname()+":"+content)));
            }else{
               holder.workList.setText("");
            }
            // Praise status 0 shows the unliked icon; any other value, for example 1, shows the
            // heart.
            if (videoData.getPraiseStatus() == 0) {
                holder.iv_zan.setImageResource(R.drawable.icon_zan3x);
            } else {
                holder.iv_zan.setImageResource(R.drawable.hico_heart_l3x);
            }
            holder.vImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.onItemClick(videoData);
                }
            });
            holder.ivShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.OnShare(videoData);
                }
            });
            holder.ivMess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  itemClick.OnSave(videoData);

                }
            });
            holder.iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The overlay is looked up in this row's own view before OnZan runs, so
                    // setStartZanAmtor called from that callback or later animates the tapped row
                    // rather than the last holder created; position is the one captured at bind
                    // time.
                    iv_zans = (ImageView) holder.itemView.findViewById(R.id.iv_zans);
                    itemClick.OnZan(videoData,position);
                }
            });
        }

    }
    /*************************************
     * item 添加全部数据
     * @param collection
     *************************************/
    public void addAll(List<VideosItemData> collection) {
        // A null collection is ignored; otherwise items are appended after the existing ones and
        // every row is refreshed.
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the adapter's own list, so callers that change it alter what is shown and need a
     * notify call for the rows to follow.
     */
    public List<VideosItemData> getData(){
        return list;
    }
    /*************************************
     * item 清除全部数据
     *************************************/

    public void clear() {
        // Empties the list; in mode 3 the count stays at one, the no-data row.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return types;
    }

    @Override
    public int getItemCount() {
        // Mode 3 shows exactly one row whatever the list holds; every other mode shows one row per
        // item.
        if(types==3){
            return 1;
        }
        return list.size();
    }

    /**
     * onItemClick fires from the cover image in both row kinds, the other three only from list-row
     * icons, and OnZan also receives the bound position.
     */
    public interface OnItemClickLitener {
        void onItemClick(VideosItemData itemData);
        void OnShare(VideosItemData itemData);
        void OnZan(VideosItemData itemData, int position);
        void OnSave(VideosItemData itemData);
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

    public  class ViewHolderLiner extends RecyclerView.ViewHolder {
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
            // Setting it here gives setStartZanAmtor a view to animate even before any like icon
            // is tapped.
            iv_zans = (ImageView) view.findViewById(R.id.iv_zans);
        }
    }

    /**
     * Does nothing until a line holder has set iv_zans.
     */
    public void setStartZanAmtor(){
        if (iv_zans != null) startAppearanceAnimation(iv_zans);
    }
    /**
     * Empty-state holder; it makes no_result visible at creation, and onBindViewHolder leaves it
     * untouched in the modes that create it.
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
     * Does not notify the RecyclerView; rows change layout only when the caller triggers a
     * rebuild.
     */
    public  void setTypes(int types) {
        this.types = types;
    }

    /**
     * Plays a two-step pop: the view scales from 0 to 1.4 while fading in over 1000 ms, then a
     * second step scales it from 1.4 back to 0 over another 1000 ms, about 2000 ms in all.
     */
    private void startAppearanceAnimation(final ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        // Pivot 0.5 relative to self on both axes makes the view grow and shrink about its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0,1.4f,0,1.4f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        AnimationSet pops = new AnimationSet(true);
        // fillAfter keeps the 1.4 scale and full opacity after the first step, so the view does
        // not snap back before the shrink begins.
        pops.setFillAfter(true);
        pops.setDuration(1000);
        pops.addAnimation(scaleAnimation);
        pops.addAnimation(alphaAnimation);
        imageView.startAnimation(pops);
        // Built now but started only from the first step's end listener, so the two steps run one
        // after the other.
        final  ScaleAnimation scaleAnimation_1 = new ScaleAnimation(1.4f,0,1.4f,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation_1.setDuration(1000);
        scaleAnimation_1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation  ) {
            }
            @Override
            public void onAnimationEnd(Animation animation ) {
                // The view is set GONE once the second step ends.
                imageView.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pops.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation  ) {

            }
            @Override
            public void onAnimationEnd(Animation animation ) {
                imageView.startAnimation(scaleAnimation_1);
            }
            @Override
            public void onAnimationRepeat(Animation animation  ) {

            }
        });
    }
}
