/*
 * Shows a two-column staggered grid of videos fetched in pages of ten and opens a detail screen
 * when one is tapped. Each getGoodList call requests rows at the current start offset and appends
 * them through the adapter. Swipe-to-refresh resets start to zero and clears the adapter first,
 * while reaching the bottom after a downward scroll advances start by ten. The swipe spinner
 * doubles as an in-flight flag: each request turns it on, it blocks further load-more while on,
 * and either callback turns it off.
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

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.adapter.VideosAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.model.VideosListData;
import com.belnevio.kuaishou.ui.widget.DiscoverDecoration;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.DenisyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;

public class DiscoverHotFragment extends BaseFragment implements VideosAdapter.OnItemClickLitener {

    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout srlList;

    ArrayList<VideosItemData> list;
    private VideosAdapter adapter;
    /**
     * Serves as both the rows request size and the step that start moves by, which keeps
     * consecutive requests contiguous.
     */
    private static final int limit = 10;//每次加载条数
    /**
     * Row offset sent to the server: it goes 0, 10, 20 as pages load and steps back by ten when a
     * page comes back empty or fails.
     */
    private int start = 0;
    private int scrollPostion = 0;//列表滑动的位置
    private int currentPage = 1;//当前页
    private int totalPage = -1;//总页数
    private boolean flag = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_discover_hot, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before getGoodList, since the request uses srlList and its callbacks use
        // adapter, both set up in initView.
        initView();
        list = new ArrayList<>();
        getGoodList();
    }

    protected void initView() {
        noResult.setVisibility(View.GONE);
        srlList.setProgressViewOffset(false, 0, DenisyUtil.dip2px(30));//控制刷新UI 出现时机
        srlList.setRefreshing(true);
        srlList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at the first page and empties the adapter before the request, so the
                // fresh page does not get appended after the old rows.
                start = 0;
                currentPage = 1;
                adapter.clear();
                getGoodList();
            }
        });
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DiscoverDecoration(getActivity()));// 添加分割线
        rvList.setHasFixedSize(true);
        adapter = new VideosAdapter(getActivity(), windowWidth, this);
        rvList.setAdapter(adapter);
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the latest scroll, so load-more only fires when the list was
            // moving downward, not when it settles at the end after scrolling up.
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个显示的ITEM POS
                    int[] lastVisiblePositions = manager.findLastVisibleItemPositions(new int[manager.getSpanCount()]);
                    // A staggered grid reports one last visible position per span;
                    // Tools.getMaxElem reduces the array for both spans to a single position.
                    int lastVisiblePos = Tools.getMaxElem(lastVisiblePositions);
                    int totalItemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisiblePos == (totalItemCount - 1) && isSlidingToLast && !srlList.isRefreshing()) {
                        //加载更多功能的代码
                        start = start + DiscoverHotFragment.limit;
                        // getGoodList turns the spinner on at once, so another idle event at the
                        // bottom is ignored until this page arrives.
                        getGoodList();
                        return;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0 表示向下滑动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });


    }



    private void getGoodList() {
        Map<String, String> params = new HashMap<>();
        params.put("start", "" + start);
        params.put("type", "1");
        params.put("random", "" + new Random().nextInt(1));
        params.put("rows", "" + limit);
        Log.d("LD", "热们请求:start=" + start);
        srlList.setRefreshing(true);
        Call<VideosListData> getVideosCall = RetrofitUtil.getAPIService().getVideos(params);
        getVideosCall.enqueue(new CustomerCallBack<VideosListData>(){
            @Override
            public void onResponseResult(VideosListData response) {
                // ButterKnife.reset in onDestroyView nulls srlList, so a response that arrives
                // after the view is gone returns here without touching released views.
                if (srlList == null) {
                    return;
                }
                srlList.setRefreshing(false);
                Log.d("LD", "热门书籍:" + response.getData().size());
                if (response.getData().size() > 0) {
                    adapter.addAll(response.getData());
                } else {
                    // An empty page after a load-more undoes the advance: with start at 20 and
                    // nothing returned, start goes back to 10, so the next bottom scroll asks for
                    // 20 again.
                    if (start > 0) {
                        start = start - limit;//恢复页数
                    }
                }
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, View.INVISIBLE);
                } else {
                    noResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                if (srlList == null) {
                    return;
                }
                srlList.setRefreshing(false);
                // A failed request rolls start back the same way. The error view appears only when
                // nothing is listed yet, so a failed load-more keeps the rows already shown.
                if (start > 0) {
                    start = start - limit;//恢复页数
                }
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, View.VISIBLE);
                }
            }
        });
    }

    private void stopLoad(){
        srlList.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(VideosItemData data, int position) {
        String id = data.getId();
        // Passes the item id along with its cover, video and header image URLs as extras.
        Intent it = new Intent(getActivity(), VidoeInfoActivity.class);
        it.putExtra("id", id);
        it.putExtra("coverImg", data.getCoverImg());
        it.putExtra("videoUrl", data.getVideoUrl());
        it.putExtra("headerUrl", data.getHeaderImg());
        startActivity(it);
    }
}
