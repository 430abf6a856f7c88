/*
 * Shows a pull-to-refresh list of followed users fetched from the server, with an empty-state view
 * when nothing is shown. onCreate injects the views, registers with EventBus and starts the first
 * load. A refresh clears the adapter and loads again, and a success event or activity result code
 * 117 triggers the same refresh. Tapping a row opens a user page for that row's user id.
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
import com.belnevio.kuaishou.ui.adapter.KS_FouceListAdapter;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.FouseceItemData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class KS_FouceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, KS_FouceListAdapter.OnItemUserClickLitener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout srlList;
    List<FouseceItemData> userList;
    KS_FouceListAdapter adapter;
    private boolean isFrist = false;
    private boolean isEdit = false;
    private int mPosition;
    int start = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.inject(this);
        // Registering here lets the screen receive events from the start; onDestroy unregisters it
        // so the bus drops its reference to the finished activity.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("isEdit")) {
            isEdit = true;
        }
        initView();
        srlList.setProgressViewOffset(false, 0, 30);
        srlList.setRefreshing(true);
        getFouceList();
    }

    void testUserList() {
        userList = new ArrayList<>();
        List<String> list = Tools.testData();
        for (int i = 0; i < 6; i++) {
            FouseceItemData data = new FouseceItemData();
            data.setNickname("哈哈" + i);
            data.setHeaderImg(list.get(i));
            data.setIntro(Tools.getTestTXTData().get(i));
            userList.add(data);
        }
        adapter = new KS_FouceListAdapter(this, this, userList);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void initView() {
        tvTitle.setText("我的关注");
        noResult.setVisibility(View.GONE);
        srlList.setOnRefreshListener(this);
        userList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled later by addAll, so the list is in
        // place before the first response arrives.
        adapter = new KS_FouceListAdapter(this, this, userList);
        rvList.setAdapter(adapter);
    }

    void getFouceList() {
        srlList.setRefreshing(true);
        Call<ArrayList<FouseceItemData>> fouseceListCall = RetrofitUtil.getAPIService().FouseceList(1);
        fouseceListCall.enqueue(new CustomerCallBack<ArrayList<FouseceItemData>>() {
            @Override
            public void onResponseResult(ArrayList<FouseceItemData> response) {
                dismissProgressDialog();
                srlList.setRefreshing(false);
                // The response is appended rather than swapped in, so the adapter must be cleared
                // first to avoid duplicate rows, as onRefresh does. A null or empty response adds
                // nothing. The empty-state decision below goes by the adapter's count, not by the
                // response.
                if (response != null) {
                    userList = response;
                    if (userList.size() > 0) {
                        adapter.addAll(userList);
                    }
                }
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 4);
                } else {
                    noResult.setVisibility(View.GONE);
                }
                srlList.setRefreshing(false);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                srlList.setRefreshing(false);
                // On failure the error view appears only when the list is empty, so rows already
                // on screen stay visible.
                if (adapter.getItemCount() <= 0) {
                    CommonUtils.setErrorView(noResult, 4);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        srlList.setRefreshing(true);
        // Clearing before the fetch makes the appended response replace the old rows. If the
        // request then fails, the list stays empty and the error view is shown.
        adapter.clear();
        getFouceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oprEventBus(ObjectEvent commonEvent) {
        dismissProgressDialog();
        // The event's message must be a Constants.EventReturnType, since other values fail at this
        // cast. SUCCESS reloads the whole list through onRefresh, ERROR only shows a toast, and
        // any other value does nothing beyond dismissing the dialog.
        switch ((Constants.EventReturnType) commonEvent.getMsg()) {
            case SUCCESS:
                ToastUtils.show("修改成功");
                onRefresh();
                break;
            case ERROR:
                ToastUtils.show("操作失败，请稍后重试");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0, the platform's cancel code, is ignored. Otherwise, 116 replaces the
        // row at mPosition with the returned "addressData" object and redraws only that row, and
        // 117 reloads the list.
        if (resultCode != 0) {
            switch (requestCode) {
                case 116:
                    adapter.getData().remove(mPosition);
                    adapter.getData().add(mPosition, data.getExtras().getSerializable("addressData"));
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
    public void onItemUserClick(final int position, boolean tag) {
        // The position is used only to look up the row; only its user id is passed on, together
        // with an empty url extra.
        FouseceItemData infoData = (FouseceItemData) adapter.getData().get(position);
        Intent it = new Intent();
        it.setClass(this, KSMineActivity.class);
        it.putExtra("id", infoData.getUserId());
        it.putExtra("url", "");
        startActivity(it);
    }
}
