/*
 * Shows the logistics message list in pages of ten, fetched by getExpress with an offset kept in
 * start. onCreate marks the matching chat conversation read, builds the list in init and loads the
 * first page. An idle scroll to the last item requests the next page, and pull-to-refresh clears
 * the adapter and reloads from offset 0. loadingCall holds the newest request, so scroll paging
 * waits for it and replies from a superseded request are dropped.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.MessLogisticsAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.ExpressListData;
import com.belnevio.kuaishou.ui.model.ExpressListItmeData;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 物流消息
 */

public class MessLogisticsListActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.swipeV_que)
    SwipeRefreshLayout swiperefreshLayout;

    @InjectView(R.id.recyclderV_que)
    RecyclerView categoryRecyclerView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;


    MessLogisticsAdapter adapter;//适配器

    /**
     * Replaced by each response's page, while the adapter keeps all the items added so far.
     */
    ArrayList<ExpressListItmeData> list;//数据

    LinearLayoutManager man;

    /**
     * Offset sent to the server. It goes up by 10 per page and back by 10 when a page is empty or
     * fails, never below 0. Example: after pages at 0 and 10, an empty reply at 20 returns it to
     * 10.
     */
    private int start = 0;
    /**
     * Last visible adapter position, updated on every scroll and compared with the item count to
     * detect the bottom.
     */
    private int scrollPostion = 0;
    private Call<ExpressListData> loadingCall;//当前请求


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_logistics);
        ButterKnife.inject(this);

        //根据id获取会话
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("13896efd41d211e6977a408d5c2f86e6");
        if(conversation != null) {
            //将此会话的所有消息置为已读
            conversation.markAllMessagesAsRead();
        }


        init();
        getLogisticesList();



    }

    private void init(){
        tvTitle.setText("物流消息");

        list = new ArrayList<>();
        adapter = new MessLogisticsAdapter<>(getApplicationContext());//adapter
        adapter.addAll(list);

        categoryRecyclerView.setHasFixedSize(true);
        man = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecyclerView.setLayoutManager(man);

        categoryRecyclerView.setAdapter(adapter);
        swiperefreshLayout.setOnRefreshListener(this);
        categoryRecyclerView.setOnScrollListener(
                new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Example: with 10 items, last visible position 9 plus 1 equals 10, so an
                        // idle stop at the bottom requests offset 10.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && scrollPostion + 1 == adapter.getItemCount()
                                && loadingCall == null) {//最后一个滚动到底部。开始请求更多的数据
                            start = start + 10;//下一页
                            getLogisticesList();
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        scrollPostion = ((LinearLayoutManager) categoryRecyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();//最后可见的一个指数


                        // Pull-to-refresh is enabled only while the first item is fully visible,
                        // so a downward swipe mid-list scrolls instead.
                        swiperefreshLayout.setEnabled(man.findFirstCompletelyVisibleItemPosition() == 0);//允许下拉刷新


                    }
                }
        );

    }



    /**
     * 获取物流消息
     */
    void getLogisticesList(){
        swiperefreshLayout.setRefreshing(true);
        final Call<ExpressListData> getExpressCall = RetrofitUtil.getAPIService().getExpress(start);
        loadingCall = getExpressCall;
        getExpressCall.enqueue(new CustomerCallBack<ExpressListData>() {
            @Override
            public void onResponseResult(ExpressListData response) {
                dismissProgressDialog();
                // A refresh made while this request was pending has replaced loadingCall, so this
                // older reply adds nothing and leaves the spinner alone.
                if (getExpressCall != loadingCall) {
                    return;
                }
                loadingCall = null;
                swiperefreshLayout.setRefreshing(false);
                if (response != null) {
                    if (response.getData() != null) {
                        list = response.getData();

                        // An empty page means no more data; stepping start back lets a later
                        // bottom scroll retry the same offset.
                        if(list.size() > 0 ) {
                            adapter.addAll(list);
                        }else {
                            if(start > 0){
                                start = start - 10;
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
                if (getExpressCall != loadingCall) {
                    return;
                }
                loadingCall = null;
                swiperefreshLayout.setRefreshing(false);
                if (start > 0) {
                    start = start - 10;
                }
            }
        });
    }


    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // The new request replaces loadingCall, so any page still pending is ignored when it
        // returns.
        start = 0;
        adapter.clear();
        getLogisticesList();
    }
}
