/*
 * Shows the signed-in user's profile header above a list of videos that can be drawn as a
 * three-column grid or a single column. onInitView inflates and binds the views, then
 * onViewCreated runs initData, which builds the adapter and header and calls getMineInfoData. That
 * request stores the fetched user globally and in preferences, adds it as adapter section 0,
 * attaches the adapter and chains requestGossipList, which fills section 1 with the user's own
 * videos. The adapter calls back through the listener methods to open screens, like a video,
 * switch layout, or swap section 1 between own and liked videos. userDatas must be set by
 * getMineInfoData before requestLike runs, because requestLikeGossipList dereferences it.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.KS_FansActivity;
import com.belnevio.kuaishou.ui.activity.KS_FouceActivity;
import com.belnevio.kuaishou.ui.activity.LoginActivity;
import com.belnevio.kuaishou.ui.activity.MyConmentsActivity;
import com.belnevio.kuaishou.ui.activity.SettingActivity;
import com.belnevio.kuaishou.ui.activity.ShareActivity;
import com.belnevio.kuaishou.ui.activity.UserInfoEditActivity;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.adapter.HeaderBaseRecyclerAdapter;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.MyEaseUser;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.model.VideoInfoData;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.model.VideosListData;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.belnevio.kuaishou.utils.PreferencesUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class KSMineFragment extends BaseFragment implements
        HeaderBaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.minevideo_info)
    RecyclerView minevideo_info;
    @InjectView(R.id.video_info_refre)
    SwipeRefreshLayout video_info_refre;
    /**
     * Set to true by setLinerManger and to false by setGridLayoutManger.
     */
    boolean layoutTag = false;
    HeaderBaseRecyclerAdapter adapter;
    /**
     * Offset sent with both list requests, each of which asks for up to 100 rows from it.
     */
    int start = 0;
    int scrollPostion = 0;
    /**
     * Shared buffer for whichever list loaded last; every non-empty response clears it and refills
     * it before handing it to adapter.addDatas.
     */
    ArrayList<VideosItemData> list;
    /**
     * Latest profile from getUserInfo, passed along with every video section and updated with the
     * like total by the liked-videos request.
     */
    UserData userDatas;
    MyImageLoader myImageLoader;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.ksmine_layout, container,
                false);
        // Must run before initData, which dereferences both injected fields.
        ButterKnife.inject(this, view);
        myImageLoader = new MyImageLoader(R.drawable.default_head);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Sets up the adapter, the grid layout and the header, then loads the user info.
     */
    private void initData() {
        list = new ArrayList();
        adapter = new HeaderBaseRecyclerAdapter<VideosItemData>(getActivity(), this);
        // Type 0 goes with the grid manager, matching setGridLayoutManger; setLinerManger uses 1.
        adapter.setTypes(0);
        GridLayoutManager mane = new GridLayoutManager(getActivity(), 3);
        minevideo_info.setLayoutManager(mane);
        // The adapter is not attached here; it is set on the RecyclerView only once user info
        // arrives or a list response takes the single-item branch.
        setHeader(minevideo_info);
        video_info_refre.setOnRefreshListener(this);
        getMineInfoData();
    }

    private void setHeader(RecyclerView view) {
        // The RecyclerView is passed as parent only for layout params; attachToRoot is false
        // because the adapter places the header itself.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.ksmine_inclue_top, view, false);
        adapter.setHeaderView(header, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the videos the user has liked.
     */
    private void requestLikeGossipList() {
        Log.d("LD", "\u5173\u6ce8\u5217\u8868\u8bf7\u6c42start:" + start);
        Call<VideosListData> getPraiseCall = RetrofitUtil.getAPIService()
                .GetPraise(start, 100);
        getPraiseCall.enqueue(new CustomerCallBack<VideosListData>() {
            @Override
            public void onResponseResult(VideosListData response) {
                Log.d("LD", "\u5173\u6ce8\u5217\u8868\u8bf7\u6c42\u5173\u6ce8\u5217\u8868------------------" + response.getData().size());
                // An empty response leaves the list and adapter unchanged, so after requestLike's
                // clear the adapter keeps only what remained.
                if (response.getData().size() > 0) {
                    list.clear();
                    list.addAll(response.getData());
                    // The response total is written onto userDatas before section 1 is re-added,
                    // so the section carries the current like count.
                    userDatas.setLieks(response.getTotal());
                    adapter.addDatas(1, userDatas, list);
                }
                // The null check covers a response that lands after ButterKnife.reset. When the
                // adapter reports exactly one item, the view falls back to a single-column manager
                // with type 3 and the adapter is attached.
                if (minevideo_info != null && adapter.getItemCount() == 1) {
                    LinearLayoutManager man = new LinearLayoutManager(getActivity(), GridLayoutManager.VERTICAL, false);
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
     * Loads the user's own videos.
     */
    private void requestGossipList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("start", start + "");
        params.put("type", "3");
        // Dereferences MyApplication.userData without a check; getMineInfoData guards it, but
        // requestWork reaches this path directly.
        params.put("userId", MyApplication.userData.getId());
        params.put("rows", "100");
        Call<VideosListData> getVideosCall = RetrofitUtil.getAPIService()
                .getVideos(params);
        getVideosCall.enqueue(new CustomerCallBack<VideosListData>() {
            @Override
            public void onResponseResult(VideosListData response) {
                LE("\u559c\u597d\u7684\u4f5c\u54c1\u8fd4\u56de:" + response.getData().size());
                if (response.getData().size() > 0) {
                    list.clear();
                    list.addAll(response.getData());
                    adapter.addDatas(1, userDatas, list);
                }
                if (minevideo_info != null && adapter.getItemCount() == 1) {
                    LinearLayoutManager man = new LinearLayoutManager(getActivity(), GridLayoutManager.VERTICAL, false);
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

    void getMineInfoData() {
        // With no signed-in user or no id, nothing is requested and the list stays as it was.
        if (MyApplication.userData != null && MyApplication.userData.getId() != null) {
            Call<UserData> getUserInfoCall = RetrofitUtil.getAPIService().getUserInfo(MyApplication.userData.getId());
            getUserInfoCall.enqueue(new CustomerCallBack<UserData>() {
                @Override
                public void onResponseResult(UserData userData) {
                    userDatas = userData;
                    if (MyApplication.userData.getId().equals(MyApplication.userData.getId())) {
                        // Copies password, token and id from the current session onto the fetched
                        // object before it replaces the global user, so those values survive the
                        // swap.
                        userData.setPassword(MyApplication.userData.getPassword());
                        userData.setToken(MyApplication.userData.getToken());
                        userData.setId(MyApplication.userData.getId());
                        MyApplication.userData = userData;
                        EaseUserUtils.loginUserData = userData;
                        PreferencesUtils.saveUserInfoPreference(MyApplication.userData);
                        // The own-videos request is chained here, so videos load only after the
                        // profile section exists and only while the view is still bound.
                        if (minevideo_info != null) {
                            adapter.addDatas(0, userData, null);
                            minevideo_info.setAdapter(adapter);
                            requestGossipList();
                        }
                    } else {
                        EventBus.getDefault().post(new ObjectEvent(userData));
                    }
                    List<MyEaseUser> goods = MyEaseUser.find(MyEaseUser.class,
                            "user_id = ?", MyApplication.userData.getId());
                    // A local MyEaseUser row is created only when none matches this user id, so
                    // repeated refreshes do not add duplicates.
                    if (goods == null || goods.isEmpty() || goods.size() < 1) {
                        MyEaseUser easeUser = new MyEaseUser(userData.getId(),
                                userData.getNickname(), userData.getHeaderImg(), userData.getRegType());
                        easeUser.save();
                    }
                }

                @Override
                public void onResponseError(BaseData errorMsg, boolean isNetError) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Setting the adapter again after the manager change makes every item rebind under the new
     * type.
     */
    public void setGridLayoutManger() {
        layoutTag = false;
        adapter.setTypes(0);
        GridLayoutManager mans = new GridLayoutManager(getActivity(), 3);
        minevideo_info.setLayoutManager(mans);
        minevideo_info.setAdapter(adapter);
    }

    public void setLinerManger() {
        layoutTag = true;
        adapter.setTypes(1);
        LinearLayoutManager man = new LinearLayoutManager(getActivity(),
                GridLayoutManager.VERTICAL, false);
        minevideo_info.setLayoutManager(man);
        minevideo_info.setAdapter(adapter);
    }

    /**
     * 0 switches to the linear layout, any other value to the grid.
     *
     * @param tag
     */
    void setGrid_Liner(int tag) {
        if (tag == 0) {
            setLinerManger();
        } else {
            setGridLayoutManger();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields; the async callbacks check minevideo_info for null for this
        // reason.
        ButterKnife.reset(this);
    }

    /**
     * Sends the edited profile to the server. On success only the intro is copied into the global
     * user and the dialog is dismissed. On failure an ERROR event is posted and the dialog stays
     * open.
     */
    public void setPrivates(final UserParams userData, final MyDialog mdg) {
        Call<String> uptUserInfoCall = RetrofitUtil.getAPIService().uptUserInfo(
                userData);
        uptUserInfoCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userDatas) {
                Toast.makeText(getActivity(), "\u4fee\u6539\u6210\u529f", Toast.LENGTH_SHORT).show();
                MyApplication.userData.setIntro(userData.getIntro());
                mdg.dismiss();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(
                        new ObjectEvent(Constants.EventReturnType.ERROR));
            }
        });
    }

    @Override
    public void onItemClick(int tag, int position, VideosItemData data) {
        Intent it = new Intent();
        it.setClass(getActivity(), VidoeInfoActivity.class);
        // The adapter's tag picks the id: tag 1 uses the item's video id, any other tag uses its
        // own id.
        if (tag == 1) {
            it.putExtra("id", data.getVideoId());
        } else {
            it.putExtra("id", data.getId());
        }
        it.putExtra("url", "");

        it.putExtra("coverImg", data.getCoverImg());
        it.putExtra("videoUrl", data.getVideoUrl());
        it.putExtra("headerUrl", data.getHeaderImg());
        getActivity().startActivity(it);
    }

    @Override
    public void OnSave(VideosItemData data) {
        Intent it = new Intent();
        it.setClass(getActivity(), MyConmentsActivity.class);
        it.putExtra("id", data.getId());
        it.putExtra("userId", data.getUserId());
        startActivity(it);
    }

    @Override
    public void OnZan(VideosItemData data, int scrollPostion) {
        // Hands off to the overload that sends the like request for this item.
        requestGossipList(data, scrollPostion);
    }

    @Override
    public void OnShare(VideosItemData data) {
        Intent it = new Intent();
        it.setClass(getActivity(), ShareActivity.class);
        // Only url, id, create date and user id are copied into the VideoInfoData passed to
        // ShareActivity.
        VideoInfoData vd = new VideoInfoData();
        vd.setVideoUrl(data.getVideoUrl());
        vd.setId(data.getId());
        vd.setCreateDate(data.getCreateDate());
        vd.setUserId(data.getUserId());
        it.putExtra("data", vd);
        startActivity(it);
    }

    /**
     * Likes the video and refreshes its row.
     */
    private void requestGossipList(final VideosItemData data, final int scrollPostion) {
        Call<String> getLikeCall = RetrofitUtil.getAPIService()
                .getLike(data.getId());
        getLikeCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                // Marks the local item as liked and redraws only its row at the position the
                // adapter reported; an error leaves both unchanged.
                data.setPraiseStatus(1);
                adapter.notifyItemChanged(scrollPostion);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {


            }

        });

    }

    @Override
    public void openSetting() {
        Intent it = new Intent();
        // Signed-out users go to LoginActivity instead; openUser, openFans and openFouce branch
        // the same way.
        if (MyApplication.userData == null) {
            it.setClass(getActivity(), LoginActivity.class);
        } else {
            it.setClass(getActivity(), SettingActivity.class);
        }
        startActivity(it);
    }

    @Override
    public void openUser() {
        Intent it = new Intent();
        if (MyApplication.userData == null) {
            it.setClass(getActivity(), LoginActivity.class);
        } else {
            it.setClass(getActivity(), UserInfoEditActivity.class);
        }
        startActivity(it);
    }

    @Override
    public void openFans() {
        Intent it = new Intent();
        if (MyApplication.userData == null) {
            it.setClass(getActivity(), LoginActivity.class);
        } else {
            it.setClass(getActivity(), KS_FansActivity.class);
        }
        startActivity(it);
    }

    @Override
    public void openFouce() {
        Intent it = new Intent();
        if (MyApplication.userData == null) {
            it.setClass(getActivity(), LoginActivity.class);
        } else {
            it.setClass(getActivity(), KS_FouceActivity.class);
        }
        startActivity(it);
    }

    @Override
    public void userLiner() {
        // Passing 1 makes setGrid_Liner pick the three-column grid.
        setGrid_Liner(1);
    }

    @Override
    public void userGrid() {
        // Passing 0 makes setGrid_Liner pick the single-column layout.
        setGrid_Liner(0);
    }

    @Override
    public void requestWork() {
        // Clearing first keeps the previously shown section from mixing with the newly requested
        // one.
        adapter.clear();
        requestGossipList();
    }

    @Override
    public void requestLike() {
        adapter.clear();
        requestLikeGossipList();
    }

    @Override
    public void referData() {
    }

    @Override
    public void setPrivate(UserParams data, MyDialog dialog) {
        setPrivates(data, dialog);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when loading ends; the adapter is emptied and
        // rebuilt from the profile request onward.
        video_info_refre.setRefreshing(false);
        adapter.clear();
        getMineInfoData();
    }

}
