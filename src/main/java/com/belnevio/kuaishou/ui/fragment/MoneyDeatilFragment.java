/*
 * Shows a paged list of detail records loaded with getRiceDetailInfoks("1", start), adding each
 * returned page to the adapter. Setup and the first fetch wait for the first onFirstUserVisible
 * call rather than onViewCreated, so the views and adapter do not exist before then. A scroll
 * listener stores the last visible position; when scrolling stops at the final row it moves start
 * on by 10 and calls getData. The loading flag is set before each request and cleared in both
 * callbacks, so a second request cannot start while one is pending. An empty or failed page moves
 * start back by 10.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.ZGrainListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.DDGrainListItemData;
import com.belnevio.kuaishou.ui.model.DGrainListItemData;
import com.belnevio.kuaishou.ui.model.DGrainListsData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;

public class MoneyDeatilFragment extends BaseNewFragment {

    SwipeRefreshLayout swiperefreshLayout;
    RecyclerView integalRecyler;
    ZGrainListAdapter adapter;
    RelativeLayout noResult;
    ArrayList<DGrainListItemData> list;


    /**
     * Record offset for getRiceDetailInfoks; it starts at 0, moves in steps of 10, and the guards
     * in getData keep it from going below 0.
     */
    private int start = 0;
    private int scrollPostion = 0;
    /**
     * True from the moment getData queues a request until either callback runs; the scroll
     * listener will not load while it is set.
     */
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.include_grain_reclear, container, false);
        ButterKnife.inject(getActivity(), view);
        return view;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // init must come before getData, since the callbacks use the adapter and noResult that
        // init creates.
        init();
        getData();
    }

    /**
     * Later visibility changes only call super, so no refetch happens after the first load.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    void TestDataZC() {
        DGrainListItemData data1 = new DGrainListItemData();
        data1.setMouth("8月");
        ArrayList<DGrainListsData> ar1 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            DGrainListsData da1 = new DGrainListsData();
            da1.setBounty("-100");
            da1.setTargetNickname("统一方便面" + i);
            da1.setCreateDate(System.currentTimeMillis());
            ar1.add(da1);
        }
        data1.setDetailList(ar1);
        list.add(data1);


        DGrainListItemData data2 = new DGrainListItemData();
        data2.setMouth("2月");
        ArrayList<DGrainListsData> ar2 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            DGrainListsData da2 = new DGrainListsData();
            da2.setBounty("-300");
            da2.setTargetNickname("统一绿茶");
            da2.setCreateDate(Tools.getStringToDate("2016-08-29 12:10"));
            ar2.add(da2);
        }
        data2.setDetailList(ar2);
        list.add(data2);

        DGrainListItemData data4 = new DGrainListItemData();
        data4.setMouth("4月");
        ArrayList<DGrainListsData> ar3 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            DGrainListsData da3 = new DGrainListsData();
            da3.setBounty("-1400");
            da3.setTargetNickname("男生洗面奶");
            da3.setCreateDate(Tools.getStringToDate("2016-08-12 12:10"));
            ar3.add(da3);
        }
        data4.setDetailList(ar3);
        list.add(data4);

        DGrainListItemData data5 = new DGrainListItemData();
        data5.setMouth("5月");
        ArrayList<DGrainListsData> ar5 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            DGrainListsData da5 = new DGrainListsData();
            da5.setBounty("-7000");
            da5.setTargetNickname("游戏点券");
            da5.setCreateDate(Tools.getStringToDate("2016-08-07 12:10"));
            ar5.add(da5);
        }
        data5.setDetailList(ar5);
        list.add(data5);

        adapter.addAll(list);
    }

    void getData() {
        LD("请求明细支出数据:" + start);
        // Set before enqueue so that a scroll stop while the request is in flight cannot start a
        // second one.
        loading = true;
        Call<DDGrainListItemData> getRiceDetailInfoksCall = RetrofitUtil.getAPIService().getRiceDetailInfoks("1", start);
        getRiceDetailInfoksCall.enqueue(new CustomerCallBack<DDGrainListItemData>() {
            @Override
            public void onResponseResult(DDGrainListItemData response) {
                loading = false;
                LD("明细支出数据返回：" + response.toString());
                // The list field is replaced by the page just returned, and that page goes to
                // adapter.addAll without the adapter being cleared first.
                list = response.getData();
                if (list.size() > 0) {
                    adapter.addAll(list);
                } else {
                    // Example: at start 20 an empty page brings it back to 10, so the next scroll
                    // stop asks for offset 20 again; at start 0 it stays 0.
                    if (start > 0) start = start - 10;
                }
                // Only the empty case is handled: noResult is passed to the error view when no
                // rows are present and is otherwise left as it is.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, View.INVISIBLE);
                }
            }

            // On error the offset steps back, so the next scroll asks for the same page again.
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                loading = false;
                if (start > 0) start = start - 10;
            }
        });
    }

    private void init() {
        // Views are found in this fragment's own view, so getView() must be non-null when init
        // runs.
        swiperefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipeV_que);
        integalRecyler = (RecyclerView) getView().findViewById(R.id.integal_recyler);
        noResult = (RelativeLayout) getView().findViewById(R.id.no_result);
        list = new ArrayList<>();
        adapter = new ZGrainListAdapter(getActivity());
        integalRecyler.setHasFixedSize(true);
        LinearLayoutManager man = new LinearLayoutManager(getActivity());
        man.setOrientation(LinearLayoutManager.VERTICAL);
        integalRecyler.setLayoutManager(man);
        integalRecyler.setAdapter(adapter);
        // onScrolled records the last visible position, and onScrollStateChanged reads it once
        // scrolling stops; with 10 rows and row 9 last visible, 9 + 1 == 10 and the page at offset
        // 10 is requested.
        integalRecyler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // 在RecyclerView停止滚动时去调用接口请求数据
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An idle stop with the last row visible, while no page is loading, advances
                    // start by 10 and requests that page.
                    if (!loading && scrollPostion + 1 == adapter.getItemCount()) {
                        start = start + 10;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个可见view的位置
                scrollPostion = ((LinearLayoutManager) integalRecyler.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Nothing is set up here; views and data wait for onFirstUserVisible.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
