/*
 * Shows a paged list of trading messages with pull-to-refresh and load-more on scroll. onCreate
 * marks one fixed chat conversation as read, sets up the list in init, then requests the first
 * page. Each request sends the offset in start. The callback appends the page's items to the
 * adapter, or rolls start back when the page is empty or the request fails. pendingCall records
 * the single request whose answer is still accepted. Both the scroll trigger and a refresh replace
 * it, and any older callback then returns without touching the list.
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
import com.belnevio.kuaishou.ui.adapter.MessTradingAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.TradingListData;
import com.belnevio.kuaishou.ui.model.TradingListItemData;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 功能： 交易列表
 **/
public class MessTradingListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.swipeV_que)
    SwipeRefreshLayout swiperefreshLayout;
    @InjectView(R.id.recyclderV_que)
    RecyclerView categoryRecyclerView;
    @InjectView(R.id.tv_title) TextView tvTitle;
    MessTradingAdapter adapter;
    ArrayList<TradingListItemData> list;
    LinearLayoutManager man;
    /**
     * Offset sent as the "start" parameter. It grows by 10 for each bottom scroll and drops by 10
     * after an empty or failed page, never below 0.
     */
    private int start=0;

    /** Request whose page is still awaited, or null when none is pending. */
    private Call<TradingListData> pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_logistics);
        ButterKnife.inject(this);


        // getConversation can return null when no such conversation exists locally, so the
        // read-marking is guarded.
        EMConversation conversation=EMClient.getInstance().chatManager().getConversation("06df4bef41d211e6977a408d5c2f86e6");
        if (conversation!=null){conversation.markAllMessagesAsRead();}


        // init must run before getTradingList, because the request and its callback use the
        // adapter that init creates.
        init();
        getTradingList();
    }

    /**
     * Last visible adapter position, refreshed in onScrolled and compared with the item count to
     * detect that the bottom row is on screen.
     */
    private int scrollPostion=0;

    private void init(){
        tvTitle.setText("交易消息");

        list=new ArrayList<>();
        adapter=new MessTradingAdapter(getApplicationContext());
        // list is still empty here, so the adapter starts with no rows.
        adapter.addAll(list);
        categoryRecyclerView.setHasFixedSize(true);
        man=new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecyclerView.setLayoutManager( man);
        categoryRecyclerView.setAdapter(adapter);
        swiperefreshLayout.setOnRefreshListener(this);

        categoryRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    // Example: with 10 rows and last visible position 9, 9 + 1 == 10, so start
                    // goes from 0 to 10 and the next page is requested. While a request is
                    // pending, no second one starts.
                    if (pendingCall == null && scrollPostion + 1 == adapter.getItemCount()) {
                        start=start+10;
                        getTradingList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollPostion = ((LinearLayoutManager) categoryRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // 只有列表滚动到顶部时才允许下拉刷新
                swiperefreshLayout.setEnabled(man.findFirstCompletelyVisibleItemPosition()==0);
            }
        });
    }

    @Override
    public void onRefresh() {
         // Refresh resets the offset and clears the rows before asking for the first page. Because
         // pendingCall is then replaced, a load-more still in flight is ignored when it answers.
         start = 0;
        adapter.clear();
        getTradingList();
    }


    void getTradingList(){
        swiperefreshLayout.setRefreshing(true);
        Map<String,String> map=new HashMap<>();
        map.put("start",start+"");
        final Call<TradingListData> getTradingCall = RetrofitUtil.getAPIService().getTrading(map);
        // From here on only this call's callback is honoured. An earlier call that is still
        // running fails the identity check in its callback.
        pendingCall = getTradingCall;
        getTradingCall.enqueue(new CustomerCallBack<TradingListData>() {
            @Override
            public void onResponseResult(TradingListData response) {
                // A stale answer, for example a load-more superseded by onRefresh, leaves the
                // list, the spinner and start untouched.
                if (getTradingCall != pendingCall) {
                    return;
                }
                pendingCall = null;
                dismissProgressDialog();
                swiperefreshLayout.setRefreshing(false);
                if (response!=null&&response.getData()!=null){
                    // list is replaced by the received page, so only this page's items are
                    // appended after the rows already shown.
                    list=response.getData();
                    if (list.size()>0){
                        adapter.addAll(list);
                    }else{
                        // An empty page undoes the earlier advance so the next bottom scroll asks
                        // for the same offset again. For example, start 20 with an empty page
                        // becomes 10.
                        if (start>0){
                            start=start-10;
                        }
                    }
                }
            }
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                if (getTradingCall != pendingCall) {
                    return;
                }
                pendingCall = null;
                dismissProgressDialog();
                swiperefreshLayout.setRefreshing(false);
                // A failed page rolls the offset back the same way, so scrolling to the bottom
                // retries it.
                if (start>0){
                    start=start-10;
                }
            }
        });
    }


}
