/*
 * Shows the user's blacklist and lets a row be tapped to lift the block on that user. onCreate
 * inflates the layout, binds the views, registers with EventBus, builds an empty adapter and
 * starts the first fetch with the spinner showing. Each fetch appends the returned users to the
 * adapter; pull-to-refresh clears the adapter first, so a reload replaces the list. A row tap
 * sends a cancel-block request and drops that row when the request succeeds. A SUCCESS event from
 * the bus reloads the list.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.KS_BlackListAdapter;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.KS_BlackUserData;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class KS_BlackActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, KS_BlackListAdapter.OnItemUserClickLitener {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout srlList;

    private boolean isFrist = false;
    //是否编辑
    private boolean isEdit = false;
    KS_BlackListAdapter adapter;
     /**
      * This is the list the adapter receives in initView. After any non-empty response the field
      * points at the response list instead.
      */
     List<KS_BlackUserData> userList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        // Injection has to come before initView, because initView calls methods on every bound
        // view and they are null until now.
        ButterKnife.inject(this);
        // This pairs with the unregister in onDestroy. The subscriber method oprEventBus only
        // receives events between these two calls.
        EventBus.getDefault().register(this);
        // Only the presence of the "isEdit" extra is checked, so any value, false included, sets
        // the flag.
        if (getIntent().hasExtra("isEdit"))
            isEdit = true;
        initView();
        // The spinner is not scaled and travels from offset 0 to 30 pixels below the top.
        srlList.setProgressViewOffset(false, 0, 30);
        // The spinner goes on before the request starts and is turned off in both callbacks.
        srlList.setRefreshing(true);
        getCouponsList(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void initView() {
        tvTitle.setText("黑名单");
            // The empty-state view stays hidden until a callback decides the list is empty.
            noResult.setVisibility(View.GONE);
        srlList.setOnRefreshListener(this);

        rvList.setHasFixedSize(true);
        userList=new ArrayList<KS_BlackUserData>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The activity serves as both the context and the row-click listener that receives
        // onItemUserClick.
        adapter = new KS_BlackListAdapter(this, this,userList);
        rvList.setAdapter(adapter);
    }

    /**
     * 获取黑名单列表
     */
    private void getCouponsList(boolean isTop) {
        Call<List<KS_BlackUserData>> getblackListksCall = RetrofitUtil.getAPIService().getblackListks();
        getblackListksCall.enqueue(new CustomerCallBack<List<KS_BlackUserData>>() {
            @Override
            public void onResponseResult(List<KS_BlackUserData> response) {

                // Only a non-empty response is appended. After a refresh has cleared the adapter,
                // an empty response leaves zero rows, and the check below then shows error view 4.
                if (response.size() > 0) {
                    userList=response;
                    adapter.addAll(userList);
                }

                if (adapter.getItemCount() <= 0)
                    CommonUtils.setErrorView(noResult, 4);
                else
                    noResult.setVisibility(View.GONE);
                srlList.setRefreshing(false);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // A failed request shows the same empty-state view as an empty list and stops the
                // spinner. Rows already in the adapter stay where they are.
                dismissProgressDialog();
                CommonUtils.setErrorView(noResult, 4);
                stopLoad();
            }
        });
    }

    @Override
    public void onRefresh() {

        srlList.setRefreshing(true);
        // Clearing before the fetch makes the next response replace the rows instead of adding to
        // them.
        adapter.clear();
        getCouponsList(false);
    }

    private void stopLoad(){
        srlList.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oprEventBus(ObjectEvent commonEvent) {
        dismissProgressDialog();
        switch ((Constants.EventReturnType) commonEvent.getMsg()) {
            case SUCCESS:
                onRefresh();
                break;
            case ERROR:
                ToastUtils.show("请求失败，请稍后重试");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onItemUserClick(int position, boolean tag) {
          // The position indexes the adapter's current data. Only that row's user id is sent with
          // the cancel-block request.
          final KS_BlackUserData item = (KS_BlackUserData) adapter.getData().get(position);
          String id=item.getUserId();
          Call<String> getCancelBalckCall = RetrofitUtil.getAPIService().getCancelBalck(id);
          getCancelBalckCall.enqueue(new CustomerCallBack<String>() {
              @Override
              public void onResponseResult(String response) {
                     // Removes the row captured at click time, then redraws the whole
                     // list.
                     adapter.getData().remove(item);
                     adapter.notifyDataSetChanged();
                     ToastUtils.show("移除成功");
              }


              @Override
              public void onResponseError(BaseData errorMessage, boolean isNetError) {

              }
          });
    }
}
