/*
 * Screen where a recorded video is prepared for posting and then shared. It reads the video and
 * cover paths from the launching intent and replaces the cover with a frame grabbed from the
 * video. It then starts the cover upload, plus the video upload when the "tag" extra is true. The
 * user edits a caption with picked friends, a location, privacy and reward toggles and a share
 * target. publish sends these to the server, and a successful reply opens the chosen share and
 * closes the screen. Friend picks and upload outcomes arrive as EventBus events, location through
 * onActivityResult, and a draft can be saved locally instead.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.evemode.VidoeinInfo;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.DraftItemData;
import com.belnevio.kuaishou.ui.model.UploadVideoData;
import com.belnevio.kuaishou.ui.model.VideoUploadData;
import com.belnevio.kuaishou.ui.share.MUMShareListener;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.ui.widget.ffmpeg.videorecoder.Util;
import com.belnevio.kuaishou.utils.PhotoUtils;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.belnevio.kuaishou.utils.UploadUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wysaid.myUtils.ImageUtil;

import retrofit2.Call;

public class VideoShareActivity extends BaseActivity {

    private static final String TAG = "EvaluateActivity";
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.iv_cover)
    ImageView ivCover;
    @InjectView(R.id.et_comment)
    EditText etComment;
    @InjectView(R.id.tv_word_num)
    TextView tvWordNum;
    @InjectView(R.id.tv_at_friends)
    TextView tvAtFriends;
    @InjectView(R.id.tv_show_area)
    TextView tvShowArea;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.ll_share)
    LinearLayout llShare;
    @InjectView(R.id.tv_wechat)
    TextView tvWechat;
    @InjectView(R.id.tv_qq)
    TextView tvQq;
    @InjectView(R.id.tv_sina)
    TextView tvSina;
    @InjectView(R.id.tv_circle)
    TextView tvCircle;
    @InjectView(R.id.tv_qzone)
    TextView tvQzone;
    /**
     * Share-target views indexed 0 to 4 in the order filled by initView; curTvIndex holds the
     * index of the selected one, or -1 when none has been picked.
     */
    private TextView[] mTextViews;
    private int curTvIndex = -1;
    /**
     * Caption text captured when the friend picker opens; vidoEventBus rebuilds the caption from
     * this copy.
     */
    String contems;
    String nameList;
    /**
     * Comma-joined ids of every friend picked so far, sent as the at-user ids; it stays null until
     * the first pick that carries ids.
     */
    String friendList;
    @InjectView(R.id.tv_show_pay)
    TextView tv_show_pay;
    boolean isPayMoney=false;

    /**
     * Taken from the "tag" extra. When true the video file is uploaded too and its URL is
     * published; when false the cover URL is sent as the video URL as well.
     */
    boolean ismore;
    private String tags;
    private String mCoverUrl;
    private String mVideoUrl;
    private String mVideoPath;
    private String mCoverPath;
    private UploadUtils uploadUtils;
    /**
     * Coordinates from the location screen; 0 means none was chosen and is sent as an empty
     * string.
     */
    private double lat;
    private double lot;
    /**
     * Finished uploads versus the number of images picked under request 110; helloEventBus
     * compares the two.
     */
    private int uploadNum = 0;
    private int totalUploadNum = 0;
    private boolean isPrivacySelected = false;
    /**
     * Remote URL the cover will have, built from the storage base and the upload name before the
     * upload call runs.
     */
    String sosImgUrl;
    /**
     * Share platform code from 1 to 5, matching the cases in OpenShare; -1 means no target, and
     * OpenShare then shares nothing.
     */
    int type=-1;
    String videoId;
    String url;
    UMImage img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_share);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // The launching intent must carry extras, because getExtras() is dereferenced directly; a
        // missing "tag" reads as false.
        ismore = getIntent().getExtras().getBoolean("tag");
        mVideoPath = getIntent().getExtras().getString("videoPath");
        mCoverPath = getIntent().getExtras().getString("coverPath");

        // Must run before uploadImg: it points mCoverPath at a frame taken from the video, so the
        // file uploaded and shown is that frame whenever grabbing succeeds.
        this.getBitmapFormUrl(mVideoPath);
        if (!ismore) {
            uploadImg(mCoverPath);
        } else {
            uploadImg(mCoverPath);
            uploadVideo(mVideoPath);
        }
        // Created after the uploads start because those calls go through static PhotoUtils
        // methods; this instance is used only for photos picked under request 110.
        uploadUtils = new UploadUtils();
        uploadUtils.initOss(this);
        initView();
        initData();
    }
    // Grabs a frame of the video and stores it as the new cover image
    public Bitmap getBitmapFormUrl(String url) {
        // Returns null if the data source cannot be read; onCreate ignores the return value and
        // relies only on the updated mCoverPath.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(url);
            bitmap = retriever.getFrameAtTime();
            mCoverPath = Util.createImagePath(this);
            ImageUtil.saveBitmap(bitmap,mCoverPath);
        } catch (RuntimeException ex) {
            // Frame could not be read; the given cover path is kept.
        } finally {
            try {
                // Released in finally so the retriever's resources are freed on both the success
                // and failure paths.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }
    /**
     * Builds sosImgUrl from the same generated name that is handed to the upload, so publish can
     * send the cover URL without waiting for a reply; the dialog opened here is closed from
     * helloEventBus.
     */
    void uploadImg(String path) {
        String newName = PhotoUtils.getUploadPhotoName(path);
        sosImgUrl = UploadUtils.getStorageUrl() + newName;
        showProgressDialog();
        PhotoUtils.getImageToView(this, newName, path);

    }

    void uploadVideo(String path) {
        // Keeps the text after the last '/', so "/sdcard/v/a.mp4" gives "a.mp4", or the whole path
        // when there is no '/'. It reads mVideoPath rather than path, and onCreate passes the same
        // value.
        String newName = mVideoPath.substring(mVideoPath.lastIndexOf("/") + 1, mVideoPath.length());
        mVideoUrl = UploadUtils.getStorageUrl() + newName;
        showProgressDialog();
        PhotoUtils.uploadVideo(this, newName, path);
    }

    protected void initView() {
        tvTitle.setText("分享");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("存为草稿");
        tvRightText.setTextColor(getResourcesColor(R.color.white));
        // Shows the local cover file, which after onCreate is the grabbed frame whenever grabbing
        // succeeded.
        ivCover.setImageURI(Uri.parse(mCoverPath));
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full caption length over 500, so 12 characters display "12/500"; this
                // watcher does not enforce the limit.
                tvWordNum.setText(etComment.getText().toString().length() + "/500");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The array order must match the indexes onClick passes to changeSelected, for example 0
        // for tvWechat and 4 for tvQzone.
        mTextViews = new TextView[5];
        mTextViews[0] = tvWechat;
        mTextViews[1] = tvQq;
        mTextViews[2] = tvSina;
        mTextViews[3] = tvCircle;
        mTextViews[4] = tvQzone;
    }

    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void judgeRefresh() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent content) {
        // Request 110 returns picked image paths under "data"; the counter is reset so
        // helloEventBus can close the dialog once that many upload events have arrived.
        switch (requestCode) {
            case 110:
                if (content != null) {
                    showProgressDialog();
                    ArrayList<String> imgs = content.getStringArrayListExtra("data");
                    uploadNum = 0;
                    totalUploadNum = imgs.size();
                    for (String picPath : imgs) {
                        PhotoUtils.getPhotoNoZoom(picPath, uploadUtils);
                    }
                }
                break;
            case 116:
                if (content != null && content.hasExtra("address")) {
                    String addressStr = content.getExtras().getString("address");
                    // This label is the choice to hide the location, so the placeholder text and
                    // grey color are restored instead of showing an address.
                    if (addressStr.equals("不显示地理位置")) {
                        tvAddress.setText("添加地理位置");
                        tvAddress.setTextColor(getResourcesColor(R.color.color_99));
                    } else {
                        lat = content.getExtras().getDouble("lat");
                        lot = content.getExtras().getDouble("lot");
                        tvAddress.setText(addressStr);
                        tvAddress.setTextColor(getResourcesColor(R.color.text_level_two));
                    }
                }
                break;
        }
        // Every result, whatever its request code, is also passed on to the share SDK after the
        // local handling.
        super.onActivityResult(requestCode, resultCode, content);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(ObjectEvent commonEvent) {
        // Enum messages report failures: each one closes the dialog, and only UPLOADFAIL and ERROR
        // show a toast. Any other message counts as one finished upload, so with 3 picked images
        // the third such event closes the dialog.
        if (commonEvent.getMsg() instanceof Constants.EventReturnType) {
            dismissProgressDialog();
            switch ((Constants.EventReturnType) commonEvent.getMsg()) {
                case UPLOADFAIL:
                    ToastUtils.show("图片上传失败");
                    break;
                case ERROR:
                    ToastUtils.show("修改失败");
                    break;
            }
        } else {
            uploadNum++;
            //当上传完成的图片数 等于 需要上传的总数时关闭对话框
            if (uploadNum == totalUploadNum) {
                dismissProgressDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vidoEventBus(VidoeinInfo commonEvent) {
        Log.d("LD","@好友有:" + contems+"========"+commonEvent.getTitle()+"==="+commonEvent.getName()
        );
        // The comment is rebuilt from contems, the text saved when the friend screen was opened,
        // plus the picked name and a space.
        nameList=commonEvent.getName()+" ";
        // Each pick's ids are added to those picked before, as its names are added to the text.
        if (!TextUtils.isEmpty(commonEvent.getTitle())) {
            // With friendList "1,2" and a pick titled "5", the list becomes "1,2,5"; a pick with
            // an empty title leaves it unchanged.
            friendList = TextUtils.isEmpty(friendList) ? commonEvent.getTitle() : friendList + "," + commonEvent.getTitle();
        }
        // Tools.formatterContentByAt yields an HTML string that Html.fromHtml renders as styled
        // text. Only the latest name is added, so "hi " plus a pick named Ann becomes "hi Ann ".
        etComment.setText(Html.fromHtml(Tools.formatterContentByAt(contems + nameList)));
        // Moves the cursor to the end, because setText would otherwise leave it at the start.
        etComment.setSelection(etComment.length());
    }


    /**
     * These ids are the same ones the injector wires to onClick, so the two lists must change
     * together.
     */
    @OnClick({R.id.ll_at_friends, R.id.ll_show_area, R.id.tv_show_pay,R.id.ll_address, R.id.tv_wechat, R.id.tv_qq, R.id.tv_sina, R.id.tv_circle, R.id.tv_qzone, R.id.ll_share,R.id.tv_right_text})
    public void onClick(View view) {
        Intent intent = new Intent();
        if (MyApplication.userData != null && MyApplication.userData.getNickname() != null) {
            String mTitle=MyApplication.userData.getNickname()+":"+etComment.getText().toString();
        }
        switch (view.getId()) {
            case R.id.ll_at_friends:
                // Saves the caption before opening the picker because the pick event rebuilds the
                // caption from this copy; edits made in between are replaced.
                contems=etComment.getText().toString();
                startActivity(new Intent(this,VideoFriendActivity.class));
                break;
            case R.id.ll_show_area:
                // Toggles privacy; the flag is later sent as private status "1" or "0", and the
                // selected state switches the view's look.
                if (isPrivacySelected) {
                    tvShowArea.setSelected(false);
                    isPrivacySelected = false;
                    tvShowArea.setText("公开");
                } else {
                    tvShowArea.setSelected(true);
                    isPrivacySelected = true;
                    tvShowArea.setText("隐私");
                }
                break;

            case R.id.tv_show_pay:
                // Toggles the reward flag, which publish sends as reward status "1" or "0", and
                // swaps the icon to match.
                if(!isPayMoney) {
                    isPayMoney = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.paymoneyy);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    tv_show_pay.setCompoundDrawables(drawable, null, null, null);
                }else {
                    isPayMoney=false;
                    Drawable drawable = getResources().getDrawable(R.drawable.paymoneyn);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    tv_show_pay.setCompoundDrawables(drawable, null, null, null);
                }
                break;

            case R.id.ll_address:
                intent.setClass(this, NearByActivity.class);
                // Request code 116 matches the location branch in onActivityResult.
                startActivityForResult(intent, 116);
                break;
            case R.id.tv_wechat:
                // Choosing a target only records it; the share happens in OpenShare after a
                // successful publish.
                changeSelected(0);
                type=1;
                break;
            case R.id.tv_qq:
                changeSelected(1);
                type=2;
                break;
            case R.id.tv_sina:
                changeSelected(2);
                type=3;
                break;
            case R.id.tv_circle:
                changeSelected(3);
                type=4;
                break;
            case R.id.tv_qzone:
                changeSelected(4);
                type=5;
                break;

            case R.id.ll_share:
                publish();
                break;
            case R.id.tv_right_text:
                showProgressDialog();
                // File name without directory or extension, so "/sdcard/v/a.mp4" gives "a"; the
                // path must contain a '.' after its last '/'.
                String fileName = mVideoPath.substring(mVideoPath.lastIndexOf("/") + 1, mVideoPath.lastIndexOf("."));
                // Needs a logged-in user. The new draft id is the last found draft's id plus 1, or
                // 1 when the user has none; if the last draft has id 4, the new one gets 5.
                List<DraftItemData> draftsDatas = DraftItemData.find(DraftItemData.class, "user_id = ?", MyApplication.userData.getId());
                if (draftsDatas == null || draftsDatas.isEmpty() || draftsDatas.size() < 1) {
                    DraftItemData draftsData =
                            new DraftItemData(1L, fileName, mVideoPath, mCoverPath, MyApplication.userData.getId());
                    draftsData.save();
                } else {
                    DraftItemData draftsData =
                            new DraftItemData(draftsDatas.get(draftsDatas.size() - 1).getId() + 1L, fileName, mVideoPath, mCoverPath, MyApplication.userData.getId());
                    draftsData.save();
                }
                dismissProgressDialog();
                ToastUtils.show("保存成功！");
                break;

        }
    }

    /**
     * Marks the new target as selected and clears the previous one. Clicking the current target
     * again does nothing, so a target cannot be deselected once chosen.
     */
    private void changeSelected(int index) {
        if (index != curTvIndex) {
            mTextViews[index].setSelected(true);
            if (curTvIndex != -1) {
                mTextViews[curTvIndex].setSelected(false);
            }
            curTvIndex = index;
        }
    }

    private void publish() {
        // Builds the request from the form's current state and the upload URLs computed in
        // onCreate.
        VideoUploadData data = new VideoUploadData();
        data.setAddress(tvAddress.getText().toString());
        data.setCoverImg(sosImgUrl);
        if (ismore){
            data.setVideoUrl(mVideoUrl);
        }else {
            data.setVideoUrl(sosImgUrl);
        }
        // An empty caption is sent as a single space rather than an empty string.
        if (etComment.getText().toString() != null && !etComment.getText().toString().equals("")) {

            data.setDescription(etComment.getText().toString());
        } else {
            data.setDescription(" ");
        }
        data.setAtUserIds(friendList);
        data.setTag(tags);
        if (isPrivacySelected) {
            data.setPrivateStatus("1");
        } else {
            data.setPrivateStatus("0");
        }
        //经度
        if (lot == 0) {
            data.setLng("");
        } else {
            // Non-zero values are sent as decimal text, so 116.4 becomes "116.4"; 0 is treated as
            // no location.
            data.setLng("" + lot);
        }
        //纬度
        if (lat == 0) {
            data.setLat("");
        } else {
            data.setLat("" + lat);
        }
        if(!isPayMoney){
            data.setRewardStatus("0");
        }else {
            data.setRewardStatus("1");
        }
        // The request runs asynchronously, and both callbacks close the progress dialog.
        Call<UploadVideoData> publishVideoCall = RetrofitUtil.getAPIService().publishVideo(data);
        publishVideoCall.enqueue(new CustomerCallBack<UploadVideoData>() {
            @Override
            public void onResponseResult(UploadVideoData response) {
                dismissProgressDialog();
                // The share link adds the id returned by the server to a fixed base address.
                videoId=response.getId();
                url="http://203.0.113.10:8082/wap/share/videos/"+videoId;
                ToastUtils.show("视频上传成功");
                // Runs only on success, so a failed publish leaves the screen open with nothing
                // shared.
                OpenShare();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }
    void OpenShare(){
        String mTitle="奇拍";
        // Every platform gets the uploaded cover by its remote URL.
        img = new UMImage(this, sosImgUrl);
        switch (type){
            case 1:
                    new ShareAction(this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(new MUMShareListener(this))
                            .withTitle(mTitle)
                            .withText(url)
                            .withMedia(img)
                            .withTargetUrl(url)
                            .share();
                break;
            case 2:
                    new ShareAction(VideoShareActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(new MUMShareListener(VideoShareActivity.this))
                            .withTitle(mTitle)
                            .withText(url)
                            .withMedia(img)
                            .withTargetUrl(url)
                            .share();
                break;
            case 3:
                    // Unlike the other cases, this one uses the activity's own listener and
                    // attaches the image as an extra with no target URL, so the link travels only
                    // in the text.
                    new ShareAction(VideoShareActivity.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .withTitle(mTitle)
                            .withText(url)
                            .withMedia(img)
                            .withExtra(img)
                            .share();
                break;
            case 4:
                    new ShareAction(VideoShareActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new MUMShareListener(VideoShareActivity.this))
                            .withTitle(mTitle)
                            .withText(url)
                            .withMedia(img)
                            .withTargetUrl(url)
                            .share();
                break;
            case 5:
                    new ShareAction(VideoShareActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(new MUMShareListener(VideoShareActivity.this))
                            .withTitle(mTitle)
                            .withText(url)
                            .withMedia(img)
                            .withTargetUrl(url)
                            .share();
                break;
        }
        // Runs right after share() returns for any type, including -1 where nothing was shared.
        finish();
    }
    /**
     * Used only by the third share case; success does nothing, while errors and cancels show a
     * toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(VideoShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(VideoShareActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
}
