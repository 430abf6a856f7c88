/*
 * Runs a search screen with two panels: a history panel filled from locally stored past queries,
 * and a results panel with a horizontal user row and a two-column staggered video grid. Submitting
 * text from the keyboard stores it as a history row, swaps the panels and sends the search request
 * twice, once tagged "1" and once "2". Each response refills both adapters from the returned user
 * list and video data. The lists userList, pullList and historyList are shared between these
 * callbacks and the click handlers, which read entries by position and open a profile, the
 * related-user list or a video detail screen.
 */
package com.belnevio.kuaishou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.KS_SearchHistoryAdapter;
import com.belnevio.kuaishou.ui.adapter.KS_SearchWaterfallsAdapter;
import com.belnevio.kuaishou.ui.adapter.KS_UserHorizontalAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.FindSearchData;
import com.belnevio.kuaishou.ui.model.KS_DBSearchData;
import com.belnevio.kuaishou.ui.model.KS_SearchUserData;
import com.belnevio.kuaishou.ui.model.KS_SearchUserListsData;
import com.belnevio.kuaishou.ui.model.KS_SearchVData;
import com.belnevio.kuaishou.ui.model.SearcheUserData;
import com.belnevio.kuaishou.ui.widget.SpacesItemDecoration;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;

public class KS_SearchAcivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, KS_SearchHistoryAdapter.OnItemClickLitener, KS_UserHorizontalAdapter.OnItemUserClickLitener, KS_SearchWaterfallsAdapter.OnItemClickInfoLitener {

    @InjectView(R.id.et_search_info)
    EditText etSearchInfo;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right_text)
    TextView tv_right_text;
    @InjectView(R.id.search_history)
    RecyclerView searchHistory;
    @InjectView(R.id.layout_history)
    RelativeLayout layoutHistory;
    @InjectView(R.id.search_content)
    LinearLayout search_content;
    @InjectView(R.id.user_horizontal)
    RecyclerView userHorizontal;
    @InjectView(R.id.nopull_result)
    RelativeLayout nopull_result;
    @InjectView(R.id.nouser_result)
    RelativeLayout nouser_result;
    @InjectView(R.id.void_waterfall)
    RecyclerView voidWaterfall;
    @InjectView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Replaced by each search response. onItemUserClick reads it by position, and this matches the
     * user adapter because the same list, including its trailing entry, is what gets added there.
     */
    List<SearcheUserData> userList;
    List<KS_SearchVData> pullList;
    /**
     * Loaded from the database each time the search box is clicked and indexed by the history
     * click handler, so it stays null until that first click.
     */
    List<KS_DBSearchData> historyList;
    KS_SearchHistoryAdapter historyAdapter;
    KS_UserHorizontalAdapter userAdapter;
    KS_SearchWaterfallsAdapter waterfallAdapter;
    /**
     * Created in initRecycler and read by the scroll listener, so initRecycler has to run before
     * any scrolling happens.
     */
    StaggeredGridLayoutManager sgan;
    /**
     * Sent with every search request as the start parameter, converted to a string.
     */
    int start=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because injection looks up the ids in
        // the content view that was just installed.
        setContentView(R.layout.activity_ks_search_acivity);
        ButterKnife.inject(this);
        tv_title.setVisibility(View.GONE);
        tv_right_text.setVisibility(View.VISIBLE);
        // The right-hand header text becomes a label that closes the screen, and the back icon
        // below is turned into a plain search icon with no click action.
        tv_right_text.setText("取消");
        tv_right_text.setTextColor(getResourcesColor(R.color.white));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KS_SearchAcivity.this.finish();
            }
        });
        ivBack.setImageResource(R.drawable.icon_search);
        ivBack.setOnClickListener(null);
        etSearchInfo.setVisibility(View.VISIBLE);
        // Both lists exist before the adapters are built, so the adapters start from empty lists
        // instead of null.
        userList = new ArrayList<>();
        pullList = new ArrayList<>();
        // Layout managers are attached here before the adapters are set, and this call also
        // creates sgan for the scroll listener.
        initRecycler();

        userAdapter = new KS_UserHorizontalAdapter(this, this, userList);
        userHorizontal.setAdapter(userAdapter);

        waterfallAdapter = new KS_SearchWaterfallsAdapter(this, this);
        voidWaterfall.setAdapter(waterfallAdapter);
        waterfallAdapter.addAll(pullList);
        swipe_layout.setRefreshing(false);




        etSearchInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutHistory.setVisibility(View.VISIBLE);
                search_content.setVisibility(View.GONE);
                // Re-read on every click with the highest ID first, so entries saved or cleared
                // since the last click are shown.
                historyList = KS_DBSearchData.findWithQuery(KS_DBSearchData.class, "select * from KSDB_SEARCH_DATA ORDER BY ID DESC");


                // With no saved rows, no new adapter is attached and the previous one is removed.
                if (historyList.size() > 0) {
                    historyAdapter = new KS_SearchHistoryAdapter(KS_SearchAcivity.this, historyList, KS_SearchAcivity.this);
                    searchHistory.setAdapter(historyAdapter);
                } else {
                    searchHistory.setAdapter(null);
                }
            }
        });

        etSearchInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // Accepts either the keyboard's search action or a hardware Enter key-down. The
                // event can be null for editor actions, so it is checked before its key code is
                // read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of whichever view currently holds
                    // focus.
                    imm.hideSoftInputFromWindow(KS_SearchAcivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String searchTxt = etSearchInfo.getText().toString();
                    if (TextUtils.isEmpty(searchTxt)) {
                        Toast.makeText(KS_SearchAcivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        // Returning false leaves the action unconsumed, so the framework may still
                        // apply its default handling to it.
                        return false;
                    } else {

                        // Finds rows whose text matches exactly. The first match is deleted before
                        // a new row is saved, so a repeated query replaces its old entry with a
                        // fresh row that the ID-descending history query can list among the
                        // newest.
                        List<KS_DBSearchData> list = KS_DBSearchData.find(KS_DBSearchData.class, "CONTENT = ?", searchTxt);

                        if (list != null && list.size() > 0) {
                            KS_DBSearchData dl = list.get(0);
                            dl.delete();
                            SaveSearchTXT(searchTxt);
                        } else {
                            SaveSearchTXT(searchTxt);
                        }
                        // Saving happens before the request is sent, so the history keeps the
                        // query even if the request fails.
                        getSearchHistoryList(searchTxt);


                    }
                    return true;
                }
                return false;
            }
        });

        voidWaterfall.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Belongs to this anonymous listener, not to the activity. It is true after a scroll
            // step with a positive dy and false otherwise.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // When scrolling stops, span assignments are recomputed and the last visible
                    // position of each span is collected into an array sized by the span count,
                    // which is two here. getMaxElem reduces the array to its largest value, so
                    // {11, 12} gives 12.
                    sgan.invalidateSpanAssignments();
                    int []lastPositions=sgan.findLastVisibleItemPositions(new int[sgan.getSpanCount()]);
                    if (lastPositions != null && lastPositions.length > 0) {
                        getMaxElem(lastPositions);
                        sgan.getItemCount();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                //dy大于0表示向上滚动，反之向下滚动
                if (dy > 0) {
                    //大于0表示，正在向上滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向下滚动
                    isSlidingToLast = false;
                }

            }
        });

    }


    /**
     * Creates a new history row that holds the raw query text and stores it through the model's
     * save. No trimming is applied, so a query that differs only in spaces is stored as a separate
     * entry.
     */
    private void SaveSearchTXT(String searchTxt) {
        KS_DBSearchData dbData = new KS_DBSearchData();
        dbData.setContent(searchTxt);
        dbData.save();
    }

    /**
     * Builds a map with start and query, enqueues the video search and applies the result in the
     * callback. The type only decides whether the no-user view may be shown; the request itself is
     * the same for both types.
     */
    void getUserDataRequest(final String type,String keyword){

        Map<String, String> param=new HashMap();
        param.put("start",start+"");
        param.put("query",keyword);
        Call<FindSearchData> getSearchVideoCall = RetrofitUtil.getAPIService().getSearchVideo(param);
        getSearchVideoCall.enqueue(new CustomerCallBack<FindSearchData>() {
            @Override
            public void onResponseResult(final FindSearchData response) {

                if(response.getUserList()!=null){
                    userAdapter.clear();
                    // The adapter is cleared first. Then userList points at the response's list,
                    // and a synthetic entry with id "-100" is appended, which onItemUserClick
                    // treats as the link to the full related-user list. For example, a response
                    // with 3 users yields 4 items, the last one being the extra entry.
                    userList=response.getUserList();

                    SearcheUserData more=new SearcheUserData();
                    more.setId("-100");
                    more.setNickname("更多");
                    userList.add(more);
                    userAdapter.addAll(userList);
                }

                if(response.getVideo()!=null){
                    // The grid is cleared and refilled from the returned video data. Both requests
                    // run this step, so the response that arrives last decides what the grid
                    // shows.
                    waterfallAdapter.clear();
                    KS_SearchUserListsData vdata=response.getVideo();
                    pullList=vdata.getData();
                    waterfallAdapter.addAll(pullList);

                }

                // Only the type "1" request sets the no-user view, so the two parallel calls do
                // not both set it. The trailing more entry is not counted as a user.
                if (type.equals("1") && userList.size() <= 1) {
                    CommonUtils.setErrorView(nouser_result, 4);
                }


            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });

    }


    void testUserList() {

    }

    /**
     * Builds one item for each entry of Tools.testData with a random attention count below
     * 9999999, giving status 0 for an even count and 1 for an odd one; a count of 42 gives status
     * 0. It then attaches a fresh grid adapter filled from pullList and stops the refresh
     * indicator.
     */
    void testPullList() {
        List<String> list = Tools.testData();
        for (int i = 0; i < list.size(); i++) {
            KS_SearchUserData data = new KS_SearchUserData();
            data.setHeaderImg(list.get(i));
            int num = new Random().nextInt(9999999);
            data.setAttentionNum(num);
            if (num % 2 == 0) {
                data.setAttentionStatus(0);
            } else {
                data.setAttentionStatus(1);
            }
        }

        waterfallAdapter = new KS_SearchWaterfallsAdapter(this, this);
        voidWaterfall.setAdapter(waterfallAdapter);
        waterfallAdapter.addAll(pullList);
        swipe_layout.setRefreshing(false);
    }

    /**
     * Search history is shown as a vertical list and the user row as a horizontal one. The video
     * grid uses two vertical staggered columns with gap handling turned off and a
     * SpacesItemDecoration of 16.
     */
    private void initRecycler() {

        searchHistory.setHasFixedSize(true);
        LinearLayoutManager man = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        searchHistory.setLayoutManager(man);

        userHorizontal.setHasFixedSize(true);
        LinearLayoutManager Hman = new LinearLayoutManager(this);
        Hman.setOrientation(LinearLayoutManager.HORIZONTAL);
        userHorizontal.setLayoutManager(Hman);

        sgan = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        sgan.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        voidWaterfall.setLayoutManager(sgan);
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        voidWaterfall.addItemDecoration(decoration);

    }


    /**
     * "open" runs the history entry as a search. "clear" deletes one entry from the database and
     * the displayed list. Any other tag deletes every history row from the
     * database and hides the panel.
     */
    @Override
    public void onItemClick(int position, String tag) {

        // Follows the same steps as getSearchHistoryList: it shows the results, fills the box with
        // the stored text with the cursor at its end, and sends both requests.
        if (tag.equals("open")) {
            search_content.setVisibility(View.VISIBLE);
            layoutHistory.setVisibility(View.GONE);
            etSearchInfo.setText(historyList.get(position).getContent());
            etSearchInfo.setSelection(historyList.get(position).getContent().length());
            getUserDataRequest("1",etSearchInfo.getText().toString());
            getUserDataRequest("2",etSearchInfo.getText().toString());

        } else if (tag.equals("clear")) {
            // The database row is deleted before remove, because remove shifts the later entries
            // and the position would then point at a different row.
            historyList.get(position).delete();
            historyList.remove(position);
            historyAdapter.notifyDataSetChanged();

        } else {
            ToastUtils.show("清空了");//全部清空
            KS_DBSearchData.deleteAll(KS_DBSearchData.class);
            layoutHistory.setVisibility(View.GONE);

        }

    }

    /**
     * Shared path after a keyboard search. It switches to the results panel, writes the query back
     * into the box with the cursor at the end, and sends the request for both types.
     */
    void getSearchHistoryList(String str) {

        search_content.setVisibility(View.VISIBLE);
        layoutHistory.setVisibility(View.GONE);
        etSearchInfo.setText(str);
        etSearchInfo.setSelection(str.length());
        getUserDataRequest("1",str);
        getUserDataRequest("2",str);

    }

    @Override
    public void onItemInfoClick(int position, int tag) {

        // Reads from the adapter's own data rather than pullList, so the clicked position matches
        // what the grid shows. The id, cover image and header image URL are passed to the detail
        // screen as extras.
        List<KS_SearchVData> lis=waterfallAdapter.getData();
        KS_SearchVData vs=lis.get(position);
        String id=vs.getId();

        Intent it=new Intent(this,VidoeInfoActivity.class);
        it.putExtra("id",id);
        it.putExtra("coverImg",vs.getCoverImg());
        it.putExtra("headerUrl",vs.getHeaderImg());

        startActivity(it);

    }

    /**
     * A linear scan that starts from Integer.MIN_VALUE, so an empty array returns that value. For
     * {4, 9} the result is 9.
     */
    private int getMaxElem(int []arr){
        int size = arr.length;
        int maxVal = Integer.MIN_VALUE;
        for(int i=0; i<size; i++){
            if(arr[i] > maxVal)
                maxVal=arr[i];
        }
        return maxVal;
    }

    @Override
    public void onRefresh() {
        // Shows the spinner, and testPullList turns it off again once the new adapter is set.
        swipe_layout.setRefreshing(true);
        testPullList();
    }

    @Override
    public void onItemUserClick(int position, String tag) {

        Intent userItent=new Intent();
        String id=userList.get(position).getId();
        // The "-100" id marks the entry appended in getUserDataRequest and opens the user list
        // with type "1" and the current box text. Any other id opens the profile screen with that
        // id and an empty url.
        if(id.equals("-100")){
            userItent.putExtra("type","1");
            userItent.putExtra("keyword",etSearchInfo.getText().toString());
            userItent.setClass(this,KS_SearchUserListActivity.class);
        }else{
            userItent.setClass(this, KSMineActivity.class);
            userItent.putExtra("id", id);
            userItent.putExtra("url","");

        }

        startActivity(userItent);

    }
}
