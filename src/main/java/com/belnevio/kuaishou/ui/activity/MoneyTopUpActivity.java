/*
 * Shows the top-up record list, which it loads from the server one page at a time. onCreate binds
 * the views in init, sets the title, and then calls getData to fetch the page numbered by start.
 * The scroll listener set up in init raises start and calls getData again when the list stops with
 * its last row visible. The loading flag is set by getData and cleared in both callbacks, so a
 * second request cannot start while one is in flight. start is stepped back whenever a page brings
 * no rows.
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
import com.belnevio.kuaishou.ui.adapter.GrainListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.PlayGrainListItemData;
import com.belnevio.kuaishou.ui.model.PlayGrainListsData;
import com.belnevio.kuaishou.ui.model.PlayLData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;

public class MoneyTopUpActivity extends BaseActivity {

    TextView tv_title;
    SwipeRefreshLayout swiperefreshLayout;
    RecyclerView integalRecyler;
    ArrayList<PlayGrainListItemData> list;
    GrainListAdapter adapter;
    private int start = 0;//数据请求开始
    /**
     * Adapter position of the last visible row, refreshed on every scroll event and compared with
     * the item count when scrolling stops.
     */
    private int scrollPostion = 0;
    /**
     * True from the moment getData sends a request until either callback runs; the scroll listener
     * will not start another page while it is set.
     */
    private boolean loading = false;
    RelativeLayout noResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_topup_reclear);
        ButterKnife.inject(this);
        init();
        tv_title.setText("充值记录");
        getData();
    }
    void TestDataZC(){
        PlayGrainListItemData data1 = new PlayGrainListItemData();
        data1.setDate("2016-08");
        ArrayList<PlayGrainListsData> ar1 = new ArrayList<>();
        for(int i=0;i<6;i++) {
            PlayGrainListsData da1 = new PlayGrainListsData();
            da1.setMoney("1100");
            da1.setPayMoney("110");
            da1.setPayType("0");
            da1.setCreateDate(System.currentTimeMillis());
            ar1.add(da1);
        }
        data1.setDetailList(ar1);
        list.add(data1);

        PlayGrainListItemData data2 = new PlayGrainListItemData();
        data2.setDate("2016-08");
        ArrayList<PlayGrainListsData> ar2 = new ArrayList<>();
        for(int i=0;i<6;i++) {
            PlayGrainListsData da1 = new PlayGrainListsData();
            da1.setMoney("11100");
            da1.setPayMoney("1110");
            da1.setPayType("1");
            da1.setCreateDate(Tools.getStringToDate("2016-08-29 12:10"));
            ar2.add(da1);
        }
        data2.setDetailList(ar2);
        list.add(data2);
        adapter.addAll(list);
    }

    /**
     * Requests the page numbered by start and appends whatever rows come back, so the adapter
     * holds every page loaded so far, in order.
     */
    void getData(){//充值
        loading = true;
        Call<PlayLData> getPlayDetailInfoksCall = RetrofitUtil.getAPIService().getPlayDetailInfoks(start);
        getPlayDetailInfoksCall.enqueue(new CustomerCallBack<PlayLData>() {
            @Override
            public void onResponseResult(PlayLData response) {
                loading = false;
                LD("充值记录数据："+response.getData().size());
                // The field list is replaced by the page just received rather than merged; only
                // the adapter keeps the running total.
                list  = response.getData();
                if(list.size()>0){
                    adapter.addAll(list);
                }else{
                    // An empty page means the end was passed, so start goes back one. For example,
                    // if start 3 returns nothing it becomes 2, and the next scroll to the end asks
                    // for page 3 again.
                    if(start>0) {
                        start = start - 1;
                    }
                }
                // The empty view appears only when nothing at all has been loaded, so a later page
                // that fails or comes back empty leaves the earlier rows on screen.
                if(adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 4);
                }
            }
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                loading = false;
                // A failed page is undone the same way, so the same index is retried on the next
                // scroll to the end; start never goes below 0.
                if(start>0) {
                    start = start - 1;
                }
                if(adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 4);
                }
            }
        });
    }

    private void init(){
        tv_title = (TextView) findViewById(R.id.tv_title);
        swiperefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeV_que);
        integalRecyler = (RecyclerView) findViewById(R.id.integal_recyler);
        noResult = (RelativeLayout) findViewById(R.id.no_result);
        list = new ArrayList<>();
        adapter = new GrainListAdapter(this);
        integalRecyler.setHasFixedSize(true);
        LinearLayoutManager man = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        integalRecyler.setLayoutManager(man);
        integalRecyler.setAdapter(adapter);
        integalRecyler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows and position 9 the last visible, 9 + 1 equals 10, so start
                // goes up by one and the next page is requested.
                if (!loading && newState == RecyclerView.SCROLL_STATE_IDLE &&((scrollPostion + 1) == adapter.getItemCount())) {
                    start = start+1;
                    getData();
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged receives only the new state, not the
                // visible range.
                scrollPostion = ((LinearLayoutManager) integalRecyler.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

}
