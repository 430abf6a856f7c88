/*
 * Shows friends as rows with an avatar, a nickname and a selection icon in a RecyclerView. Callers
 * fill the adapter with addAll or empty it with clear, and each change triggers a full
 * notifyDataSetChanged refresh. Binding reads each FouseceItemData's isSelect flag to pick the
 * icon. A tap on that icon is only reported through OnItemClickLitener with the row position;
 * nothing in this adapter changes the selection itself.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import com.belnevio.kuaishou.ui.model.FouseceItemData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoFriendAdapter extends RecyclerView.Adapter<VideoFriendAdapter.ViewHolder> {
    OnItemClickLitener itemClick;
    ImageView voided;
    AnimationDrawable animationDrawable;
    /**
     * Backing list shared with callers through getData; it starts empty and is never reassigned.
     */
    private List<FouseceItemData> list = new ArrayList<FouseceItemData>();
    private Context context;
    MyImageLoader loader;

    public VideoFriendAdapter(Context context, OnItemClickLitener itemClick) {
        this.context = context;
        this.itemClick = itemClick;
        loader = new MyImageLoader(R.drawable.sign_icon);
    }

    /**
     * Appends rather than replaces; a null collection is ignored and triggers no refresh.
     */
    public void addAll(List<FouseceItemData> collection) {
        if (collection != null) {
            this.list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy, so edits made through it show only after the caller
     * notifies the adapter.
     */
    public List<FouseceItemData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_friendlist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, final int position) {
        final FouseceItemData data = list.get(position);

        // Both branches set an icon, so a reused holder never keeps the previous row's selection
        // state.
        if (data.isSelect()) {

            vh.select_iv.setImageResource(R.drawable.icon_select1);
        } else {

            vh.select_iv.setImageResource(R.drawable.icon_select_0);

        }
        loader.displayImage(data.getHeaderImg(), vh.messBUserImg);
        vh.messBUserName.setText(data.getNickname());
        // The listener is replaced on every bind and reports the position captured when the row
        // was bound.
        vh.select_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.OnStartEaese(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the row position when that row's selection icon is tapped.
     */
    public interface OnItemClickLitener {
        void OnStartEaese(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.mess_bUserName)
        TextView messBUserName;
        @InjectView(R.id.mess_bUserImg)
        ECircleImageView messBUserImg;
        @InjectView(R.id.liner)
        LinearLayout liner;

        @InjectView(R.id.select_iv)
        ImageView select_iv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
