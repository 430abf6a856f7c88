/*
 * Feeds a RecyclerView grid of half-width video cards, each showing a cover image, the uploader's
 * avatar and a like count. Each card's cover height is scaled from the size written into its cover
 * file name, so the picture keeps its aspect ratio. Data is appended with addAll or dropped with
 * clear, and each is followed by a full refresh. A tap on a cover goes to the OnItemClickLitener
 * given to the constructor, along with the item and its position. The list is generic, but binding
 * casts elements to VideosItemData, so any other type fails when bound.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.widget.CircleImageView;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VideosAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;
    private boolean showBottom;
    OnItemClickLitener ItemClickLitener;
    private Context context;
    private List<T> list = new ArrayList<T>();
    private OnItemClickLitener mOnItemClickLitener;
    private int headerSize = 0;
    /**
     * Width supplied by the caller; onBindViewHolder derives each card's width from it.
     */
    private int windowWidth;
    private MyImageLoader myImageLoader;

    /**
     * The listener passed here is the one that cover taps call; the single MyImageLoader created
     * here is shared by all cards.
     */
    public VideosAdapter(Context context, int windowWidth, OnItemClickLitener ItemClickLitener) {
        this.context = context;
        this.windowWidth = windowWidth;
        this.ItemClickLitener = ItemClickLitener;
        myImageLoader = new MyImageLoader(R.drawable.pic_default);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than TYPE_ITEM inflates the bottom layout into a ViewBottom holder.
        if (viewType == TYPE_ITEM) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_discover_list, parent, false);
            holder = new VHItem(convertView);
        } else {
            View convertView = LayoutInflater.from(context).inflate(R.layout.layout_bottom, parent, false);
            holder = new ViewBottom(convertView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            VHItem itemHolder = (VHItem) holder;
            final VideosItemData data = (VideosItemData) getData().get(position);
            String pic = data.getCoverImg();
            // Two cards share the width once 8 is taken off; for a width of 1080, each card is
            // (1080 - 8) / 2 = 536.
            int width = (windowWidth - 8) / 2;
            int picWidth, picHeight;
            // cover file names carry the picture size as "_width_height."
            if (pic != null && pic.indexOf("_") != -1) {
                // Width is the text between the last two underscores, and height is the text
                // between the last underscore and the last dot. A name with a single underscore,
                // or with non-numeric parts, falls back to the default size.
                try {
                    picWidth = Integer.parseInt(pic.substring(pic.lastIndexOf("_", pic.lastIndexOf("_") - 1) + 1, pic.lastIndexOf("_")));
                    picHeight = Integer.parseInt(pic.substring(pic.lastIndexOf("_") + 1, pic.lastIndexOf(".")));
                } catch (RuntimeException e) {
                    picWidth = Constants.VIDEO_WIDTH;
                    picHeight = Constants.VIDEO_HEIGHT;
                }
            } else {
                picWidth = Constants.VIDEO_WIDTH;
                picHeight = Constants.VIDEO_HEIGHT;
            }

            // Keeps the aspect ratio with integer math: a cover named x_720_1280.jpg on a 536-wide
            // card gets a height of 536 * 1280 / 720 = 952, truncated from 952.9.
            int height = width * picHeight / picWidth;
            // The height goes into the view's existing layout params, and setting them back
            // requests a new layout.
            ViewGroup.LayoutParams lp = itemHolder.ivShowPic.getLayoutParams();
            lp.height = height;
            itemHolder.ivShowPic.setLayoutParams(lp);
            if (data != null) {
                // Null URLs are skipped, and the view keeps whatever it showed before.
                if (data.getCoverImg() != null)
                    myImageLoader.displayImage(data.getCoverImg(), itemHolder.ivShowPic);
                if (data.getHeaderImg() != null)
                    myImageLoader.displayImage(data.getHeaderImg(), itemHolder.civUserPic);
                // Appending an empty string makes the argument a String, so setText never takes
                // the int overload, which would treat the number as a resource id.
                itemHolder.tvLikes.setText(data.getPraiseNum() + "");
                // Only the cover is clickable; the click reports the item and the position
                // captured at bind time.
                itemHolder.ivShowPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemClickLitener.onItemClick(data, position);
                    }
                });

            }
        } else {
            final ViewBottom viewBottom = (ViewBottom) holder;
            // The footer must sit in a StaggeredGridLayoutManager or this cast fails; full span
            // stretches it across every column.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) viewBottom.itemView
                    .getLayoutParams();
            params.setFullSpan(true);
            // When showBottom is set, the tvBottomNothing text is hidden; otherwise its visibility
            // stays as the layout or an earlier bind left it.
            if (isShowBottom())
                viewBottom.tvBottomNothing.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return 1;
        else
            return 1;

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
     * A null collection is ignored; otherwise the items are appended and the whole list is
     * refreshed.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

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
     * True only for the last data index; with an empty list, size() - 1 is -1, so no position
     * matches.
     */
    public boolean isHeaderBottom(int position) {
        return position == getData().size() - 1;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    /**
     * Called from a cover tap with the bound item and its adapter position.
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
