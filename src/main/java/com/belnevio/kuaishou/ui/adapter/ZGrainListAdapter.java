/*
 * Shows a RecyclerView of DGrainListItemData groups, each row holding a heading text and a nested
 * ListView of the group's detail entries. onBindViewHolder sets the heading from getMouth, builds
 * a fresh ZTopUpGrainListAdapter over getDetailList, sets it on the inner list and then passes
 * that list to Tools.setListViewHeightBasedOnChildren. addAll appends and clear empties, each
 * followed by notifyDataSetChanged.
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

public class ZGrainListAdapter extends
        RecyclerView.Adapter<ZGrainListAdapter.ViewHolder> {

    private List<DGrainListItemData> list = new ArrayList<DGrainListItemData>();
    private Context context;

    public ZGrainListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the existing groups; a null collection is ignored and no refresh happens.
     */
    public void addAll(List<DGrainListItemData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<DGrainListItemData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.grainlist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        DGrainListItemData data = list.get(position);
        String title = data.getMouth();
        vh.gr_mouth.setText(title);
        // A new inner adapter per bind means a recycled row never keeps the previous group's
        // entries.
        ZTopUpGrainListAdapter adapter = new ZTopUpGrainListAdapter(context,
                data.getDetailList());
		vh.ZC_recylcer.setAdapter(adapter);
		// Runs after setAdapter, so it works on the adapter just set for this group.
		Tools.setListViewHeightBasedOnChildren(vh.ZC_recylcer);

    }

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so a holder is never reused at another position;
		// positions 0 and 1 get separate holders though both use R.layout.grainlist.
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
