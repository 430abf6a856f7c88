/*
 * Shows saved KS_DBSearchData search terms in a RecyclerView, one item_search_historyks row each.
 * The caller's list is kept by reference and shared through getData, addAll and clear. Every tap
 * goes through a single OnItemClickLitener callback as a position plus an action string. The
 * string is "open" for the term, "clear" for its close icon and "clearAll" for the entry shown
 * under the last row.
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

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.KS_DBSearchData;

import java.util.List;

public class KS_SearchHistoryAdapter extends RecyclerView.Adapter<KS_SearchHistoryAdapter.ViewHolder> {

	/**
	 * The caller's list. addAll and clear change it in place.
	 */
	private List<KS_DBSearchData> list;
	private Context context;
	OnItemClickLitener itemClick;

	public KS_SearchHistoryAdapter(Context context, List<KS_DBSearchData> list ,OnItemClickLitener itemClick) {
		this.context=context;
		this.list=list;
		this.itemClick=itemClick;
	}

	public void addAll(List<KS_DBSearchData> collection) {
		if (collection != null) {
			list.addAll(collection);
			notifyDataSetChanged();
		}
	}

	public List<KS_DBSearchData> getData() {
		return list;
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.history_title)
		TextView historyTitle;
		@InjectView(R.id.search_clearhistory)
		TextView search_clearhistory;

		@InjectView(R.id.history_close)
		ImageView historyClose;

		ViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);
		}

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_search_historyks, parent, false);
		ViewHolder holder = new ViewHolder(convertView);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder vh, final int position) {
		final KS_DBSearchData data = list.get(position);
		vh.historyTitle.setText(data.getContent());
		// Tapping the term text reports "open" with the position from this bind.
		vh.historyTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemClick.onItemClick(position,"open");
			}
		});
		// The close icon reports "clear". Removing the entry is left to the listener.
		vh.historyClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClick.onItemClick(position,"clear");
			}
		});
		// the "clear all" entry is shown only under the last item
		if(list.size()-1==position){
			// With three entries, only position 2 satisfies size-1 == position. Setting visibility
			// in both branches keeps a reused holder correct.
			vh.search_clearhistory.setVisibility(View.VISIBLE);
		}else{
			// GONE rather than INVISIBLE, so non-last rows reserve no space for the entry.
			vh.search_clearhistory.setVisibility(View.GONE);
		}

		// Attached on every row, but it can only be tapped where it is visible.
		vh.search_clearhistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClick.onItemClick(position,"clearAll");
			}
		});

	}

	@Override
	public int getItemViewType(int position) {
		// Makes every position a distinct view type, so a holder returns only to its own position.
		// The inflated layout is the same for all types.
		return position;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	public interface OnItemClickLitener{
		void onItemClick(int position,String action);
	}

}
