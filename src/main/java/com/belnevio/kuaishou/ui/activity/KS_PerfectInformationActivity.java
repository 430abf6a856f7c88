/*
 * Collects a phone number, SMS code, a password typed twice, a nickname, a sex and an avatar, then
 * registers the account and signs straight in. A click on the confirm image runs the form
 * validator. On success the two passwords are compared, resetPwd posts the registration, its
 * success callback calls NameAndPassLogin, and the login result is stored in
 * MyApplication.userData before CommonHttp.getUserInfo is called. The send-code button sends an
 * SMS request whose success starts a one-second Handler countdown that keeps the button disabled.
 * Photo and sex pickers return through onActivityResult, and the avatar upload result arrives as a
 * ReageImgData EventBus event, which is received only between onResume and onPause.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.widget.ReageImgData;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.belnevio.kuaishou.utils.PhotoUtils;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.belnevio.kuaishou.utils.UploadUtils;
import com.belnevio.kuaishou.utils.VerifyUtil;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class KS_PerfectInformationActivity extends BaseActivity {
    @InjectView(R.id.tv_title)  TextView tvTitle;
    @InjectView(R.id.et_phone)
    @NotEmpty(message = "手机号不能为空")
    EditText etPhone;
    @InjectView(R.id.tv_send_code)
    TextView tvSendCode;
    @InjectView(R.id.et_pwd)
    @NotEmpty(message = "密码不能为空")
    EditText etPwd;
    @InjectView(R.id.et_pwds)
    @NotEmpty(message = "密码不能为空")
    EditText et_pwds;
    @InjectView(R.id.et_code)
    @NotEmpty(message = "验证码不能为空")
    EditText etCode;
    @InjectView(R.id.iv_camera)
    ImageView ivCamera;
    @InjectView(R.id.iv_right_image)
    ImageView iv_right_image;
    @InjectView(R.id.et_nick)  EditText etNick;
    @InjectView(R.id.tv_sex)   TextView tvSex;
    String iphone;
    /**
     * Countdown length in seconds. totalTime is the next value shown and is reset to waitTime when
     * the countdown ends, so a later send starts again from 60.
     */
    private final int waitTime = 60;
    private int totalTime = waitTime;
    private String currentUsername;
    private String currentPassword;
    private MyImageLoader myImageLoader;
    /**
     * Set only when a cropped avatar returns under request 111, built from the storage URL plus
     * the upload file name; if no avatar was picked it stays null and is passed to resetPwd as is.
     */
    private String mHeadUrl;
    /**
     * Sex code taken from the picker's tag extra. It keeps the int default 0 until request 114
     * returns, and resetPwd sends it as a string such as "0".
     */
    int tagCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfectinformationks);
        ButterKnife.inject(this);
        myImageLoader = new MyImageLoader(R.drawable.default_head);
        tvTitle.setText(getResourcesString(R.string.ks_data));
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
        et_pwds.addTextChangedListener(textWatcher);
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageResource(R.drawable.icon_ok);

        // The phone number passed in by the caller pre-fills the field; without that extra,
        // getStringExtra returns null and the field shows empty.
        Intent intent = getIntent();
        iphone = intent.getStringExtra("iphone");
        etPhone.setText(iphone);
    }

    @OnClick({R.id.iv_right_image, R.id.tv_send_code, R.id.iv_camera, R.id.tv_sex, R.id.btn_reset_pyes})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_right_image:
                // The @NotEmpty fields (phone, both passwords, code) are checked here, and only if
                // all pass does onValidationSucceeded run, so nick, sex and avatar are not
                // required at this step.
                validator.validate();
                break;
            case R.id.tv_send_code:
                getSms();
                break;
            case R.id.iv_camera:
                intent.setClass(KS_PerfectInformationActivity.this, SelectPhotoActivity.class);
                intent.putExtra("isHeadImg", false);
                intent.putExtra("isNight", true);
                intent.putExtra("isMulitSeleted", false);
                intent.putExtra("maxSize", 1);
                intent.putExtra("nowSize", 0);
                // Request code 110 routes the picked photo back into onActivityResult; the extras
                // ask the picker for a single image with none chosen yet.
                startActivityForResult(intent, 110);
                break;
            case R.id.tv_sex:
                intent.setClass(KS_PerfectInformationActivity.this, SelectSexActivity.class);
                intent.putExtra("sex", 1);
                // Request 114 brings back the chosen sex; the sex extra is always 1, whatever was
                // picked before.
                startActivityForResult(intent, 114);
                break;
            case R.id.btn_reset_pyes:
                intent.setClass(KS_PerfectInformationActivity.this, WebActivity.class);
                intent.putExtra("title","服务条款与隐私协议");
                intent.putExtra("url", "http://203.0.113.10:8082/wap/regAgreement");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public void onValidationSucceeded() {
        // The raw texts are compared without trimming, so a trailing space in only one field
        // counts as a mismatch and no request is sent.
        if (!et_pwds.getText().toString().equals(etPwd.getText().toString())) {
            ToastUtils.show("两次输入的密码不一致");
        }else {
            resetPwd();
        }
    }
    private void getSms() {
        // The number is trimmed before the format check and again before sending, so surrounding
        // spaces never reach the server.
        if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.wrong_phone));
        } else {
            showProgressDialog();
            final UserParams userParams = new UserParams();
            userParams.setPhone(etPhone.getText().toString().trim());
            userParams.setType("1");
            Log.d("LD","发送验证码："+etPhone.getText().toString()+"----"+Constants.MsgSendType.FORGETPWD.toString());
            Call<String> getCodeCall = RetrofitUtil.getAPIService().getCode(userParams);
            getCodeCall.enqueue(new CustomerCallBack<String>() {
                @Override
                public void onResponseResult(String response) {
                    dismissProgressDialog();
                    ToastUtils.show("验证码发送成功");
                    // The button is greyed and disabled before the countdown starts, so it cannot
                    // be pressed again until the handler's default branch re-enables it.
                    tvSendCode.setBackgroundColor(KS_PerfectInformationActivity.this.getResourcesColor(R.color.color_E0E0E0));
                    tvSendCode.setEnabled(false);
                    // A what of 1 starts the countdown at once; each tick then reposts itself one
                    // second later.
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
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        String nick = etNick.getText().toString();
        // The password is sent as its MD5 digest. NameAndPassLogin hashes the same field again, so
        // both calls send the same digest as long as etPwd is unchanged in between.
        String pwd  = MD5Util.md5(etPwd.getText().toString());
        UserParams userParams = new UserParams();
        userParams.setPhone(phone);
        userParams.setCode(code);
        userParams.setNickname(nick);
        userParams.setHeaderImg(mHeadUrl);
        userParams.setSex(tagCode+"");
        userParams.setPassword(pwd);

        Call<String> registerCall = RetrofitUtil.getAPIService().register(userParams);
        registerCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String baseData) {
                dismissProgressDialog();
                LD("完善资料提交后返回:"+baseData);
                // Login is chained only to registration success; on an error the dialog is
                // dismissed and the form is left as it was.
                NameAndPassLogin();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Keeps the trimmed phone and hashed password in currentUsername and currentPassword, then
     * sends those values in the login request.
     */
    void NameAndPassLogin() {
        currentUsername = etPhone.getText().toString().trim();
        currentPassword = MD5Util.md5(etPwd.getText().toString());
        showProgressDialog();
        UserParams userParams = new UserParams();
        userParams.setPhone(currentUsername);
        userParams.setPassword(currentPassword);

        Call<UserData> loginCall = RetrofitUtil.getAPIService().login(userParams);
        loginCall.enqueue(new CustomerCallBack<UserData>() {
            @Override
            public void onResponseResult(UserData response) {
                dismissProgressDialog();
                initUserData(response);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }
    private void initUserData(UserData userData) {
        MyApplication.userData = userData;
        // The login response object becomes the global user, and its password and phone are
        // overwritten with the hash and the untrimmed field text.
        MyApplication.userData.setPassword(MD5Util.md5(etPwd.getText().toString()));
        MyApplication.userData.setPhone(etPhone.getText().toString());
        LD("注册后登陆:"+MyApplication.userData.getId());
        CommonHttp.getUserInfo(userData.getId());
    }
    // 短信验证码计时
    private Handler handler = new Handler() {
        // Worked example with waitTime 60: the first message shows 60 at once, then 59 down to 0
        // one second apart. The tick after 0 finds totalTime at -1 and only schedules a what of 0,
        // so the button resets about 62 seconds after the first message.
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
                // Any message other than 1 ends the countdown: totalTime returns to waitTime and
                // the button gets back its colour, its text and its click.
                default:
                    totalTime = waitTime;
                    tvSendCode.setEnabled(true);
                    tvSendCode.setBackgroundColor(getResourcesColor(R.color.code_lv));
                    tvSendCode.setText(R.string.txt_send_code);
                    break;
            }
        }
    };
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etPhone.getText().toString().length() == 11 && etPwd.getText().toString().length() > 0
                    && etCode.getText().toString().length() > 0&& et_pwds.getText().toString().length() > 0) {
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * resultCode is not examined; each branch acts only when data is non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                //相册／相机 列表选择回传
                if (data != null) {
                    PhotoUtils.getPhoto(data,KS_PerfectInformationActivity.this);
                }
                break;
            case 111:
                //裁剪头像返回
                if (data != null) {
                    // mHeadUrl is set before the upload finishes so that imgeEve can show and
                    // store it when the ReageImgData event arrives; the progress dialog shown here
                    // is dismissed there.
                    String newName=PhotoUtils.getUploadPhotoName();
                    mHeadUrl = UploadUtils.getStorageUrl()+newName;
                    Log.d("LD",newName+"上传的头像是:"+mHeadUrl);
                    showProgressDialog();
                    PhotoUtils.getImageToView(1, this,newName);
                }
                break;
            case 112:
                if (data != null) {
                    String name = data.getExtras().getString("result");
                    MyApplication.userData.setNickname(name);
                }
                break;
            case 114:
                Log.d("LD","回传性别------------------");
                if (data != null) {
                    // tag carries the numeric code sent to the server, and result carries the
                    // label shown on screen.
                    tagCode = data.getExtras().getInt("tag");
                    tvSex.setText(data.getExtras().getString("result"));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread for avatar upload events. A message of "yes" means success and
     * anything else shows a failure toast; getMsg must not return null, because equals is called
     * on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imgeEve(ReageImgData commonEvent) {
        dismissProgressDialog();
        if(commonEvent.getMsg().equals("yes")){
            Log.v("LD", "上传王朝了"+mHeadUrl);
            myImageLoader.displayImage(mHeadUrl, ivCamera);
            if (MyApplication.userData != null) {
                MyApplication.userData.setHeaderImg(mHeadUrl);
            }
        }else{
            ToastUtils.show("图片上传失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means upload events reach imgeEve only
        // while the activity is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消订阅
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing queued messages stops the countdown, which would otherwise keep reposting
        // itself every second and updating tvSendCode after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
