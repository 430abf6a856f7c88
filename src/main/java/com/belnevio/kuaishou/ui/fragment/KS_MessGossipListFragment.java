/*
 * Shows a paged gossip list with pull-to-refresh and load-more on scroll. start is the offset sent
 * to GossipList with a page size of 10. Refreshing, or the tab becoming visible again, resets
 * start to 0 and clears the adapter, while scrolling to the last item adds 10. An empty page or an
 * error moves start back by 10, so the next scroll asks for the same offset again. Tapping an item
 * opens KSMineActivity for tag 1 or VidoeInfoActivity for tag 2, passing the id.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.KSMineActivity;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.adapter.CusCaseListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.CaserData;
import com.belnevio.kuaishou.ui.model.CaserListItemData;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class KS_MessGossipListFragment extends BaseNewFragment implements SwipeRefreshLayout.OnRefreshListener, CusCaseListAdapter.OnItemClickLitener {


    SwipeRefreshLayout swiperefreshLayout;

    RecyclerView categoryRecyclerView;

    CusCaseListAdapter adapter;

    ArrayList<CaserListItemData> list;


    RelativeLayout noResult;


    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_messbgua_casese, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up in the activity rather than in the fragment's view, so these ids
        // must be unique across the activity's whole hierarchy.
        swiperefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipeV_quebg);
        categoryRecyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclderV_quesebg);
        noResult = (RelativeLayout) getActivity().findViewById(R.id.no_resultbg);
        swiperefreshLayout.setOnRefreshListener(this);
        // init must run before the first request, because the reply callbacks use adapter and
        // list.
        init();
        Log.v("LD", "八卦 初始后请求");
        requestGossipList();
    }


    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        Log.v("LD", "八卦 切换后请求");
        start = 0;
        // Clearing before the request keeps a reload from appending a duplicate first page to rows
        // already shown.
        adapter.clear();
        requestGossipList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void init() {
        list = new ArrayList<CaserListItemData>();
        adapter = new CusCaseListAdapter(getActivity(), this);
        final LinearLayoutManager man = new LinearLayoutManager(getActivity());
        man.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecyclerView.setLayoutManager(man);
        categoryRecyclerView.setAdapter(adapter);
        categoryRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more only when scrolling has stopped, the last visible row is the last
                // item and no request is running. For example, with 10 items the last row is 9, 9
                // + 1 == 10, and start goes from 0 to 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && scrollPostion + 1 == adapter.getItemCount()
                        && !swiperefreshLayout.isRefreshing()) {
                    start = start + 10;
                    LV("八卦滑动start:" + start);
                    requestGossipList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll, for the idle check above to
                // compare.
                scrollPostion = ((LinearLayoutManager) categoryRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onRefresh() {
        start = 0;
        adapter.clear();
        requestGossipList();
    }

    private int scrollPostion = 0;

    private int start = 0;


    ///请求网络,八卦列表数据
    private void requestGossipList() {
        // Turning the spinner on also blocks further load-more, since the scroll check requires
        // isRefreshing to be false.
        swiperefreshLayout.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        LV("八卦请求开始start:" + start);
        Call<CaserData> gossipListCall = RetrofitUtil.getAPIService().GossipList(start, 10);
        gossipListCall.enqueue(new CustomerCallBack<CaserData>() {
            @Override
            public void onResponseResult(CaserData response) {
                if (response != null) {
                    if (response.getData() != null) {
                        list.clear();
                        // list now holds only this page, which is appended to the adapter, so the
                        // adapter accumulates every page.
                        list = response.getData();
                        LV("八卦请求返回了数据" + list.size());
                        if (list.size() > 0) {
                            adapter.addAll(list);
                        } else {
                            // An empty page undoes the advance; for example, start 20 returns to
                            // 10, so the same offset is requested again on the next scroll.
                            if (start > 0) {
                                start = start - 10;
                            }
                        }
                        // An adapter with no rows at all, for instance an empty first page, shows
                        // the no-result view.
                        if (adapter.getData().size() <= 0) {
                            CommonUtils.setErrorView(noResult, View.INVISIBLE);
                        } else {
                            noResult.setVisibility(View.GONE);
                        }
                    }
                }
                swiperefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                swiperefreshLayout.setRefreshing(false);
                // The same rollback as an empty page, so a failed offset is retried on the next
                // load; start never drops below 0.
                if (start > 0) {
                    start = start - 10;
                }
                if (adapter.getData().size() <= 0) {
                    CommonUtils.setErrorView(noResult, View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClick(String id, int tag) {
        Intent it = new Intent();
        if (tag == 1) {
            it.setClass(getActivity(), KSMineActivity.class);
            it.putExtra("id", id);
            it.putExtra("url", "");
            startActivity(it);
        } else if (tag == 2) {
            it.setClass(getActivity(), VidoeInfoActivity.class);
            it.putExtra("id", id);
            it.putExtra("url", "");
            startActivity(it);
        }
    }
}
