/*
 * Lists the rewards for one video, whose id comes from the fragment arguments under "id", loading
 * them page by page with a page index rather than a row offset. The first request is made in
 * onViewCreated. After that, every onResume and every AddPlayData call reloads page 0, and the
 * page-0 response replaces the adapter's rows. Scrolling to the last row advances the page index
 * and appends the next page, while an empty or failed page undoes that step. TestData adds ten
 * generated rows that carry on the current numbering.
 */
package com.belnevio.kuaishou.ui.fragment;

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
import com.belnevio.kuaishou.ui.adapter.VidoRewardAdapters;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.RewardData;
import com.belnevio.kuaishou.ui.model.VideosRewardListData;
import com.belnevio.kuaishou.ui.widget.FullLinearLayout;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class KS_VidoeDaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, VidoRewardAdapters.OnItemClickLitener {
    public RecyclerView workRecyclerView;
    ArrayList<RewardData> list;
    VidoRewardAdapters adapter;
    RelativeLayout noResult;
    String id; /*视频的id*/

    /**
     * Page index, not a row count; it moves by 1 per page.
     */
    int start = 0;
    int scrollPostion = 0;
    boolean isMore = true;
    /**
     * Set by the first request, so onResume reloads only after something has been requested.
     */
    boolean  isFrist=false;

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater
                .inflate(R.layout.mine_work, container, false);
        return view;
    }

    /**
     * 布局加载完成之后.初始化控件
     *
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle; without one this call fails on
        // null.
        id = getArguments().getString("id");

        init();
        requestGossipList();//第一次加载
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFrist){
            start = 0;
            requestGossipList();
        }
    }

    void  TestData(){
        ArrayList<RewardData> lists = new ArrayList<>();
        int size =10;
        int sizemin = 0;
        // Numbering carries on after the existing rows: with 10 rows, this creates items 10 to 19.
        if (adapter.getItemCount()>0){
            size = adapter.getItemCount()+10;
            sizemin = adapter.getItemCount();
        }
        for (int i=sizemin; i < size; i++) {
            RewardData lk = new RewardData();
            lk.setAttentionStatus(1);
            lk.setNickname("匿名用户"+i);
            // nextInt(14) gives 0 to 13, so the index read is 1 to 14, and Tools.testData() must
            // return at least 15 entries.
            int it = new Random().nextInt(14);
            List<String>  data=  Tools.testData();
            String url =  data.get(it+1);
            lk.setHeaderImg(url);
            lists.add(lk);
        }
        Log.d("LD", "打赏界面:"+lists.size());
        adapter.addAll(lists);
    }

    /**
     * 重新加载打赏列表
     */
    public void AddPlayData() {
        start = 0;
        // Page 0 makes the response clear the adapter first, so the list is replaced rather than
        // extended.
        requestGossipList();
    }

    /**
     * 初始化上拉
     *
     */
    private void init() {
        workRecyclerView =(RecyclerView) getActivity().findViewById(R.id.minework_recyclder);
        list = new ArrayList<RewardData>();
        noResult = (RelativeLayout) getActivity().findViewById(R.id.minework_resultbg);
        adapter = new VidoRewardAdapters(getActivity(), this);
        workRecyclerView.setHasFixedSize(true);
        // The cast in onScrolled requires FullLinearLayout to be a LinearLayoutManager.
        FullLinearLayout man = new FullLinearLayout(getActivity(), 8);
        man.setOrientation(1);
        workRecyclerView.setLayoutManager(man);
        workRecyclerView.setAdapter(adapter);

        workRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 8 rows, scrolling stops with last visible position 7, and 7 plus 1
                // equals 8, so the page index goes from 0 to 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPostion + 1 == adapter.getItemCount() &&isMore) {
                    start++;
                    requestGossipList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollPostion = ((LinearLayoutManager) workRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Scrolling away from the last row turns loading more back on.
                if (scrollPostion < adapter.getItemCount() - 1) {
                    isMore = true;
                }
            }
        });
    }

    /**
     * 获取打赏倒面
     *
     */
    private void requestGossipList() {
        // Set before the call, so onResume reloads even if this request fails.
        isFrist=true;
        // The request sends the video id and the page index.
        Call<VideosRewardListData> getRewardListCall = RetrofitUtil.getAPIService().getRewardList(id,start) ;
        getRewardListCall.enqueue(new CustomerCallBack<VideosRewardListData>() {
            @Override
            public void onResponseResult(VideosRewardListData response) {
                // The first page replaces the adapter's contents; later pages are appended. An empty
                // page steps the page index back by one, never below zero.
                if (response.getData().size()>0){
                    list = response.getData();
                    if (start == 0) {
                        adapter.clear();
                    }
                    adapter.addAll(list);
                }else if (start > 0){
                    start=start-1;
                }
                if (adapter.getItemCount()<=0) {
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // A failed page undoes the load-more step, so the next scroll asks for the same
                // page again.
                if (start > 0) {
                    start = start - 1;
                }
            }
        });
    }

    /**
     * 点击打赏列表
     *
     */
    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 刷新
     *
     */
    @Override
    public void onRefresh() {
        // Only empties the adapter; no reload follows.
        adapter.clear();

    }
}
