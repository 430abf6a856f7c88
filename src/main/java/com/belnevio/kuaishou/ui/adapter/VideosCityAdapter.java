/*
 * Feeds a RecyclerView grid of video cards that show a cover image, the uploader's avatar and a
 * distance in whole kilometres. Cover heights are random but stay fixed per position through the
 * mHeights list, so no image sizes are read. Callers append data with addAll or drop it with
 * clear, and each is followed by a full refresh. A cover tap goes to the OnItemClickLitener given
 * to the constructor, along with the item and its position. Binding casts elements to
 * VideosItemData.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.widget.CircleImageView;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class VideosCityAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;
    private boolean showBottom;
    OnItemClickLitener ItemClickLitener;
    private Context context;
    private List<T> list = new ArrayList<T>();
    private OnItemClickLitener mOnItemClickLitener;
    private int headerSize = 0;
    private int windowWidth;
    private MyImageLoader myImageLoader;
    /**
     * Holds one height per position, grown on demand in onBindViewHolder; clear() leaves it
     * untouched, so a position keeps its height across reloads.
     */
    List<Integer> mHeights;
    /**
     * The listener given here receives cover taps, and the image loader created here is shared by
     * all cards.
     */
    public VideosCityAdapter(Context context, int windowWidth, OnItemClickLitener ItemClickLitener) {
        this.context = context;
        this.windowWidth = windowWidth;
        this.ItemClickLitener = ItemClickLitener;
        myImageLoader = new MyImageLoader(R.drawable.pic_default);
        mHeights = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types other than TYPE_ITEM get the bottom layout in a ViewBottom holder.
        if (viewType == TYPE_ITEM) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_discoverct_list, parent, false);
            holder = new VHItem(convertView);
        } else {
            View convertView = LayoutInflater.from(context).inflate(R.layout.layout_bottom, parent, false);
            holder = new ViewBottom(convertView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);
        // The cast holds because getItemViewType returns TYPE_ITEM for every position, so
        // onCreateViewHolder only builds VHItem holders.
        VHItem itemHolder = (VHItem) holder;
        // random picture height (200..400), remembered per position so it stays the same on rebind
        while (mHeights.size()<=position)
            mHeights.add(200+new Random().nextInt(400)%201);
        // Writing the height into the existing layout params and setting them back requests a new
        // layout for the cover.
        ViewGroup.LayoutParams lp = itemHolder.ivShowPic.getLayoutParams();
        lp.height = mHeights.get(position);
        itemHolder.ivShowPic.setLayoutParams(lp);
        final VideosItemData data = (VideosItemData) getData().get(position);
        if (data != null) {
            // Null URLs are skipped, and the view keeps whatever it showed before.
            if (data.getCoverImg() != null)
                myImageLoader.displayImage(data.getCoverImg(), itemHolder.ivShowPic);
            if (data.getHeaderImg() != null)
                myImageLoader.displayImage(data.getHeaderImg(), itemHolder.civUserPic);
            // Integer conversion drops the fraction: a distance of 2500 shows as 2km, and anything
            // under 1000 shows as 0km.
            int km= (int) (data.getDistance()/1000L);
            itemHolder.tvLikes.setText(km+"km");
            // Only the cover reacts to taps; the click reports the item and the position captured
            // at bind time.
            itemHolder.ivShowPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemClickLitener.onItemClick(data, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_ITEM;
        else
            return TYPE_ITEM;
    }

    public int getHeaderSize() {
        return headerSize;
    }

    public void setHeaderSize(int headerSize) {
        this.headerSize = headerSize;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    private T getItem(int position) {
        return list.get(position);
    }

    /**
     * Null input is ignored; otherwise the items are appended and everything is rebound, and new
     * positions get a height when they are first bound.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list; onBindViewHolder indexes into it by adapter position.
     */
    public List<T> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * True only for the last data index; an empty list matches no position.
     */
    public boolean isHeaderBottom(int position) {
        return position == getData().size() - 1;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    /**
     * Receives the tapped card's item and its position.
     */
    public interface OnItemClickLitener {
        void onItemClick(VideosItemData itemData, int position);
    }

    public static class VHItem extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_show_pic)
        ImageView ivShowPic;
        @InjectView(R.id.tv_likes)
        TextView tvLikes;
        @InjectView(R.id.civ_user_pic)
        CircleImageView civUserPic;

        VHItem(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public static class ViewBottom extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_bottom_nothing)
        TextView tvBottomNothing;
        @InjectView(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewBottom(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
