/*
 * Lists recharge records, each row showing the record's date and time, the paid amount with its
 * payment method, and a money figure. The constructor keeps the caller's list itself, so addAll
 * and clear change that same list before refreshing the view, and getData returns it as well.
 * getView reuses a recycled row's holder but looks the four text views up again on every call. It
 * then fills them from the PlayGrainListsData at that position.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.PlayGrainListsData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.List;

public class TopUpGrainListAdapter extends BaseAdapter {

	private Context context;
	private List<PlayGrainListsData> list;

	public TopUpGrainListAdapter(Context context, List<PlayGrainListsData> lists) {
		this.context = context;
		this.list = lists;
	}

	public void addAll(List<PlayGrainListsData> collection) {
		if (collection != null) {
			list.addAll(collection);
			notifyDataSetChanged();
		}
	}

	public List<PlayGrainListsData> getData() {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_grainlist, null, false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.zcDate = (TextView) convertView.findViewById(R.id.zc_date);// 支出时间
		holder.zcNum = (TextView) convertView.findViewById(R.id.zc_num);// 支出金额
		holder.zcTime = (TextView) convertView.findViewById(R.id.zc_time);// 支出时分秒
		holder.zcName = (TextView) convertView.findViewById(R.id.zc_name);// 支出类型
		PlayGrainListsData listsData = list.get(position);
		String payMoney = listsData.getPayMoney();
		String money = listsData.getMoney();
		long l = listsData.getCreateDate();
		// The creation time becomes two strings through Tools.long2NowDayYesterday: index 0 goes
		// to the date view and index 1 to the time view.
		String[] create = Tools.long2NowDayYesterday(l);

		holder.zcDate.setText(create[0]);// 用户这笔支出的日期
		holder.zcTime.setText(create[1]);// 用户这笔支出的时分秒
		// A pay type of exactly "1" gets the WeChat Pay label, and any other value gets the Alipay
		// label. For example, payMoney "30" with type "2" shows "￥30 支付宝支付".
		holder.zcName.setText("￥" + payMoney + " " + (listsData.getPayType().equals("1") ? "微信支付" : "支付宝支付"));// 支出类型
		holder.zcNum.setText(money);// 支出
		return convertView;
	}

	class ViewHolder {
		TextView zcTime;// 时间
		TextView zcNum;// 支出金额
		TextView zcDate;// 年份，天,星期
		TextView zcName;// 支出类型
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

}
