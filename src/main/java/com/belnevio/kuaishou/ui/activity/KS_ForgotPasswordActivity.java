/*
 * Drives a password-reset screen: the user asks for an SMS code for a phone number, then submits
 * that code with a new password typed twice. One watcher on the four inputs recolours the reset
 * button. After a code is sent, a main-thread Handler runs a once-per-second countdown on the
 * send-code view. A reset click passes annotation-based validation, then phone-format and
 * password-match checks, before the asynchronous request is sent. onDestroy clears any pending
 * countdown messages.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.belnevio.kuaishou.utils.VerifyUtil;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import retrofit2.Call;

public class KS_ForgotPasswordActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @NotEmpty(message = "手机号不能为空")
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.tv_send_code)
    TextView tvSendCode;
    @NotEmpty(message = "密码不能为空")
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @NotEmpty(message = "密码不能为空")
    @InjectView(R.id.et_pwdsd)
    EditText etPwdsd;
    @NotEmpty(message = "验证码不能为空")
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.btn_reset_pwd)
    Button btnResetPwd;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Seconds the send-code view stays disabled; totalTime counts down from this value and is set
     * back to it when the countdown ends.
     */
    private final int waitTime = 60;
    private int totalTime = waitTime;
    private Handler handler;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // The same watcher is attached to all four fields, so an edit in any of them re-checks
        // them all. Only the button background changes here, not its enabled state. For example,
        // an 11-character phone with the other three fields filled gets the main-colour
        // background, while a 10-character phone turns it gray.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etPhone.getText().toString().length() == 11 &&
                    etPwd.getText().toString().length() > 0
                    && etCode.getText().toString().length() > 0 &&
                    etPwdsd.getText().toString().length() > 0) {
                btnResetPwd.setBackgroundResource(R.drawable.bg_maincolor_solid_corner);
            } else {
                btnResetPwd.setBackgroundResource(R.drawable.shape_gray_xcorner);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd);
        ButterKnife.inject(this);
        ivBack.setImageResource(R.drawable.icon_close_1);
        tvTitle.setText(getResourcesString(R.string.ks_zhmm));
        etPhone.addTextChangedListener(textWatcher);
        etPwdsd.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
        // what == 1: countdown tick on the resend button; otherwise restore the button
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Message message = new Message();
                        // Starting from 60, ticks one second apart show 60 down to 0. The tick
                        // that finds totalTime at -1 posts a what-0 message one second later, and
                        // that message resets the view, so a full cycle takes about 62 seconds.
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
                        // totalTime is reset before the view is re-enabled, so the next successful
                        // send counts down from the full wait again.
                        totalTime = waitTime;
                        tvSendCode.setEnabled(true);
                        tvSendCode.setBackgroundColor(getResourcesColor(R.color.code_lv));
                        tvSendCode.setText(R.string.txt_send_code);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Removing all queued messages breaks the countdown chain, which would otherwise keep
        // re-posting itself and updating views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.tv_send_code, R.id.btn_reset_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                getSms();
                break;
            case R.id.btn_reset_pwd:
                // Saripaar checks the @NotEmpty fields first; onValidationSucceeded runs only when
                // all of them pass.
                validator.validate();
                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The checks stop at the first failure, so a bad phone number is reported even when the
        // two passwords also differ. Only input that passes both checks reaches resetPwd.
        if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.wrong_phone));
        } else if (!etPwdsd.getText().toString().equals(etPwd.getText().toString())) {
            ToastUtils.show("两次输入的密码不一致");
        } else {
            resetPwd();
        }
    }

    private void getSms() {
        if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.wrong_phone));
        } else {
            showProgressDialog();
            UserParams userParams = new UserParams();
            userParams.setPhone(etPhone.getText().toString().trim());
            userParams.setType(Constants.MsgSendType.FORGETPWD.toString());
            Call<String> getCodeCall = RetrofitUtil.getAPIService().getCode(userParams);
            getCodeCall.enqueue(new CustomerCallBack<String>() {
                @Override
                public void onResponseResult(String response) {
                    dismissProgressDialog();
                    ToastUtils.show("验证码发送成功");
                    // The view is disabled and grayed only after the server confirms the send, and
                    // a what-1 message then starts the countdown. On error the view stays enabled,
                    // so the user can retry at once.
                    tvSendCode.setBackgroundColor(getResourcesColor(R.color.color_E0E0E0));
                    tvSendCode.setEnabled(false);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponseError(BaseData errorMsg, boolean isNetError) {
                    dismissProgressDialog();
                }
            });
        }
    }

    private void resetPwd() {
        showProgressDialog();
        UserParams userParams = new UserParams();
        userParams.setPhone(etPhone.getText().toString().trim());
        userParams.setCode(etCode.getText().toString());
        // The password is hashed with MD5Util before sending; the code is sent as typed, and only
        // the phone is trimmed.
        userParams.setPassword(MD5Util.md5(etPwd.getText().toString()));
        Call<String> forgetPwdCall = RetrofitUtil.getAPIService().forgetPwd(userParams);
        forgetPwdCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String baseData) {
                ToastUtils.show("找回密码成功");
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }
}
