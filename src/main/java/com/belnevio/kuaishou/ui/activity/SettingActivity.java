/*
 * Settings screen that shows the current user's preferences and account bindings, and saves
 * changes to the server. On creation and on resume it fills labels and toggle images from the
 * shared MyApplication.userData. It also measures the image cache size on a background thread.
 * Clicks either open another screen through one shared Intent or change a setting in place. A
 * toggle flips its image at once and sends a one-field UserParams through setPrivate. On success
 * setPrivate writes the new value back into userData, and on failure it redraws the image from the
 * unchanged value. Weibo binding may first run SSO authorization, which continues through
 * onActivityResult, AuthListeners and mListener before reaching setPrivate.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.DraftItemData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.util.AccessTokenKeeper;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.utils.DataCleanManager;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.sina.weibo.sdk.openapi.models.User;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.set_tempsavetxt)
    TextView setTempsavetxt;
    @InjectView(R.id.set_cleartxt)
    TextView setCleartxt;
    @InjectView(R.id.set_notuser)
    ImageView setNotuser;
    @InjectView(R.id.set_hitlocation)
    ImageView setHitlocation;
    @InjectView(R.id.set_notdown)
    ImageView setNotdown;
    @InjectView(R.id.set_notease)
    ImageView setNotease;
    @InjectView(R.id.btn_logout)
    Button btnLogout;
    @InjectView(R.id.set_notxl)
    TextView set_notxl;
    @InjectView(R.id.set_notphone)
    TextView set_notphone;
    @InjectView(R.id.myphone)
    TextView myphone;
    /** 当前 SSO 授权 Handler */
    public SsoHandler mSsoHandler;
    /**
     * Filled in AuthListeners.onComplete from the authorization result and then used to build the
     * UsersAPI request for the user's profile.
     */
    private Oauth2AccessToken mAccessToken;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingks);
        // Injection has to follow setContentView, which creates the views, and has to precede
        // initData, which writes to the injected fields.
        ButterKnife.inject(this);
        Log.d("LD","打印是否有微博账号:"+MyApplication.wbID);
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.userData != null){
            // The draft count is queried again on every resume, so it reflects drafts added or
            // removed on other screens, such as the draft list opened from this one.
            List<DraftItemData> lists = DraftItemData.find(DraftItemData.class, "user_id = ?", MyApplication.userData.getId());
            setTempsavetxt.setText(""+lists.size());
        }
    }
    protected void initData() {
        tvTitle.setText("设置");
        // Without a logged-in user none of the labels or toggles are set; only the title and the
        // cache size are filled.
        if (MyApplication.userData != null){
            List<DraftItemData> list = DraftItemData.find(DraftItemData.class, "user_id = ?", MyApplication.userData.getId());
            setTempsavetxt.setText("" + list.size());
            // A null phone shows the placeholder and a "bind" action, and any other value shows
            // the number and a "change" action. onClick repeats the same null test to choose the
            // title it passes to ChangePhoneActivity.
            if (MyApplication.userData.getPhone() != null){
                myphone.setText(MyApplication.userData.getPhone());
                set_notphone.setText("更换");
            }else {
                myphone.setText("手机号");
                set_notphone.setText("绑定");
            }
            if (MyApplication.userData.getBindWeiBo()){
                set_notxl.setText("解绑");
          }else {
                set_notxl.setText("未绑定");
            }
            // Status 0 maps to btn_slider3xp and any other value to btn_slider3x. The toggle
            // clicks and the error path in setPrivate use the same mapping.
            if (MyApplication.userData.getPrivateStatus() == 0){
                setNotuser.setImageResource(R.drawable.btn_slider3xp);
            }else {
                setNotuser.setImageResource(R.drawable.btn_slider3x);
            }
            if (MyApplication.userData.getLocationStatus() == 0){
                setHitlocation.setImageResource(R.drawable.btn_slider3xp);
            }else {
               setHitlocation.setImageResource(R.drawable.btn_slider3x);
            }
            if (MyApplication.userData.getDownloadStatus() == 0){
                setNotdown.setImageResource(R.drawable.btn_slider3xp);
            }else {
                setNotdown.setImageResource(R.drawable.btn_slider3x);
            }
            if (MyApplication.userData.getLetterStatus() == 0){
                setNotease.setImageResource(R.drawable.btn_slider3xp);
            }else {
                setNotease.setImageResource(R.drawable.btn_slider3x);
            }
        }
        // The cache size is computed off the main thread, so the label fills in after the screen
        // is already shown.
        getCache();
    }
    public void logout(){
        // The progress dialog is dismissed in both callbacks. On success the activity finishes
        // after starting LoginActivity, so going back does not return to this screen.
        showProgressDialog();
        Call<String> logoutCall = RetrofitUtil.getAPIService().logout();
        logoutCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String baseData) {
                ToastUtils.show("注销成功");
                Intent intent = new Intent(SettingActivity.this,LoginActivity.class);
                startActivity(intent);
                dismissProgressDialog();
                finish();
            }
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }
    /****
     * 清理缓存
     */
    private void clearCache(){
        // File deletion and size measurement run on a new thread. Views are only touched inside
        // runOnUiThread because Android allows view access only on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DataCleanManager.cleanCustomCache(StorageUtils.getOwnCacheDirectory(SettingActivity.this,
                            getPackageName() + "/image/cache"));
                    // The size is measured again after cleaning, so the label shows what is left
                    // in the cache rather than a fixed zero.
                    final String cache = DataCleanManager.getCacheSize(StorageUtils.getOwnCacheDirectory(SettingActivity.this,
                            getPackageName() + "/image/cache"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("清理完毕");
                            try {
                                setCleartxt.setText(cache);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Closes the progress dialog that onClick showed before calling
                            // clearCache; the failure branch below closes it as well.
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            ToastUtils.show("清除缓存时异常");
                        }
                    });
                }
            }
        }).start();
    }
    /****
     * 获取缓存
     */
    private void getCache(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The directory must match the one cleared in clearCache, otherwise the label
                    // would report a different cache than the one that gets cleaned.
                    final String cache = DataCleanManager.getCacheSize(StorageUtils.getOwnCacheDirectory(SettingActivity.this,
                            getPackageName() + "/image/cache"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setCleartxt.setText(cache);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }).start();
    }
    @OnClick({R.id.btn_logout, R.id.set_mymoney, R.id.set_tempsavelayout, R.id.set_clearlayout,
            R.id.set_notphone,R.id.set_notxl,R.id.set_notuser, R.id.set_hitlocation, R.id.set_notdown,
            R.id.set_notease,R.id.set_badlist,R.id.set_problem, R.id.set_above, R.id.set_servic})
    @Override
    public void onClick(View view) {
        // Cases that open a screen set the target class and break to the shared startActivity at
        // the end. Cases that act in place return early so that no Intent without a target class
        // is started.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.btn_logout:
                final MyDialog myDialog = new MyDialog(SettingActivity.this, R.style.WinDialog);
                myDialog.setContentView(R.layout.dialog_text_btn);
                TextView tv_contnet = ((TextView) myDialog.getWindow().findViewById(R.id.dialog_content));
                tv_contnet.setText("确认退出登录？");
                TextView tv_cancel = ((TextView) myDialog.getWindow().findViewById(R.id.dialogBase_cancel));
                TextView tv_submit = ((TextView) myDialog.getWindow().findViewById(R.id.dialogBase_submit));
                tv_submit.setText("确认");
                // Only the two dialog buttons close the dialog; a touch outside it does nothing.
                myDialog.setCanceledOnTouchOutside(false);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                    }
                });
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                        // The stored Weibo id is cleared so a later binding attempt does not reuse
                        // it. The sign-out itself is handed to the application's authHandler as
                        // message 2.
                        MyApplication.wbID = "";
                        MyApplication.getInstance().authHandler.sendEmptyMessage(2);
                    }
                });
                myDialog.show();
                return;
            case R.id.set_mymoney:
                intent.setClass(this,KS_GrainOfRiceActivity.class);
                break;
            case R.id.set_tempsavelayout:
                intent.setClass(this,KS_MineDraftActivity.class);
                break;
            case R.id.set_clearlayout:
                showProgressDialog();
                clearCache();
                return;
            case R.id.set_notphone:
                // The title follows the same phone-is-null test initData uses for the label. A
                // user without a phone gets the "bind" title, and one with a phone gets the
                // "change" title.
                if (MyApplication.userData.getPhone() == null){
                    intent.putExtra("title","绑定手机号");
                }else {
                    intent.putExtra("title","更换手机号");
                }
                intent.setClass(this,ChangePhoneActivity.class);
                break;
            case R.id.set_notxl:
                UserParams userData = new UserParams();
                // When the account is not bound, a Weibo id already held in MyApplication.wbID is
                // sent directly without authorizing again. Only an empty or null id starts SSO
                // authorization.
                if (!MyApplication.userData.getBindWeiBo()){
                    if (MyApplication.wbID != null && !MyApplication.wbID.equals("")){
                        userData.setWeiboId(MyApplication.wbID);
                        setPrivate(Constants.SET_WBO, userData);
                        return;
                    }
                // 创建授权认证信息
                Log.v("LD", "点击了绑定微博");
                 AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                        "https://api.weibo.com/oauth2/default.html", "");
                // 快速授权
                mSsoHandler = new SsoHandler(this, mAuthInfo);
                // The authorization result comes back through onActivityResult, which passes it to
                // mSsoHandler, and from there to AuthListeners.
                mSsoHandler.authorizeClientSso(new AuthListeners());
                }else{
                    // An empty Weibo id is what setPrivate treats as unbinding.
                    userData.setWeiboId("");
                    setPrivate(Constants.SET_WBO, userData);
                }
                return;
            case R.id.set_notuser:
                userData = new UserParams();
                String pri = "";
                // The image changes before the request is sent, while the stored status changes
                // only when the server accepts it. Example: status 0 sends "1" and shows
                // btn_slider3x. If the request fails, onResponseError redraws btn_slider3xp from
                // the still-unchanged 0.
                if (MyApplication.userData.getPrivateStatus() == 0){
                    pri = "1";
                    setNotuser.setImageResource(R.drawable.btn_slider3x);
                }else {
                    pri = "0";
                    setNotuser.setImageResource(R.drawable.btn_slider3xp);
                }
                userData.setPrivateStatus(pri);
                setPrivate(Constants.SET_PRI,userData);
                return;
            case R.id.set_hitlocation:
                UserParams userDatas = new UserParams();
                // This toggle tests for 1 rather than 0, but the images still follow initData's
                // mapping. Status 1 sends "0" with btn_slider3xp, and any other status sends "1"
                // with btn_slider3x.
                if (MyApplication.userData.getLocationStatus() == 1){
                 pri = "0";
                    setHitlocation.setImageResource(R.drawable.btn_slider3xp);
                }else {
                    setHitlocation.setImageResource(R.drawable.btn_slider3x);
                    pri = "1";
                }
                userDatas.setLocationStatus(pri);
                setPrivate(Constants.SET_LOC,userDatas);
                return;
            case R.id.set_notdown:
                userData = new UserParams();
                if (MyApplication.userData.getDownloadStatus() == 1){
                    setNotdown.setImageResource(R.drawable.btn_slider3xp);
                    pri = "0";
                }else {
                    setNotdown.setImageResource(R.drawable.btn_slider3x);
                pri = "1";
                }
                userData.setDownloadStatus(pri);
                setPrivate(Constants.SET_DOW,userData);
                return;
            case R.id.set_notease:
                if (MyApplication.userData.getLetterStatus() == 1){
                    setNotease.setImageResource(R.drawable.btn_slider3xp);
                    pri = "0";
                }else {
                    setNotease.setImageResource(R.drawable.btn_slider3x);
                    pri = "1";
                }
                // Each toggle sends a UserParams with only its own field set, so setPrivate must
                // be given the matching tag to read that field back.
                userData = new UserParams();
                userData.setLetterStatus(pri);
                setPrivate(Constants.SET_EASE,userData);
                return;
            case R.id.set_badlist:
                intent.setClass(this,KS_BlackActivity.class);
                break;
            case R.id.set_problem:
                intent.setClass(this,FeedBackActivity.class);
                break;
            case R.id.set_above:
                intent.setClass(this,WebActivity.class);
                intent.putExtra("title","关于我们");
                intent.putExtra("url","http://203.0.113.10:8082/wap/aboutUs");
                break;
            case R.id.set_servic:
                intent.setClass(this,WebActivity.class);
                intent.putExtra("title","服务条款与隐私协议");
                intent.putExtra("url","http://203.0.113.10:8082/wap/regAgreement");
                break;
        }
        // Reached only by the cases that break, each of which has set a target class.
        startActivity(intent);
    }
    /**** 更新资料
     * @param userData
     * @param tag
     */
    public void setPrivate(final int tag ,final  UserParams userData){
        // The server reply body is only logged. The tag decides which single field of userData is
        // copied into MyApplication.userData, converted from the "0" or "1" string to an int.
        Call<String> uptUserInfoCall = RetrofitUtil.getAPIService().uptUserInfo(userData);
        uptUserInfoCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userDatas) {
                Log.d("LD", "个人资料:" + userDatas);
                if (tag == Constants.SET_PRI){
                    MyApplication.userData.setPrivateStatus(Integer.parseInt(userData.getPrivateStatus()));
                }else
                if (tag == Constants.SET_LOC){
                    MyApplication.userData.setLocationStatus(Integer.parseInt(userData.getLocationStatus()));
                }else
                if (tag == Constants.SET_DOW){
                    MyApplication.userData.setDownloadStatus(Integer.parseInt(userData.getDownloadStatus()));
                }else
                if (tag == Constants.SET_EASE){
                    MyApplication.userData.setLetterStatus(Integer.parseInt(userData.getLetterStatus()));
                }else
                if (tag == Constants.SET_WBO){
                    // A non-empty id means a binding was just saved, and an empty id means an
                    // unbinding. The label and the bound flag are updated to match.
                    if (userData.getWeiboId() != null && !userData.getWeiboId().equals("")){
                        set_notxl.setText("解绑");
                        MyApplication.userData.setBindWeiBo(true);
                        ToastUtils.show("微博绑定成功");
                    }else {
                        MyApplication.userData.setBindWeiBo(false);
                        set_notxl.setText("未绑定");
                        ToastUtils.show("微博解绑成功");
                    }
                }
            }
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // On failure nothing in MyApplication.userData or the label changes; the toggle
                // image is redrawn from the stored status and an ERROR event is posted.
                if (tag == Constants.SET_PRI){
                    setNotuser.setImageResource(MyApplication.userData.getPrivateStatus() == 0 ? R.drawable.btn_slider3xp : R.drawable.btn_slider3x);
                }else if (tag == Constants.SET_LOC){
                    setHitlocation.setImageResource(MyApplication.userData.getLocationStatus() == 0 ? R.drawable.btn_slider3xp : R.drawable.btn_slider3x);
                }else if (tag == Constants.SET_DOW){
                    setNotdown.setImageResource(MyApplication.userData.getDownloadStatus() == 0 ? R.drawable.btn_slider3xp : R.drawable.btn_slider3x);
                }else if (tag == Constants.SET_EASE){
                    setNotease.setImageResource(MyApplication.userData.getLetterStatus() == 0 ? R.drawable.btn_slider3xp : R.drawable.btn_slider3x);
                }
                // After the failed toggle is redrawn, an ERROR event is posted on the default
                // EventBus for any registered subscriber.
                EventBus.getDefault().post(new ObjectEvent(Constants.EventReturnType.ERROR));
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the SSO handler only once a binding attempt has created it;
        // before that the handler field is still null.
        super.onActivityResult(requestCode, resultCode, data);
        // 微博授权回调给微博客户端，固定写法
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    /**
     * 微博认证授权回调类。
     * SSO 授权时，需要在 {@link #onActivityResult} 中调用 {@link SsoHandler#authorizeCallBack} 后，
     * 该回调才会被执行。
     */
    private class AuthListeners implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // A valid token is saved, then the user's profile is requested by numeric uid, and the
            // reply goes to mListener. Long.parseLong throws if the uid is not a decimal number.
            if (mAccessToken != null && mAccessToken.isSessionValid()) {
                // 保存 Token 到 SharedPreferences
                AccessTokenKeeper.writeAccessToken(SettingActivity.this, mAccessToken);
                UsersAPI mUsersAPI = new UsersAPI(SettingActivity.this, "YOUR_WEIBO_APP_KEY", mAccessToken);
                long uids = Long.parseLong(mAccessToken.getUid());
                mUsersAPI.show(uids,mListener);
            } else {
                String code = values.getString("code");
                // The message string is looked up by resource name at runtime. If no string with
                // that name exists, getString throws instead of showing the toast.
                String message = getString(getResources().getIdentifier("authorize_fail", "string", getPackageName()));
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\n Obtained the code: " + code;
                }
                Toast.makeText(SettingActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public void onCancel() {
            Toast.makeText(SettingActivity.this,
                    getString(getResources().getIdentifier("authorize_cancel", "string", getPackageName())),
                    Toast.LENGTH_LONG).show();
        }
        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(SettingActivity.this,
                    "WeiboException : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Completes a binding started by SSO. It takes the id from the returned profile and saves it
     * through setPrivate with SET_WBO, which then updates the label and the bound flag.
     */
    RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // An empty response is ignored, so the binding silently does not happen.
            if (!TextUtils.isEmpty(response)) {
                User userBean = User.parse(response);// 根据返回值解析生成User对象
                UserParams userData = new UserParams();
                userData.setWeiboId(userBean.id);
                setPrivate(Constants.SET_WBO, userData);
            }
        }
        @Override
        public void onWeiboException(WeiboException e) {
            // A failed profile request is only logged; the user sees no message and the account
            // stays unbound.
            Log.v("LD", "开始信息获取异常：" + e.getMessage());
        }
    };
}
