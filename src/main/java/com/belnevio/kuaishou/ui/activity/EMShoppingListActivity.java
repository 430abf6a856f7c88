/*
 * Shows goods from the goods API in a two-column grid, loads them ten at a time, lets the user
 * filter them by keyword and hands the tapped good back to the caller as a result. getGoods sends
 * the current start offset and search text and stores the call in pendingCall. Its callback
 * appends results to both list and adapter and clears pendingCall. Stopping a scroll on the last
 * item while nothing is pending advances start and loads the next page. A search, or a search box
 * that becomes empty, clears everything and reloads from offset 0, and an empty or failed reply
 * moves start back one page.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.EMShoppingListAdapter;
import com.belnevio.kuaishou.ui.fragment.KS_EaseChatFragment;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.GoodData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 商品列表界面
 */
public class EMShoppingListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, EMShoppingListAdapter.OnItemClickLitener {
    @InjectView(R.id.swipeV_que)
    SwipeRefreshLayout swiperefreshLayout;
    @InjectView(R.id.recyclderV_que)
    RecyclerView categoryRecyclerView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_search_info)
    EditText et_search_info;

    /**
     * Item offset of the next page request; it moves in steps of 10 to match the rows parameter
     * sent by getGoods.
     */
    private int start = 0;
    private int currentPage = 1;
    private int totalPage = -1;
    private static final int limit = 10;
    EMShoppingListAdapter adapter;

    /**
     * Holds the same items as the adapter in the same order, since onItemClick indexes it with an
     * adapter position.
     */
    ArrayList<GoodData>list;

    /**
     * Last visible position, recorded on every scroll and checked when scrolling stops.
     */
    private int scrollPostion=0;

    /**
     * Page request currently in flight, or null when none is pending.
     */
    private Call<ArrayList<GoodData>> pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emshopping);
        ButterKnife.inject(this);

        tvTitle.setVisibility(View.GONE);
        et_search_info.setVisibility(View.VISIBLE);


        list=new ArrayList<GoodData>();
        adapter = new EMShoppingListAdapter<>(getApplicationContext(), this);
        categoryRecyclerView.setHasFixedSize(true);
        // GridLayoutManager is a subclass of LinearLayoutManager, and the cast in onScrolled
        // relies on that.
        RecyclerView.LayoutManager man = new GridLayoutManager(this, 2);
        categoryRecyclerView.setLayoutManager(man);
        categoryRecyclerView.setAdapter(adapter);
        categoryRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 items and last visible index 19, 19 + 1 == 20, so start grows
                // by 10 and the next page loads. While a call is pending the check fails and no
                // second request is sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingCall == null && scrollPostion + 1 == adapter.getItemCount()) {
                    start = start + 10;
                    getGoods();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollPostion = ((LinearLayoutManager) categoryRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        getGoods();

        et_search_info.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean isSuccess = false;
                // Accepts the keyboard's search action or an Enter key press, and counts only the
                // key-down event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String searchTxt = et_search_info.getText().toString();
                    if (TextUtils.isEmpty(searchTxt)) {
                        Toast.makeText(EMShoppingListActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // List, adapter and offset are reset together so the keyword results
                        // replace the old ones instead of being appended after them.
                        list.clear();
                        adapter.clear();
                        start=0;
                        getGoods();
                        isSuccess = true;
                    }

                }
                // True only when a search started, which consumes the editor action; an empty
                // query shows a toast and returns false.
                return isSuccess;
            }
        });

        et_search_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int starts, int before, int count) {
                // Runs on every edit. When the box becomes empty, for example after the last
                // character is deleted, the unfiltered list is reloaded from offset 0.
                String curStr = et_search_info.getText().toString();
                if(curStr.equals("")){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    list.clear();
                    adapter.clear();
                    start=0;
                    getGoods();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void getGoods() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("start", start+"");
        params.put("rows", 10 + "");
        params.put("keyword", et_search_info.getText().toString());
        params.put("panicStatus", "");
        params.put("hotSellStatus", "");
        params.put("recommendStatus", "1");
        params.put("categoryId", "");
        params.put("orderType", "1");
        final Call<ArrayList<GoodData>> getGoodsCall = RetrofitUtil.getAPIService().getGoods(params);
        // Recorded before enqueue so the callbacks can compare against it. A later getGoods call
        // overwrites it, which makes this call's reply stale.
        pendingCall = getGoodsCall;
        getGoodsCall.enqueue(new CustomerCallBack<ArrayList<GoodData>>() {
            @Override
            public void onResponseResult(ArrayList<GoodData> response) {
                // A reply for a call that is no longer the latest is dropped, for example page
                // results that arrive after a new search has started.
                if (pendingCall != getGoodsCall) {
                    return;
                }
                pendingCall = null;
                // Example: if start was raised to 30 and the reply is empty, start falls back to
                // 20, so the next scroll to the end asks for 30 again; at 0 it stays 0.
                if (response.size() > 0) {
                    list.addAll(response);
                    adapter.addAll(response);
                } else if (start > 0) {
                    start = start - 10;
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                if (pendingCall != getGoodsCall) {
                    return;
                }
                pendingCall = null;
                // Same rollback as an empty reply, so a failed page is requested again on the next
                // scroll to the end.
                if (start > 0) {
                    start = start - 10;
                }
            }
        });
    }


    @Override
    public void onRefresh() {
    }

    /**
     * Uses position directly as an index into list, returns the chosen good under the extra "data"
     * with result code 4, and finishes the activity.
     */
    @Override
    public void onItemClick(int position) {
        Intent it = new Intent(this, KS_EaseChatFragment.class);
        GoodData data1 = list.get(position);
        it.putExtra("data", data1);
        Log.d("LD","点击了商品--------------------:"+position);
        setResult(4, it);
        finish();
    }
}
