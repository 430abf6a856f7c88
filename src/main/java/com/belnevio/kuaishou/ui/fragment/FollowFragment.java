/*
 * Shows a two-column staggered grid of videos from followed users, with pull-to-refresh and
 * load-more on scroll. onViewCreated sets up the list and fires the first request. getGoodList
 * asks RetrofitUtil's service for page start with 10 items, stores the call in listCall and
 * appends results to the adapter. listCall is the shared guard: while it is non-null no load-more
 * starts, and callbacks whose call no longer equals listCall are ignored. start moves forward
 * before a load-more and steps back when a page comes back empty or fails.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.adapter.DiscoverAdapters;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.FouseceVideoItem;
import com.belnevio.kuaishou.ui.model.FouseceVideoList;
import com.belnevio.kuaishou.ui.widget.DiscoverDecoration;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 关注
 */
public class FollowFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout srlList;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right_image)
    ImageView ivRightImage;

    /**
     * Page index passed to FouseceVideosList; 0 on first load and refresh, never decremented below
     * 0.
     */
    int start = 0;
    /**
     * Holds only the last non-empty page received; the adapter accumulates all pages.
     */
    List<FouseceVideoItem> userList;

    private DiscoverAdapters adapter;

    /**
     * Highest last-visible adapter position, refreshed on every scroll and compared with the item
     * count to detect the end of the list.
     */
    int scrollPostion = 0;

    /**
     * Request in flight, or null when none is pending.
     */
    private Call<FouseceVideoList> listCall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_follow, container, false);

        // The annotated view fields are null until this call, so it must come before any of them
        // are used.
        ButterKnife.inject(this, view);
        setTitleLayout(view);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("关注");
        ivRightImage.setVisibility(View.VISIBLE);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        userList = new ArrayList<>();
        // Sets the refresh indicator's start and end offsets to 0 and 30 pixels.
        srlList.setProgressViewOffset(false, 0, 30);
        srlList.setRefreshing(true);
        getGoodList();

    }


    protected void initView() {
        noResult.setVisibility(View.GONE);
        srlList.setOnRefreshListener(this);
        // With two spans, findLastVisibleItemPositions below returns one position per column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DiscoverDecoration(getActivity()));
        rvList.setHasFixedSize(true);

        adapter = new DiscoverAdapters(getActivity(),windowWidth);
        rvList.setAdapter(adapter);

        //添加对item子view的监听
        adapter.setOnItemClickLitener(new DiscoverAdapters.OnItemClickLitener() {
            @Override
            public void onItemClick(FouseceVideoItem data, int position) {
                Intent intent = new Intent(getActivity(), VidoeInfoActivity.class);
                // The detail activity must read these same four extra keys.
                intent.putExtra("id", data.getVideoId());
                intent.putExtra("coverImg", data.getCoverImg());
                intent.putExtra("videoUrl", data.getVideoUrl());
                intent.putExtra("headerUrl", data.getHeaderImg());
                startActivity(intent);
            }

        });



        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rvList, int dx, int dy) {
                super.onScrolled(rvList, dx, dy);
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) rvList.getLayoutManager();
                // Tools.getMaxElem reduces the per-column positions to a single position. For
                // example, with 20 items and columns ending at 18 and 19, a result of 19 meets the
                // load-more check below.
                scrollPostion = Tools.getMaxElem(manager.findLastVisibleItemPositions(new int[manager.getSpanCount()]));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only after scrolling stops, with the last item visible and no request
                // pending. Example: 20 items and scrollPostion 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPostion + 1 == adapter.getItemCount() && listCall == null) { // 加载更多

                    // Advanced before the request; the callbacks undo this if the page is empty or
                    // fails.
                    start++;
                    getGoodList();


                }
            }
        });


    }


    private void getGoodList() {
        srlList.setRefreshing(true);
        Log.d("LD", "关注列表请求start:" + start);
        final Call<FouseceVideoList> fouseceVideosListCall = RetrofitUtil.getAPIService().FouseceVideosList(start, 10);
        // Recorded before enqueue so each callback can check by identity that its call is still
        // the current one.
        listCall = fouseceVideosListCall;

        fouseceVideosListCall.enqueue(new CustomerCallBack<FouseceVideoList>() {
            @Override
            public void onResponseResult(FouseceVideoList response) {
                // A refresh that replaced listCall, or onDestroyView nulling it, makes this
                // response stale, so it is dropped before touching the views.
                if (fouseceVideosListCall != listCall) {
                    return;
                }
                // Clearing the guard re-enables load-more.
                listCall = null;
                Log.d("LD", "关注列表请求" + "关注列表------------------" + (response != null ? response.getData().size() : 0));
                dismissProgressDialog();
                if (response != null) {
                    if (response.getData().size() > 0) {
                        userList = response.getData();
                        adapter.addAll(userList);
                    } else {
                        //没数据就减几
                        if (start > 0) {
                            start--;
                        }
                    }
                }
                // After a response, including a null one, an empty adapter shows the empty-state
                // view with code 4; the error path uses code 0.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 4);
                } else {
                    noResult.setVisibility(View.GONE);
                }
                srlList.setRefreshing(false);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                if (fouseceVideosListCall != listCall) {
                    return;
                }
                listCall = null;
                srlList.setRefreshing(false);
                // Stepping back lets a retry request the page that failed.
                if (start > 0) {
                    start--;
                }
                // Items already shown stay visible on failure; the error view appears only when
                // nothing is loaded.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 0);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting and clearing before the request restarts paging. The new call replaces
        // listCall, so a pending response from an earlier call is discarded by the identity check.
        start = 0;
        adapter.clear();
        getGoodList();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late callbacks then see a mismatch and return before reaching views that reset nulls;
        // the request itself keeps running.
        listCall = null;
        ButterKnife.reset(this);
    }


}
