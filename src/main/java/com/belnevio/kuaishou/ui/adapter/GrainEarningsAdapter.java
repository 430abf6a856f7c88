/*
 * Supplies rows for a RecyclerView from a list of GrainListItemData that the adapter owns. Callers
 * append with addAll or empty the list with clear, and each is followed by a full
 * notifyDataSetChanged. getData returns that same list. Each new row inflates item_earningslist,
 * and its holder fills its four view fields through ButterKnife in its constructor.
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
import com.belnevio.kuaishou.ui.model.GrainListItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
public class GrainEarningsAdapter extends RecyclerView.Adapter<GrainEarningsAdapter.ViewHolder> {

    private Context context;
    private List<GrainListItemData> list = new ArrayList<>();

    public GrainEarningsAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null batch is ignored and causes no refresh. Otherwise the items are appended after the
     * existing ones, duplicates included.
     */
    public void addAll(List<GrainListItemData> list2) {
        if (list2 != null) {
            list.addAll(list2);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so edits made through it are not announced to the
     * RecyclerView until the caller refreshes.
     */
    public List<GrainListItemData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public GrainEarningsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_earningslist, parent, false);
        GrainEarningsAdapter.ViewHolder vh = new GrainEarningsAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(GrainEarningsAdapter.ViewHolder holder, final int position) {
        final GrainListItemData item = list.get(position);
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only at the same position. onCreateViewHolder ignores viewType and inflates the same layout
     * either way.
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

        @InjectView(R.id.integral_infoNum)
        TextView integralInfoNum;
        @InjectView(R.id.integral_info)
        TextView integralInfo;
        @InjectView(R.id.integral_infoDate)
        TextView integralInfoDate;
        @InjectView(R.id.liner)
        LinearLayout liner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
