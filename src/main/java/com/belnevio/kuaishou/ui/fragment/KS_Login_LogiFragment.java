/*
 * Drives a login screen that has two routes. One is phone and password through a Retrofit call;
 * the other is WeChat, QQ or Weibo, whose SDK callbacks build a QWXData and send it through
 * QWXLogin. Both Retrofit routes end in initUserData, which stores the returned user in
 * MyApplication, starts push setup and asks CommonHttp for the user's info. onInitView binds the
 * views and registers with EventBus before onViewCreated uses them, and onDestroyView undoes both.
 * onActivityResult hands SDK results to the QQ listener, the Weibo SSO handler and the activity's
 * share API. The fields te, mSsoHandler, openID and platform are set in onClick and read later by
 * the callbacks.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.belnevio.kuaishou.DemoHelper;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.KS_ForgotPasswordActivity;
import com.belnevio.kuaishou.ui.activity.LoginActivity;
import com.belnevio.kuaishou.ui.activity.MainActivity;
import com.belnevio.kuaishou.ui.evemode.LoginInfo;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.QWXData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.util.AccessTokenKeeper;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.sina.weibo.sdk.openapi.models.User;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

public class KS_Login_LogiFragment extends BaseFragment {
    public static String TAG="LD";
    private boolean autoLogin = false;
    private boolean first=false;
    private boolean donotFinish=false;
    /**
     * Set only by NameAndPassLogin; the password is held as its MD5 hash, not as typed.
     */
    private String currentUsername;
    private String currentPassword;
    private int ivPwdControlMethod = 0;


    @InjectView(R.id.login_enter)
    LinearLayout loginEnter;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.iv_logi_forgin)
    TextView iv_logi_forgin;
    /**
     * Assigned in onViewCreated; onActivityResult dereferences it without a null check, so it must
     * be set first.
     */
    LoginActivity mActivity;

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is a LoginActivity; any other host fails here.
        mActivity=((LoginActivity)getActivity());
        // An existing session skips the form entirely and returns early, so the password watcher
        // is never installed.
        if (DemoHelper.getInstance().isLoggedIn()) {
            autoLogin = true;
            startActivity(new Intent(getActivity(), MainActivity.class));
            return;
        } else {
            // Other activities are finished unless the launching intent carries a donotFinish
            // extra, whatever its value.
            if (!getActivity().getIntent().hasExtra("donotFinish")){
                MyApplication.getInstance().finishOtherActivity(getActivity());
            }

            etPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // A non-empty password swaps the forgot-password link for the login row.
                    // Clearing the field swaps them back and re-enables the link.
                    if (!etPwd.getText().toString().equals("")) {

                        loginEnter.setVisibility(View.VISIBLE);
                        iv_logi_forgin.setVisibility(View.INVISIBLE);

                        iv_logi_forgin.setEnabled(false);

                    } else {

                        iv_logi_forgin.setEnabled(true);
                        iv_logi_forgin.setVisibility(View.VISIBLE);
                        loginEnter.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_llogi, container, false);
        // Views must be bound here, before onViewCreated touches etPwd, loginEnter and
        // iv_logi_forgin.
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here pair with the inject and register calls in onInitView.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        // te exists only after a QQ login was started, so the logout applies only to that path.
        if (te!=null){
            te.logout(getActivity());
        }

    }
    /**
     * Created on each QQ click. BaseUiListener stores the token and open id on it, and
     * onDestroyView logs it out.
     */
    Tencent te;
    void NameAndPassLogin(){
        currentUsername = etPhone.getText().toString();
        // The password is hashed before it goes into UserParams, so the server receives the hash.
        currentPassword = MD5Util.md5(etPwd.getText().toString());
        showProgressDialog();
        UserParams userParams=new UserParams();
        userParams.setPhone(currentUsername);
        userParams.setPassword(currentPassword);
        Call<UserData> loginCall = RetrofitUtil.getAPIService().login(userParams);
        loginCall.enqueue(new CustomerCallBack<UserData>() {
            @Override
            public void onResponseResult(UserData response) {
                initUserData(response);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // The progress dialog is dismissed only on the error path; on success control
                // moves on to initUserData.
                dismissProgressDialog();
            }
        });

    }
    /**
     * Called by both the phone and third-party routes. It re-reads both edit texts, so after a QQ
     * or Weibo login the stored phone and password hash come from whatever is in the form, even if
     * it is empty.
     */
    private void initUserData(UserData userData) {
        MyApplication.userData =userData;
        // The user object is stored first and then given the hashed password and phone, so
        // MyApplication.userData carries the local credentials.
        MyApplication.userData.setPassword(MD5Util.md5(etPwd.getText().toString()));
        MyApplication.userData.setPhone(etPhone.getText().toString());
        LD("登陆后:"+ MyApplication.userData.getId());
        MyApplication.getInstance().initJPush();
        // isWeibo is true only when QWXLogin was called with iswb set, which is the Weibo route.
        CommonHttp.getUserInfo(userData.isWeibo(),userData.getId());
    }

    @OnClick({R.id.iv_logi_forgin,R.id.iv_logi_cleartext,R.id.iv_logi_logi,R.id.iv_logi_qwei,R.id.iv_logi_qqq
            ,R.id.iv_logi_qxin
    })
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_logi_forgin:
                startActivity(new Intent(getActivity(), KS_ForgotPasswordActivity.class));
                break;
            case R.id.iv_logi_cleartext:
                etPwd.setText("");
                break;
            case R.id.iv_logi_logi:
                // valData shows its own toast on failure, so the request is sent only when both
                // fields have text.
                if (valData())
                    NameAndPassLogin();
                break;
            case R.id.iv_logi_qwei://微信登录
                platform = SHARE_MEDIA.WEIXIN;
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "carjob_wx_login";
                    // Only the auth request is sent here; the WeChat reply is not handled in this
                    // fragment.
                    if (MyApplication.api != null) {

                        MyApplication.api.sendReq(req);
                    } else {
                        LE("MyApplication.api  is null ");
                    }
                break;
            case R.id.iv_logi_qqq://QQ登录
                platform = SHARE_MEDIA.QQ;
                 te = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.applicationContext);
                te.login(getActivity(), "all", new BaseUiListener());
                break;
            case R.id.iv_logi_qxin://微博登录
                platform = SHARE_MEDIA.SINA;
                // Clearing openID stops an open id left over from an earlier QQ login from
                // replacing the Weibo user id in mListener.
                openID = null;
                AuthInfo mAuthInfo = new AuthInfo(getActivity(),"YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
                mSsoHandler = new SsoHandler(getActivity(), mAuthInfo);
                // Without the Weibo app, no authorization starts and only a toast is shown.
                if (mSsoHandler.isWeiboAppInstalled()) {
                    mSsoHandler.authorizeClientSso(new AuthListener());
                }else {
                    ToastUtils.show("新浪微博没有安装");
                }
                break;
        }
    }
    private class BaseUiListener implements IUiListener {


        @Override
        public void onComplete(Object response) {
            try {
                JSONObject   na = (JSONObject) response;
                na.getString("openid");
                JSONObject jo = (JSONObject) response;

                // A ret of 0 is taken as success. Only then is the open id and token stored on te
                // and the user info requested through userInfoListener.
                int ret = jo.getInt("ret");
                if (ret == 0) {
                    openID = jo.getString("openid");
                    String accessToken = jo.getString("access_token");
                    String expires = jo.getString("expires_in");
                    te.setOpenId(openID);
                    te.setAccessToken(accessToken, expires);
                    UserInfo info = new UserInfo(getActivity(), te.getQQToken());
                    info.getUserInfo(userInfoListener);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logDin(LoginInfo commonEvent) {

    }

    /**
     * 新浪微博授权监听类
     */
    private class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {

            mAccessToken = Oauth2AccessToken.parseAccessToken(values);

            // A valid token is saved through AccessTokenKeeper. The numeric uid then drives a
            // profile request whose reply goes to mListener.
            if (mAccessToken != null && mAccessToken.isSessionValid()) {
                AccessTokenKeeper.writeAccessToken(getActivity(), mAccessToken);
                UsersAPI mUsersAPI = new UsersAPI(getActivity(), "YOUR_WEIBO_APP_KEY", mAccessToken);
                long uids = Long.parseLong(mAccessToken.getUid());
                mUsersAPI.show(uids, mListener);
            } else {
                String code = values.getString("code");
                // The failure text is looked up by resource name at run time. Any code returned by
                // the server is appended to it.
                String message = getString(getResources().getIdentifier("authorize_fail","string",getActivity().getPackageName()));
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\n Obtained the code: " + code;
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWeiboException(WeiboException e) {

        }

    }

    /**
     * 微博 OpenAPI 回调接口。
     */
    RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                User user = User.parse(response);
                String headimgurl = user.avatar_large;
                QWXData userParams=new QWXData();
                // The Weibo user id is the default open id; openID overrides it only if it is
                // non-null, and a Weibo click clears it.
                userParams.setOpenId(user.id);
                MyApplication.wbID=user.id;
                userParams.setNickname(user.name);
                userParams.setHeaderImg(headimgurl);
                userParams.setLoginType("3");
                String sex = user.gender;
                if (openID!=null){
                    userParams.setOpenId(openID);
                }
                // The sex mapping is binary here: "m" becomes "1" and any other value, such as
                // "f", becomes "2". Login type "3" marks Weibo.
                if (sex.equals("m")){
                    userParams.setSex("1");
                }else {
                    userParams.setSex("2");
                }
                QWXLogin(true,userParams);

            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Log.e("LD", "微博登陆:"+ e.getMessage());
        }
    };
    public SsoHandler mSsoHandler;
    SHARE_MEDIA platform;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes go to the QQ SDK, and a fresh BaseUiListener handles the
        // result.
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
        }
        // mSsoHandler stays null until a Weibo login starts, and forwarding the result lets the
        // SSO flow reach AuthListener.
        if (mSsoHandler!=null){
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        mActivity.mShareAPI.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * The checks run in order. With both fields empty, only the phone prompt is shown and the
     * method returns false. Whitespace-only input counts as filled, because TextUtils.isEmpty
     * checks only for null or zero length.
     */
    boolean valData(){
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtils.show("请输入手机号");
        }else if (TextUtils.isEmpty(etPwd.getText().toString())){
            ToastUtils.show("请输入密码");
        }else {
            return true;
        }
        return false;
    }
    /**
     * Shared by the QQ and Weibo routes. iswb marks the response as Weibo before initUserData
     * passes that flag on to CommonHttp.getUserInfo.
     */
    public void QWXLogin(final boolean iswb, QWXData userParams){
        showProgressDialog();
        Call<UserData>  loginCall=  RetrofitUtil.getAPIService().QWXLogin(userParams);
        loginCall.enqueue(new CustomerCallBack<UserData>() {
            @Override
            public void onResponseResult(UserData response) {
                if (iswb){
                    response.setWeibo(true);
                }
                initUserData(response);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });

    }
    IUiListener userInfoListener = new IUiListener() {

        @Override
        public void onComplete(Object response) {

            if (null != response) {
                try {
                    JSONObject json = (JSONObject) response;
                    int ret = json.getInt("ret");
                    System.out.println("json=" + json);
                JSONObject   na = (JSONObject) response;
                   String sto = na.getString("nickname");
                    String gender = na.getString("gender");
                    String sex="";
                    // QQ gender maps "女" to "2", "男" to "1" and anything else to "3". Login type
                    // "2" marks QQ.
                    if (gender.equals("女")){
                        sex="2";
                    }else if (gender.equals("男")){
                        sex="1";
                    }else {
                        sex="3";
                    }
                    String headimgurl = na.getString("figureurl_qq_2");
                    QWXData userParams=new QWXData();
                    userParams.setNickname(sto);
                    userParams.setHeaderImg(headimgurl);
                    userParams.setLoginType("2");
                    // openID was set by BaseUiListener.onComplete just before this request, so the
                    // QQ open id is sent.
                    if (openID!=null){
                        userParams.setOpenId(openID);
                    }
                    userParams.setSex(sex);
                    QWXLogin(false,userParams);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    private Oauth2AccessToken mAccessToken;
    /**
     * Written by the QQ token callback and cleared on a Weibo click. Both profile callbacks read
     * it when they build the QWXData.
     */
    String openID;
}
