/*
 * Shows a user's profile header and that user's videos in one RecyclerView backed by
 * HeaderBaseRecyclerAdapters. onCreate reads the "id" extra and calls getDocuInfo. Only when that
 * user info arrives does it attach the adapter and call requestGossipList, so `datas` is already
 * set when the videos are added. Adapter callbacks route to attention-status toggling, the grid or
 * linear layout switch, likes, sharing, comments, and the fans and followed screens. The header's
 * more dialog posts VidoeinInfo events on EventBus, and vidoEventBus handles them on the main
 * thread. The bus registration in onCreate is undone in onDestroy.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.KS_FousceEaseActivity;
import com.belnevio.kuaishou.ui.adapter.HeaderBaseRecyclerAdapters;
import com.belnevio.kuaishou.ui.evemode.VidoeinInfo;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.VideoInfoData;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.model.VideosListData;
import com.belnevio.kuaishou.ui.model.eportData;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class KSMineActivity extends BaseActivity implements HeaderBaseRecyclerAdapters.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.minevideo_info)
    RecyclerView  minevideo_info;
    @InjectView(R.id.video_info_refre)
    SwipeRefreshLayout  video_info_refre;


    ArrayList<VideosItemData> list;
    UserData datas;
    /**
     * id is the user whose profile is shown; it is also the target of blocking, reporting and
     * copying to the clipboard.
     */
    String id,address;
    /**
     * Sent as the "start" parameter of the video request; an empty result steps it back by one,
     * but never below 0.
     */
    int       start = 0;
    VideoInfoData da;
    /**
     * Holds the last visible adapter position, refreshed on every scroll.
     */
    int           scrollPostion = 0;
    int           types=0;//0 是grid 1 是liner
    boolean   isLoadingMore = false;
    HeaderBaseRecyclerAdapters    adapter;
    private int currentPage = 1;
    private int totalPage   = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ksmineactivity_layout);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        id=getIntent().getStringExtra("id");
        da=  (VideoInfoData)getIntent().getSerializableExtra("data");
        address=getIntent().getStringExtra("url");
        video_info_refre.setOnRefreshListener(this);
        getDocuInfo();
        list=new ArrayList<>();
        // Created before setHeader so that the header can be attached to it; it is not set on the
        // RecyclerView until user info arrives.
        adapter=new HeaderBaseRecyclerAdapters<>(this,this);
        adapter.setTypes(0);
        // Three columns, matching setTypes(0) on the line above.
        GridLayoutManager   mane=new GridLayoutManager(this,3);
        minevideo_info.setLayoutManager(mane);
        setHeader(minevideo_info);
        minevideo_info.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE  && (scrollPostion+1) ==adapter.getItemCount()) {
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast also holds for the GridLayoutManager used here, since it extends
                // LinearLayoutManager.
                scrollPostion = ((LinearLayoutManager) minevideo_info.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }
    void kills(){
            this.finish();
    }
    /**
     * A status of 0 sends the set request and any other value sends the cancel request; each
     * success callback then writes the opposite status back into `datas`. A null datas does
     * nothing.
     */
    void SetFouCanFou(UserData datas){
        if (datas != null) {
            if (datas.getAttentionStatus() == 0) {
                RequestDataSave(datas.getId());
            } else {
                RequestCancelDataSave(datas.getId());
            }
        }
    }
    void getDocuInfo(){
        showProgressDialog();
        Call<UserData> getUserInfoCall = RetrofitUtil.getAPIService().getUserInfo(id);
        getUserInfoCall.enqueue(new CustomerCallBack<UserData>() {
            @Override
            public void onResponseResult(UserData data) {
                dismissProgressDialog();
                // The views are reset at destroy, so a late answer shows nothing.
                if(data!=null && minevideo_info!=null){
                    datas=data;
                    // First fill puts only the user data in slot 0, with no video list yet.
                    adapter.addDatas(0,datas,null);
                    minevideo_info.setAdapter(adapter);
                    // Chained here so that `datas` is set before the video callback passes it to
                    // addDatas.
                    requestGossipList();
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }
    private  void    setHeader(RecyclerView view){
        // Inflated against the RecyclerView for layout params, but not attached to it (false); the
        // adapter places it as its header.
        View      header=  LayoutInflater.from(this).inflate(R.layout.mineactivt_layout,view,false);
        adapter.setHeaderView(header,this);
        header.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore();
            }
        });
    }

    /**
     * 更多：举报(101)、拉黑(202)、复制ID(303)，选中的一项作为VidoeinInfo发出，由vidoEventBus处理
     */
    void showMore(){
        final MyDialog mdg = new MyDialog(this, R.style.DialogStyleBottom);
        mdg.setContentView(R.layout.dialog_user_more);
        int[] ids = {R.id.tv_more_report, R.id.tv_more_black, R.id.tv_more_copy, R.id.tv_more_cancel};
        final int[] types = {101, 202, 303, 0};
        for (int i = 0; i < ids.length; i++) {
            final int type = types[i];
            mdg.getWindow().findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdg.dismiss();
                    // The cancel entry maps to 0 and only dismisses the dialog.
                    if (type != 0) {
                        EventBus.getDefault().post(new VidoeinInfo(type, ""));
                    }
                }
            });
        }
        mdg.show();
    }

    /**
     *  取消关注
     * @param id
     */
    void   RequestCancelDataSave(String id){
        Call<String> cancelAboveCall  = RetrofitUtil.getAPIService().CancelAbove(id);
        cancelAboveCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                ToastUtils.show("取消关注");
                // Updates the shared model and redraws so the header reflects the new status; on
                // error the status is left unchanged.
                datas.setAttentionStatus(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }
    void   RequestDataSave(String  id){
        Call<String> setAboveCall  = RetrofitUtil.getAPIService().SetAbove(id);
        setAboveCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                ToastUtils.show("关注成功");
                datas.setAttentionStatus(1);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with register in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }
    void  SetBlackName(String  id){
        Call<String> setBlackNameCall  = RetrofitUtil.getAPIService().SetBlackName(id);
        setBlackNameCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                ToastUtils.show("拉黑成功");
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vidoEventBus(VidoeinInfo commonEvent) {
         // Shared by the cases that start an activity (101 and 45).
         Intent   it=new Intent();
        switch (commonEvent.getType()) {
            case 202:
                final MyDialog mdg = new MyDialog(this, R.style.DialogStyleBottom);
                mdg.setContentView(R.layout.dialog_black);
                TextView _cancel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_cancel);
                TextView _submit = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_submit);
                mdg.setCanceledOnTouchOutside(true);
                _cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdg.dismiss();
                    }
                });
                _submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the profile id taken from the intent in onCreate.
                        SetBlackName(id);
                    }
                });
                mdg.show();
                break;
            case 101:
                it.setClass(this,SelectReportActivity.class);
                startActivity(it);
                break;
            case 303:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("id", id);
                cm.setPrimaryClip(clip);
                Tools.showToast(this);
                break;
            // Types 44 and 45 carry a title: 44 sends it as report content for id, and 45 only
            // logs it before opening the chat.
            case 44:
                Log.d("LD","举报:"+commonEvent.getTitle());
                SetReport(id,commonEvent.getTitle());
                break;
            case 45:
                Log.d("LD","联系客服:"+commonEvent.getTitle());
                it.setClass(this,KS_FousceEaseActivity.class);
                it.putExtra("userId",Constants.admin);
                it.putExtra("img","");
                it.putExtra("nick","奇拍客服");
                it.putExtra("pos","-1");
                // Uses request code 101, the same code that FousceOnActivity uses for this screen.
                startActivityForResult(it,101);
                break;
            default:
                break;
        }
    }

    /**
     * Sends id in the videoId field and the given text as content; errors are ignored.
     */
    void SetReport(String id,String conment){
        eportData     daat=new eportData();
        daat.setContent(conment);
        daat.setVideoId(id);
        Call<String> setReportCall = RetrofitUtil.getAPIService().SetReport(daat);
        setReportCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                Tools.showToast(KSMineActivity.this,"举报成功!等待系统审核!");
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }

    /**
     * Tag 0 selects the vertical linear layout, and any other tag selects the three-column grid.
     */
    void  setGrid_Liner(int  tag){
        if(tag==0){
            setLinerManger();
        }else {
            setGridLayoutManger();
        }
    }

    public  void  setGridLayoutManger(){
        // Type 0 tells the adapter to draw grid cells. The adapter is set again after the layout
        // manager changes.
        adapter.setTypes(0);
        GridLayoutManager   mans=new GridLayoutManager(this,3);
        minevideo_info.setLayoutManager(mans);
        minevideo_info.setAdapter(adapter);
    }

    public void setLinerManger(){
        // Type 1 tells the adapter to draw list rows for the linear layout.
        adapter.setTypes(1);
        LinearLayoutManager     man=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        minevideo_info.setLayoutManager(man);
        minevideo_info.setAdapter(adapter);
    }
    /**
     * Requests up to 100 videos of type 3 for this user, starting at `start`. A non-empty result
     * replaces `list` and goes into adapter slot 1 together with `datas`. If afterwards the
     * adapter holds at most one item, the header alone, the view switches to a vertical list and
     * type 3.
     */
    private void requestGossipList() {
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("type", "3");
        params.put("userId", id);
        params.put("rows", "100");
        Call<VideosListData> getVideosCall = RetrofitUtil.getAPIService().getVideos(params);
        getVideosCall.enqueue(new CustomerCallBack<VideosListData>() {
            @Override
            public void onResponseResult(VideosListData  response) {
                // minevideo_info is null once onDestroy has reset the views, so a late response is
                // dropped.
                if (minevideo_info == null) return;
                // The response and its data list must be non-null, because size() is called on
                // them directly.
                if (response.getData().size() > 0) {
                    list.clear();
                    list= response.getData();
                    adapter.addDatas(1,datas,list);
                } else {
                    if (start > 0) {
                        start--;
                    }
                }
                // For example, an empty result leaves only the header, so the count is 1 and the
                // empty-state type 3 is applied.
                if (adapter.getItemCount() <= 1) {
                    LinearLayoutManager     man=new LinearLayoutManager(KSMineActivity.this,LinearLayoutManager.VERTICAL, false);
                    minevideo_info.setLayoutManager(man);
                    minevideo_info.setAdapter(adapter);
                    adapter.setTypes(3);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }
    /**
     * Likes one video through getLike and marks it praised on success. The adapter is not notified
     * here, so any redraw is left to the adapter.
     */
    private void requestGossipList(final VideosItemData data, int scrollPostion) {
        Call<String> getLikeCall = RetrofitUtil.getAPIService().getLike(data.getId());
        getLikeCall.enqueue(new CustomerCallBack<String >() {
            @Override
            public void onResponseResult(String response) {
                   data.setPraiseStatus(1);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }

    @Override
    public void onItemClick(int position, VideosItemData data) {
        Intent   it=new Intent();
        it.setClass(this, VidoeInfoActivity.class);
        it.putExtra("id",data.getId());
        // url is sent empty; the video's own URLs travel in coverImg and videoUrl.
        it.putExtra("url","");
        it.putExtra("coverImg",data.getCoverImg());
        it.putExtra("videoUrl",data.getVideoUrl());
        it.putExtra("headerUrl",data.getHeaderImg());
        startActivity(it);
    }

    @Override
    public void OnShare(VideosItemData data) {
        Intent   it=new Intent();
        it.setClass(this,ShareActivity.class);
        // Copies four fields of the item into a VideoInfoData, which is passed as the "data" extra
        // just as onCreate here reads it back with getSerializableExtra.
        VideoInfoData     vd=new VideoInfoData();
        vd.setVideoUrl(data.getVideoUrl());
        vd.setId(data.getId());
        vd.setCreateDate(data.getCreateDate());
        vd.setUserId(data.getUserId());
        it.putExtra("data",vd);
        startActivity(it);
    }

    @Override
    public void OnSave(VideosItemData data) {
        Intent   it=new Intent();
        it.setClass(this,MyConmentsActivity.class);
        it.putExtra("id",data.getId());
        it.putExtra("userId",data.getUserId());
        startActivity(it);
    }

    @Override
    public void OnZan(VideosItemData data, int position) {
        requestGossipList(data,scrollPostion);
    }
    @Override
    public void openFans() {
        Intent it = new Intent();
        // With no logged-in user in MyApplication, the tap opens LoginActivity instead.
        if (MyApplication.userData == null) {
            it.setClass(this, LoginActivity.class);
        } else {
            it.setClass(this, KS_FansActivity.class);
        }
        startActivity(it);
    }

    @Override
    public void openFouce() {
        Intent it = new Intent();
        if (MyApplication.userData == null) {
            it.setClass(this, LoginActivity.class);
        } else {
            it.setClass(this, KS_FouceActivity.class);
        }
        startActivity(it);
    }

    @Override
    public void userLiner() {
        // Tag 1 leads setGrid_Liner to setGridLayoutManger.
        setGrid_Liner(1);
    }

    @Override
    public void userGrid() {
        // Tag 0 leads setGrid_Liner to setLinerManger.
        setGrid_Liner(0);
    }

    @Override
    public void requestWork() {
       // Reloads using the current `start` value.
       requestGossipList();
    }

    @Override
    public void fouc(UserData datas) {
        // Receives the adapter's UserData and toggles its status through SetFouCanFou.
        SetFouCanFou(datas);
    }

    @Override
    public void kill() {
        kills();
    }

    @Override
    public void onRefresh() {
        // Only stops the refresh spinner; nothing is reloaded.
        video_info_refre.setRefreshing(false);
    }
}
