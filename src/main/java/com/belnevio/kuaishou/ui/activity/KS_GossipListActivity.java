/*
 * Shows a one-column list of CaserListItemData records for one user, fetched with the id passed in
 * the launching intent, and puts the intent's name in the title. onCreate sets the layout and
 * injects views. init then builds the list, the adapter and the scroll tracking before
 * requestCaserList starts the network call. The call's callback parses a JSON array into the
 * shared list, then either fills the adapter or shows the no-result view. A MediaPlayer position
 * logger is declared alongside.
 */
package com.belnevio.kuaishou.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.CusCaseListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.CaserListItemData;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class KS_GossipListActivity extends BaseActivity implements CusCaseListAdapter.OnItemClickLitener {


    public KS_GossipListActivity() {
    }

    @InjectView(R.id.recyclderV_que)
    RecyclerView categoryRecyclerView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.swipeV_que)
    SwipeRefreshLayout swiperefreshLayout;
    CusCaseListAdapter adapter;
    ArrayList<CaserListItemData> list;
    String uname;
    String uid;
    private int          scrollPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cus_cases);
        // Injection must follow setContentView so the ids exist, and must precede the setText
        // below, which uses an injected view.
        ButterKnife.inject(this);
        uid = getIntent().getStringExtra("id");
        uname = getIntent().getStringExtra("name");
        tvTitle.setText(uname + "的电子病例");
        // init has to run first because requestCaserList reads list.size() and may clear adapter,
        // and both are created in init.
        init();
        requestCaserList();
    }

    private void init() {
        list = new ArrayList<>();
        adapter = new CusCaseListAdapter(this, this);
        // 给RecyclerView设置适配器
        categoryRecyclerView.setHasFixedSize(true);
        // A span count of 1 gives one item per row. A GridLayoutManager is also a
        // LinearLayoutManager, which makes the cast in onScrolled valid.
        RecyclerView.LayoutManager man = new GridLayoutManager(this, 1);
        categoryRecyclerView.setLayoutManager(man);
        categoryRecyclerView.setAdapter(adapter);
        //RecylerView滑动监听
        categoryRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the index of the last row on screen after each scroll.
                scrollPostion = ((LinearLayoutManager) categoryRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void requestCaserList() {
        showProgressDialog();
        Call<String> getCaserCall = RetrofitUtil.getAPIService().getCaser(uid);
        // Clearing both the list and the adapter before a new request keeps a repeated load from
        // showing rows twice.
        if (list.size() > 0) {
            list.clear();
            adapter.clear();
        }
        getCaserCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                // Both outcomes close the dialog opened at the start of the request.
                dismissProgressDialog();
                List<CaserListItemData> lists = JSON.parseArray(response, CaserListItemData.class);
                list.addAll(lists);
                Log.d("LD", "病例数量:" + list.size());
                // An empty array leaves the adapter empty and passes noResult and 4 to
                // CommonUtils.setErrorView instead.
                if (list.size() > 0)
                    adapter.addAll(list);
                else CommonUtils.setErrorView(noResult, 4);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // On failure the list stays empty, because it was cleared before the call was
                // queued.
                dismissProgressDialog();
            }
        });
    }

    /*---------------------------------播放语音---------------------------------*/

    private MediaPlayer player;
    int  playPosition = 0;
    boolean isPause;

    Handler  handler = new Handler();
    /**
     * Logs the player's position and re-posts itself on the handler every 100 ms, so once posted
     * it keeps running until it is removed from the handler.
     */
    Runnable updateThread = new Runnable() {

        @Override
        public void run() {
            // 打印当前播放位置
            Log.d("LD", "播放时间打印：" + player.getCurrentPosition());
            // 每次延迟100毫秒再启动线程
            handler.postDelayed(updateThread, 100);
        }
    };

    /**
     * Item clicks from the adapter are ignored.
     */
    @Override
    public void onItemClick(String id, int tag) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
