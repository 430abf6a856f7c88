/*
 * Lists grain records grouped by month in a RecyclerView. Each row shows the month text and,
 * beneath it, a ListView of that month's entries. The outer list is filled with addAll and emptied
 * with clear. Each bind gives the inner ListView a new DTopUpGrainListAdapter over the month's
 * detail list.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.DGrainListItemData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 点粮适配器
 */

public class DGrainListAdapter extends RecyclerView.Adapter<DGrainListAdapter.ViewHolder> {
    private List<DGrainListItemData> list = new ArrayList<DGrainListItemData>();
    private Context context;

    public DGrainListAdapter(Context context) {
        this.context = context;
    }
    /**
     * Null is ignored; non-null groups are appended after the existing ones and the whole list
     * redraws.
     */
    public void addAll(List<DGrainListItemData> collection) {
        if(collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }
    public List<DGrainListItemData> getData () {
        return list;
    }
    public void clear () {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.grainlist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        DGrainListItemData data = list.get(position);
        String title = data.getMouth();
        vh.gr_mouth.setText(title);
        // A fresh inner adapter per bind means a recycled row never shows the previous month's
        // entries. The adapter holds the detail list itself rather than a copy.
        DTopUpGrainListAdapter grainListAdapter = new DTopUpGrainListAdapter(context, data.getDetailList());
        vh.ZC_recylcer.setAdapter(grainListAdapter);
        // Called after setAdapter so it works on this month's entries rather than those of
        // whatever row the holder showed before.
        Tools.setListViewHeightBasedOnChildren(vh.ZC_recylcer);

    }

    /**
     * 列表子项的ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.gr_mouth)
        TextView gr_mouth;
        @InjectView(R.id.ZC_recylcer)
        ListView ZC_recylcer;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Each position gets its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
