/*
 * Shows the available payment methods, one row per PayData with its name, and marks the chosen
 * one. getView reuses a recycled row through the ViewHolder stored in its tag. It sets both
 * visibilities in each branch, so a reused row never keeps a money line or selected marker from an
 * earlier item. Selection is only read here, from each item's flag, and this adapter attaches no
 * click handling, so whatever changes the flags must also refresh the list.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.PayData;

/**
 * 摘要:  支付方式adapter.
 */
public class SeletPayAdapter extends MyBaseAdapter<PayData> {
	private Context context;

	@Override
	public int getCount() {
		int size = super.getCount();
		return size;
	}


	public SeletPayAdapter(Context context) {
		super(context);
		this.context = context;
	}

	ViewHolder viewHolder;

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		if ((v == null)) {
			v = LayoutInflater.from(context).inflate(R.layout.item_select_pay, null);
			viewHolder = new ViewHolder(v);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		try {
			PayData data = getData().get(position);
			viewHolder.tvName.setText(data.getName());
			// Only the method whose name equals this literal shows tvMoney, with the application's
			// current user money prefixed by ¥; every other row hides it.
			if (data.getName().equals("余额")) {
				viewHolder.tvMoney.setVisibility(View.VISIBLE);
				viewHolder.tvMoney.setText("¥"+MyApplication.userData.getMoney());
			}else{
				viewHolder.tvMoney.setVisibility(View.GONE);
			}
			if (data.isSelected()){
				viewHolder.tvSelected.setVisibility(View.VISIBLE);
			}else{
				viewHolder.tvSelected.setVisibility(View.GONE);
			}

		} catch (Exception | OutOfMemoryError e) {

		}

		return v;
	}



	static class ViewHolder {
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
		@InjectView(R.id.tv_name)
		TextView tvName;
		@InjectView(R.id.tv_money)
		TextView tvMoney;
		@InjectView(R.id.tv_selected)
		TextView tvSelected;
		@InjectView(R.id.rl_layout)
		RelativeLayout rlLayout;

	}


}
