/*
 * Shows a six-cell share sheet for one video and sends the chosen share through the Umeng
 * ShareAction API, or copies the video URL to the clipboard. The video arrives in the launching
 * Intent under "data" as a VideoInfoData. onCreate reads its fields and builds the share link
 * before initView runs, because initView and click both use coverImg and shareUrl. Umeng share
 * results come back through onActivityResult, which forwards them to UMShareAPI, and then through
 * the listener objects. A separate Weibo SDK path builds a WeiboMultiMessage from text, image and
 * video parts; returning intents go to mWeiboShareAPI in onNewIntent, and its answer arrives in
 * onResponse.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.VideoInfoData;
import com.belnevio.kuaishou.ui.share.MUMShareListener;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.utils.LogUtil;
import com.sina.weibo.sdk.utils.Utility;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class ShareActivity extends BaseActivity implements IWeiboHandler.Response {
    /**
     * names and icon are parallel arrays: entry i of each fills grid cell i, and the switch in
     * click relies on the same order, so position 5 is the copy-link cell. Reordering one array
     * without the other and the switch mismatches labels, icons and actions.
     */
    String[] names = {"微信好友", "QQ好友", "新浪微博", "微信朋友圈", "QQ空间", "复制连接"};
    int[] icon = {R.drawable.icon_wechat_13x, R.drawable.icon_qq_13x, R.drawable.icon_sina_13x, R.drawable.icon_clrcle_13x, R.drawable.icon_qzone_13x, R.drawable.icon_link3x};

    GridView share_grid;
    TextView cancel;

    /**
     * imgurl holds the same per-video page link as shareUrl and is used as the UMVideo address and
     * as every URL of the Weibo VideoObject.
     */
    String imgurl;
    UMImage img;
    UMVideo ivdeo;
    String content;
    VideoInfoData infoData;
    String videoUrl;
    String coverImg;
    String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The caller must put a VideoInfoData under the "data" extra, because the lines below
        // dereference it directly.
        infoData = (VideoInfoData) getIntent().getSerializableExtra("data");
        coverImg = infoData.getCoverImg();
        // The link is the fixed share-page prefix followed by the video id, so a video with id 42
        // gets a link ending in "/videos/42"; shareUrl below is built the same way.
        imgurl = "http://203.0.113.10:8082/wap/share/videos/" + infoData.getId();
        ivdeo = new UMVideo(imgurl);
        content = "";
        videoUrl = infoData.getVideoUrl();
        shareUrl = "http://203.0.113.10:8082/wap/share/videos/" + infoData.getId();
        initView();
    }


    /**
     * Wires the cancel button to finish, builds one map per grid cell, binds the maps through a
     * SimpleAdapter and routes each cell tap to click(position).
     */
    protected void initView() {
        share_grid = (GridView) findViewById(R.id.share_grid);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<HashMap<String, Object>> item = new ArrayList<>();
        // The bound 6 matches the length of names and icon, so adding a platform means growing
        // both arrays and this bound together.
        for (int i = 0; i < 6; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("itemImage", icon[i]);//添加图像资源的ID
            map.put("itemName", names[i]);
            item.add(map);
        }
        // Built once here so every platform case in click shares one UMImage made from the cover
        // image URL; it has to exist before any cell can be tapped.
        img = new UMImage(this, coverImg);
        // The from-keys must equal the map keys above: SimpleAdapter sets the int resource id as
        // the image of R.id.itemImage and the string as the text of R.id.itemName in
        // item_share_grid.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, item, R.layout.item_share_grid, new String[]{"itemImage", "itemName"}, new int[]{R.id.itemImage, R.id.itemName}) {
        };
        share_grid.setAdapter(simpleAdapter);
        share_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                click(position);
            }
        });

    }

    /**
     * Maps a grid position to an action. Positions 0, 1, 3 and 4 send the title, the share link as
     * text, the cover image and the share link as target through a new MUMShareListener. Position
     * 2 (SINA) uses umShareListener and passes the image as extra instead of a target URL.
     * Position 5 copies to the clipboard, and any other position does nothing.
     */
    public void click(int position) {
        String mTitle = "奇拍";
        switch (position) {
            case 0:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new MUMShareListener(this)).withTitle(mTitle).withText(shareUrl).withMedia(img).withTargetUrl(shareUrl).share();

                break;
            case 1:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(new MUMShareListener(this)).withTitle(mTitle).withText(shareUrl).withMedia(img).withTargetUrl(shareUrl).share();

                break;
            case 2:
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withTitle(mTitle).withText(shareUrl).withMedia(img).withExtra(img).share();

                break;
            case 3:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new MUMShareListener(this)).withTitle(mTitle).withText(shareUrl).withMedia(img).withTargetUrl(shareUrl).share();

                break;
            case 4:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(new MUMShareListener(this)).withTitle(mTitle).withText(shareUrl).withMedia(img).withTargetUrl(shareUrl).share();

                break;
            case 5:
                // Copies infoData's video URL rather than shareUrl, shows the Tools toast and then
                // finishes, so the share sheet closes right after copying.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText("url", infoData.getVideoUrl());
                cm.setPrimaryClip(clip);
                Tools.showToast(this);
                finish();
                break;
        }
    }

    // 新浪微博分享的回调
    UMShareListener umShareListener = new UMShareListener() {
        // Success is silent here, and only the SINA case in click uses this listener; the other
        // platforms report through MUMShareListener.
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng share flows that open another app return here, and forwarding the result lets
        // UMShareAPI dispatch the outcome to the callbacks set on each ShareAction.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Weibo SDK handle used by sendMultiMessage to send requests and by onNewIntent to hand back
     * the client's reply.
     */
    IWeiboShareAPI mWeiboShareAPI;

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebpage, boolean hasMusic, boolean hasVideo, boolean hasVoice) throws MalformedURLException {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Each flag attaches one part built by its helper; the video part downloads the cover
        // image synchronously on the calling thread inside getVideoObj.
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }
        if (hasImage) {
            weiboMessage.imageObject = getImge();
        }
        if (hasVideo) {
            weiboMessage.mediaObject = getVideoObj();
        }
        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(this, request);
    }


    /**
     * The ImageObject carries only coverImg as its imagePath and no image bytes.
     */
    ImageObject getImge() {
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = coverImg;
        return imageObject;
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = "";
        return textObject;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 从微博分享返回到当前应用时，接收微博客户端返回的数据
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    /**
     * 微博分享的回调，根据返回的code提示用户。
     *
     * @param baseResp 微博返回数据对象
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        // A null response is ignored. Error codes 0, 1 and 2 each show a long toast, the failure
        // toast adding errMsg, and any other code shows nothing.
        if (baseResp != null) {
            switch (baseResp.errCode) {
                case 0:
                    Toast.makeText(ShareActivity.this, "微博分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Toast.makeText(ShareActivity.this, "微博分享取消", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(ShareActivity.this, "微博分享失败" + " Error Message: " + baseResp.errMsg, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    /**
     * Starts from the bundled R.mipmap.icon bitmap, then tries to replace it with the downloaded
     * cover. Exceptions are caught and logged, so the method returns a VideoObject even when the
     * download fails.
     */
    private VideoObject getVideoObj() throws MalformedURLException {
        VideoObject videoObject = new VideoObject();
        // A fresh GUID per call gives each built video object its own identity.
        videoObject.identify = Utility.generateGUID();
        videoObject.title = "奇拍";
        videoObject.description = infoData.getDescription();

        // 设置缩略图，先用默认图标，再尝试下载封面图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        ByteArrayOutputStream baos = null;

        try {

            // If coverImg is not a valid URL, or the stream cannot be opened, the exception is
            // thrown before bitmap is reassigned, so the bundled icon stays as the thumbnail.
            URL myFileUrl = new URL(coverImg);
            InputStream is = myFileUrl.openStream();
            bitmap = BitmapFactory.decodeStream(is);
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Weibo.BaseMediaObject", "put thumb failed");
        } finally {
            // baos is null when an exception came before it was created, so only an existing
            // stream is closed.
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        videoObject.setThumbImage(bitmap);
        // The action, data and HD data URLs all point to the per-video share page, and the
        // duration is fixed at 10.
        videoObject.actionUrl = imgurl;
        videoObject.dataUrl = imgurl;
        videoObject.dataHdUrl = imgurl;
        videoObject.duration = 10;
        videoObject.defaultText = "奇拍";
        return videoObject;
    }
}
