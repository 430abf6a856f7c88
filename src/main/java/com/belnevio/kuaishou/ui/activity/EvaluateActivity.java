/*
 * Shows an order's review form with three star ratings, a comment box and a grid of up to five
 * photos. Depending on the hasEvaluate extra, it either takes a new review or displays a saved one
 * read-only. Picked photos come back from SelectPhotoActivity, go to PhotoUtils for upload, and
 * return as object keys through EventBus. helloEventBus appends each key as a URL to imageUrlList,
 * which showPicGalarry renders with "add" and "default" placeholder tiles at its tail. A
 * successful submit switches the form to read-only, reloads the review, and makes leaving report
 * result 117.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.PicAdaper;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.EvaluateData;
import com.belnevio.kuaishou.ui.widget.GridViewInScrollView;
import com.belnevio.kuaishou.ui.widget.StarsLayout;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.PhotoUtils;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.belnevio.kuaishou.utils.UploadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class EvaluateActivity extends BaseActivity {
    private static final String TAG = "EvaluateActivity";

    @InjectView(R.id.et_comment)
    EditText etComment;

    @InjectView(R.id.gvisv_pics)
    GridViewInScrollView gvisvPics;

    @InjectView(R.id.sl_score_product)
    StarsLayout slScoreProduct;
    @InjectView(R.id.sl_score_server)
    StarsLayout slScoreServer;
    @InjectView(R.id.sl_score_express)
    StarsLayout slScoreExpress;

    @InjectView(R.id.btn_submit)
    TextView btnSubmit;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The review loaded from the server. It is set only in getEvaluateInfo's success callback and
     * read by initData.
     */
    private EvaluateData mEvaluateData;
    /**
     * The order id from the launching intent, used both to load and to save the review.
     */
    private String mOrderId;

    private boolean hasEvaluate;     // true 已评价 false 未评价

    /**
     * The tile width handed to PicAdaper; onCreate derives it from the window width.
     */
    private int itemWidth;
    private int itemWidthBorder;

    private PicAdaper picAdaper;

    /**
     * Set only after a save succeeds; judgeRefresh turns it into result code 117 when the screen
     * closes.
     */
    private boolean hasSubmit = false;

    private UploadUtils uploadUtils;
    /**
     * Holds the uploaded image URLs, followed by the "add" and "default" tiles while editing. It
     * is shared by the picker count in showDialog, the upload handler and showPicGalarry.
     */
    private List<String> imageUrlList = new ArrayList<>();
    /**
     * Counts object keys received against totalUploadNum, the size of the current pick, so the
     * progress dialog closes after the last one arrives.
     */
    private int uploadNum = 0;
    private int totalUploadNum = 0;

    /**
     * A static handle to the live instance. It is assigned in onCreate and cleared in onDestroy,
     * so it is null outside that span.
     */
    public static com.belnevio.kuaishou.ui.activity.EvaluateActivity evaluateActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        evaluateActivity= this;
        setContentView(R.layout.activity_evaluate);
        ButterKnife.inject(this);
        // Needed for helloEventBus to receive upload results; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Five tiles per row after 60dp of spacing. For example, a 1080px window where dip2px(60)
        // returns 180 gives (1080 - 180) / 5 = 180px per tile.
        itemWidth = (windowWidth - DenisyUtil.dip2px(60))/5; // 普通宽度减去间距
        itemWidthBorder = itemWidth +DenisyUtil.dip2px(10);  // 普通宽度加上间隔
        uploadUtils = new UploadUtils();
        uploadUtils.initOss(this);

        // Both extras are read without a fallback, so the launching intent must carry a Bundle
        // with hasEvaluate and orderId.
        hasEvaluate = getIntent().getExtras().getBoolean("hasEvaluate");
        mOrderId = getIntent().getExtras().getString("orderId");
        initView();

        if(hasEvaluate) {
            btnSubmit.setVisibility(View.GONE);
            etComment.setEnabled(false);
            etComment.setHint("");
            // Loads the saved review asynchronously. Its callback calls initData, which needs
            // picAdaper, and picAdaper is created below before onCreate returns.
            getEvaluateInfo();
        }else {
            btnSubmit.setVisibility(View.VISIBLE);
            etComment.setEnabled(true);
            etComment.setHint("亲，在这里填写您的评价哦......");
        }

        picAdaper = new PicAdaper(this,itemWidth,true);
        gvisvPics.setAdapter(picAdaper);

        // Starting empty, the grid shows only the "add" and "default" tiles in edit mode and
        // nothing in view mode.
        imageUrlList.clear();
        showPicGalarry(imageUrlList);
        gvisvPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!hasEvaluate) {
                    // Only the "add" tile opens the picker, and only while editing. Tapping a
                    // photo or the "default" tile does nothing.
                    if (imageUrlList.get(position).equals("add") && position <5) {
                        showDialog();
                    }
                }
            }
        });

    }

    private void showDialog(){
        Intent intent = new Intent(this,SelectPhotoActivity.class);
        intent.putExtra("isHeadImg",false);
        intent.putExtra("isNight",true);
        intent.putExtra("isMulitSeleted",true);
        /**最大图片选择数量*/
        intent.putExtra("maxSize",5);
        // nowSize counts real photos only. With [url1, url2, "add", "default"], the size 4 drops
        // to 2, so the picker knows two of the five slots are taken.
        int size = imageUrlList.size();
        if(size>0 && size<5) {
            if (imageUrlList.contains("add")) {
                size--;
            }
            if(imageUrlList.contains("default")){
                size--;
            }
        }else {
            if(imageUrlList.contains("add")){
                size--;
            }
            if(imageUrlList.contains("default")){
                size--;
            }
        }
        /**传递当前照片size*/
        intent.putExtra("nowSize",size);
        // Request code 110 is what onActivityResult matches to start uploading the picked paths.
        startActivityForResult(intent, 110);
    }

    /**
     * Rebuilds the adapter from list, and in edit mode it modifies list itself. Old placeholders
     * are removed, then "add" and then "default" are each appended while the size is under 5. So 3
     * photos give 5 tiles, 4 photos get only "add", and 5 photos get neither.
     */
    private void showPicGalarry(List<String> list){
        if(!hasEvaluate) {
            if(list.contains("add")){
                list.remove("add");
            }
            if(list.contains("default")){
                list.remove("default");
            }
            if(list.size()<5) {
                list.add("add");
            }
            if(list.size()<5) {
                list.add("default");
            }
            // Clearing first keeps stale tiles from staying next to the new ones.
            picAdaper.getData().clear();
            picAdaper.addAll(list);
        }else {
            // View mode copies the list without placeholders or empty entries and leaves the input untouched.
            List<String> list1 = new ArrayList<>();
            for (String temp : list) {
                if(!temp.isEmpty() && !temp.equals("add") && !temp.equals("default")){
                    list1.add(temp);
                }
            }
        picAdaper.getData().clear();
        picAdaper.addAll(list1);
        }
    }

    protected void initView() {
        tvTitle.setText("填写评价");
        // Centers the hint while the box is blank and moves the text to the top-left once there is
        // non-blank input.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(etComment.getText().toString().trim().length()>0){
                    etComment.setGravity(Gravity.TOP | Gravity.LEFT);
                }else {
                    etComment.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills the form from mEvaluateData. It runs only from getEvaluateInfo's callback, which is
     * reached only with hasEvaluate true, so showPicGalarry takes the copying branch. That branch
     * never modifies the fixed-size list returned by Arrays.asList. An empty imgs string splits
     * into one empty entry, which the copy drops.
     */
    protected void initData() {
        etComment.setText(mEvaluateData.getContent());
        showPicGalarry(Arrays.asList(mEvaluateData.getImgs().split(",")));
        // StarsLayout takes the scores as strings.
        slScoreProduct.setData(""+mEvaluateData.getGoodsScore());
        slScoreServer.setData(""+mEvaluateData.getServiceScore());
        slScoreExpress.setData(""+mEvaluateData.getExpressScore());


        if(hasEvaluate) {
            btnSubmit.setVisibility(View.GONE);
            etComment.setEnabled(false);
            etComment.setHint("");
        }else {
            btnSubmit.setVisibility(View.VISIBLE);
            etComment.setEnabled(true);
            etComment.setHint("亲，在这里填写您的评价哦......");
        }
    }

    /**
     * Only a non-blank comment is required. The star scores and photos are sent as they are.
     */
    public boolean judgeSubmitState(){
        boolean judgeResult = true;

         if(etComment.getText().toString().trim().equals("")){
             ToastUtils.show("请填写评价内容");
             judgeResult = false;
        }


        return judgeResult;
    }

    //获取订单评价详情
    private void getEvaluateInfo(){
        showProgressDialog();
        Call<EvaluateData> getOrderCommentCall = RetrofitUtil.getAPIService().getOrderComment(mOrderId);
        getOrderCommentCall.enqueue(new CustomerCallBack<EvaluateData>() {
            @Override
            public void onResponseResult(EvaluateData response) {
                dismissProgressDialog();
                mEvaluateData = response;
                initData();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // On error the dialog closes and the form keeps whatever it showed before.
                dismissProgressDialog();

            }

        });

    }

    //保存订单评价
    private void saveEvaluate(){
        showProgressDialog();
        EvaluateData evaluateData = new EvaluateData();
        evaluateData.setContent(etComment.getText().toString());
        // Joins the real photo URLs from the adapter and skips the placeholders. For example, [a,
        // b, "add", "default"] builds "a,b," and the trailing comma is cut to give "a,b". With no
        // photos, imgs stays empty and the cut is skipped because lastIndexOf returns -1.
        String imgs = "";
        for (Object temp : picAdaper.getData()){
            if (!temp.equals("add") && !temp.equals("default")) {
                imgs += ((String) temp+",");
            }
        }
        if (imgs.lastIndexOf(",") >= 0) {
            imgs= imgs.substring(0,imgs.lastIndexOf(","));
        }
        evaluateData.setImgs(imgs);
        evaluateData.setGoodsScore(slScoreProduct.getmScore());
        evaluateData.setServiceScore(slScoreServer.getmScore());
        evaluateData.setExpressScore(slScoreExpress.getmScore());

        Call<String> orderCommentCall = RetrofitUtil.getAPIService().orderComment(mOrderId,evaluateData);
        orderCommentCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                dismissProgressDialog();
                ToastUtils.show("评价成功");
                // The screen becomes read-only here. With hasEvaluate true, photo picking is
                // disabled and initData, run by the reload, hides the submit button.
                hasSubmit=true;
                hasEvaluate=true;
                getEvaluateInfo();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // On failure the form stays editable so the user can submit again.
                dismissProgressDialog();

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        evaluateActivity =null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns 117 when a review was submitted during this visit and RESULT_OK otherwise, both with
     * the launching intent.
     */
    private void judgeRefresh(){
        if(hasSubmit) {
            setResult(117, getIntent());
        }else {
            setResult(RESULT_OK, getIntent());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the result code is set before finishing.
        if( keyCode == KeyEvent.KEYCODE_BACK) {
            backControl();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void goBack(View v) {
        backControl();
    }

    /**
     * Shared by the hardware back key and goBack, so both paths report the same result.
     */
    private void backControl(){
        judgeRefresh();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                // A null data means nothing was picked. The counters are reset so helloEventBus
                // can tell when the key for the last picked path has arrived.
                if (data != null) {
                    showProgressDialog();
                    ArrayList<String> imgs = data.getStringArrayListExtra("data");
                    uploadNum = 0;
                    totalUploadNum = imgs.size();
                    for (String path : imgs) {
                        PhotoUtils.getPhotoNoZoom(path,uploadUtils);
                    }

                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because it updates views. A Constants.EventReturnType message is a
     * status and always closes the progress dialog. Any other message is taken as an uploaded
     * object key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(ObjectEvent commonEvent) {
        if (commonEvent.getMsg() instanceof Constants.EventReturnType) {
            dismissProgressDialog();
            switch ((Constants.EventReturnType) commonEvent.getMsg()) {
                case UPLOADSUCCESS:  // 上传图片成功
                    showPicGalarry(imageUrlList);
                    break;
                case UPLOADFAIL:
                    ToastUtils.show("图片上传失败");
                    break;
                case ERROR:  // 错误信息
                    ToastUtils.show("修改失败");
                    break;
                default:
                    break;
            }
        } else { // 获取上传图片地址
            // The key is appended to the storage base URL. With 3 photos picked, the dialog closes
            // once uploadNum reaches 3. Adding after the placeholders works because showPicGalarry
            // moves them back to the end.
            String url 	= UploadUtils.getStorageUrl() + (String)commonEvent.getMsg();
            uploadNum++;
            if(uploadNum == totalUploadNum){
                dismissProgressDialog();
            }
            imageUrlList.add(url);
            showPicGalarry(imageUrlList);
        }
    }

    /**
     * Called through the injector's debounced listener, and saves only when judgeSubmitState
     * passes.
     */
    @OnClick(R.id.btn_submit)
    public void onClick() {
        if(judgeSubmitState()) {
            saveEvaluate();
        }
    }
}
