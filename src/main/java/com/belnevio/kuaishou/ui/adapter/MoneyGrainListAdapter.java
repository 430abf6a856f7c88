/*
 * Backs a ListView of single transfer records. Each row shows a relative date and a time taken
 * from the record's creation timestamp, a summary line, and the bounty value. The summary line
 * holds the amount, the receiving bank and the last three digits of the account number. The list
 * is the caller's own instance, so addAll and clear change it in place and then ask the view to
 * redraw.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.GrainListsData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.List;

public class MoneyGrainListAdapter extends BaseAdapter{
	private Context context;
	private List<GrainListsData> list;
	/**
	 * The list is kept by reference, not copied. It must not be null, because getCount reads its
	 * size.
	 */
	public MoneyGrainListAdapter(Context context,List<GrainListsData> list){
		this.context=context;
		this.list=list;
	}
	public void addAll(List<GrainListsData> collection){
		if(collection!=null){
			list.addAll(collection);
			this.notifyDataSetChanged();
		}
	}
	public List<GrainListsData> getData(){
		return list;
	}
	public void clear(){
		list.clear();
		this.notifyDataSetChanged();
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
		return position;
	}

	/**
	 * Returning the position gives each row its own view type, so a view is only handed back for a
	 * position with the same number.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// The item_grainlist layout is inflated only when no view is offered for reuse. The holder
		// is stored as the tag so that a recycled row gets it back.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_grainlist, null, false);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
			// The four TextViews are looked up again on every call, whether the row is new or
			// recycled.
			vh.zcDate=(TextView)convertView.findViewById(R.id.zc_date);
			vh.zcNum=(TextView)convertView.findViewById(R.id.zc_num);
			vh.zcTime=(TextView)convertView.findViewById(R.id.zc_time);
			vh.zcName=(TextView)convertView.findViewById(R.id.zc_name);
			// Each record needs a bank number of at least three characters. For example,
			// "6222001234" is cut down to "234".
			GrainListsData data=list.get(position);
			String title=data.getMoney();
			String value=data.getBounty();
			String banknema=data.getReceiverBank();
			String banknum=data.getBankNumber();
			//截取尾号
			String num3 =banknum.substring(banknum.length() - 3, banknum.length());
			long date=data.getCreateDate();
			//获取时间
			String[] week=Tools.long2NowDayYesterday(date);
			//设置显示 日期
			vh.zcDate.setText(week[0]);
			//设置显示 时间
			vh.zcTime.setText(week[1]);
			//设置显示 详情
			vh.zcName.setText("￥"+title+" "+banknema+" 尾行"+num3);
			//设置显示 交易额
			vh.zcNum.setText(value);
		return convertView;
	}
	class ViewHolder {
		TextView zcDate;//日期
		TextView zcNum;//交易额
		TextView zcTime;//时间
		TextView zcName;//交易详情
	}
}
