/*
 * Lets the user pick a nearby place from AMap POI search results and returns it to the caller. A
 * keyword search runs on open and on send or enter, and requests pages of 20 POIs within 5000
 * meters of lp. Scrolling near the end of the list fetches the next page. onPoiSearched then
 * appends results, shows suggested cities or reports that nothing was found. Typing separately
 * requests input tips for the search box's dropdown, and picking an item writes it into the
 * launching intent and finishes.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.NearByAdapter;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NearByActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        NearByAdapter.OnItemClickLitener, TextWatcher, Inputtips.InputtipsListener {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_list)
    RecyclerView rvList;
    @InjectView(R.id.input_edittext)
    AutoCompleteTextView mSearchText;

    private NearByAdapter adapter;
    /**
     * currentPage is the page last requested, and isLoading keeps the scroll listener from sending
     * another page request while one is pending.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private boolean isLoading = false;// 是否有查询正在进行
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Keeps the latest successful result. The scroll listener reads its page count, and does
     * nothing while it is null.
     */
    private PoiResult poiResult; // poi返回的结果
    /**
     * lp and city are copied from MyApplication when the activity is constructed, so later changes
     * there don't reach POI searches. Input tips read MyApplication.city afresh each time.
     */
    private LatLonPoint lp = new LatLonPoint(MyApplication.latitude , MyApplication.lontitude);
    private List<PoiItem> poiItems;// poi数据
    private String keyWord = "";
    private String city = MyApplication.city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poisearch);
        ButterKnife.inject(this);
        initView();
        refreshSearch();
    }

    private void initView() {
        tvTitle.setText("地理位置");
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NearByAdapter(this);
        adapter.setOnItemClickLitener(this);
        rvList.setAdapter(adapter);
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rvList, int dx, int dy) {
                int lastVisibleItem = ((LinearLayoutManager) rvList.getLayoutManager()).findLastVisibleItemPosition();
                int totalItemCount = rvList.getLayoutManager().getItemCount();
                // Loads the next page when the last visible row is within four of the end, the
                // list is scrolling down, no request is pending and more pages exist. For example,
                // with 21 rows (20 results plus the placeholder) it fires at position 17, and a
                // page count of 3 allows pages 1 and 2. currentPage is advanced before the request
                // is sent.
                if (lastVisibleItem >= totalItemCount - 4 && dy > 0 && !isLoading
                        && poiResult != null && currentPage + 1 < poiResult.getPageCount()) {
                    currentPage++;
                    doSearchQuery();
                }
                super.onScrolled(rvList, dx, dy);
            }
        });

        /**
         * 输入文稿联想
         */
        mSearchText.addTextChangedListener(this);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 发送或回车键触发搜索
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning true consumes the action; any other action returns false and keeps
                    // its default handling.
                    refreshSearch();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text sends nothing, so the dropdown keeps its old suggestions. Every other edit
        // starts a new asynchronous tip request.
        String newText = s.toString().trim();
        if (!IsEmptyOrNullString(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText,MyApplication.city);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    public static boolean IsEmptyOrNullString(String s) {
        return (s == null) || (s.trim().length() == 0);
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // On 1000 the tip names replace the dropdown's adapter wholesale. Any other code is only
        // shown as a toast, and the old suggestions stay.
        if (rCode == 1000) {// 正确返回
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(),
                    R.layout.route_inputs, listString);
            mSearchText.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("" + rCode);
        }
    }

    private void refreshSearch() {
        // A new keyword search always restarts at page 0, which makes showNearbyArea clear the
        // list.
        showProgressDialog();
        keyWord = mSearchText.getText().toString().trim();
        currentPage = 0;
        doSearchQuery();
    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码

        if (lp != null) {
            // isLoading is raised only when a request is sent, and onPoiSearched clears it
            // whatever the outcome.
            isLoading = true;
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiitem, int rcode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // The dialog is dismissed on every callback, including page loads started by scrolling.
        dismissProgressDialog();
        isLoading = false;
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {
                poiResult = result;
                poiItems = poiResult.getPois();
                List<SuggestionCity> suggestionCities = poiResult
                        .getSearchSuggestionCitys();
                if (poiItems != null && poiItems.size() > 0) {
                    showNearbyArea(poiItems);
                } else if (suggestionCities != null
                        && suggestionCities.size() > 0) {
                    showSuggestCity(suggestionCities);
                } else {
                    ToastUtils.show("对不起，没有搜索到相关数据！");
                }
            } else {
                ToastUtils.show("对不起，没有搜索到相关数据！");
            }
        } else {
            // A failed request undoes the scroll listener's page increment, so that page can be
            // requested again.
            if (currentPage > 0) {
                currentPage--;
            }
            ToastUtils.show("对不起，没有搜索到相关数据！");
        }
    }

    public void showNearbyArea(List<PoiItem> list) {
        // On page 0 the list is cleared and a placeholder row is inserted first. The placeholder
        // is titled with the not_show_address string and placed at (0, 0), and it is inserted into
        // the passed list itself. Later pages are appended after the existing rows.
        if (currentPage == 0){
            adapter.clear();
            String str = getResourcesString(R.string.not_show_address);
            PoiItem addrInfo = new PoiItem(str, new LatLonPoint(0, 0), str, str);
            list.add(0, addrInfo);
        }
        adapter.addAll(list);
    }

    private void showSuggestCity(List<SuggestionCity> cities) {
        // Joins all suggested cities into one toast, one line each with name, city code and ad
        // code.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        ToastUtils.show(infomation);
    }

    @Override
    public void onItemClick(PoiItem data, int position) {
        getIntent().putExtra("address", data.getTitle());
        // Position 0 is the placeholder row, so it returns only its title. Any other row also
        // returns its latitude as lat and its longitude as lot, all written onto this activity's
        // own intent, which is sent back as the result.
        if (position != 0) {
            LatLonPoint latLonPoint = data.getLatLonPoint();
            getIntent().putExtra("lat", latLonPoint.getLatitude());
            getIntent().putExtra("lot", latLonPoint.getLongitude());
        }
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
