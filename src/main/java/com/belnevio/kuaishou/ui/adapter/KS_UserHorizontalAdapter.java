/*
 * Shows users in a horizontal strip, each with a nickname and a round avatar loaded through a
 * shared loader. It works directly on the list passed to the constructor, so addAll and clear
 * change the caller's list too. Tapping a row reports its position and the fixed text "clear" to
 * the listener given at construction.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.SearcheUserData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.List;

public class KS_UserHorizontalAdapter<T> extends RecyclerView.Adapter<KS_UserHorizontalAdapter.ViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor argument; a null argument leaves it null, and getItemCount then
     * throws a NullPointerException.
     */
    private List<SearcheUserData> list = new ArrayList<>();
    OnItemUserClickLitener itemClick;

    MyImageLoader myImageLoader;

    public KS_UserHorizontalAdapter(Context context, OnItemUserClickLitener mListener, List<SearcheUserData> list) {
        this.context = context;
        this.list = list;
        this.itemClick = mListener;
        myImageLoader = new MyImageLoader(R.drawable.default_6);
    }

    /**
     * Null is ignored; otherwise it appends to the shared list and redraws all rows.
     */
    public void addAll(List<SearcheUserData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }




    /**
     * Returns the live list, not a copy.
     */
    public List<SearcheUserData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_search_userks, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        // Only the nickname and header image are read from each row.
        final SearcheUserData data = list.get(position);
        vh.itemSearchTitle.setText(data.getNickname());
        myImageLoader.displayImage(data.getHeaderImg(), vh.itemSearchImg);


        vh.itemSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time position with the literal "clear" as the type.
                itemClick.onItemUserClick(position, "clear");
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public interface OnItemUserClickLitener {
        void onItemUserClick(int position, String type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_searchImg)
        ECircleImageView itemSearchImg;
        @InjectView(R.id.item_search_title)
        TextView itemSearchTitle;
        @InjectView(R.id.item_search_layout)
        LinearLayout itemSearchLayout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
