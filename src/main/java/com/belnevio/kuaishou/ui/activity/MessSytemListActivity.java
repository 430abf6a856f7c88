/*
 * Shows system messages in pages of ten and offers a clear-all action in the title bar. Paging
 * uses the same offset scheme as the logistics list, but overlapping requests are told apart by a
 * sequence number. Each getSysMess call takes a new requestSeq value, and its callbacks act only
 * if no later fetch or clear has bumped the counter since. loading blocks scroll paging while a
 * request is pending. A successful clear bumps the sequence, resets paging and empties the
 * adapter.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.MessSystemAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.TradingListData;
import com.belnevio.kuaishou.ui.model.TradingListItemData;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 系统消息
 */

public class MessSytemListActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.swipeV_que)
    SwipeRefreshLayout swiperefreshLayout;

    @InjectView(R.id.recyclderV_que)
    RecyclerView categoryRecyclerView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;


    MessSystemAdapter adapter;//适配器

    ArrayList<TradingListItemData> list;//数据

    LinearLayoutManager man;

    private int start = 0;
    private int scrollPostion = 0;
    /**
     * Cleared only by the newest request's callbacks or by a successful clear; while it is true,
     * bottom scrolls request nothing.
     */
    private boolean loading = false;
    /**
     * Incremented by each fetch and each successful clear, and a callback whose captured seq
     * differs returns untouched. Example: a refresh during the page-1 load makes seq 2 current, so
     * the page-1 reply is dropped.
     */
    private int requestSeq = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_logistics);
        ButterKnife.inject(this);
        //根据id获取会话
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("0e01f7b141d211e6977a408d5c2f86e6");
        if(conversation != null) {
            //将此会话的所有消息置为已读
            conversation.markAllMessagesAsRead();
        }

        tvTitle.setText("系统消息");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("清空消息");


        list = new ArrayList<>();
        adapter = new MessSystemAdapter<>(getApplicationContext());//adapter
        adapter.addAll(list);

        categoryRecyclerView.setHasFixedSize(true);
        man = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecyclerView.setLayoutManager(man);

        categoryRecyclerView.setAdapter(adapter);
        swiperefreshLayout.setOnRefreshListener(this);

        getSysMess();

        categoryRecyclerView.setOnScrollListener(
                new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // The same bottom test as the logistics list: the list is idle and last
                        // visible position plus 1 equals the item count.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && scrollPostion + 1 == adapter.getItemCount() && !loading) {//最后一个滚动到底部。开始请求更多的数据
                            start = start + 10;//下一页
                            getSysMess();
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        scrollPostion = ((LinearLayoutManager) categoryRecyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();//最后可见的一个指数


                        swiperefreshLayout.setEnabled(man.findFirstCompletelyVisibleItemPosition() == 0);//允许下拉刷新


                    }
                }
        );

        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearMess();
            }
        });

    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // The fetch below takes a new seq, so a reply to any earlier page is ignored.
        start = 0;
        adapter.clear();
        getSysMess();
    }

    /**
     * 获取系统消息
     */
    void getSysMess(){
        swiperefreshLayout.setRefreshing(true);
        loading = true;
        // Captured by the callbacks. The pre-increment makes the first request 1, so a live seq
        // never equals the initial 0.
        final int seq = ++requestSeq;

        Map<String, String> map = new HashMap<>();
        // Sent as text in the query map, for example "20" for the third page.
        map.put("start", "" + start);


        Call<TradingListData> getSystemCall = RetrofitUtil.getAPIService().getSystem(map);
        getSystemCall.enqueue(new CustomerCallBack<TradingListData>() {
            @Override
            public void onResponseResult(TradingListData response) {
                // Unlike the logistics list, the dialog is dismissed only after this check, so
                // superseded replies leave it alone.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                dismissProgressDialog();
                swiperefreshLayout.setRefreshing(false);
                if(response!=null){
                    if(response.getData()!=null){
                        list = response.getData();
                        if(list.size() > 0 ) {
                            adapter.addAll(list);
                        }else {
                            // An empty page steps start back by 10 so that offset can be retried;
                            // on the first page start stays 0.
                            if(start > 0){
                                start = start - 10;
                            }
                        }
                    }
                }

            }
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                dismissProgressDialog();
                swiperefreshLayout.setRefreshing(false);
                if(start > 0){
                    start = start - 10;
                }
            }
        });
    }

    /**
     * 清空消息
     */
    private void ClearMess() {
        showProgressDialog();
        Call<String> clearMessCall = RetrofitUtil.getAPIService().clearMess("2");
        clearMessCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                dismissProgressDialog();
                // Bumping requestSeq makes any pending fetch ignore its reply, so old items cannot
                // reappear in the emptied list. loading is cleared here because that fetch's
                // callbacks will no longer reset it.
                requestSeq++;
                loading = false;
                start = 0;
                swiperefreshLayout.setRefreshing(false);
                adapter.clear();
                ToastUtils.show("已成功");
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // On failure only the dialog closes, and the list and paging stay as they were.
                dismissProgressDialog();
            }
        });
    }


}
