/*
 * Shows a paged list of detail entries grouped by month, fetched over Retrofit with a page index
 * that moves as the user scrolls. On first visibility, init binds the views and sets up the
 * adapter and scroll listener, and only then does getData request the first page. The scroll
 * listener requests the next page when scrolling stops on the last item and no request is running.
 * The fields start, loading and scrollPostion are shared between the scroll listener and the
 * network callbacks. Together they keep at most one page request in flight per scroll trigger.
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
import com.belnevio.kuaishou.ui.adapter.DGrainListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.DDGrainListItemData;
import com.belnevio.kuaishou.ui.model.DGrainListItemData;
import com.belnevio.kuaishou.ui.model.DGrainListsData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;

public class MoneyDeatilSaveFragment extends BaseNewFragment {
    SwipeRefreshLayout swiperefreshLayout;
    RecyclerView integalRecyler;
    DGrainListAdapter adapter;
    ArrayList<DGrainListItemData> list;
    RelativeLayout noResult;
    /**
     * Page index sent with each request. It goes up before a load and goes back down when that
     * load comes back empty or fails.
     */
    private int start = 0;
    /**
     * Set true just before a request is enqueued and cleared in both callbacks. The scroll
     * listener checks it so a second page is not requested while one is pending.
     */
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.include_grain_reclear, container, false);
        ButterKnife.inject(getActivity(), v);
        return v;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The order matters: getData's callback uses adapter and noResult, which exist only after
        // init has run.
        init();
        getData();
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    /**
     * @des 展示数据格式化
     */
    void TestDataZC() {
        DGrainListItemData data1 = new DGrainListItemData();
        data1.setMouth("8月");
        ArrayList<DGrainListsData> ar1 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            DGrainListsData da1 = new DGrainListsData();
            da1.setBounty("1100");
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
            da2.setBounty("12100");
            da2.setTargetNickname("统一方便面" + i);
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
            da3.setBounty("3100");
            da3.setTargetNickname("统一方便面" + i);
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
            da5.setBounty("1100");
            da5.setTargetNickname("统一方便面" + i);
            da5.setCreateDate(Tools.getStringToDate("2016-08-07 12:10"));
            ar5.add(da5);
        }
        data5.setDetailList(ar5);
        list.add(data5);
        adapter.addAll(list);
    }


    /**
     * 获取列表数据
     */
    void getData() {
        loading = true;
        // The first argument is a fixed "2". The second is the current page index, so pages are
        // requested as 0, 1, 2 and so on.
        Call<DDGrainListItemData> getRiceDetailInfoksCall = RetrofitUtil.getAPIService().getRiceDetailInfoks("2", start);
        getRiceDetailInfoksCall.enqueue(new CustomerCallBack<DDGrainListItemData>() {
            @Override
            public void onResponseResult(DDGrainListItemData response) {
                loading = false;
                // list is replaced by the latest page only. The adapter keeps all rows loaded so
                // far.
                list = response.getData();
                if (list.size() > 0) {
                    adapter.addAll(list);
                } else {
                    // An empty page undoes the increment made before the load. For example, start
                    // 3 with no rows becomes 2, so the next scroll to the end asks for page 3
                    // again. The guard keeps start from going below 0.
                    if (start > 0) {
                        start--;
                    }
                }
                // The empty view appears only when nothing has ever loaded, for example when the
                // first page is empty. An empty later page leaves the existing rows shown.
                if (adapter.getItemCount() <= 0) {
                    //显示
                    CommonUtils.setErrorView(noResult, 4);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                loading = false;
                // A failed load rolls the index back the same way, so a retry requests the same
                // page.
                if (start > 0) {
                    start--;
                }
            }
        });
    }


    /**
     * Last visible adapter position, refreshed on every scroll event and read when scrolling
     * becomes idle.
     */
    private int scrollPostion = 0;

    private void init() {
        swiperefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipeV_que);
        integalRecyler = (RecyclerView) getView().findViewById(R.id.integal_recyler);
        noResult = (RelativeLayout) getView().findViewById(R.id.no_result);

        list = new ArrayList<>();
        adapter = new DGrainListAdapter(getActivity());

        integalRecyler.setHasFixedSize(true);
        LinearLayoutManager man = new LinearLayoutManager(getActivity());
        man.setOrientation(LinearLayoutManager.VERTICAL);
        integalRecyler.setLayoutManager(man);
        integalRecyler.setAdapter(adapter);
        integalRecyler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        //最后一个可见的item
                        if (!loading && scrollPostion + 1 == adapter.getItemCount()) {
                            // Fires only when scrolling is idle, no request is running, and the
                            // last item is visible. For example, with 10 items and last visible
                            // position 9, 9 + 1 == 10, so page start + 1 is requested.
                            start++;
                            getData();
                        }
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because the layout manager set in init is a LinearLayoutManager.
                scrollPostion = ((LinearLayoutManager) integalRecyler.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
