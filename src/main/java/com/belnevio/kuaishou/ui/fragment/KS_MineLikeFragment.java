/*
 * Shows the current user's liked videos and turns taps on an item, its comment button, its like
 * button and its share button into new screens or a like request. init finds the widgets through
 * the host activity, installs the adapter with a PhotoLikeLayoutManage, and fetches one batch of
 * nine videos, but only when a logged-in user with an id is present. The two public setters change
 * the adapter's type and the layout manager together, so the rows and their arrangement stay
 * matched. A like goes to the server, and on success the item's praise status is set and only its
 * row is redrawn.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.MyConmentsActivity;
import com.belnevio.kuaishou.ui.activity.ShareActivity;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.adapter.MineLikeAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.VideoInfoData;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.model.VideosListData;
import com.belnevio.kuaishou.ui.widget.PhotoLikeLayoutManage;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class KS_MineLikeFragment  extends BaseFragment implements MineLikeAdapter.OnItemClickLitener {

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater
                .inflate(R.layout.fragment_minlike, container, false);
        return view;
    }

    /**
     * Collects every video returned by the list request.
     */
    ArrayList<VideosItemData> list;
    MineLikeAdapter likeadapter;
    RecyclerView likeRecyclerView;
    RelativeLayout noResult;


    /**
     * Offset sent with the list request; nothing in this class changes it from 0, so only the
     * first batch is ever asked for.
     */
    int  start= 0;

    /**
     * 加载完布局数据之后.初始板见控件
     *
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    public void setGridLayoutManger(){
        // Type 1 goes with the PhotoLikeLayoutManage layout and setLinerManger pairs type 0 with a
        // plain list, so the adapter type must change whenever the manager does.
        likeadapter.setTypes(1);
        PhotoLikeLayoutManage man = new PhotoLikeLayoutManage(getActivity(),3,likeadapter,likeRecyclerView);
        // Orientation 1 is vertical.
        man.setOrientation(1);
        man.setSmoothScrollbarEnabled(true);
        likeRecyclerView.setLayoutManager(man);
    }

    public void setLinerManger(){
        likeadapter.setTypes(0);
        LinearLayoutManager man = new LinearLayoutManager(getActivity());
        man.setOrientation(1);
        likeRecyclerView.setLayoutManager(man);
    }

    /**
     * 初始话控件和 数据
     *
     */
    private void init(){
        likeRecyclerView =(RecyclerView) getActivity().findViewById(R.id.like_recyclder);
        noResult = (RelativeLayout) getActivity().findViewById(R.id.like_result);
        list = new ArrayList<>();
        likeadapter = new MineLikeAdapter(getActivity(),this);
        // Same layout as setGridLayoutManger, except that setTypes is not called here.
        PhotoLikeLayoutManage man = new PhotoLikeLayoutManage(getActivity(),3,likeadapter,likeRecyclerView);
        man.setOrientation(1);
        man.setSmoothScrollbarEnabled(true);
        likeRecyclerView.setLayoutManager(man);
        likeRecyclerView.setAdapter(likeadapter);
        // Without a logged-in user id no request is sent, so the list stays empty and no error
        // view appears.
        if(MyApplication.userData!=null && MyApplication.userData.getId()!=null){
            requestGossipList();
        }

    }

    /**
     * 访问喜欢的作品
     *
     */

    private void requestGossipList() {
        Map<String,String> params = new HashMap<>();
        params.put("start",start+"");
        params.put("type","3");
        params.put("userId", MyApplication.userData.getId());
        // Asks for nine videos per request.
        params.put("rows","9");
        Call<VideosListData> getVideosCall = RetrofitUtil.getAPIService().getVideos(params);
        getVideosCall.enqueue(new CustomerCallBack<VideosListData>() {
            @Override
            public void onResponseResult(VideosListData response) {
                LE("喜好的作品返回:"+response.getData().size());
                if (response.getData().size()>0){
                    // The new items are appended to the field, and then the whole collected list
                    // is handed to the adapter.
                    list.addAll(response.getData());
                    likeadapter.addAll(list);
                }
                // The type 4 error view appears when the adapter still has no items after the
                // response.
                if (likeadapter.getItemCount()<=0) {
                    CommonUtils.setErrorView(noResult, 4);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // Any failure shows the same type 4 error view, whatever is already listed.
                CommonUtils.setErrorView(noResult, 4);

            }
        });

    }




    /**
     * 点击内容跳转
     *
     */
    @Override
    public void onItemClick(VideosItemData data) {
        Intent it = new Intent();
        it.setClass(getActivity(), VidoeInfoActivity.class);
        it.putExtra("id", data.getId());
        it.putExtra("url", "");
        it.putExtra("coverImg", data.getCoverImg());
        it.putExtra("videoUrl",data.getVideoUrl());
        it.putExtra("headerUrl",data.getHeaderImg());
        // Started through the activity, passing the id plus the cover, video and header urls for
        // the detail screen.
        getActivity().startActivity(it);
    }

    /**
     * 点击评论按钮
     *
     */
    @Override
    public void OnSave(VideosItemData data) {

        Intent it = new Intent();
        it.setClass(getActivity(), MyConmentsActivity.class);
        it.putExtra("id",data.getId());
        it.putExtra("userId",data.getUserId());
        startActivity(it);
    }

    /**
     * 点击赞
     *
     */
    @Override
    public void OnZan(VideosItemData data,int  scrollPostion) {
        // Passes the row position on so that only that row is redrawn after a like succeeds.
        requestGossipList(data,scrollPostion);
    }

    /**
     * 点击分享
     *
     */
    @Override
    public void OnShare(VideosItemData data) {
        Intent it = new Intent();
        it.setClass(getActivity(), ShareActivity.class);
        // Only the video url, id, creation date and user id are copied into the object handed to
        // the share screen.
        VideoInfoData vd = new VideoInfoData();
        vd.setVideoUrl(data.getVideoUrl());
        vd.setId(data.getId());
        vd.setCreateDate(data.getCreateDate());
        vd.setUserId(data.getUserId());
        it.putExtra("data",vd);
        startActivity(it);

    }

    /**
     * 点赞 请求接口
     *
     */
    private void requestGossipList(final VideosItemData data,final  int  scrollPostion) {
        Call<String> getLikeCall = RetrofitUtil.getAPIService().getLike(data.getId());
        getLikeCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                // The adapter's like animation starts and the item is marked liked;
                // notifyItemChanged then rebinds the row at scrollPostion, which must still point
                // at this item.
                likeadapter.setStartZanAmtor();
                data.setPraiseStatus(1);
                likeadapter.notifyItemChanged(scrollPostion);
            }

            // A failed like leaves the item and its row unchanged.
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
