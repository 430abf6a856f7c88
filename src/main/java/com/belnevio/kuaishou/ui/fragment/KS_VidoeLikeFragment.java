/*
 * Lists the users who liked one video, identified by the "id" argument, fetching pages by index
 * through getLike(id, start). onViewCreated sets up the list and loads page 0. Once any request
 * has been made, onResume and AddLikeData reload page 0, and that response swaps out the adapter's
 * rows. Reaching the last row while scrolling raises the page index and appends the next page, and
 * an empty or failed page lowers it again, never below zero. TestData adds ten generated likers
 * after the current rows.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.VidoLikeAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.LikeItemData;
import com.belnevio.kuaishou.ui.model.LikeListData;
import com.belnevio.kuaishou.ui.widget.FullLinearLayout;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class KS_VidoeLikeFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener, VidoLikeAdapter.OnItemClickLitener {
    public RecyclerView workRecyclerView;
    ArrayList<LikeItemData> list;
    VidoLikeAdapter adapter;
    RelativeLayout noResult;
    String id; /*视频的id*/

    /**
     * Page index sent to the server; it rises by 1 for each page loaded by scrolling.
     */
    int start = 0;
    int scrollPostion = 0;
    boolean isMore = true;

    /**
     * Becomes true with the first request, which lets onResume reload after that.
     */
    boolean  isFrist=false;

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater
                .inflate(R.layout.vidolike, container, false);
        return view;
    }

    /**
     * 布局加载完成之后.初始化控件
     *
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs an arguments bundle; a fragment created without one fails here on null.
        id = getArguments().getString("id");

        init();
        requestGossipList();//第一次加载
    }

    void  TestData(){
        ArrayList<LikeItemData> lists = new ArrayList<>();
        int size =10;
        int sizemin = 0;
        // With 5 rows already present, this loop creates entries numbered 5 to 14.
        if (adapter.getItemCount()>0){
            size = adapter.getItemCount()+10;
            sizemin = adapter.getItemCount();
        }
        for (int i=sizemin; i < size; i++) {
            LikeItemData lk = new LikeItemData();
            lk.setCreateDate("2015-07-01");
            lk.setAttentionStatus(0);
            lk.setNickname("匿名"+i);
            // The random index plus 1 falls in 1 to 14, so the list from Tools.testData() needs at
            // least 15 urls.
            int it = new Random().nextInt(14);
            List<String>  data=  Tools.testData();
            String url =  data.get(it+1);
            lk.setHeaderImg(url);
            lists.add(lk);
        }
        adapter.addAll(lists);
    }

    /**
     * 重新加载点赞列表
     */
    public void AddLikeData() {
        start = 0;
        // A page-0 request makes the response clear the adapter before adding, so the likers list
        // is rebuilt from scratch.
        requestGossipList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 on each resume once a request has been made, replacing the rows already
        // shown.
        if (isFrist){
            start = 0;
            requestGossipList();
        }
    }

    /**
     * 初始化上拉
     *
     */
    private void init() {
        workRecyclerView =(RecyclerView) getActivity().findViewById(R.id.minework_recyclder);
        list = new ArrayList<LikeItemData>();
        noResult = (RelativeLayout) getActivity().findViewById(R.id.minework_resultbg);
        adapter = new VidoLikeAdapter(getActivity(), this);
        workRecyclerView.setHasFixedSize(true);
        // onScrolled casts this manager to LinearLayoutManager, so FullLinearLayout must extend
        // it.
        FullLinearLayout man = new FullLinearLayout(getActivity(), 8);
        man.setOrientation(1);
        man.setSmoothScrollbarEnabled(true);
        workRecyclerView.setLayoutManager(man);
        workRecyclerView.setAdapter(adapter);

        workRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 rows, scrolling stops at last visible position 19, and 19 plus
                // 1 equals 20, so page start goes from 1 to 2 and that page is appended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPostion + 1 == adapter.getItemCount() &&isMore) {
                    start++;
                    requestGossipList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollPostion = ((LinearLayoutManager) workRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Leaving the last row allows another load-more once the bottom is reached again.
                if (scrollPostion < adapter.getItemCount() - 1) {
                    isMore = true;
                }
            }
        });
    }

    /**
     * 点赞的人
     *
     */
    private void requestGossipList() {
        // Set before the call is sent, so a failed first request still counts for onResume.
        isFrist=true;
        Call<LikeListData> getLikeCall = RetrofitUtil.getAPIService().getLike(id, start) ;
        getLikeCall.enqueue(new CustomerCallBack<LikeListData>() {
            @Override
            public void onResponseResult(LikeListData response) {
                // The first page replaces the adapter's contents; later pages are appended. An
                // empty page steps the page index back.
                if (response.getData().size()>0){
                    list = response.getData();
                    if (start == 0) {
                        adapter.clear();
                    }
                    adapter.addAll(list);
                }else{
                    if (start > 0) {
                        start--;
                    }
                }
                if (adapter.getItemCount()<=0) {
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // Undoes the increment from the scroll listener, so the failed page is requested
                // again on the next scroll.
                if (start > 0) {
                    start--;
                }
            }
        });
    }

    /**
     * 点赞列表击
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
        // Only empties the adapter; the list stays empty until another request runs.
        adapter.clear();

    }
}
