/*
 * Shows a user's video works in a RecyclerView either as a grid of square cover cells when types
 * is 0 or as list rows with share, save and like icons for any other value. getItemViewType gives
 * each position its own type per mode, onCreateViewHolder picks the layout from the current mode,
 * and onBindViewHolder fills whichever holder class it receives. Grid binds record a cell's
 * measured height for getItemHeight, and a like tap stores the row's overlay in iv_zans so
 * setStartZanAmtor can animate it.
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

public class MineWorkAdapterCopy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideosItemData> list = new ArrayList<>();
    private Context context;
    /**
     * Starts as 150 dp converted to pixels. Replaced by a grid cell's measured height on the first
     * pre-draw after each bind.
     */
    private int itemHeight;
    /**
     * 0 selects the grid layout; every other value selects the list row.
     */
    int types=0;
    OnItemClickLitener itemClick;
    MyImageLoader loader;
    /**
     * Overlay to animate: set by each list-row holder at creation and replaced on each like tap by
     * the tapped row's overlay.
     */
    ImageView iv_zans;

    public MineWorkAdapterCopy(Context context, OnItemClickLitener itemClick) {
        this.context = context;
        this.itemClick = itemClick;
        loader = new MyImageLoader(R.drawable.sign_icon);
        itemHeight = DenisyUtil.dip2px(150);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
         RecyclerView.ViewHolder viewHolder;
        // Layout is chosen from types, not viewType; the two agree because getItemViewType encodes
        // the mode in its parity, even for grid and odd for list.
        if(types==0) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_workegrid, parent, false);
            viewHolder = new ViewHolder(convertView);
        }else {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_workevliner, parent, false);
            viewHolder = new ViewHolderLiner(convertView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh ,final int position) {
        final VideosItemData videoData = list.get(position);
        final String url = videoData.getCoverImg();
        // Dispatch is by holder class, so each holder is bound using the fields its own class has,
        // whatever types now holds.
        if(vh instanceof ViewHolder){
            final ViewHolder vhs = (ViewHolder)vh;
            loader.displayImage(url , vhs.vodiImg);

            vhs.liner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Runs once just before the cell next draws, so the last grid cell to draw
                    // sets itemHeight; removing the listener stops it from running on every later
                    // frame.
                    itemHeight = vhs.liner.getMeasuredHeight();
                    vhs.liner.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

            // Listeners are set again on every bind so a recycled holder reports the item now at
            // its position.
            vhs.vodiImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.onItemClick(videoData);
                }
            });
        }else if(vh instanceof ViewHolderLiner) {
            final  ViewHolderLiner vhs = (ViewHolderLiner)vh;
            loader.displayImage(url , vhs.vImg);
            // Praise status 0 shows the unliked icon; any other value shows the heart.
            if (videoData.getPraiseStatus() == 0) {
                vhs.iv_zan.setImageResource(R.drawable.icon_zan3x);
            } else {
                vhs.iv_zan.setImageResource(R.drawable.hico_heart_l3x);
            }
            vhs.vImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.onItemClick(videoData);
                }
            });
            vhs.ivShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.OnShare(videoData);
                }
            });
            vhs.ivMess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  itemClick.OnSave(videoData);
                }
            });
            vhs.iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The overlay is taken from this row before OnZan runs, so setStartZanAmtor
                    // called from that callback or later animates the tapped row.
                    iv_zans = (ImageView) vhs.itemView.findViewById(R.id.iv_zans);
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
        // A null collection is ignored; otherwise items are appended and every row is refreshed.
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the adapter's own list, so changes through it alter what is shown once a notify call
     * follows.
     */
    public List<VideosItemData> getData(){
        return list;
    }
    /*************************************
     * item 清除全部数据
     *************************************/

    public void clear() {
        // Empties the list; with no empty-state row here, the view then shows nothing.
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Value is in pixels, taken from the last grid cell measured or the start value if none has
     * drawn yet.
     */
    public int getItemHeight(){
        return itemHeight;
    }

    /**
     * Example: position 3 is type 6 in grid mode and 7 in list mode, so holders are never shared
     * between positions or modes.
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type for each mode, so RecyclerView reuses a holder only
        // for that same position and mode.
        return types == 0 ? position * 2 : position * 2 + 1;
    }

    @Override
    public int getItemCount() {
        // One row per item; an empty list shows no rows.
        return list.size();
    }

    /**
     * OnZan's second argument receives the row position captured in onBindViewHolder.
     */
    public interface OnItemClickLitener {
        void onItemClick(VideosItemData itemData);
        void OnShare(VideosItemData itemData);
        void OnZan(VideosItemData itemData,int type);
        void OnSave(VideosItemData itemData);
    }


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

    public  class ViewHolderLiner extends RecyclerView.ViewHolder {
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

        ViewHolderLiner(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Each new list-row holder replaces iv_zans with its own overlay.
            iv_zans = (ImageView) view.findViewById(R.id.iv_zans);
        }
    }

    /**
     * Animates whatever overlay iv_zans holds at the moment of the call, the tapped row's after a
     * like tap.
     */
    public void setStartZanAmtor(){
        startAppearanceAnimation(iv_zans);
    }

    /**
     * Does not notify the RecyclerView; new holders follow the mode once rows are rebuilt, since
     * getItemViewType and onCreateViewHolder both read it.
     */
    public  void setTypes(int types) {
        this.types = types;
    }

    /**
     * Scales from 0 to 1.4 and fades in over 1000 ms, held by fillAfter, then shrinks from 1.4 to
     * 0 over another 1000 ms. The view goes GONE once the shrink ends.
     */
    private void startAppearanceAnimation(final ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0,1.4f,0,1.4f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        AnimationSet pops = new AnimationSet(true);
        // fillAfter holds the enlarged, opaque end state until the shrink step starts.
        pops.setFillAfter(true);
        pops.setDuration(1000);
        pops.addAnimation(scaleAnimation);
        pops.addAnimation(alphaAnimation);
        imageView.startAnimation(pops);
        final  ScaleAnimation scaleAnimation_1 = new ScaleAnimation(1.4f,0,1.4f,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation_1.setDuration(1000);
        scaleAnimation_1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation  ) {
            }
            @Override
            public void onAnimationEnd(Animation animation ) {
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
                // Starting the shrink from the first step's end listener chains the two steps.
                imageView.startAnimation(scaleAnimation_1);
            }
            @Override
            public void onAnimationRepeat(Animation animation  ) {

            }
        });
    }
}
