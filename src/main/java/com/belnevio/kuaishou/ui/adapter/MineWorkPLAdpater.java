/*
 * Feeds a ListView with comment rows, each showing a MineWorkPLData's name and content. The list
 * given to the constructor is kept as is, so count and rows follow changes to it once the ListView
 * is refreshed. A row view is inflated once and reused through its tag.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.MineWorkPLData;

import java.util.ArrayList;

public class MineWorkPLAdpater extends BaseAdapter {

	Context context;
	ArrayList<MineWorkPLData> data;

	public MineWorkPLAdpater(Context context, ArrayList<MineWorkPLData> data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id names a place in the list rather than a particular
		// comment.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ContentVHodle vh = null;
		MineWorkPLData comment = data.get(position);
		if (convertView == null) {
			vh = new ContentVHodle();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mineworkpllayout, null);
			convertView.setTag(vh);
		} else {
			vh = (ContentVHodle) convertView.getTag();
		}
		// Both views are found again on each call, for new and reused rows alike, and then filled
		// from the comment at this position.
		vh.name = (TextView) convertView.findViewById(R.id.workpl_name);
		vh.contents = (TextView) convertView.findViewById(R.id.workpl_content);
		vh.name.setText(comment.getName());
		vh.contents.setText(comment.getContent());
		return convertView;
	}

	class ContentVHodle {
		TextView name, contents;
	}

}
