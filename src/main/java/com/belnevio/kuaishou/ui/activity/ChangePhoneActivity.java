/*
 * Screen that binds a phone number to the logged-in user, or replaces an existing one once the
 * current password is confirmed. onCreate picks the mode from whether MyApplication.userData has a
 * phone, and text watchers enable submit only while every shown field has text. Sending a code
 * calls getCode and starts a 60-second countdown driven by the handler. Submitting runs validator,
 * then onValidationSucceeded, BindPhone, the optional server password check in ChangePwd, and
 * finally submitUpdate, which saves the new phone locally and closes the screen.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.PreferencesUtils;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.belnevio.kuaishou.utils.VerifyUtil;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import retrofit2.Call;

public class ChangePhoneActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @NotEmpty(message = "手机号不能为空")
    @InjectView(R.id.et_phone)
    EditText etPhone;

    @InjectView(R.id.et_pwd)
    EditText et_pwd;

    @NotEmpty(message = "验证码不能为空")
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.tv_send_code)
    TextView tvSendCode;
    @InjectView(R.id.tv_submit)
    TextView tv_submit;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Value that totalTime is reset to when a countdown ends.
     */
    private final int waitTime = 60;
    /**
     * Seconds left on the resend countdown; the handler shows this value and then decrements it
     * once per second.
     */
    private int totalTime = 60;
    private boolean nameIsPhone = false;
    int tag = 0;
    @InjectView(R.id.iv_right_image)
    ImageView iv_right_image;
    @InjectView(R.id.ll_pwd)
    LinearLayout ll_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.inject(this);
        // The right-hand image stays hidden; setting its drawable does not make it visible.
        iv_right_image.setVisibility(View.GONE);
        iv_right_image.setImageResource(R.drawable.icon_ok);

        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // Submit starts disabled, and only the text watchers below turn it on.
        tv_submit.setEnabled(false);

        // 判断原手机号是否为空
        if (MyApplication.userData.getPhone() == null) {

            // With no phone on record this is a first binding, so the password row is hidden and
            // later checks treat the password as not required.
            tv_phone.setText("手机号");
            ll_pwd.setVisibility(View.GONE);
            etPhone.setHint("请输入手机号");

        } else {


            // An existing phone means a replacement: the password row is shown, and BindPhone will
            // demand the current password.
            tv_phone.setText("新手机号");
            etPhone.setHint("请输入将要绑定的手机号");
            ll_pwd.setVisibility(View.VISIBLE);
        }


        // Each watcher disables submit as soon as its own field is empty, and enables it when its
        // own field and every other required field are non-empty; in any other case the button
        // keeps its state. The password counts as filled when ll_pwd is GONE. Example: password
        // row hidden, phone "13800000000" and code "1234" typed, so this watcher's second branch
        // holds and submit turns green.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etPhone.getText().toString().length() <= 0) {
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.shape_gray_corners5_pull);
                } else if ((et_pwd.getText().length() > 0 || ll_pwd.getVisibility() == View.GONE) && etCode.getText().length()>0){
                    tv_submit.setEnabled(true);
                    tv_submit.setBackgroundResource(R.drawable.shape_green_corners5_pull);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // This watcher does not check ll_pwd, because the password field can only take input while
        // its row is visible.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (et_pwd.getText().toString().length() <= 0) {
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.shape_gray_corners5_pull);
                } else if (etPhone.getText().length() > 0 && etCode.getText().length()>0){
                    tv_submit.setEnabled(true);
                    tv_submit.setBackgroundResource(R.drawable.shape_green_corners5_pull);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etCode.getText().toString().length() <= 0 ) {
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.shape_gray_corners5_pull);
                }else if ((et_pwd.getText().length()>0 || ll_pwd.getVisibility() == View.GONE) && etPhone.getText().length()>0){
                    tv_submit.setEnabled(true);
                    tv_submit.setBackgroundResource(R.drawable.shape_green_corners5_pull);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

    }

    /**
     * All three ids reach this handler through the injector's listeners; the switch picks the
     * action by view id, and any other id does nothing.
     */
    @OnClick({R.id.tv_submit, R.id.tv_send_code, R.id.tv_left_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The Saripaar validator checks the @NotEmpty phone and code fields and calls
                // onValidationSucceeded when they pass.
                validator.validate();

                break;
            case R.id.tv_send_code:
                getSms();
                break;
            case R.id.tv_left_text:
                finish();

                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Rejects a phone that VerifyUtil.isMobileNO does not accept, using the trimmed text,
        // before any request is made.
        if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.wrong_phone));
            return;

        } else {
            BindPhone();

        }
    }

    /**
     * Requests a verification code for the trimmed phone text. The send button is greyed and
     * disabled only after the server answers, and after an error it stays enabled so the user can
     * retry.
     */
    private void getSms() {
        showProgressDialog();
        final UserParams userParams = new UserParams();
        userParams.setPhone(etPhone.getText().toString().trim());
        userParams.setType("4");

        LD("绑定手机前:" + userParams.getPhone());
        Call<String> getCodeCall = RetrofitUtil.getAPIService().getCode(userParams);
        getCodeCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                dismissProgressDialog();
                ToastUtils.show("验证码发送成功");
                tvSendCode.setBackgroundResource(R.drawable.bg_e0_shape);
                tvSendCode.setEnabled(false);
                //进行倒计时
                Message msg = new Message();
                msg.what = 1;
                // Starts the countdown at once with what 1; from then on the handler posts the
                // next message to itself every second.
                handler.sendMessage(msg);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The checks run in order: valid phone, non-empty code, then the mode. With no phone on record
     * submitUpdate runs directly. Otherwise the password needs at least 4 characters, so "abc"
     * shows a toast while "abcd" goes on to ChangePwd.
     */
    private void BindPhone() {
        if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.wrong_phone));
            return;
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.show("验证码不能为空");
            return;
        } else if (MyApplication.userData.getPhone() == null) {// 原手机号为空

            submitUpdate();
        } else {
            ///原手机号不为空

            if (TextUtils.isEmpty(et_pwd.getText().toString()) || et_pwd.getText().toString().length() < 4) {
                ToastUtils.show("请输入正确的密码");
                return;
            }

            ChangePwd();
        }

    }

    /***判断输入密码是否正确**/
    void ChangePwd(){

        // checkPwd receives the MD5 hash of the typed password. Only a successful answer goes on
        // to submitUpdate, and an error just dismisses the dialog and stops.
        Call<String> checkPwdCall = RetrofitUtil.getAPIService().checkPwd(MD5Util.md5(et_pwd.getText().toString()));
        checkPwdCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {

                submitUpdate();

            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

                dismissProgressDialog();
            }
        });
    }


    /**提交绑定手机号**/
    void submitUpdate(){

        // Opens the progress dialog here because neither BindPhone nor ChangePwd shows one before
        // this point.
        showProgressDialog();
        final UserParams userParams = new UserParams();
        userParams.setPhone(etPhone.getText().toString().trim());
        userParams.setCode(etCode.getText().toString());
        Call<String> getCodeCall = RetrofitUtil.getAPIService().getCode(userParams);
        getCodeCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                dismissProgressDialog();
                ToastUtils.show("绑定成功");

                // On success the untrimmed phone text is stored on the shared user data and
                // persisted, so this screen opens in replace mode the next time it is created.
                MyApplication.userData.setPhone(etPhone.getText().toString());
                PreferencesUtils.saveUserInfoPreference(MyApplication.userData);
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

                // Logs the server error under the tag LD and leaves the form filled in for another
                // try.
                Log.d("LD","绑定:" + errorMsg.getError().toString() );
                dismissProgressDialog();
            }
        });

    }

    private void changePhone() {
        if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.wrong_phone));
            return;
        }


    }

    //倒计时
    private Handler handler = new Handler() {
        // Countdown loop on the thread that created the activity: each what 1 message shows
        // totalTime, decrements it and posts the next message one second later. Example: starting
        // from 60 it shows 60 down to 0 over the first 60 seconds. With totalTime then at -1 it
        // posts what 0, which at about 62 seconds resets the count to 60 and re-enables the send
        // button.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //循环操作
                    Message message = new Message();
                    if (totalTime >= 0) {
                        tvSendCode.setText(getResourcesString(R.string.reget_sms, totalTime));
                        totalTime--;
                        message.what = 1;
                    } else {
                        message.what = 0;
                    }
                    // Both branches post a message, so the loop always ends through the default
                    // case rather than simply stopping.
                    handler.sendMessageDelayed(message, 1000);//发送延时消息（1秒）
                    break;
                //倒计时完初始化按钮
                default:
                    // 倒计时结束，把数据重新赋值
                    totalTime = waitTime;
                    tvSendCode.setEnabled(true);
                    tvSendCode.setBackgroundResource(R.drawable.btn_2);
                    tvSendCode.setText(R.string.txt_send_code);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing all pending messages stops the countdown from touching views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
