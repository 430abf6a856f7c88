/*
 * Lists nearby POIs in a RecyclerView. Rows are appended with addAll or emptied with clear, and
 * each call refreshes the whole list. A bound row shows the title, plus the snippet as the address
 * on every row but the first. A tap hands that row's item and position to the listener.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.belnevio.kuaishou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近地点列表：每行地点名和地址，点击回调OnItemClickLitener。
 * NearByActivity把"不显示地理位置"放在第0行，那一行只显示名称。
 */
public class NearByAdapter extends RecyclerView.Adapter<NearByAdapter.ViewHolder> {

    private Context context;
    /**
     * Filled only through addAll and emptied by clear, so callers must clear it before loading a
     * new search.
     */
    private List<PoiItem> list = new ArrayList<>();
    private OnItemClickLitener itemClick;

    public interface OnItemClickLitener {
        void onItemClick(PoiItem data, int position);
    }

    public NearByAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * A null result is ignored without a refresh; any other list is appended after the existing
     * rows.
     */
    public void addAll(List<PoiItem> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_near_by, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, final int position) {
        final PoiItem data = list.get(position);
        vh.tvTitle.setText(data.getTitle());
        // Decided by position, not by item: whatever POI is at index 0 shows only its title.
        if (position == 0) {
            vh.tvAddress.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so the address is shown again here after a reuse of the first
            // row's holder.
            vh.tvAddress.setVisibility(View.VISIBLE);
            vh.tvAddress.setText(data.getSnippet());
        }
        // A new listener is set on every bind, so a recycled row reports its current item and
        // position.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickLitener must have been called before a row is tapped.
                itemClick.onItemClick(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the title and address views once per row so binds do not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_nearby_title);
            tvAddress = (TextView) view.findViewById(R.id.tv_nearby_address);
        }
    }
}
