/*
 * Shows withdrawal records page by page, where each server response is one MoneyOutData that
 * addAll appends as a group. init finds the views, sets up the list and wires refresh and scroll
 * handling. getData then requests the page at index start. A bottom scroll advances start by one,
 * a refresh resets it to 0 and clears the adapter, and an empty or failed page steps it back.
 * pendingCall lets only the latest request update the screen. When the adapter ends up with no
 * rows after a response, the noResult layout is handed to CommonUtils.setErrorView. TestDataZC
 * fills the list with local sample groups instead of fetching.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.MoneyOutListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.GrainListsData;
import com.belnevio.kuaishou.ui.model.MoneyOutData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 功能： 提现记录
 **/
public class MoneyOutActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swiperefreshLayout;
    TextView tv_title;
    MoneyOutListAdapter adapter;
    RecyclerView integalRecyler;
    ArrayList<MoneyOutData> list;
    /**
     * Page index passed to submitMoneyList. It moves by 1 per load, not by a row offset, and never
     * goes below 0 on rollback.
     */
    private int start = 0;
    /**
     * Last visible adapter position from onScrolled, used to tell when the bottom row is visible.
     */
    private int scrollPostion = 0;
    /** Request whose page is still awaited, or null when none is pending. */
    private Call<MoneyOutData> pendingCall;
    /**
     * Layout passed to setErrorView when the adapter has no rows after a response.
     */
    RelativeLayout noResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_topup_reclear);
        ButterKnife.inject(this);
        // init has to run first. It assigns swiperefreshLayout through findViewById, and getData
        // calls setRefreshing on it straight away.
        init();
        getData();
    }

    void getData() {

        swiperefreshLayout.setRefreshing(true);
        final Call<MoneyOutData> submitMoneyListCall = RetrofitUtil.getAPIService().submitMoneyList(start);
        // Marks this call as the only one whose callback may change the screen. The scroll
        // listener also checks that pendingCall is null before starting another load.
        pendingCall = submitMoneyListCall;
        submitMoneyListCall.enqueue(new CustomerCallBack<MoneyOutData>() {
            @Override
            public void onResponseResult(MoneyOutData response) {
                // A superseded response, for example one overtaken by onRefresh, is dropped
                // without touching start or the adapter.
                if (submitMoneyListCall != pendingCall) {
                    return;
                }
                pendingCall = null;
                swiperefreshLayout.setRefreshing(false);
                // The logged count is the number of records inside the response, or 0 when the
                // response is null.
                LD("提现记录数据："+(response != null ? response.getData().size() : 0));
                if (response != null&&response.getData().size()>0) {
                    // list holds only this month's MoneyOutData, which addAll appends after the
                    // months already shown.
                    list.clear();
                    list.add(response);
                    adapter.addAll(list);
                } else {
                    // An empty page undoes the advance. For example, start 3 becomes 2, so the
                    // next bottom scroll requests page 3 again.
                    if (start > 0) {
                        start = start - 1;
                    }
                }

                // Runs after every accepted successful response, including an empty one. For
                // example, a first page with no records leaves 0 rows, and the empty view is set
                // with type 4. The error callback does not reach this check.
                if (adapter.getItemCount()<=0){
                    LD("提现记录00000000000000");
                    CommonUtils.setErrorView(MoneyOutActivity.this.noResult, 4);
                }

            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // Stale failures are ignored, the same way as stale successes.
                if (submitMoneyListCall != pendingCall) {
                    return;
                }
                pendingCall = null;
                // On error the refresh spinner is stopped and start rolls back by one, never below 0.
                swiperefreshLayout.setRefreshing(false);
                if (start > 0) {
                    start = start - 1;
                }
            }
        });
    }


    /**
     * Builds four sample months, each with six GrainListsData records, appends them to list and
     * passes the whole list to the adapter without any network call.
     */
    void TestDataZC() {
        MoneyOutData data1 = new MoneyOutData();
        data1.setDate("2015年8月");
        data1.setCount("32100.52");
        ArrayList<GrainListsData> ar1 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            GrainListsData da1 = new GrainListsData();
            da1.setBounty("1100");
            da1.setMoney("110");
            da1.setReceiverBank("工商银行" + i);
            da1.setBankNumber("1236521254242");
            // Only the first sample month uses the current time. The others parse fixed strings
            // with Tools.getStringToDate.
            da1.setCreateDate(System.currentTimeMillis());
            ar1.add(da1);
        }
        data1.setData(ar1);
        list.add(data1);


        MoneyOutData data2 = new MoneyOutData();
        data2.setCount("3100.52");
        data2.setDate("2015年2月");
        ArrayList<GrainListsData> ar2 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            GrainListsData da2 = new GrainListsData();
            da2.setBounty("12100");
            da2.setMoney("1210");
            da2.setReceiverBank("工商银行" + i);
            da2.setBankNumber("123652125423322");
            da2.setCreateDate(Tools.getStringToDate("2016-08-29 12:10"));
            ar2.add(da2);
        }
        data2.setData(ar2);
        list.add(data2);

        MoneyOutData data4 = new MoneyOutData();
        data4.setCount("100");
        data4.setDate("2015年4月");
        ArrayList<GrainListsData> ar3 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            GrainListsData da3 = new GrainListsData();
            da3.setBounty("13100");
            da3.setMoney("1310");
            da3.setReceiverBank("工商银行" + i);
            da3.setBankNumber("12365212542332");
            da3.setCreateDate(Tools.getStringToDate("2016-08-12 12:10"));
            ar3.add(da3);
        }
        data4.setData(ar3);
        list.add(data4);

        MoneyOutData data5 = new MoneyOutData();
        data5.setCount("8102");
        data5.setDate("2015年5月");
        ArrayList<GrainListsData> ar5 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            GrainListsData da5 = new GrainListsData();
            da5.setBounty("11005");
            da5.setMoney("1105");
            da5.setReceiverBank("工商银行" + i);
            da5.setBankNumber("1236521254252");
            da5.setCreateDate(Tools.getStringToDate("2016-08-07 12:10"));
            ar5.add(da5);
        }
        data5.setData(ar5);
        list.add(data5);
        adapter.addAll(list);


    }


    private void init() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        swiperefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeV_que);
        swiperefreshLayout.setOnRefreshListener(this);
        integalRecyler = (RecyclerView) findViewById(R.id.integal_recyler);
        noResult= (RelativeLayout) findViewById(R.id.no_result);

        tv_title.setText("提现记录");
        // list is a working buffer. getData clears it and puts in only the latest response before
        // each addAll.
        list = new ArrayList<>();


        adapter = new MoneyOutListAdapter(this);

        integalRecyler.setHasFixedSize(true);
        LinearLayoutManager man = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        integalRecyler.setLayoutManager(man);
        integalRecyler.setAdapter(adapter);

        integalRecyler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 5 rows shown and last visible position 4, 4 + 1 == 5, so start
                    // goes from 0 to 1 and page 1 is requested. No load starts while another is
                    // pending.
                    if (pendingCall == null && scrollPostion + 1 == adapter.getItemCount()) {
                        start = start + 1;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the position is tracked here. Pull-to-refresh stays enabled at any scroll
                // position.
                scrollPostion = ((LinearLayoutManager) integalRecyler.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh returns to page 0 and empties the adapter before fetching, and replacing
        // pendingCall makes any in-flight load-more ignored.
        start = 0;
        adapter.clear();
        getData();
    }

}
