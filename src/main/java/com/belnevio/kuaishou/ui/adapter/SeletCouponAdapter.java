/*
 * Shows a list of coupons, one row each with a name and a check box, and hands taps to a listener.
 * getView reuses a recycled row through the ViewHolder stored in its tag and fills it from the
 * CouponData at that position. Both a check-box tap and a row tap go to the listener set by
 * setOnItemClickLitener, which decides how the selection changes. The check mark only mirrors each
 * item's selected flag, so after the listener changes the data the list must be refreshed to show
 * it.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.CouponData;

/**
 * 摘要:  优惠券adapter.
 */
public class SeletCouponAdapter extends MyBaseAdapter {
	private Context context;

	@Override
	public int getCount() {
		int size = super.getCount();
		return size;
	}


	public SeletCouponAdapter(Context context) {
		super(context);
		this.context = context;
	}

	ViewHolder viewHolder;

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		if ((v == null)) {
			// With no parent passed, the root layout parameters declared in the layout file are
			// not applied to the inflated row.
			v = LayoutInflater.from(context).inflate(R.layout.item_select_coupon, null);
			viewHolder = new ViewHolder(v);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		try {
			final CouponData data = (CouponData) getData().get(position);
			viewHolder.tvName.setText(data.getName());
			viewHolder.ckCheck.setChecked(data.isSelected());
			viewHolder.ckCheck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is called without a null check, so setOnItemClickLitener must
					// be called before any row can be tapped.
					mOnItemClickLitener.onItemClick(data,position);
				}
			});
			viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickLitener.onItemClick(data,position);
				}
			});




		} catch (Exception | OutOfMemoryError e) {

		}

		return v;
	}



	static class ViewHolder {
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@InjectView(R.id.rl_layout)
		RelativeLayout rlLayout;
		@InjectView(R.id.ck_check)
		CheckBox ckCheck;
		@InjectView(R.id.tv_name)
		TextView tvName;

	}


	/**
	 * item 点击事件
	 */
	public interface OnItemClickLitener {
		void onItemClick(CouponData data, int postion);

	}

	private OnItemClickLitener mOnItemClickLitener;

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}
}
