/*
 * Shows a list of FouseceItemData rows, each with a round header image and a nickname, and reports
 * row taps. addAll appends and clear empties the list, and each redraws it. onBindViewHolder fills
 * a row from the element at its position and wires the row container's click to OnStartEaese with
 * that position.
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

public class FousceOnAdapter extends RecyclerView.Adapter<FousceOnAdapter.ViewHolder> {

    private List<FouseceItemData> list = new ArrayList<>();
    ImageView voided;
    private Context context;
    MyImageLoader loader;
    AnimationDrawable animationDrawable;

    OnItemClickLitener itemClick;

    public interface OnItemClickLitener {
        void OnStartEaese(int position);
    }

    /**
     * itemClick is called without a null check when a row is tapped, so a listener must be
     * supplied.
     */
    public FousceOnAdapter(Context context, OnItemClickLitener itemClick) {
        this.context = context;
        this.itemClick = itemClick;
        loader = new MyImageLoader(R.drawable.sign_icon);
    }

    /**
     * A null collection is ignored and leaves the list unchanged.
     */
    public void addAll(List<FouseceItemData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, so edits made through it reach the RecyclerView only after
     * a notify call.
     */
    public List<FouseceItemData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView =
                LayoutInflater.from(context).inflate(R.layout.item_foucelist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FousceOnAdapter.ViewHolder vh, final int position) {
        final FouseceItemData data = list.get(position);

        loader.displayImage(data.getHeaderImg(), vh.messBUserImg);
        vh.messBUserName.setText(data.getNickname());
        vh.liner.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                // Reports the position captured at bind time, not one re-read when tapped.
                itemClick.OnStartEaese(position);
            }
        });
    }

    /**
     * Returning the position makes every row a distinct view type, so a holder is only reused for
     * the same position.
     */
    @Override public int getItemViewType(int position) {
        return position;
    }

    @Override public int getItemCount() {
        return list.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.mess_bUserImg) ECircleImageView messBUserImg;
        @InjectView(R.id.mess_bUserName) TextView messBUserName;
        @InjectView(R.id.liner) LinearLayout liner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
