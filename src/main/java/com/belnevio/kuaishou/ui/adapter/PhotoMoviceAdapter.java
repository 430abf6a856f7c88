/*
 * Shows an ordered strip of local images in a RecyclerView. Each cell loads the directory from
 * setDir joined to its list entry and is labelled with its 1-based order. Clicks report only the
 * position to a listener that may be absent. setDir has to run before binding, because getDir
 * reads imgdir directly.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.belnevio.kuaishou.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoMoviceAdapter extends RecyclerView.Adapter<PhotoMoviceAdapter.ViewHolder> {

    private Context context;
    private List<String> list = new ArrayList<String>();

    private OnItemClickLitener mOnItemClickLitener;

    String imgdir;

    public void setDir(String dir) {
        this.imgdir = dir;
    }

    /**
     * An empty directory gives no prefix; otherwise a slash is appended, so "clips" becomes
     * "clips/".
     */
    public String getDir() {
        return imgdir.equals("") ? "" : imgdir + "/";
    }

    public PhotoMoviceAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<String> collection) {
        if (collection != null) {
            list.addAll(collection);
            this.notifyDataSetChanged();
        }
    }

    public List<String> getData() {
        return list;
    }

    public void clear() {
        this.list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_movie, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    public void displayImage(String url, ImageView view) {
        Glide.with(context)
                .load("file://" + url)
                .placeholder(R.drawable.loadfaild)
                .error(R.drawable.loadfaild)
                .centerCrop()
                .crossFade()
                .into(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String data = getDir() + getData().get(position);
        displayImage(data, holder.ivImage);
        // The label is 1-based: position 0 shows "1" and position 4 shows "5".
        holder.tvNum.setText((position + 1) + "");
        // The click handler is attached only if a listener exists at bind time, so a listener set
        // later reaches a cell only when that cell is next bound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position);
                }
            });
        }

    }

    /**
     * Returning the position gives each position its own view type, so RecyclerView reuses a
     * holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    // 事件回调监听
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_image)
        ImageView ivImage;
        @InjectView(R.id.iv_close)
        ImageView ivClose;
        @InjectView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
