/*
 * Shows a grid of local photos in a RecyclerView whose first cell is always a camera tile and
 * whose other cells load images by path through Glide. Each image path is the directory from
 * setDir joined to a list entry, and checkedList holds the same joined paths, so a tile is marked
 * by string comparison during binding. Every tile is a square a quarter of the screen wide, taken
 * from the shared static params built in the constructor and copied by both holder constructors.
 * setDir has to run before any image tile is bound, because getDir reads imgdir directly.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.VideoPhotoActivity;
import com.belnevio.kuaishou.utils.DenisyUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PhotoFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> list = new ArrayList<Object>();
    /**
     * Holds full directory-prefixed paths rather than raw list entries, so its items match the
     * strings built in onBindViewHolder.
     */
    private List<Object> checkedList = new ArrayList<Object>();
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_CAMERA = 2;

    private OnItemClickLitener mOnItemClickLitener;

    String imgdir;

    public void setDir(String dir) {
        this.imgdir = dir;
    }

    /**
     * An empty directory gives no prefix; otherwise a slash is appended, so "photos" becomes
     * "photos/" and an entry "a.jpg" becomes "photos/a.jpg".
     */
    public String getDir() {
        return imgdir.equals("") ? "" : imgdir + "/";
    }

    int sWidthPix;

    /**
     * Static, so all instances share it and the most recent constructor call sets the size for
     * holders created afterwards.
     */
    public static RecyclerView.LayoutParams params;

    public PhotoFragmentAdapter(Context context) {
        this.context = context;
        sWidthPix = context.getResources().getDisplayMetrics().widthPixels;
        // Square tile a quarter of the screen width: on a 1080-pixel-wide screen each side is 270
        // px.
        params = new RecyclerView.LayoutParams(sWidthPix / 4, sWidthPix / 4);
        // A 1 dp margin on every side, converted to pixels, separates neighbouring tiles.
        int mar = DenisyUtil.dip2px(1.0F);
        params.setMargins(mar, mar, mar, mar);
    }

    public void addAll(Collection<? extends Object> collection) {
        if (collection != null) {
            list.addAll(collection);
            this.notifyDataSetChanged();
        }
    }

    public List<Object> getData() {
        return list;
    }

    public void clear() {
        this.list.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes a caller makes show up in the check markers the next time
     * tiles are bound.
     */
    public List<Object> getCheckedList() {
        if (checkedList == null) {
            this.checkedList = new ArrayList<Object>();
        }
        return checkedList;
    }

    public void checkedListClear() {
        this.checkedList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Replaces any earlier selection with every entry in list, stored as its full path, then
     * rebinds all tiles.
     */
    public void setCheckedList() {
        this.checkedList.clear();
        for (Object item : list) {
            this.checkedList.add(getDir() + item);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View convertView;

        // Any view type other than TYPE_IMAGE gets the camera layout; getItemViewType returns
        // TYPE_CAMERA only for position 0.
        if (viewType == TYPE_IMAGE) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_image, parent, false);
            holder = new ImageViewHolder(convertView);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_camera, parent, false);
            holder = new CameraViewHolder(convertView);
        }

        return holder;
    }

    public void displayImage(String url, ImageView view) {
        Glide.with(context)
                .load("file://" + url)
                .override(sWidthPix / 4, sWidthPix / 4)
                .placeholder(R.drawable.loadfaild)
                .error(R.drawable.loadfaild)
                .centerCrop()
                .crossFade()
                .into(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int tmpType = getItemViewType(position);
        if (tmpType == TYPE_IMAGE) {
            final ImageViewHolder ivholder = (ImageViewHolder) holder;
            // The same prefixed path is used to load the image, to test the check marker and to
            // report the click.
            final String images = getDir() + getData().get(position);
            displayImage(images, ivholder.ivImage);
            // Visibility is set in both branches because a recycled holder could still show the
            // marker of an earlier position.
            if (checkedList != null && (checkedList.contains(images))) {
                ivholder.checkimages.setVisibility(View.VISIBLE);
            } else {
                ivholder.checkimages.setVisibility(View.GONE);
            }
            ivholder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setOnItemClickLitener must
                    // run before an image tile is clicked.
                    mOnItemClickLitener.onItemClick(images, position);
                }
            });
        } else {
            final CameraViewHolder cameraHolder = (CameraViewHolder) holder;
            // Camera clicks go to the hosting activity, so the context given to the constructor
            // must be a VideoPhotoActivity.
            cameraHolder.cameraLin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ((VideoPhotoActivity) context).sendStarCamera();
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Position 0 is the camera tile whatever the data holds; every later position is an image.
        if (position == 0) {
            type = TYPE_CAMERA;
        } else {
            type = TYPE_IMAGE;
        }
        return type;
    }

    // 事件回调监听
    public interface OnItemClickLitener {
        void onItemClick(String path, int position);
    }

    public static class CameraViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.icon_camera)
        ImageView iconCamera;
        @InjectView(R.id.camera_lin)
        LinearLayout cameraLin;

        CameraViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Copies the shared quarter-width params with their margins, so each cell gets its own
            // params object.
            view.setLayoutParams(new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) params));
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_image)
        ImageView ivImage;
        @InjectView(R.id.checkimages)
        View checkimages;

        ImageViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setLayoutParams(new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) params));
        }
    }

    @Override
    public int getItemCount() {
        // At least 1, so the camera tile still appears with no photos; with 5 entries the count is
        // 5 and positions 1 to 4 are image tiles.
        return list.size() == 0 ? 1 : list.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
