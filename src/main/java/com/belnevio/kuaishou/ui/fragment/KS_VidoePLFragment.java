/*
 * Shows the comment list for one item whose id comes from the fragment arguments, fetching it with
 * getConments(id, start, 10) through Retrofit. onViewCreated reads the id, wires the RecyclerView
 * in init and issues the first request. Once a request has been made, onResume clears the adapter
 * and requests again, and a scroll stop at the last row asks the adapter for another page. The
 * fields start, scrollPostion and isMore are shared between the scroll listener and the request
 * callbacks, and after each response noResult is shown or hidden by whether the adapter holds any
 * rows.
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
import com.belnevio.kuaishou.ui.adapter.VidoeCommetsAdapters;
import com.belnevio.kuaishou.ui.evemode.VidoeinInfo;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.ConmentsData;
import com.belnevio.kuaishou.ui.model.ConmentsListData;
import com.belnevio.kuaishou.ui.widget.FullLinearLayout;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class KS_VidoePLFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, VidoeCommetsAdapters.OnItemClickLitener {

    RelativeLayout noResult;

    RecyclerView vconments_RecyclerView;

    VidoeCommetsAdapters adapter;

    ArrayList<ConmentsData> list;
    /**
     * Offset sent as the second argument of getConments; the scroll listener adds 1 to it, an
     * empty or failed response takes 10 off it down to 0, and onRefresh sets it back to 0.
     */
    int start = 0;
    /**
     * Position of the last visible row, refreshed on every onScrolled and read when scrolling
     * stops.
     */
    int scrollPostion = 0;
    boolean isMore = true;
    /**
     * Set true by requestGossipList, so onResume only reloads after at least one request has been
     * issued.
     */
    boolean isFrist = false;
    String id;

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.vido_conments, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null and carry an "id" string, which is passed to every
        // getConments call.
        id = getArguments().getString("id");
        // init must run before requestGossipList, because the response callbacks use the adapter
        // and noResult that init creates.
        init();
        requestGossipList();
    }

    void TestPL() {
        int size = 10;
        int sizemin = 0;
        ArrayList<ConmentsData> lists = new ArrayList<>();
        if (adapter.getItemCount() >= 30) {
            EventBus.getDefault().post(new VidoeinInfo(-1, ""));
        } else {
            if (adapter.getItemCount() > 0) {
                size = adapter.getItemCount() + 10;
                sizemin = adapter.getItemCount();
            }
            EventBus.getDefault().post(new VidoeinInfo(0, ""));
            for (int i = sizemin; i < size; i++) {
                ConmentsData da = new ConmentsData();
                int it = new Random().nextInt(14);
                List<String> data = Tools.testData();
                String url = data.get(it + 1);
                da.setHeaderImg(url);
                da.setNickname("匿名" + i);
                da.setContent("我现在是不是在第" + i + "楼上.哈哈哈哈");
                da.setCreateDate("2015-11-08");
                lists.add(da);
            }
            Log.d("LD", "进入了评论list----------------" + lists.size());
            adapter.addAll(true, lists);
            EventBus.getDefault().post(new VidoeinInfo(1, ""));
        }
    }

    private void init() {
        list = new ArrayList<>();
        // Both views are looked up through the activity, not through the view returned by
        // onInitView.
        vconments_RecyclerView = (RecyclerView) getActivity().findViewById(R.id.vconments_recyclder);
        noResult = (RelativeLayout) getActivity().findViewById(R.id.minework_resultbg);
        adapter = new VidoeCommetsAdapters(getActivity(), this);
        vconments_RecyclerView.setHasFixedSize(true);
        FullLinearLayout man = new FullLinearLayout(getActivity(), 8);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        vconments_RecyclerView.setLayoutManager(man);
        vconments_RecyclerView.setAdapter(adapter);
        vconments_RecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // 在RecyclerView停止滚动时去调用接口请求数据
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 10 rows and row 9 last visible, 9 + 1 == 10, so start goes
                    // from 0 to 1 and the adapter's getPage is called; this path does not call
                    // requestGossipList.
                    if (scrollPostion + 1 == adapter.getItemCount() && isMore) {
                        start += 1;
                        Log.e("LD", "评论RecyclerView" + start);
                        adapter.getPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个可见view的位置
                scrollPostion = ((LinearLayoutManager) vconments_RecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                //是否继续获取数据
                if (scrollPostion < adapter.getItemCount() - 1) {
                    // isMore is set true whenever the last visible row is not the final one, for
                    // example row 5 of 10 rows.
                    isMore = true;
                }
            }
        });
    }

    /**
     * Public entry that reruns requestGossipList at the current start; it does not clear the
     * adapter itself, though a non-empty response replaces its rows.
     */
    public void ConmentsAddData() {
        Log.d("LD", "添加评论");
        requestGossipList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated has already issued a request before the first onResume, so isFrist is true
        // here on every resume, including the first, and each resume clears the rows and fetches
        // the page at the current start.
        if (isFrist) {
            adapter.clear();
            requestGossipList();
        }
    }

    private void requestGossipList() {
        isFrist = true;
        // The page size is fixed at 10 and the call is queued asynchronously; the fields below
        // change only inside its callbacks.
        Call<ConmentsListData> getConmentsCall = RetrofitUtil.getAPIService().getConments(id, start, 10);
        getConmentsCall.enqueue(new CustomerCallBack<ConmentsListData>() {
            @Override
            public void onResponseResult(ConmentsListData response) {
                // A non-empty page replaces what the adapter holds: clear runs before addAll, so
                // the list shows just this page, not the pages before it.
                if (response.getData().size() > 0) {
                    list = response.getData();
                    adapter.clear();
                    adapter.addAll(true, list);
                } else {
                    // An empty page takes 10 back off start, never going below 0.
                    start = Math.max(0, start - 10);
                }
                // This check runs after either branch, so an empty page leaves earlier rows on
                // screen, and only an empty adapter hands noResult to CommonUtils.setErrorView.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, View.INVISIBLE);
                } else {
                    noResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // A failed request backs start off the same way as an empty page (1 becomes 0) and
                // hands noResult to the error view whatever the adapter holds.
                start = Math.max(0, start - 10);
                CommonUtils.setErrorView(noResult, View.INVISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void setListFouce(int position, ConmentsData da) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Resets paging and empties the list but does not request again; rows return on the next
        // requestGossipList call.
        start = 0;
        adapter.clear();
    }
}
