/*
 * RecyclerView adapter for a grid of video frame bitmaps with multiple selection. list holds every
 * frame and checkedList holds the selected ones. A cell shows its selection marks when its bitmap
 * is in checkedList. Both lists are changed in place, and each change redraws every cell. A click
 * only calls the optional listener; checkedList changes through getCheckedList, setCheckedList and
 * checkedListClear.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.utils.DenisyUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFilterAdapter extends RecyclerView.Adapter<MyFilterAdapter.ViewItem> {
    private List<Bitmap> list = new ArrayList<Bitmap>();
    private List<Bitmap> checkedList = new ArrayList<Bitmap>();
    private Context context;
    /**
     * The usable width in pixels is the screen width less 16 dp, and each square cell is a quarter
     * of it.
     */
    private int windowWidth;


    public MyFilterAdapter(Context context) {
        this.context = context;
        // The context must be an Activity. For example, a 1080 px screen with dip2px(16) returning
        // 48 leaves 1032, so each cell is 258 px.
        int windowWidth = DenisyUtil.decodeDisplayMetrics((Activity) context)[0];
        this.windowWidth = windowWidth - DenisyUtil.dip2px(16);
    }

    /**
     * Returns the live list, so a caller's changes to it show after the next redraw.
     */
    public List<Bitmap> getCheckedList() {
        if (checkedList == null)
            checkedList = new ArrayList<>();
        return checkedList;
    }

    public void checkedListClear() {
        checkedList.clear();
        notifyDataSetChanged();
    }

    /**
     * Selects every frame by filling checkedList with the same Bitmap references that list holds.
     */
    public void setCheckedList() {
        checkedList.clear();
        checkedList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(List<Bitmap> collection) {
        if (collection != null) {
            list.addAll(collection);
            this.notifyDataSetChanged();
        }
    }

    public List<Bitmap> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_video_frame_edit, parent, false);
        ViewItem holder = new ViewItem(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewItem holder, final int position) {
        final Bitmap data = getData().get(position);

        // One params object serves both the picture and its overlay, so both are windowWidth / 4
        // square.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(windowWidth / 4, windowWidth / 4);
        holder.ivShowPic.setLayoutParams(layoutParams);
        holder.ivSelectedOver.setLayoutParams(layoutParams);

        holder.ivShowPic.setImageBitmap(data);

        // A frame counts as selected when that Bitmap object is in checkedList. Either way, both
        // marks are set on every bind so a recycled cell keeps no stale state.
        if (checkedList != null && checkedList.contains(data)) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.ivSelectedOver.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.ivSelectedOver.setVisibility(View.GONE);
        }


        // The listener is read at bind time, so a listener set later reaches only cells bound
        // after it. The position is captured as it was at this bind.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(data, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewItem extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_show_pic)
        ImageView ivShowPic;
        @InjectView(R.id.iv_selected_over)
        ImageView ivSelectedOver;
        @InjectView(R.id.iv_selected)
        ImageView ivSelected;

        ViewItem(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(Bitmap data, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
