/*
 * Backs a ListView with one row per DGrainListsData entry, showing the bounty, the target nickname
 * and the creation time split into two strings by Tools.long2NowDayYesterday. The constructor
 * keeps the given list by reference, not as a copy, so addAll and clear also change the caller's
 * list. A null list makes getCount and the other list calls throw NullPointerException.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.DGrainListsData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.List;

public class ZTopUpGrainListAdapter extends BaseAdapter {


	private List<DGrainListsData> list;
	private Context context;

	public ZTopUpGrainListAdapter(Context context, List<DGrainListsData> list) {
		this.context = context;
		this.list = list;
	}

	public void addAll(List<DGrainListsData> collection) {
		if (collection != null) {
			list.addAll(collection);
			notifyDataSetChanged();
		}
	}

	public List<DGrainListsData> getData() {
		return list;
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids change when entries are added or removed before
		// it.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder vh;
		// A new row inflates item_grainlist and stores its holder as the view's tag; a recycled
		// view gets its holder back from that tag.
		if (view == null) {
			vh = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_grainlist, null, false);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		// The four views are looked up on every call, so the holder's fields always point into the
		// view being returned.
		vh.zcDate = (TextView) view.findViewById(R.id.zc_date);
		vh.zcNum = (TextView) view.findViewById(R.id.zc_num);
		vh.zcTime = (TextView) view.findViewById(R.id.zc_time);
		vh.zcName = (TextView) view.findViewById(R.id.zc_name);
		DGrainListsData data = list.get(position);
		String title = data.getBounty();
		String value = data.getTargetNickname();
		long date = data.getCreateDate();
		// Element 0 goes to zc_date and element 1 to zc_time, so the array must hold at least two
		// entries.
		String[] week = Tools.long2NowDayYesterday(date);
		vh.zcDate.setText(week[0]);
		vh.zcTime.setText(week[1]);
		vh.zcName.setText(value);
		vh.zcNum.setText(title);
		return view;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	class ViewHolder {
		TextView zcDate;
		TextView zcName;
		TextView zcNum;
		TextView zcTime;
	}

}
