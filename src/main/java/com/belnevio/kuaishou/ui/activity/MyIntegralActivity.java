/*
 * Shows the user's points total, taken from the "integral" intent extra, above a list of point
 * records loaded ten at a time. onCreate injects the views, sets up the list and its scroll
 * listener, and then loads the page at offset 0. When scrolling stops on the last row and no load
 * is running, start moves on by 10 and the next page is added to the adapter. An empty page or a
 * failure moves start back by 10, so the same offset is tried again on the next scroll to the end.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.CusIntegralListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.IntegralListData;
import com.belnevio.kuaishou.ui.model.IntegralListItemData;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.integal_num)
    TextView integalNum;
    @InjectView(R.id.swipeV_que)
    SwipeRefreshLayout swiperefreshLayout;
    @InjectView(R.id.integal_recyler)
    RecyclerView integalRecyler;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;

    /**
     * Collects the rows of every loaded page through addAll.
     */
    CusIntegralListAdapter adapter;
    //积分数据对象list
    ArrayList<IntegralListItemData> list;

    /**
     * The offset of the next page. It moves in steps of 10 and never goes below 0.
     */
    private int start = 0; // 请求的开始位置
    /**
     * Written in onScrolled and read in onScrollStateChanged to detect that the last row is
     * showing.
     */
    private int scrollPostion = 0;//当前显示到了哪一个元素
    /**
     * True while a page request is running. Only the scroll trigger checks it before loading.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.inject(this);
        init();
        getIntegral();
    }

    void TestData() {
        IntegralListItemData id0 = new IntegralListItemData();
        id0.setCreateDate(System.currentTimeMillis());
        id0.setTitle("购买了一直狗狗获得100积分");
        id0.setValue("100");

        IntegralListItemData id1 = new IntegralListItemData();
        id1.setCreateDate(System.currentTimeMillis());
        id1.setTitle("购买了一直狗狗获得1000积分");
        id1.setValue("1000");

        IntegralListItemData id2 = new IntegralListItemData();
        id2.setCreateDate(System.currentTimeMillis());
        id2.setTitle("购买了一直狗狗获得1100积分");
        id2.setValue("1100");

        list.add(id0);
        list.add(id1);
        list.add(id2);
        adapter.addAll(list);
    }


    private void init() {
        tvTitle.setText("积分");
        String integral = getIntent().getStringExtra("integral");
        integalNum.setText(integral);
        //初始化listdata对象
        list = new ArrayList<>();
        //初始化适配器对象
        adapter = new CusIntegralListAdapter(this);
        integalRecyler.setHasFixedSize(true);
        LinearLayoutManager man = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        integalRecyler.setLayoutManager(man);
        //设置适配器
        integalRecyler.setAdapter(adapter);
        //设置滑动事件
        integalRecyler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows loaded and the last visible position at 9, 9 + 1 == 10.
                // Once idle and not loading, start goes from 0 to 10 and the next page is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPostion + 1 == adapter.getItemCount() && !loading) {
                    start = start + 10;
                    getIntegral();
                }
            }

            /***
             * 当页面滑动的时候 监听滑动 过程
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no rows this returns -1. Then -1 + 1 equals an item count of 0, and an idle
                // scroll also loads the next offset.
                scrollPostion = ((LinearLayoutManager) integalRecyler.getLayoutManager()).findLastVisibleItemPosition();
                Log.d("LD", "位置显示：" + scrollPostion);
            }
        });
    }

    /**
     * 从start位置分页获取积分数据
     */
    void getIntegral() {
        loading = true;
        // The offset goes to the API as a decimal string.
        Call<IntegralListData> getIntegralCall = RetrofitUtil.getAPIService().getIntegral("" + start);
        getIntegralCall.enqueue(new CustomerCallBack<IntegralListData>() {
            @Override
            public void onResponseResult(IntegralListData response) {
                loading = false;
                // Replaced by the page just received, so list holds only the latest page, not the
                // rows shown.
                list = response.getData();
                LD(start + " 我的积分明细：" + list.size());
                if (list.size() > 0) {
                    adapter.addAll(list);
                } else {
                    // Example: start 20 returns no rows, so start goes back to 10. The next scroll
                    // to the end then asks for 20 again.
                    if (start > 0) {
                        start = start - 10;
                    }
                }
                // The empty view, type 4, appears only when no rows have been loaded at all, not
                // when a later page is empty.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 4);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // A failure dismisses the progress dialog and steps start back so the page is retried.
                loading = false;
                if (start > 0) {
                    start = start - 10;
                }
                MyIntegralActivity.this.dismissProgressDialog();
            }
        });
    }

}
