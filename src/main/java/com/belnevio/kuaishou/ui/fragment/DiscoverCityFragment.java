/*
 * Shows a two-column staggered grid of videos requested with the current location, ten at a time,
 * with pull-to-refresh and loading more on reaching the bottom. The field start is the shared
 * offset. A refresh resets it to 0 and clears the adapter, and reaching the bottom advances it by
 * limit before getGoodList runs. An empty or failed page steps it back, so the same offset is
 * requested again next time. Tapping a tile opens VidoeInfoActivity with that video's details.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.adapter.VideosCityAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.model.VideosListData;
import com.belnevio.kuaishou.ui.widget.DiscoverDecoration;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DiscoverCityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, VideosCityAdapter.OnItemClickLitener {

    /**
     * Page size: start moves by this much per page, matching the "rows" value of "10" sent in
     * getGoodList.
     */
    private static final int limit = 10;
    private VideosCityAdapter adapter;
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout srlList;

    /**
     * Offset of the first video requested: 0, then 10, 20 and so on as pages load.
     */
    private int start = 0;   //从第几条开始获取
    private int currentPage = 1;
    private int totalPage = -1;
    private String mKeyWord = "";
    private Constants.GoodSearchType mPanicStatus = Constants.GoodSearchType.DEFAULT;
    private Constants.GoodSearchType mHotSellStatus = Constants.GoodSearchType.DEFAULT;
    private Constants.GoodSearchType mRecommendStatus = Constants.GoodSearchType.DEFAULT;
    private String mCategoryId = "";
    private Constants.SearchOrderType mOrderType = Constants.SearchOrderType.SALENUMCUSTOM;
    private boolean flag = true;
    ArrayList<VideosItemData> list;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view=inflater.inflate(R.layout.fragment_discover_hot, container, false);
        // Injection must happen here so the view fields are set before onViewCreated uses them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        list=new ArrayList<>();
        srlList.setProgressViewOffset(false, 0, 30);
        // The spinner is shown at once for the first load at offset 0.
        srlList.setRefreshing(true);
        getGoodList(false);
    }

    protected void initView() {
        noResult.setVisibility(View.GONE);
        srlList.setOnRefreshListener(this);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DiscoverDecoration(getActivity()));
        rvList.setHasFixedSize(true);
        // windowWidth was filled in by BaseFragment.onCreateView, which runs before this.
        adapter = new VideosCityAdapter(getActivity(), windowWidth,this);
        rvList.setAdapter(adapter);
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set from the latest scroll delta, so loading more is triggered only after a downward
            // scroll.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView
                        .getLayoutManager();
                // 当不滚动时，获取最后一个可见的ItemPosition
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each span reports its own last visible position, and the largest one is the
                    // last visible item. For example, positions {8, 9} with 10 items give 9, which
                    // equals totalItemCount - 1, so the next page is requested.
                    int[] lastVisiblePositions = manager.findLastVisibleItemPositions(new int[manager
                            .getSpanCount()]);
                    int lastVisiblePos = Tools.getMaxElem(lastVisiblePositions);
                    int totalItemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisiblePos == (totalItemCount - 1) && isSlidingToLast && !srlList.isRefreshing()) {
                        // 加载更多功能的代码
                        start = start + limit;
                        getGoodList(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    private void getGoodList(boolean load_more) {
        Log.v("LD","发现 热门请求:"+start);
        srlList.setRefreshing(true);
        Map<String, String> params=new HashMap<>();
        params.put("start",start+"");
        params.put("type","2");
        // Location is read from MyApplication at request time, so each page uses the latest
        // coordinates.
        params.put("lng",MyApplication.lontitude+"");  //经度
        params.put("lat",MyApplication.latitude+"");   //纬度
        params.put("rows","10");
        Call<VideosListData> getVideosCall = RetrofitUtil.getAPIService().getVideos(params);
        getVideosCall.enqueue(new CustomerCallBack<VideosListData>() {
            @Override
            public void onResponseResult(VideosListData response) {
                // The views were reset in onDestroyView, so a response that arrives after that is
                // ignored.
                if (srlList == null) return;
                srlList.setRefreshing(false);
                // A non-empty page is appended. An empty one undoes the advance, so a page at
                // start 20 that returns nothing sets start back to 10 and the next scroll asks for
                // offset 20 again.
                if (response != null && response.getData().size() > 0) {
                    adapter.addAll(response.getData());
                } else {
                    // The start > 0 guard keeps the offset from going negative when the first page
                    // is empty.
                    if (start > 0) start -= limit;
                }
                // The empty view is shown only while the adapter has no items, so tiles already
                // loaded stay visible.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 4);
                } else {
                    noResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                stopLoad();
                flag = true;
                if (start > 0) start -= limit;
                if (srlList != null) srlList.setRefreshing(false);
                // noResult is checked for null here because the view may already have been reset.
                if (noResult != null && adapter.getItemCount() <= 0) CommonUtils.setErrorView(noResult, 0);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads from offset 0. The adapter is cleared first so new results are not appended
        // after the old ones.
        start = 0;
        currentPage = 1;
        adapter.clear();
        getGoodList(false);
    }

    private void stopLoad() {
        if (srlList != null) srlList.setRefreshing(false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views. Callbacks that arrive later see null views, which stopLoad and
        // both request callbacks check for.
        ButterKnife.reset(this);
    }


    @Override
    public void onItemClick(VideosItemData data, int position) {
        // The video's id, cover image, video URL and header image are passed as extras under the
        // keys that VidoeInfoActivity is launched with.
        String id=data.getId();
        Intent it=new Intent(getActivity(), VidoeInfoActivity.class);
        it.putExtra("id",id);
        it.putExtra("coverImg",data.getCoverImg());
        it.putExtra("videoUrl",data.getVideoUrl());
        it.putExtra("headerUrl", data.getHeaderImg());
        startActivity(it);
    }
}
