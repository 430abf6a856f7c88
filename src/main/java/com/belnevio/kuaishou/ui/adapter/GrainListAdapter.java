/*
 * Shows a RecyclerView of PlayGrainListItemData groups, where each row is a date label above a
 * nested ListView of that group's detail entries. The adapter owns its list: addAll appends a
 * non-null batch and clear empties it, both followed by a full notifyDataSetChanged, and getData
 * hands out that same list. Every bind gives the row's ListView a new TopUpGrainListAdapter over
 * the item's detail list and then passes that ListView to Tools.setListViewHeightBasedOnChildren.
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
import com.belnevio.kuaishou.ui.model.PlayGrainListItemData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;

public class GrainListAdapter extends RecyclerView.Adapter<GrainListAdapter.ViewHolder> {

    private Context context;
    private List<PlayGrainListItemData> list = new ArrayList<>();

    public GrainListAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<PlayGrainListItemData> list2) {
        if (list2 != null) {
            list.addAll(list2);
            notifyDataSetChanged();
        }
    }

    public List<PlayGrainListItemData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public GrainListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.grainlist, parent, false);
        GrainListAdapter.ViewHolder vh = new GrainListAdapter.ViewHolder(view);
        return vh;
    }

    /**
     * A new inner adapter is built on every bind, so a recycled row never keeps the previous
     * item's entries. The height call comes after setAdapter so it acts on the ListView with this
     * item's adapter already in place.
     */
    @Override
    public void onBindViewHolder(GrainListAdapter.ViewHolder holder, final int position) {
        final PlayGrainListItemData item = list.get(position);
        holder.gr_mouth.setText(item.getDate());
        TopUpGrainListAdapter topUpGrainListAdapter = new TopUpGrainListAdapter(context, item.getDetailList());
        holder.ZC_recylcer.setAdapter(topUpGrainListAdapter);
        Tools.setListViewHeightBasedOnChildren(holder.ZC_recylcer);
    }

    /**
     * Each position is its own view type, so a holder is reused only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.gr_mouth)
        TextView gr_mouth;
        @InjectView(R.id.ZC_recylcer)
        ListView ZC_recylcer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
