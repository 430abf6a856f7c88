/*
 * Shows one video's detail screen. getGoodList fetches the video named by the intent's id, fills
 * the header and counters, and stores infoData. It plays the video for its owner, for videos that
 * need no reward, and for viewers who have already paid. Below the video, one RecyclerView shows
 * whichever of three tabs currt selects (comments, likes or rewards), paged by start through
 * requestCon, requestLike and requestPay; each of these drops replies once currt has moved on. One
 * onClick sends users without a logged-in id to LoginActivity and dispatches everyone else by view
 * id, while EventBus events drive reporting, support chat and blocking.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.heard.RecyclerViewHeader;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.KS_FousceEaseActivity;
import com.belnevio.kuaishou.ui.adapter.VidoeCommetsAdapters;
import com.belnevio.kuaishou.ui.evemode.VidoeinInfo;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.ConmentsData;
import com.belnevio.kuaishou.ui.model.ConmentsListData;
import com.belnevio.kuaishou.ui.model.LikeItemData;
import com.belnevio.kuaishou.ui.model.PayRewardData;
import com.belnevio.kuaishou.ui.model.RewardData;
import com.belnevio.kuaishou.ui.model.VideoInfoData;
import com.belnevio.kuaishou.ui.model.eportData;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.ui.widget.VideoView;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Receives the comment adapter's callbacks. setListFouce follows or unfollows a commenter through
 * RequestDataSave, and onItemClick does nothing.
 */
public class VidoeInfoActivity extends BaseActivity implements VidoeCommetsAdapters.OnItemClickLitener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right_image)
    ImageView iv_right_image;
    @InjectView(R.id.work_list)
    TextView workList;
    @InjectView(R.id.work_txt)
    TextView workTxt;
    @InjectView(R.id.work_img)
    TextView workImg;
    @InjectView(R.id.like_txt)
    TextView likeTxt;
    @InjectView(R.id.like_img)
    TextView likeImg;
    @InjectView(R.id.ds_txt)
    TextView dsTxt;
    @InjectView(R.id.ds_img)
    TextView dsImg;
    @InjectView(R.id.date)
    TextView date;
    @InjectView(R.id.playNum)
    TextView playNum;
    @InjectView(R.id.vImg)
    ImageView mImageView;
    @InjectView(R.id.video_view)
    VideoView mVideoView;
    @InjectView(R.id.save)
    ImageView save;
    @InjectView(R.id.add)
    ImageView add;
    @InjectView(R.id.show_save)
    ImageView show_save;


    @InjectView(R.id.header)
    ECircleImageView header;  //头像

    @InjectView(R.id.video_info)
    RecyclerView listView;  //评论列表

    @InjectView(R.id.headesr)
    RecyclerViewHeader headesr;

    /**
     * Selected tab: 0 is comments, 1 is likes and 2 is rewards. Each list reply handler compares
     * currt with its own tab number and returns early on a mismatch, so a slow reply for a tab the
     * user has left cannot overwrite the rows.
     */
    int currt = 0;

    /**
     * Gates bottom-of-list loading. Event type -1 clears it. show_hint and any scroll that leaves
     * the last row out of view set it again.
     */
    boolean isMore = true;

    @InjectView(R.id.video_info_refre)
    SwipeRefreshLayout videoInfoRefre; //刷新

    @InjectView(R.id.ShangLayou)
    LinearLayout ShangLayou;     //打赏显示

    /**
     * Video id from the intent extra "id". The info request and all three list requests use it.
     */
    String id;
    VidoeCommetsAdapters adapter;

    MyImageLoader loader;

    /**
     * Last visible adapter position, refreshed on every scroll. The idle check compares it with
     * the last index to detect that the list has reached its bottom.
     */
    int scrollPostion = 0;

    /**
     * Page of the selected tab sent with its request: raised before each bottom-of-list request,
     * lowered by an empty response (never below 0) and set back to 0 by a fresh load of a tab.
     */
    int start = 0;

    /**
     * Set only by the getVideosInfo response. Click handlers and event cases that read it do
     * nothing until that response has arrived.
     */
    VideoInfoData infoData;
    MediaPlayer mediaPlayer;
    SurfaceHolder surfaceHolder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_info_layouts);
        // Must follow setContentView, because the injector looks the views up in the layout that
        // was just set. Every view field used below depends on this call.
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so vidoEventBus receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        tvTitle.setText("详情");

        id = getIntent().getStringExtra("id");
        String coverUrl = getIntent().getStringExtra("coverImg");
        String playUrl = getIntent().getStringExtra("videoUrl");
        String headUrl = getIntent().getStringExtra("headerUrl");

        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageResource(R.drawable.icon_more_12x);

        loader = new MyImageLoader(R.drawable.sign_icon);

        // These lists must exist before any reply arrives, because the handlers call
        // list_con.clear() before reassigning it.
        list_con = new ArrayList<>();
        list_like = new ArrayList<>();
        list_pay = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        adapter = new VidoeCommetsAdapters(this, this);
        listView.setAdapter(adapter);

        headesr.attachTo(listView);
        initFragment();

        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //如果刚触发了上拉刷新  而且已经到底部就执行数据加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPostion + 1 == adapter.getItemCount() && isMore) {
                    // Raised before the request, and the request is sent with append true, so
                    // start is not reset to 0 and the next page is asked for.
                    start++;
                    // The selected tab picks the request, so page 3, which is set when a list
                    // comes back empty, does not change which list is loaded.
                    int page1 = currt;
                    if (page1 == 0) {
                        requestCon(true);
                    } else if (page1 == 1) {
                        requestLike(true);
                    } else {
                        requestPay(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast holds because onCreate installed a LinearLayoutManager on this list.
                scrollPostion = ((LinearLayoutManager) listView.getLayoutManager()).findLastVisibleItemPosition();
                // Re-arms paging as soon as the last row leaves view. With 10 rows, any last
                // visible position below 9 sets isMore.
                if (scrollPostion < adapter.getItemCount() - 1) {
                    isMore = true;
                }
            }
        });

        // Shows the cover from the intent straight away. getGoodList later replaces it with the
        // cover from the server's reply.
        if (coverUrl != null) {
            loader.displayImage(coverUrl, mImageView);
        }
        // Starts on the comments tab. onResume runs after onCreate and sends the info request and
        // the current tab's page-0 request again.
        adapter.clear();

        getGoodList();
        adapter.setPage(0);
        requestCon(false);
    }

    /**
     * Reloads the info and the selected tab's first page each time the activity comes to the
     * front, so returning from a screen opened here shows fresh counts and rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first leaves the tab empty until its page-0 reply arrives. Each branch sets the
        // adapter page to the tab before sending the request.
        adapter.clear();
        getGoodList();
        if (currt == 0) {
            adapter.setPage(currt);
            requestCon(false);
            show_hint();
        } else if (currt == 1) {
            adapter.setPage(currt);
            requestLike(false);
            show_hint();
        } else {
            adapter.setPage(currt);
            requestPay(false);
            show_hint();
        }
    }

    ArrayList<ConmentsData> list_con;

    ArrayList<LikeItemData> list_like;
    ArrayList<RewardData> list_pay;

    /**
     * The reward tab follows the same append-or-clear rules as requestCon. It fills list_con from
     * a ConmentsListData response.
     */
    private void requestPay(final boolean append) {
        if (!append) {
            start = 0;
        }
        // Stops the refresh indicator when the request is sent, not when the reply comes back.
        videoInfoRefre.setRefreshing(false);
        // The reward list is requested by video id and page only. Unlike getConments, no page size
        // is passed.
        Call<ConmentsListData> getRewardListsCall = RetrofitUtil.getAPIService().getRewardLists(id, start);
        getRewardListsCall.enqueue(new CustomerCallBack<ConmentsListData>() {
            @Override
            public void onResponseResult(ConmentsListData response) {
                // Returns early if the user switched away from the rewards tab before this reply
                // arrived.
                if (currt != 2) return;
                if (response.getData().size() > 0) {
                    list_con.clear();
                    list_con = response.getData();
                    if (!append) {
                        adapter.clear();
                    }
                    adapter.addAll(true, list_con);

                } else {
                    if (!append) {
                        adapter.clear();
                    }
                    if (start > 0) {
                        start--;
                    }
                }
                // An empty adapter after either branch is switched to page 3 with an empty list; a
                // fresh load of a tab that has no rewards is one example. The next tab click sets
                // the adapter's page again before its request.
                if (adapter.getItemCount() <= 0) {
                    adapter.clear();
                    adapter.setPage(3);
                    list_con.clear();
                    adapter.addAll(true, list_con);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }

    /**
     * Loads the likes tab by the same rules as requestCon. append false restarts at page 0 and
     * replaces the rows, an empty page rolls start back, and replies are kept only while currt is
     * 1.
     */
    private void requestLike(final boolean append) {
        if (!append) {
            start = 0;
        }
        videoInfoRefre.setRefreshing(false);
        Call<ConmentsListData> getLikesCall = RetrofitUtil.getAPIService().getLikes(id, start);
        getLikesCall.enqueue(new CustomerCallBack<ConmentsListData>() {
            @Override
            public void onResponseResult(ConmentsListData response) {
                // Returns early if the user switched away from the likes tab before this reply
                // arrived.
                if (currt != 1) return;
                if (response.getData().size() > 0) {
                    list_con.clear();
                    list_con = response.getData();
                    if (!append) {
                        adapter.clear();
                    }
                    adapter.addAll(true, list_con);
                } else {
                    if (!append) {
                        adapter.clear();
                    }
                    if (start > 0) {
                        start--;
                    }
                }
                if (adapter.getItemCount() <= 0) {
                    adapter.clear();
                    adapter.setPage(3);
                    list_con.clear();
                    adapter.addAll(true, list_con);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }

    /**
     * append false loads page 0 in place of the rows; append true adds page start after them. An
     * empty response clears the rows only when not appending.
     */
    private void requestCon(final boolean append) {
        if (!append) {
            start = 0;
        }
        videoInfoRefre.setRefreshing(false);
        // start is sent as the page and 10 as the number of items per page.
        Call<ConmentsListData> getConmentsCall = RetrofitUtil.getAPIService().getConments(id, start, 10);
        getConmentsCall.enqueue(new CustomerCallBack<ConmentsListData>() {
            @Override
            public void onResponseResult(ConmentsListData response) {
                if (currt != 0) return;
                Log.e("LD", "评论列表:" + response.getData().size());
                // A non-empty page makes the response's list the new list_con and adds it to the
                // adapter. With append false the rows are cleared first, so only this page shows.
                if (response.getData().size() > 0) {
                    list_con.clear();
                    list_con = response.getData();
                    if (!append) {
                        adapter.clear();
                    }
                    adapter.addAll(true, list_con);
                } else {
                    if (!append) {
                        adapter.clear();
                    }
                    // Undoes the scroll listener's start++, so the next bottom-of-list request
                    // asks for the same page again. For example, start 3 comes back empty and
                    // drops to 2, and the next stop at the bottom raises it to 3 again.
                    if (start > 0) {
                        start--;
                    }
                }
                if (adapter.getItemCount() <= 0) {
                    adapter.clear();
                    adapter.setPage(3);
                    list_con.clear();
                    adapter.addAll(true, list_con);
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // Only this list request hides a progress dialog on error. The likes and rewards
                // requests do nothing on error.
                dismissProgressDialog();
            }
        });

    }

    /**
     * Handles all ten bound click targets. A user without a logged-in id goes to LoginActivity
     * whatever was tapped, so none of the cases below run for guests.
     */
    @OnClick({R.id.ds_layout, R.id.pay, R.id.workLayout, R.id.like_layout, R.id.iv_right_image, R.id.up, R.id.conments, R.id.save, R.id.header, R.id.add})
    public void onClick(View view) {
        Intent it = new Intent();

        if (MyApplication.userData == null || MyApplication.userData.getId() == null) {
            it.setClass(VidoeInfoActivity.this, LoginActivity.class);
            startActivity(it);
        } else {
            switch (view.getId()) {
                case R.id.add:
                    if (infoData == null) break;
                    // Tag 1 makes RequestDataSave follow the video's author and hide this button
                    // when the call succeeds.
                    RequestDataSave(1, infoData.getUserId(), null);
                    break;
                case R.id.ds_layout:
                    // currt is set before the request so that requestPay's reply check accepts the
                    // reply. The adapter page, a fresh load from page 0 and the underline follow
                    // in that order. The two tab cases below use the same sequence.
                    currt = 2;
                    adapter.setPage(currt);
                    requestPay(false);
                    show_hint();
                    break;

                case R.id.workLayout:
                    currt = 0;
                    adapter.setPage(currt);
                    requestCon(false);
                    show_hint();
                    break;

                case R.id.like_layout:
                    currt = 1;
                    adapter.setPage(currt);
                    requestLike(false);
                    show_hint();
                    break;

                case R.id.header:
                    if (infoData == null) break;
                    // Opens the author's profile, passing the author id, the video URL and the
                    // whole VideoInfoData.
                    it.setClass(this, KSMineActivity.class);
                    it.putExtra("id", infoData.getUserId());
                    it.putExtra("url", infoData.getVideoUrl());
                    it.putExtra("data", infoData);
                    startActivity(it);
                    break;

                case R.id.save:
                    Log.d("LD", "赞");
                    if (infoData == null) break;
                    // Sends a like toggle. The reply handler updates the icon and the count from
                    // infoData.
                    requestGossipList();
                    break;
                case R.id.up:
                    if (infoData == null) break;
                    it.setClass(this, ShareActivity.class);
                    it.putExtra("imgurl", infoData.getCoverImg());
                    it.putExtra("data", infoData);
                    startActivity(it);
                    break;
                case R.id.iv_right_image:
                    it.setClass(this, SelectNoteActivity.class);
                    startActivity(it);

                    break;
                case R.id.conments://要先判断一下评论
                    if (infoData == null) break;

                    // A commentStatus of "0" allows comments and opens the comment screen with the
                    // video and author ids. Any other value only shows a toast.
                    if (infoData.getCommentStatus().equals("0")) {
                        it.setClass(this, MyConmentsActivity.class);
                        it.putExtra("id", infoData.getId());
                        it.putExtra("userId", infoData.getUserId());
                        startActivity(it);
                    } else {
                        ToastUtils.show("该视频禁止评论");
                    }

                    break;
                case R.id.pay:
                    if (infoData == null) break;
                    // Builds the reward dialog. The amount field starts disabled until the update
                    // label is tapped. The pay label becomes enabled once the amount reaches 10,
                    // and tapping it sends the typed amount through VidoePayReward.
                    final MyDialog mdg = new MyDialog(VidoeInfoActivity.this, R.style.WinDialog);
                    mdg.setContentView(R.layout.dialog_reward);
                    ImageView ivCloseDialog = (ImageView) mdg.getWindow().findViewById(R.id.iv_closeDialog);
                    final ImageView money_temp = (ImageView) mdg.getWindow().findViewById(R.id.money_temp);
                    ECircleImageView ivHeaderDialog = (ECircleImageView) mdg.getWindow().findViewById(R.id.iv_HeaderDialog);
                    final EditText ivMoneyDialog = (EditText) mdg.getWindow().findViewById(R.id.iv_moneyDialog);
                    final TextView ivUpdateDialog = (TextView) mdg.getWindow().findViewById(R.id.iv_updateDialog);
                    final TextView ivPayDialog = (TextView) mdg.getWindow().findViewById(R.id.iv_payDialog);
                    loader.displayImage(MyApplication.userData.getHeaderImg(), ivHeaderDialog);
                    ivMoneyDialog.setEnabled(false);
                    ivUpdateDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Switches the dialog into entry mode. It enables and clears the
                            // amount field, hides the update label, resets the pay label to gray,
                            // and shows the user's bounty as the hint, or 0 when the bounty is an
                            // empty string.
                            ivPayDialog.setFocusable(false);
                            ivMoneyDialog.setEnabled(true);
                            ivUpdateDialog.setVisibility(View.INVISIBLE);

                            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Gives the coin image a top margin of 30dp, converted to pixels for
                            // the screen density.
                            ll.setMargins(0, DenisyUtil.dip2px(30), 0, 0);
                            money_temp.setLayoutParams(ll);
                            ivMoneyDialog.setBackgroundResource(R.drawable.shape_bottom_line);
                            ivPayDialog.setBackgroundResource(R.drawable.shape_gray_pull);
                            ivMoneyDialog.setText("");
                            if (MyApplication.userData != null && !MyApplication.userData.getBounty().equals("")) {
                                ivMoneyDialog.setHint("金币上限为" + MyApplication.userData.getBounty());
                            } else {
                                ivMoneyDialog.setHint("金币上限为0");
                            }
                            ivMoneyDialog.setTextSize(20);
                        }
                    });
                    ivMoneyDialog.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // The pay button is enabled once the typed amount reaches 10. For
                            // example, "9" or an empty field disables it and turns it gray, while
                            // "10" enables it and turns it green.
                            if (!ivMoneyDialog.getText().toString().equals("") && Integer.parseInt(ivMoneyDialog.getText().toString()) >= 10) {
                                ivPayDialog.setEnabled(true);
                                ivPayDialog.setBackgroundResource(R.drawable.shape_green_corner);
                            } else {
                                ivPayDialog.setEnabled(false);
                                ivPayDialog.setBackgroundResource(R.drawable.shape_gray_pull);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    ivCloseDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mdg.dismiss();
                        }
                    });
                    ivPayDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the request is sent, so it is gone whatever
                            // the reply. The amount goes to the server as the typed text.
                            mdg.dismiss();
                            VidoePayReward(ivMoneyDialog.getText().toString());
                        }
                    });
                    mdg.show();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Called by the adapter for a comment row's follow control. Tag 0 makes RequestDataSave flip
     * that row's attentionStatus and redraw the list.
     */
    @Override
    public void setListFouce(int pos, ConmentsData da) {
        RequestDataSave(0, da.getUserId(), da);
    }

    public void setBottom_txt() {
    }

    private void initFragment() {
        Bundle data = new Bundle();
        data.putString("id", id);
    }

    /**
     * Sizes an underline view to its label's natural width. Measuring with UNSPECIFIED specs of
     * size 0 lets whereText report the width its text needs without any limit from its parent.
     */
    void setLineWitd(TextView whereText, TextView setText) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        whereText.measure(w, h);
        int width = whereText.getMeasuredWidth();
        ViewGroup.LayoutParams lp = setText.getLayoutParams(); // 取控件textView当前的布局参数
        lp.width = width; // 宽度与参照控件的测量宽度一致
        setText.setLayoutParams(lp);
    }

    /**
     * Fetches the video's info and keeps it in infoData; the click and event actions that need
     * infoData do nothing until then. It then fills the cover, avatar, counters, date,
     * description, follow button and like icon. Whether a video source is set depends on the
     * viewer and the video's reward state.
     */
    private void getGoodList() {

        Call<VideoInfoData> getVideosInfoCall = RetrofitUtil.getAPIService().getVideosInfo(id);
        getVideosInfoCall.enqueue(new CustomerCallBack<VideoInfoData>() {
            @Override
            public void onResponseResult(final VideoInfoData response) {
                infoData = response;
                String dates = response.getCreateDate();
                String content = response.getDescription();
                String nick = response.getNickname();

                String playNums = response.getPlayNum();

                String coverUrl = response.getCoverImg();
                String videoPath = response.getVideoUrl();
                String headerUrl = response.getHeaderImg();
                loader.displayImage(coverUrl, mImageView);
                // Compares the logged-in user's id with the author's. A viewer with no userData
                // falls through to the reward checks.
                if (MyApplication.userData != null && MyApplication.userData.getId().equals(response.getUserId())) { //自己的不用付钱看的
                    ShangLayou.setVisibility(View.GONE);
                    // A source is set only when both the cover URL and the video URL are
                    // non-empty. Otherwise the VideoView gets no source.
                    if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(videoPath)) {
                        Uri uri = Uri.parse(videoPath);
                        mVideoView.setVideoURI(uri);
                        // Playback starts in onPrepared, once the source is ready, and loops. The
                        // buffering listener only logs the current position.
                        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                mp.setLooping(true);
                                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                                    @Override
                                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                        Log.d("testlll", ":" + mVideoView.getCurrentPosition());
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // rewardStatus 1 marks a video that must be paid for. alreadyRewardStatus 0
                    // means this user has not paid, so the reward prompt is shown and no source is
                    // set.
                    if (response.getRewardStatus() == 1) { //需要打赏
                        if (response.getAlreadyRewardStatus() == 0) {//没有打赏
                            ShangLayou.setVisibility(View.VISIBLE);
                        } else {
                            ShangLayou.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(videoPath)) {
                                Uri uri = Uri.parse(videoPath);
                                mVideoView.setVideoURI(uri);
                                mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                        mp.setLooping(true);
                                        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                                            @Override
                                            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                                Log.d("testlll", ":" + mVideoView.getCurrentPosition());
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    } else {

                        ShangLayou.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(videoPath)) {
                            Uri uri = Uri.parse(videoPath);
                            mVideoView.setVideoURI(uri);
                            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    mp.setLooping(true);
                                    mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                                        @Override
                                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                            Log.d("testlll", ":" + mVideoView.getCurrentPosition());
                                        }
                                    });
                                }
                            });
                        }
                    }
                }

                loader.displayImage(headerUrl, header);
                playNum.setText(playNums);
                workTxt.setText("评论 " + response.getCommentNum());
                likeTxt.setText("喜欢 " + response.getPraiseNum());
                dsTxt.setText("打赏 " + response.getRewardNum());
                date.setText(dates);

                // Sizes the comments underline to the comment label once the label's text,
                // including its count, has been set.
                setLineWitd(workTxt, workImg);
                // attentionStatus 0 means the viewer does not follow the author, so the follow
                // button is shown.
                if (response.getAttentionStatus() == 0) {
                    add.setVisibility(View.VISIBLE);
                } else {
                    add.setVisibility(View.GONE);
                }

                // praiseStatus 0 means not liked. This same value drives the toggle in
                // requestGossipList.
                if (response.getPraiseStatus() == 0) {
                    save.setImageResource(R.drawable.icon_zan3x);
                } else {
                    save.setImageResource(R.drawable.hico_heart_l3x);
                }
                if (content != null) {
                    // The nickname is wrapped in a font tag so that Html.fromHtml colors it. The
                    // description passes through Tools.formatterContentByAt first, and this text
                    // is set only when a description exists.
                    String nicks = "<font color=#3FFFC1>" + nick + "</font>";
                    workList.setText(Html.fromHtml(nicks + ":" + Tools.formatterContentByAt(response.getDescription())));
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });
    }

    /**
     * Shows only the selected tab's underline, sizes it to that tab's label and re-arms paging. A
     * currt outside 0 to 2 leaves everything as it was.
     */
    public void show_hint() {
        getSupportFragmentManager().beginTransaction();
        if (currt == 0) {
            isMore = true;
            workImg.setVisibility(View.VISIBLE);
            likeImg.setVisibility(View.INVISIBLE);
            dsImg.setVisibility(View.INVISIBLE);
            setLineWitd(workTxt, workImg);
        } else if (currt == 1) {
            isMore = true;
            likeImg.setVisibility(View.VISIBLE);
            workImg.setVisibility(View.INVISIBLE);
            dsImg.setVisibility(View.INVISIBLE);
            setLineWitd(likeTxt, likeImg);
        } else if (currt == 2) {
            isMore = true;
            dsImg.setVisibility(View.VISIBLE);
            likeImg.setVisibility(View.INVISIBLE);
            workImg.setVisibility(View.INVISIBLE);
            setLineWitd(dsTxt, dsImg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch views. Type -1 stops bottom paging until show_hint
     * or a scroll re-arms it, and 1 hides the progress dialog. 44 reports the video with the event
     * title as the reason, 45 opens support chat with Constants.admin, 11 opens the report picker,
     * and 22 asks for confirmation before blocking the author. Other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vidoEventBus(VidoeinInfo commonEvent) {
        Intent it = new Intent();
        switch (commonEvent.getType()) {
            case -1:
                Log.d("LD", "没有数据-----------");
                ToastUtils.show("没有数据");
                isMore = false;
                setBottom_txt();

                break;
            case 0:
                Log.d("LD", "正在加载-----------");

                break;
            case 1:
                Log.d("LD", "加载完成-----------");
                dismissProgressDialog();
                break;
            case 44:
                Log.d("LD", "举报:" + commonEvent.getTitle());
                if (infoData == null) break;

                SetReport(infoData.getId(), commonEvent.getTitle());

                break;
            case 45:
                Log.d("LD", "联系客服:" + commonEvent.getTitle());

                it.setClass(this, KS_FousceEaseActivity.class);
                it.putExtra("userId", Constants.admin);
                it.putExtra("img", "");
                it.putExtra("nick", "奇拍客服");
                it.putExtra("pos", "-1");
                startActivityForResult(it, 101);
                break;
            case 11:
                it.setClass(this, SelectReportActivity.class);
                startActivity(it);

                break;
            case 22:
                if (infoData == null) break;

                final MyDialog mdg = new MyDialog(VidoeInfoActivity.this, R.style.DialogStyleBottom);
                mdg.setContentView(R.layout.dialog_black);
                TextView _cancel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_cancel);
                TextView _submit = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_submit);
                // Tapping outside the dialog cancels it like the cancel label. Only the submit
                // label sends the block request.
                mdg.setCanceledOnTouchOutside(true);
                _cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdg.dismiss();
                    }
                });
                _submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdg.dismiss();
                        SetBlackName(infoData.getUserId());
                    }
                });
                mdg.show();
                break;
        }
    }


    /**
     * Plays a pop effect on iv. It grows from 0 to 1.4 times its size around its centre while
     * fading in over 1 s. The first set's end listener then starts a 1 s shrink from 1.4 back to
     * 0.
     */
    private void startAppearanceAnimation(final ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        ScaleAnimation sc = new ScaleAnimation(0f, 1.4f, 0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        // fillAfter keeps iv at its final scale and alpha from the end of the first set until the
        // shrink begins.
        animationSet.setFillAfter(true);
        animationSet.setDuration(1000L);
        animationSet.addAnimation(sc);
        animationSet.addAnimation(alphaAnimation);
        iv.startAnimation(animationSet);

        final ScaleAnimation scs = new ScaleAnimation(1.4f, 0f, 1.4f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scs.setDuration(1000L);
        scs.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hides iv as soon as the shrink begins, so iv stays hidden after the effect.
                iv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.startAnimation(scs);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Sends a like toggle for the current video. Its callers return early while infoData is null,
     * since this method reads infoData directly.
     */
    private void requestGossipList() {
        Call<String> getLikeCall = RetrofitUtil.getAPIService().getLike(infoData.getId());
        getLikeCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                // An empty response body counts as success. The server takes a like back when the
                // video is liked already, so the icon and the count follow praiseStatus; only a
                // new like animates.
                if (response.equals("")) {
                    // For example, praiseStatus 0 with praiseNum 5 becomes 1 and 6, and a second
                    // successful tap returns them to 0 and 5.
                    boolean liked = infoData.getPraiseStatus() == 0;
                    infoData.setPraiseStatus(liked ? 1 : 0);
                    infoData.setPraiseNum(infoData.getPraiseNum() + (liked ? 1 : -1));
                    likeTxt.setText("喜欢 " + infoData.getPraiseNum());
                    if (liked) {
                        startAppearanceAnimation(show_save);
                        save.setImageResource(R.drawable.hico_heart_l3x);
                    } else {
                        save.setImageResource(R.drawable.icon_zan3x);
                    }
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });
    }

    /**
     * Sends the reward with the video id and the typed amount unchanged. On success, if the video
     * needed a reward that this user had not paid, it records the payment in infoData, hides the
     * prompt and sets the video source the same way getGoodList does, without fetching the info
     * again.
     */
    private void VidoePayReward(String money) {
        PayRewardData data = new PayRewardData();
        data.setVideoId(infoData.getId());
        data.setBounty(money);
        Call<String> getRewardListCall = RetrofitUtil.getAPIService().getRewardList(data);
        getRewardListCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                ToastUtils.show("打赏成功");
                if (infoData.getRewardStatus() == 1) {//需要打赏
                    if (infoData.getAlreadyRewardStatus() == 0) {//没有打赏
                        ShangLayou.setVisibility(View.GONE);
                        infoData.setAlreadyRewardStatus(1);
                        String coverUrl = infoData.getCoverImg();
                        String videoPath = infoData.getVideoUrl();
                        if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(videoPath)) {
                            Uri uri = Uri.parse(videoPath);
                            mVideoView.setVideoURI(uri);
                            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    mp.setLooping(true);
                                    mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                                        @Override
                                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });
    }

    /**
     * The id parameter shadows the video id field, so SetAbove receives the user id passed in. Tag
     * 1 hides the follow button. Any other tag needs the comment row data: its attentionStatus
     * flips between 0 and 1 with the matching toast, and then the adapter redraws.
     */
    void RequestDataSave(final int tag, String id, final ConmentsData data) {
        Call<String> setAboveCall = RetrofitUtil.getAPIService().SetAbove(id);
        setAboveCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                if (tag == 1) {
                    ToastUtils.show("关注成功");
                    add.setVisibility(View.GONE);
                } else {
                    if (data.getAttentionStatus() == 0) {
                        ToastUtils.show("关注成功");
                        data.setAttentionStatus(1);
                    } else {
                        ToastUtils.show("取消成功");
                        data.setAttentionStatus(0);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });
    }

    /**
     * Sends the report reason as content together with the video id, and shows a toast when
     * onResponseResult runs.
     */
    void SetReport(String id, String conment) {
        eportData daat = new eportData();
        daat.setContent(conment);
        daat.setVideoId(id);
        Call<String> setReportCall = RetrofitUtil.getAPIService().SetReport(daat);
        setReportCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                Tools.showToast(VidoeInfoActivity.this, "举报成功!等待系统审核!");
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });
    }

    /**
     * Blocks the user with the given id, which event 22 passes as the video's author. Success only
     * shows a toast, and the screen is otherwise unchanged.
     */
    void SetBlackName(String id) {
        Call<String> setBlackNameCall = RetrofitUtil.getAPIService().SetBlackName(id);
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

}
