/*
 * Runs the phone registration screen: an SMS code request with a resend countdown, then
 * registration, login and sign-in to the Hyphenate chat client, then the main screen. Registration
 * is a chain of asynchronous callbacks. onValidationSucceeded calls register, register's success
 * calls login, and initUserData stores the login result and requests user info. The chain resumes
 * in helloEventBus when a LoginRegiInfo event arrives, and type 0 leads to loginHX. The progress
 * dialog shown in register stays up until an error callback or helloEventBus dismisses it.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.DemoHelper;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.db.DemoDBManager;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.evemode.LoginRegiInfo;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.belnevio.kuaishou.utils.VerifyUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class KS_RegisterActivity extends BaseActivity {

    /**
     * Countdown length in seconds; totalTime is set back to this when a countdown ends, so the
     * next send counts down from the full value again.
     */
    private final int waitTime = 60;
    private int totalTime = 60;
    /**
     * Password-visibility state handed to CommonUtils.ivPwdControl; on each tap the current value
     * goes in and the returned value replaces it.
     */
    private int ivPwdControlMethod = 0;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @NotEmpty(message = "手机号不能为空")
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @NotEmpty(message = "验证码不能为空")
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.tv_send_code)
    TextView tvSendCode;
    @NotEmpty(message = "密码不能为空")
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.iv_pwd_control)
    ImageView ivPwdControl;
    @InjectView(R.id.btn_register)
    Button btnRegister;
    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    @InjectView(R.id.ll_phone)
    LinearLayout llPhone;
    @InjectView(R.id.ll_pwd)
    LinearLayout llPwd;
    @InjectView(R.id.ll_code)
    LinearLayout llCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before any use of the view fields below, because they are null until injection
        // fills them.
        ButterKnife.inject(this);
        // Registration is what lets helloEventBus receive the LoginRegiInfo event that continues
        // the sign-up chain; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        tvTitle.setText("注册");
        // One watcher can serve all three inputs because onTextChanged re-reads every field rather
        // than using the changed text.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown messages so the handler stops rescheduling itself and no
        // longer updates tvSendCode after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_go2login, R.id.iv_pwd_control, R.id.btn_register, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                getSms();
                break;
            case R.id.iv_pwd_control:
                ivPwdControlMethod = CommonUtils.ivPwdControl(ivPwdControlMethod, etPwd, ivPwdControl);
                break;
            case R.id.btn_register:
                // This only runs the field checks; the request itself is sent from
                // onValidationSucceeded once they pass.
                validator.validate();
                break;
            case R.id.tv_go2login:
                finish();
                break;
            case R.id.tv_agreement:
                go2Agremment();
                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The phone is trimmed before the format check, the same trimmed value that register
        // sends.
        if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.wrong_phone));
        } else {
            //注册
            register();
        }
    }

    private void getSms() {
        if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.wrong_phone));
        } else {
            // The code request only goes out for a phone that passes VerifyUtil; otherwise a toast
            // is shown and nothing is sent.
            showProgressDialog();
            final UserParams userParams = new UserParams();
            userParams.setPhone(etPhone.getText().toString().trim());
            userParams.setType(Constants.MsgSendType.REGISTER.toString());
            Call<String> getCodeCall = RetrofitUtil.getAPIService().getCode(userParams);
            getCodeCall.enqueue(new CustomerCallBack<String>() {
                @Override
                public void onResponseResult(String response) {
                    dismissProgressDialog();
                    ToastUtils.show("验证码发送成功");
                    // Greys out and disables the send button; it stays that way until the
                    // countdown's final message turns it back on.
                    tvSendCode.setBackgroundResource(R.drawable.bg_e0_shape);
                    tvSendCode.setEnabled(false);
                    // Starts the countdown: what = 1 makes the handler show the seconds left and
                    // schedule the next tick.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponseError(BaseData errorMsg, boolean isNetError) {
                    // Only the dialog is dismissed on failure; the send button was never disabled,
                    // so the user can try again at once.
                    dismissProgressDialog();
                }
            });
        }
    }

    private void register() {
        showProgressDialog();
        // The password is read untrimmed, so spaces count toward both the length check and the
        // hash.
        String upwd = etPwd.getText().toString();
        // The length must be 6 to 16 inclusive. A 5- or 17-character password stops here with a
        // toast and the dialog is closed before any request.
        if (upwd.length() < 6 || upwd.length() > 16) {
            dismissProgressDialog();
            ToastUtils.show("请输入6~16位密码");
            return;
        }
        UserParams userParams = new UserParams();
        userParams.setPhone(etPhone.getText().toString().trim());
        // Only the MD5 of the password is sent; login hashes the same field again, so both
        // requests carry the same value.
        userParams.setPassword(MD5Util.md5(upwd));
        userParams.setCode(etCode.getText().toString());
        userParams.setCityId(MyApplication.cityId);
        Call<String> registerCall = RetrofitUtil.getAPIService().register(userParams);
        registerCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String baseData) {
                // The dialog is left showing on success because the chain continues into login,
                // and it is closed later by an error callback or helloEventBus.
                LE("注册成功了");
                login();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }


    private void go2Agremment() {
        // Opens the registration agreement in WebActivity, passing the page address in the "url"
        // extra.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "http://203.0.113.10:8082/wap/regAgreement");
        startActivity(intent);
    }

    private void login() {
        UserParams userParams = new UserParams();
        userParams.setPhone(etPhone.getText().toString().trim());
        // Reuses the phone and password the user just registered with, so no second entry is
        // needed.
        userParams.setPassword(MD5Util.md5(etPwd.getText().toString()));
        Call<UserData> loginCall = RetrofitUtil.getAPIService().login(userParams);
        loginCall.enqueue(new CustomerCallBack<UserData>() {

            @Override
            public void onResponseResult(UserData response) {

                initUserData(response);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }

    private void initUserData(UserData userData) {
        // Keeps the server's user data app-wide but overwrites its password and phone with the
        // values typed here; note that the phone is untrimmed at this point.
        MyApplication.userData = userData;
        MyApplication.userData.setPassword(MD5Util.md5(etPwd.getText().toString()));
        MyApplication.userData.setPhone(etPhone.getText().toString());
        MyApplication.getInstance().initJPush();
        // The result of this request is not handled here; the flow picks up again when
        // helloEventBus receives its event.
        CommonHttp.getUserInfo(userData.getId());

    }

    private void loginHX() {
        Log.d("LD", "开始登录环信~~~~~~~~~~~~~~~~~~" + MyApplication.userData.getId());
        // Closes the database held by DemoDBManager and records the phone as the current user name
        // before the chat sign-in starts.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(etPhone.getText().toString());
        // The chat account is the server user id. The callbacks post their UI work through
        // runOnUiThread because they may run off the main thread.
        EMClient.getInstance().login(MyApplication.userData.getId(), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("LD", "login: onSuccess");
                // Loads groups and conversations after sign-in, then sets the chat nickname; a
                // failed nickname update is only logged and does not stop the login.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                MyApplication.getInstance().setTestDataUserName(etPhone.getText().toString());
                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(MyApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LD", "update current user nick fail");
                }
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastUtils.show("登录成功");
                        Intent intent = new Intent(KS_RegisterActivity.this, MainActivity.class);
                        intent.putExtra("needFinishOther", true);
                        startActivity(intent);
                        // Finishing removes the register screen, so going back from the main
                        // screen does not return here.
                        finish();
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.d("LD", "login: onError: " + code);
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissProgressDialog();
                        // The toast adds the chat client's error message after the generic failure
                        // text; the user stays on this screen to retry.
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Length 11 only changes colours. The send and register buttons stay clickable
            // whatever their colour, and the real checks happen in getSms and the validator.
            if (etPhone.getText().toString().length() == 11) {
                tvSendCode.setBackgroundResource(R.drawable.bg_maincolor_solid_corner);
            } else {
                tvSendCode.setBackgroundResource(R.drawable.bg_ffaaaa_corner);
            }
            // The register button looks active only when the phone has 11 characters and code and
            // password are both non-empty; a 10-character phone, for example, keeps it pale.
            if (etPhone.getText().toString().length() == 11
                    && etPwd.getText().toString().length() > 0
                    && etCode.getText().toString().length() > 0) {
                btnRegister.setBackgroundResource(R.drawable.bg_maincolor_solid_corner);
            } else {
                btnRegister.setBackgroundResource(R.drawable.bg_ffaaaa_corner);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 验证码重发倒计时
     */
    private Handler handler = new Handler() {
        // Each what = 1 message shows totalTime, decrements it and schedules the next message 1000
        // ms later. Starting from 60, the button shows 60, 59 … 0. After 0 totalTime is -1, so the
        // next tick schedules what = 0 instead, and one second later the default branch restores
        // 60 and enables the button.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Message message = new Message();
                    if (totalTime >= 0) {
                        tvSendCode.setText(getResourcesString(R.string.reget_sms, totalTime));
                        totalTime--;
                        message.what = 1;
                    } else {
                        message.what = 0;
                    }
                    handler.sendMessageDelayed(message, 1000);

                    break;
                default:
                    //重置进度，等待状态
                    totalTime = waitTime;
                    tvSendCode.setEnabled(true);
                    tvSendCode.setBackgroundResource(R.drawable.btn_2);
                    tvSendCode.setText(R.string.txt_send_code);
                    break;
            }
        }
    };

    /**
     * ThreadMode.MAIN delivers on the main thread, so the dialog and toasts can be touched
     * directly. Type 0 continues into the chat login and type 1 reports a failure; any other type
     * only dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(LoginRegiInfo commonEvent) {
        dismissProgressDialog();
        switch (commonEvent.getType()) {
            case 0:
                //环信接入
                loginHX();
                break;
            case 1:
                ToastUtils.show("登录失败");
                break;
        }
    }
}
