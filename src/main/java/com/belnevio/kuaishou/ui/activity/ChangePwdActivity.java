/*
 * Screen for changing the account password: the old and new passwords are required by @NotEmpty,
 * and the change button runs validation, which leads to verifyPwd. verifyPwd sends MD5 hashes of
 * both passwords to changePwd. On success it stores the new hash in MyApplication.userData and in
 * preferences, then closes the screen. The two icons each keep an int state that passes back and
 * forth through CommonUtils.ivPwdControl.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.PreferencesUtils;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import retrofit2.Call;

public class ChangePwdActivity extends BaseActivity {

    @InjectView(R.id.tv_left_text)
    TextView tvLeftText;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @NotEmpty(message = "请填写旧密码")
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.iv_pwd_control)
    ImageView ivPwdControl;
    @NotEmpty(message = "请填写新密码")
    @InjectView(R.id.et_new_pwd)
    EditText etNewPwd;
    @InjectView(R.id.iv_newpwd_control)
    ImageView ivNewpwdControl;
    @InjectView(R.id.btn_change_pwd)
    Button btnChangePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.inject(this);
        // The title is fixed, and no text watcher controls the button, so empty fields are caught
        // only by validation.
        tvTitle.setText("更换密码");
    }

    /**
     * Last value returned by CommonUtils.ivPwdControl for the old-password icon, passed back on
     * the next tap; starts at 0.
     */
    private int ivPwdControlMethod = 0;
    private int ivNewPwdControlMethod = 0;


    /**
     * Reached only after validation passes, so both password fields are non-empty here.
     */
    @Override
    public void onValidationSucceeded() {
        verifyPwd();
    }


    private void verifyPwd() {
        showProgressDialog();
        UserParams userParams = new UserParams();
        // Both passwords are sent as MD5 hashes rather than as the typed text.
        userParams.setOldPwd(MD5Util.md5(etPwd.getText().toString()));
        userParams.setNewPwd(MD5Util.md5(etNewPwd.getText().toString()));

        Call<String> changePwdCall = RetrofitUtil.getAPIService().changePwd(userParams);
        changePwdCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                dismissProgressDialog();
                ToastUtils.show("密码修改成功");
                // Both the in-memory user data and the saved preferences receive the MD5 of the
                // new password field.
                MyApplication.userData.setPassword(MD5Util.md5(etNewPwd.getText().toString()));
                PreferencesUtils.changeUserPwdPreference(MD5Util.md5(etNewPwd.getText().toString()));
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // On error only the dialog closes; the screen stays open with its input for
                // another try.
                dismissProgressDialog();
            }
        });

    }

    @OnClick({R.id.tv_left_text, R.id.iv_pwd_control, R.id.iv_newpwd_control, R.id.btn_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_pwd_control:
                // Each icon's state goes back into CommonUtils.ivPwdControl together with its own
                // field and icon, and the returned value replaces it.
                ivPwdControlMethod = CommonUtils.ivPwdControl(ivPwdControlMethod, etPwd, ivPwdControl);
                break;
            case R.id.iv_newpwd_control:
                ivNewPwdControlMethod = CommonUtils.ivPwdControl(ivNewPwdControlMethod, etNewPwd, ivNewpwdControl);
                break;
            case R.id.btn_change_pwd:
                validator.validate();
                break;
            case R.id.tv_left_text:
                finish();
                break;
        }
    }
}
