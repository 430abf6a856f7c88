/*
 * Shows the user's fans and opens a user's page when a row is tapped. onCreate binds the views,
 * registers with EventBus, builds an empty adapter and starts the first fetch with the spinner on.
 * Pull-to-refresh, a SUCCESS bus event and result code 117 all clear the list and fetch it again.
 * Result code 116 swaps a single row for an object returned by the finished activity. Registration
 * in onCreate is paired with unregistration in onDestroy.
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
import com.belnevio.kuaishou.ui.adapter.KS_FansListAdapter;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.FouseceItemData;
import com.belnevio.kuaishou.ui.model.KS_SearchUserData;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class KS_FansActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, KS_FansListAdapter.OnItemUserClickLitener {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout srlList;

    /**
     * This is the index of the row that a result with request code 116 replaces.
     */
    private int mPosition;

    private boolean isFrist = false;
    //是否编辑
    private boolean isEdit = false;
    KS_FansListAdapter adapter;
     List<KS_SearchUserData> userList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        // Binding must happen before initView, which calls methods on the bound views.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // Only the presence of the "isEdit" extra matters, so any value sets the flag.
        if (getIntent().hasExtra("isEdit"))
            isEdit = true;
        initView();
        srlList.setProgressViewOffset(false, 0, 30);
        srlList.setRefreshing(true);
        getCouponsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void initView() {
        tvTitle.setText("我的粉丝");
            noResult.setVisibility(View.GONE);


        srlList.setOnRefreshListener(this);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        userList=new ArrayList<>();
        adapter = new KS_FansListAdapter(this, this,userList);
        rvList.setAdapter(adapter);
    }

    /**
     * 获取粉丝列表
     *
     */
    void getCouponsList() {
        // The request always passes the fixed argument 2. The list comes back as FouseceItemData
        // rows.
        Call<ArrayList<FouseceItemData>> fouseceListCall = RetrofitUtil.getAPIService().FouseceList(2);
        fouseceListCall.enqueue(new CustomerCallBack<ArrayList<FouseceItemData>>() {
            @Override
            public void onResponseResult(ArrayList<FouseceItemData> response) {
                dismissProgressDialog();
                // A null or empty response adds nothing. A cleared adapter then still has zero
                // rows, and the empty-state view is shown.
                if (response != null && response.size() > 0) {
                    adapter.addAll(response);
                }

                // The empty-state view is only shown here when there are no rows; when there are
                // rows, its visibility is left alone.
                if (adapter.getItemCount() <= 0)
                    CommonUtils.setErrorView(noResult, 4);
                srlList.setRefreshing(false);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // A failed request only stops the spinner, so the adapter keeps whatever it held,
                // which is nothing right after a refresh.
                srlList.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {

        srlList.setRefreshing(true);
        // Clearing first means the callback's addAll rebuilds the list rather than adding a second
        // copy.
        adapter.clear();
        getCouponsList();
    }

    private void stopLoad(){
        srlList.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oprEventBus(ObjectEvent commonEvent) {
        dismissProgressDialog();
        // The cast throws if the event carries a message that is not an EventReturnType. A SUCCESS
        // message also reloads the list through onRefresh.
        switch ((Constants.EventReturnType) commonEvent.getMsg()) {
            case SUCCESS:
                ToastUtils.show("修改成功");
                onRefresh();
                break;
            case ERROR:
                ToastUtils.show("操作失败，请稍后重试");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 is RESULT_CANCELED, so every result except a cancel is handled.
        if (resultCode != 0) {
            switch (requestCode) {
                case 116:
                    // Removing and then adding at the same index keeps the list size and order, so
                    // only that one row needs redrawing. For example, with 5 rows and mPosition 3,
                    // row 3 is replaced and the size stays 5. The returned intent must carry a
                    // Serializable "addressData" extra.
                    adapter.getData().remove(mPosition);
                    adapter.getData().add(mPosition,data.getExtras().getSerializable("addressData"));
                    adapter.notifyItemChanged(mPosition);
                    break;
                case 117:
                    onRefresh();
                    break;

            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onItemUserClick(int position, boolean tag) {
          // The row is cast to FouseceItemData, matching what the fetch adds. The user page
          // receives that user's id and an empty "url" extra.
          FouseceItemData infoData=(FouseceItemData) adapter.getData().get(position);
          Intent it=new Intent();
          it.setClass(this,KSMineActivity.class);
          it.putExtra("id",infoData.getUserId());
          it.putExtra("url","");
          startActivity(it);
    }
}
