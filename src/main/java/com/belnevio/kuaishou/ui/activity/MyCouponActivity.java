/*
 * Shows the user's coupons under three tabs (unused, used, expired), with a count on each tab
 * label and a swipe-to-refresh list for the selected tab. onCreate injects the views, registers
 * with EventBus, wires the list and starts two requests: one for the per-status counts and one for
 * the list at status 0. Clicking a tab sets mStatus, refreshes the list and highlights the tab.
 * getCouponsList allows one list request at a time through flag. A response whose status no longer
 * matches mStatus is thrown away, and the list is requested again for the current tab.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.MyCouponAdapter;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.CouponData;
import com.belnevio.kuaishou.ui.model.CouponNumData;
import com.belnevio.kuaishou.ui.model.GsonCouponData;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.rv_list)
	RecyclerView rvList;
	@InjectView(R.id.no_result)
	RelativeLayout noResult;
	@InjectView(R.id.srl_list)
	SwipeRefreshLayout srlList;
	@InjectView(R.id.tv_not_use)
	TextView tvNotUse;
	@InjectView(R.id.tv_had_use)
	TextView tvHadUse;
	@InjectView(R.id.tv_out_date)
	TextView tvOutDate;
	@InjectView(R.id.tv_not_use_line)
	TextView tvNotUseLine;
	@InjectView(R.id.tv_had_use_line)
	TextView tvHadUseLine;
	@InjectView(R.id.tv_out_date_line)
	TextView tvOutDateLine;
	private MyCouponAdapter adapter;
	/**
	 * Holds 0, 1 or 2. It is sent as the coupon status to getMyCoupon and also indexes mTabs in
	 * refreshCur.
	 */
	private int mStatus = 0;// 切换标记
	/**
	 * True while no list request is in flight. It is cleared when a request starts and set again
	 * in both callbacks.
	 */
	private boolean flag = true; // 防止重复请求

	/**
	 * Filled in initView in the same order as the mStatus values, so index 1 is the used tab.
	 */
	private TextView[] mTabs = new TextView[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_coupon);
		ButterKnife.inject(this);
		// Registered here and unregistered in onDestroy. oprEventBus receives events on the main
		// thread only during that span.
		EventBus.getDefault().register(this);
		initView();
		srlList.setProgressViewOffset(false, 0, 30);
		// Shows the spinner before the first request. stopLoad hides it when the list callback
		// runs.
		srlList.setRefreshing(true);
		// 请求接口
		getCouponsNum();
		getCouponsList();
		// mStatus is already 0 from its initializer, so this leaves the request above unchanged.
		mStatus = 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	protected void initView() {
		tvTitle.setText("优惠券");
		mTabs[0] = tvNotUse;
		mTabs[1] = tvHadUse;
		mTabs[2] = tvOutDate;
		// Hidden until a response is empty or fails, which brings the error view back through
		// setErrorView.
		noResult.setVisibility(View.GONE);
		srlList.setOnRefreshListener(this);
		rvList.setHasFixedSize(true);
		rvList.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MyCouponAdapter(this);
		rvList.setAdapter(adapter);
		adapter.setOnItemClickLitener(new MyCouponAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(CouponData data, int position) {

			}

		});
	}

	/**
	 * 获取优惠券各状态数量(未使用/已使用/已过期)
	 */
	private void getCouponsNum() {
		// Labels reset to zero first, so a status missing from the response, or a failed request,
		// shows 0.
		tvNotUse.setText("未使用(0)");
		tvHadUse.setText("已使用(0)");
		tvOutDate.setText("已过期(0)");
		Call<List<CouponNumData>> getCouponNumCall = RetrofitUtil.getAPIService().getCouponNum();
		getCouponNumCall.enqueue(new CustomerCallBack<List<CouponNumData>>() {
			@Override
			public void onResponseResult(List<CouponNumData> response) {
				dismissProgressDialog();
				List<CouponNumData> couponNumDatas = response;
				for (CouponNumData couponNumData : couponNumDatas) {
					// Status 0, 1 and 2 update the matching label and any other value is ignored.
					// If a status repeats in the list, the last entry's number wins.
					switch (couponNumData.getCouponStatus()){
						case 0:
							tvNotUse.setText("未使用(" + couponNumData.getNum() + ")");
							break;
						case 1:
							tvHadUse.setText("已使用(" + couponNumData.getNum() + ")");
							break;
						case 2:
							tvOutDate.setText("已过期(" + couponNumData.getNum() + ")");
							break;
						default:
							break;
					}
				}
			}

			@Override
			public void onResponseError(BaseData errorMsg, boolean isNetError) {
				dismissProgressDialog();

			}
		});
	}


	private void getCouponsList() {
		// When a request is already running, this call does nothing. The running request's
		// callback catches up through the status check.
		if (flag){
			flag = false;
			// Captured so the callback can tell if the tab changed meanwhile. Example: the status
			// 0 request is in flight and the user taps the used tab, so mStatus becomes 1 and this
			// call is skipped. When the status 0 reply arrives, 0 != 1, so it is dropped and
			// status 1 is requested.
			final int status = mStatus;
			Call<GsonCouponData> getMyCouponCall = RetrofitUtil.getAPIService().getMyCoupon(status);
			getMyCouponCall.enqueue(new CustomerCallBack<GsonCouponData>() {
				@Override
				public void onResponseResult(GsonCouponData response) {
					// Reset before the re-request below, otherwise the guard would block that
					// call.
					flag = true;
					if (status != mStatus) {
						getCouponsList();
						return;
					}
					// An empty list still clears the adapter, so rows from the previous tab do not
					// remain under the empty view.
					if (response.getData().size() <= 0) {
						adapter.clear();
						adapter.addAll(response.getData());
						CommonUtils.setErrorView(noResult, 3);
					} else {
						noResult.setVisibility(View.GONE);
						adapter.clear();
						adapter.getData().clear();
						adapter.addAll(response.getData());
					}
					stopLoad();
				}

				@Override
				public void onResponseError(BaseData errorMsg, boolean isNetError) {
					flag = true;
					// A failure for a tab that is no longer selected is also ignored and the
					// current tab is requested instead.
					if (status != mStatus) {
						getCouponsList();
						return;
					}
					dismissProgressDialog();
					stopLoad();
					CommonUtils.setErrorView(noResult, 3);
				}
			});
		}

	}

	@Override
	public void onRefresh() {
		// A swipe calls this with the spinner already showing. A tab click also calls it, and
		// needs this line to show the spinner.
		srlList.setRefreshing(true);
		getCouponsList();
	}

	private void stopLoad() {
		srlList.setRefreshing(false);
	}

	/**
	 * EventBus消息事件
	 * @param commonEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void oprEventBus(ObjectEvent commonEvent) {
		dismissProgressDialog();
		// The event message must be a Constants.LocalOprType. Enum values other than the two cases
		// below do nothing.
		Constants.LocalOprType event = (Constants.LocalOprType) commonEvent.getMsg();
		switch (event) {
			case GETCOUPON:
				ToastUtils.show("领取成功");
				// After a claim this only redraws the rows already loaded; no new list or counts
				// are requested.
				adapter.notifyDataSetChanged();
				break;
			case ERROR:
				ToastUtils.show("操作失败，请稍后重试");
				break;
		}
	}

	@OnClick({R.id.tv_not_use, R.id.tv_had_use, R.id.tv_out_date})
	public void onClick(View view) {
		// Ids other than the three tabs leave mStatus unchanged but still refresh.
		switch (view.getId()) {
			case R.id.tv_not_use:
				mStatus = 0;
				break;
			case R.id.tv_had_use:
				mStatus = 1;
				break;
			case R.id.tv_out_date:
				mStatus = 2;
				break;
		}
		//重新请求数据
		onRefresh();
		refreshCur(mStatus);
	}

	/**
	 * Marks only the tab at position as selected and colours its underline main_color, with the
	 * other underlines white. A position outside 0 to 2 deselects every tab and leaves the
	 * underline colours as they were.
	 */
	private void refreshCur(int position) {
		for (int i = 0; i < mTabs.length; i++) {
			if (i == position) {
				mTabs[i].setSelected(true);
			} else {
				mTabs[i].setSelected(false);
			}
		}
		if (position == 0) {
			tvNotUseLine.setBackgroundColor(getResourcesColor(R.color.main_color));
			tvHadUseLine.setBackgroundColor(getResourcesColor(R.color.white));
			tvOutDateLine.setBackgroundColor(getResourcesColor(R.color.white));
		} else if (position == 1) {
			tvNotUseLine.setBackgroundColor(getResourcesColor(R.color.white));
			tvHadUseLine.setBackgroundColor(getResourcesColor(R.color.main_color));
			tvOutDateLine.setBackgroundColor(getResourcesColor(R.color.white));
		} else if (position == 2) {
			tvNotUseLine.setBackgroundColor(getResourcesColor(R.color.white));
			tvHadUseLine.setBackgroundColor(getResourcesColor(R.color.white));
			tvOutDateLine.setBackgroundColor(getResourcesColor(R.color.main_color));
		}
	}

}
