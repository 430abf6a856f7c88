/*
 * Shows the phone-entry step of login and starts third-party sign-in through WeChat, QQ or Weibo.
 * An 11-character number swaps the query panel for the next panel, and tv_next passes the number
 * to KS_PerfectInformationActivity. QQ and Weibo each end by building a QWXData, with login type
 * "2" for QQ and "3" for Weibo, and calling QWXLogin. On success, QWXLogin stores the returned
 * UserData in MyApplication and asks CommonHttp for the user's info. SDK results come back through
 * onActivityResult, which must forward them to Tencent, the SsoHandler and the share API before
 * those callbacks fire.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.KS_PerfectInformationActivity;
import com.belnevio.kuaishou.ui.activity.LoginActivity;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.QWXData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.util.AccessTokenKeeper;
import com.belnevio.kuaishou.utils.MD5Util;
import com.sina.weibo.sdk.openapi.models.User;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import retrofit2.Call;

public class KS_Login_RegiFragment extends BaseFragment {

    /**
     * Set in onViewCreated by casting the host activity, so this fragment must live inside
     * LoginActivity or the cast throws ClassCastException.
     */
    LoginActivity mActivity;

    @InjectView(R.id.et_phone)
    EditText etPhone;

    @InjectView(R.id.layout_query)
    LinearLayout layoutQuery;

    @InjectView(R.id.layout_next)
    LinearLayout layoutNext;

    @InjectView(R.id.regi_clear)
    ImageView regiClear;

    @InjectView(R.id.tv_next)
    TextView tv_next;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = (LoginActivity) getActivity();
        // This field is filled here, but onActivityResult forwards results through the activity's
        // own mShareAPI instead.
        mShareAPI = UMShareAPI.get(getActivity());

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measures the whole field rather than s. Exactly 11 characters shows the clear
                // button and the next panel; 10 or 12 characters keeps the query panel and hides
                // next.
                if (etPhone.getText().length() == 11) {
                    regiClear.setEnabled(true);
                    regiClear.setVisibility(View.VISIBLE);
                    layoutNext.setVisibility(View.VISIBLE);
                    layoutQuery.setVisibility(View.GONE);
                } else {
                    // INVISIBLE keeps the clear button's space in the layout, so the row does not
                    // shift the way it would with GONE.
                    regiClear.setEnabled(false);
                    layoutQuery.setVisibility(View.VISIBLE);
                    regiClear.setVisibility(View.INVISIBLE);
                    layoutNext.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_lregi, container, false);
        // Binds through the generated injector before the view is returned, so every bound field
        // is non-null by the time onViewCreated runs.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so code that runs later and touches them, such as
        // initUserData reading etPhone, depends on the view still existing.
        ButterKnife.reset(this);
    }


    /**
     * Dispatches on the clicked id. Each provider case records its SHARE_MEDIA in platform before
     * starting its own auth flow.
     */
    @OnClick({R.id.wx, R.id.qq, R.id.xlang, R.id.regi_clear, R.id.tv_next})
    public void onClick(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.wx:
                platform = SHARE_MEDIA.WEIXIN;
                //微信登录
                final SendAuth.Req req = new SendAuth.Req();
                // The scope asks for user-info access, and the state string is sent with the
                // request and returned in the auth response.
                req.scope = "snsapi_userinfo";
                req.state = "carjob_wx_login";
                // When the WeChat API object is null, only a log line is written and no request is
                // sent.
                if (MyApplication.api != null) {
                    MyApplication.api.sendReq(req);
                } else {
                    LE("MyApplication.api  is null ");
                }

                break;
            case R.id.qq:
                platform = SHARE_MEDIA.QQ;
                // Creates a fresh Tencent instance on each click and keeps it in te, which
                // BaseUiListener later fills with the openid and token.
                te = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.applicationContext);
                te.login(getActivity(), "all", new BaseUiListener());
                break;
            case R.id.xlang:
                platform = SHARE_MEDIA.SINA;
                // Clears any openid left over from an earlier QQ login, so mListener keeps the
                // Weibo user's own id instead of overwriting it with the stale value.
                openID = null;
                AuthInfo mAuthInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
                // Kept in a field because onActivityResult must hand the SSO result to
                // authorizeCallBack before AuthListener runs.
                mSsoHandler = new SsoHandler(getActivity(), mAuthInfo);
                mSsoHandler.authorizeClientSso(new AuthListener());
                break;
            case R.id.regi_clear:
                // Emptying the field fires the watcher with length 0, which hides the clear button
                // and the next panel again.
                etPhone.setText("");
                break;
            case R.id.tv_next:
                it = new Intent(getActivity(), KS_PerfectInformationActivity.class);
                // The typed number travels under the extra key "iphone".
                it.putExtra("iphone", etPhone.getText().toString());
                startActivity(it);
                break;

        }

    }


    /**
     * Second QQ step. It runs after BaseUiListener has set the openid and token on te, and turns
     * the profile reply into a login request.
     */
    IUiListener userInfoListener = new IUiListener() {
        @Override
        public void onError(UiError arg0) {

        }

        @Override
        public void onComplete(Object response) {
            // A null reply returns early, so no login request is made.
            if (null == response) {
                return;
            }

            try {
                JSONObject jsonResponse = (JSONObject) response;

                int ret = jsonResponse.getInt("ret");
                System.out.println("json=" + String.valueOf(jsonResponse));
                String nike = jsonResponse.getString("nickname");
                String gender = jsonResponse.getString("gender");
                String sex;
                // Maps the profile gender: "女" becomes "2", "男" becomes "1", and any other value
                // becomes "3".
                if (gender.equals("女")) {

                    sex = "2";
                } else if (gender.equals("男")) {
                    sex = "1";
                } else {
                    sex = "3";
                }
                String headimgurl = jsonResponse.getString("figureurl_qq_2");
                QWXData userParams = new QWXData();
                userParams.setNickname(nike);
                userParams.setHeaderImg(headimgurl);
                userParams.setLoginType("2");
                // openID was set by BaseUiListener.onComplete; when it is null, the request goes
                // out without an openid.
                if (openID != null) {
                    userParams.setOpenId(openID);
                }
                userParams.setSex(sex);
                QWXLogin(false, userParams);
            } catch (Exception e) {
            }
        }

        @Override
        public void onCancel() {
        }
    };

    ///请求网络
    void QWXLogin(boolean isWeibo, QWXData userParams) {
        // The dialog is dismissed on the error path here; on success control passes to
        // initUserData.
        showProgressDialog();
        Call<UserData> loginCall = RetrofitUtil.getAPIService().QWXLogin(userParams);
        loginCall.enqueue(new CustomerCallBack<UserData>() {
            @Override
            public void onResponseResult(UserData response) {
                // isWeibo is copied onto the response so initUserData can pass it on to
                // CommonHttp.getUserInfo.
                if (isWeibo) {
                    response.setWeibo(true);
                } else {
                    response.setWeibo(false);
                }
                initUserData(response);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();


            }
        });
    }

    /**
     * 用户登陆请求数据返回成功,保存数据并获取用户信息
     */
    private void initUserData(UserData userData) {
        // Replaces the app-wide user with the server reply. The phone is whatever is typed in
        // etPhone when the reply arrives.
        MyApplication.userData = userData;
        MyApplication.userData.setPassword(MD5Util.md5(""));
        MyApplication.userData.setPhone(etPhone.getText().toString());
        LD("登陆后:" + MyApplication.userData.getId());
        //登陆成功

        CommonHttp.getUserInfo(userData.isWeibo(), userData.getId());
    }

    SHARE_MEDIA platform;

    /**
     * Shared between the qq click, which creates it, and BaseUiListener, which sets the openid and
     * token that UserInfo reads through getQQToken.
     */
    Tencent te;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the QQ login and app-bar request codes go to Tencent; that call is what triggers
        // BaseUiListener.
        if (requestCode == Constants.REQUEST_LOGIN || requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
        }
        // SSO 授权回调
        if (mSsoHandler != null) {
            // mSsoHandler stays null until the Weibo button has been pressed, so before then this
            // step is skipped.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Every result is also forwarded to the activity's share API, whatever the request code.
        mActivity.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }


    UMShareAPI mShareAPI;
    /**
     * Written by BaseUiListener, cleared on the Weibo click, and read by both profile callbacks to
     * override the openid.
     */
    String openID;

    /**
     * First QQ step, used both by te.login and by Tencent.onActivityResultData in
     * onActivityResult.
     */
    private class BaseUiListener implements IUiListener {
        /**
         * QQ 登录返回的 json 中取 openid、access_token、expires_in，再请求用户信息
         */
        @Override
        public void onComplete(Object response) {
            try {

                ((JSONObject) response).getString("openid");
                JSONObject jo = (JSONObject) response;
                int ret = jo.getInt("ret");
                // A ret other than 0 ends the QQ flow silently.
                if (ret == 0) {
                    openID = jo.getString("openid");
                    String accessToken = jo.getString("access_token");
                    String expires = jo.getString("expires_in");
                    te.setOpenId(openID);
                    // The token and expiry must be on te before getQQToken is read, because
                    // UserInfo makes its profile request with that token.
                    te.setAccessToken(accessToken, expires);
                    UserInfo userInfo = new UserInfo(getActivity(), te.getQQToken());
                    userInfo.getUserInfo(userInfoListener);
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

    /**
     * 微博认证授权回调类。
     * SSO 授权时，需要在 {@link #onActivityResult} 中调用 {@link SsoHandler#authorizeCallBack} 后，
     * 该回调才会被执行。
     * 当授权成功后，保存 access_token 并获取用户信息。
     */
    private class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // Only a parsed token that is still valid leads on to the profile request; anything
            // else shows a failure toast.
            if (mAccessToken != null && mAccessToken.isSessionValid()) {
                //写入SharedPreferences
                AccessTokenKeeper.writeAccessToken(getActivity(), mAccessToken);
                UsersAPI mUsersAPI = new UsersAPI(getActivity(), "YOUR_WEIBO_APP_KEY", mAccessToken);
                // The uid string is parsed as a long, so a non-numeric uid throws
                // NumberFormatException.
                long uids = Long.parseLong(mAccessToken.getUid());
                // 获取用户信息接口
                mUsersAPI.show(uids, mListener);
            } else {
                String code = values.getString("code");
                // The message resource is looked up by name at runtime; if no "authorize_fail"
                // string exists, getIdentifier yields 0 and getString throws.
                String message = getString(getResources().getIdentifier("authorize_fail", "string", getActivity().getPackageName()));
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\n Obtained the code: " + code;
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(getActivity(),
                    getString(getResources().getIdentifier("authorize_cancel", "string", getActivity().getPackageName())), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(getActivity(),
                    "WeiboException : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public SsoHandler mSsoHandler;

    /**
     * 微博 OpenAPI 回调接口。
     */
    RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // An empty or null reply is ignored, so no login request is made.
            if (!TextUtils.isEmpty(response)) {
                // 调用 User#parse 将JSON串解析成User对象
                User user = User.parse(response);
                String headimgurl = user.avatar_large;
                QWXData userParams = new QWXData();
                // The openid starts as the Weibo user id and is replaced only if openID is
                // non-null, which the Weibo click prevents by clearing it.
                userParams.setOpenId(user.id);
                userParams.setNickname(user.name);
                userParams.setHeaderImg(headimgurl);
                userParams.setLoginType("3");
                String sex = user.gender;
                if (openID != null) {
                    userParams.setOpenId(openID);
                }
                // Only "m" maps to "1"; every other gender value maps to "2".
                if (sex.equals("m")) {
                    userParams.setSex("1");
                } else {
                    userParams.setSex("2");
                }

                // true marks this as a Weibo login, which initUserData passes on to getUserInfo.
                QWXLogin(true, userParams);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
        }
    };

    /**
     * 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能
     */
    private Oauth2AccessToken mAccessToken;

}
