/*
 * Shows a pull-to-refresh list of messages fetched from the server ten rows at a time, and opens a
 * user's page when a row is tapped. The row offset start is shared by every path: a
 * pull-to-refresh and each onUserVisible call reset it to 0 and clear the adapter. Scrolling to
 * the last row advances it by 10, and a request that returns nothing or fails takes those 10 back.
 * The refresh spinner also works as a busy flag: the request turns it on, and the scroll trigger
 * will not fire while it is on.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.KSMineActivity;
import com.belnevio.kuaishou.ui.adapter.KS_MessListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.MessData;
import com.belnevio.kuaishou.ui.model.MessageData;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class KS_MessListFragment extends BaseNewFragment implements SwipeRefreshLayout.OnRefreshListener, KS_MessListAdapter.OnItemClickLitener {
    SwipeRefreshLayout swiperefreshLayout;
    RecyclerView categoryRecyclerView;
    ArrayList<MessData> list;
    KS_MessListAdapter adapter;
    RelativeLayout noResult;

    /**
     * Last visible adapter position, updated on every scroll and compared with the item count when
     * scrolling stops.
     */
    private int scrollPostion = 0;

    /**
     * Row offset sent to the server; it moves in steps of 10 to match the rows value of each
     * request.
     */
    int start = 0;

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater
                .inflate(R.layout.activity_messmess_casesd, container, false);
        // Binds annotated views on the inflated layout; the three widgets used below are looked up
        // separately.
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * 布局加载之后.开始装载数据
     *
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up through the host activity, so these ids must be in the activity's
        // view tree by now, otherwise the fields stay null and setOnRefreshListener fails.
        swiperefreshLayout = (SwipeRefreshLayout)getActivity().findViewById(R.id.messge_messge);
        categoryRecyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclderV_quedme);
        noResult = (RelativeLayout) getActivity().findViewById(R.id.no_resultme);
        swiperefreshLayout.setOnRefreshListener(this);
        // init must run before the first request because the response callback writes into the
        // adapter it creates.
        init();
        requestMessList();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        Log.d("LD", "消息--消息 onUserInvisible");
        // Resetting the offset and clearing the adapter before requesting makes the list show only
        // freshly loaded rows after each onUserVisible call.
        start = 0;
        adapter.clear();
        requestMessList();

    }

    private void init(){
            list = new ArrayList<>();
            adapter = new KS_MessListAdapter(getActivity(), this);
            categoryRecyclerView.setHasFixedSize(true);
            // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
            RecyclerView.LayoutManager man = new GridLayoutManager(getActivity(), 1);
            categoryRecyclerView.setLayoutManager(man);
            categoryRecyclerView.setAdapter(adapter);

        categoryRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has settled, the last row is visible and
                // no request is running; the refreshing check blocks a second request because
                // requestMessList turns the spinner on at once. Example: with 10 rows loaded,
                // scrollPostion 9 plus 1 equals 10, so start goes from 0 to 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPostion + 1 == adapter.getItemCount() && !swiperefreshLayout.isRefreshing()) {
                    start= start+10;
                    requestMessList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                scrollPostion = ((LinearLayoutManager) categoryRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onRefresh() {
        start = 0;
        adapter.clear();
        requestMessList();
    }

    /**
     * 查询消息列表
     *
     */
    private void requestMessList() {
        // Marks a request as in flight; each callback path below turns it off again.
        swiperefreshLayout.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        // Example: after two load-more scrolls start is 20, so this asks for rows 20 to 29.
        map.put("start", start + "");
        map.put("rows", "10");
        Call<MessageData> messListCall = RetrofitUtil.getAPIService().MessList(map);
        messListCall.enqueue(new CustomerCallBack<MessageData>() {
            @Override
            public void onResponseResult(MessageData response) {
                // A missing body rolls the offset back, so the next scroll asks for the same page
                // again instead of skipping it.
                if (response == null || response.getData() == null) {
                    swiperefreshLayout.setRefreshing(false);
                    if (start>0){
                        start=start-10;
                    }
                    return;
                }
                // list holds only the latest page; the adapter keeps the accumulated rows.
                list = response.getData();
                if (list.size()>0){
                    adapter.addAll(list);
                }else{
                    // An empty page steps back to the last offset that had data, e.g. from 20 back
                    // to 10.
                    if (start>0){
                        start=start-10;
                    }
                }
                // Error view type 4 is shown only when nothing is loaded at all; otherwise any
                // earlier error view is hidden.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 4);
                } else {
                    noResult.setVisibility(View.GONE);
                }
                swiperefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                swiperefreshLayout.setRefreshing(false);
                if (start>0){
                    start=start-10;
                }
                // A failed request shows error view type 0 only if there are no rows; rows already
                // shown stay visible.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 0);
                }
            }
        });
    }

    /**
     * 点击消息列表 --跳转到个人主页
     *
     */
    @Override
    public void onItemClick(String id, int tag) {
        Intent it = new Intent();
        it.setClass(getActivity(), KSMineActivity.class);
        // The clicked row's id is passed on together with an empty url extra.
        it.putExtra("id", id);
        it.putExtra("url", "");
        startActivity(it);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
