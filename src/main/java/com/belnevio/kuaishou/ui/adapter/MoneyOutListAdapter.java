/*
 * RecyclerView adapter for groups of withdrawals. Each card shows the group's date label and its
 * "￥" total. It also hosts a ListView filled by a new MoneyGrainListAdapter over that group's own
 * record list. addAll and clear change the internal list and redraw every card.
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
import com.belnevio.kuaishou.ui.model.MoneyOutData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;

public class MoneyOutListAdapter extends RecyclerView.Adapter<MoneyOutListAdapter.ViewHolder>{
	private List<MoneyOutData> list = new ArrayList<MoneyOutData>();
	private Context context;
	
	public MoneyOutListAdapter(Context context) {
		this.context = context;
	}
	public void addAll(List<MoneyOutData> collection) {
		if (collection != null) {
			list.addAll(collection);
			this.notifyDataSetChanged();
		}
	}
	public List<MoneyOutData> getData() {
		return list;
	}
	public void clear() {
		list.clear();
		this.notifyDataSetChanged();
	}
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.moneyoutlist, parent, false);
		ViewHolder holder = new ViewHolder(convertView);
		return holder;
	}
	
	@Override
	public void onBindViewHolder(ViewHolder vh, int position) {
		MoneyOutData data=list.get(position);
		// A null entry is skipped, so nothing on its holder is set in this call.
		if(data!=null){
			//提现时间
			String title=data.getDate();
			vh.gr_mouth.setText(title);
			//总共提现
			String MoneyNum=data.getCount();
			vh.gr_num.setText("￥"+MoneyNum);
			//设置提现列表
			MoneyGrainListAdapter adapter=new MoneyGrainListAdapter(context, data.getData());
			// The adapter has to be attached before the ListView is sized from its children,
			// because that sizing measures this adapter's rows.
			vh.ZC_recylcer.setAdapter(adapter);
			//设置为最大高度,ListView嵌套不能滑动
			Tools.setListViewHeightBasedOnChildren(vh.ZC_recylcer);
		}
	}
	/**
	 * Each position gets its own view type, so a holder is only reused for the same position
	 * number.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	/**
	 * The fields are filled through the generated injector when the constructor calls
	 * ButterKnife.inject, so they are set before onBindViewHolder runs.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.gr_mouth)
		TextView gr_mouth;//月
		@InjectView(R.id.gr_num)
		TextView gr_num;//提现总额
		@InjectView(R.id.ZC_recylcer)
		ListView ZC_recylcer;//提现列表
		ViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);
		}
	}
}
