/*
 * Asks the user to re-enter the password before the phone number change screen opens. The verify
 * button runs the form validator, which enforces the NotEmpty rule on etPwd. On success, verifyPwd
 * sends the MD5 hash of the typed text to checkPwd; if the server accepts it, the code opens
 * ChangePhoneActivity and closes this screen.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import retrofit2.Call;

public class VerifyPwdActivity extends BaseActivity {
    @InjectView(R.id.tv_left_text)
    TextView tvLeftText;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @NotEmpty(message = "请填写密码")
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.iv_pwd_control)
    ImageView ivPwdControl;
    @InjectView(R.id.btn_verify_pwd)
    Button btnVerifyPwd;
    /**
     * Current state of the visibility toggle, starting at 0; each tap hands it to
     * CommonUtils.ivPwdControl and stores the value returned.
     */
    private int ivPwdControlMethod = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_pwd);
        ButterKnife.inject(this);
        tvTitle.setText("验证密码");
        // The back icon is hidden and a 取消 text is shown in its place; tapping it finishes the
        // activity.
        ivBack.setVisibility(View.GONE);
        tvLeftText.setVisibility(View.VISIBLE);
        tvLeftText.setText("取消");
    }

    @Override
    public void onValidationSucceeded() {
        verifyPwd();
    }

    private void verifyPwd() {
        showProgressDialog();
        // Only the MD5 hash of the field's text is sent, never the plain text.
        Call<String> checkPwdCall = RetrofitUtil.getAPIService().checkPwd(MD5Util.md5(etPwd.getText().toString()));
        checkPwdCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                ToastUtils.show("密码验证成功成功");

                // On acceptance this screen is replaced, so going back from the phone change
                // screen does not return here.
                Intent intent = new Intent(VerifyPwdActivity.this, ChangePhoneActivity.class);
                intent.putExtra("title", "更换手机号");
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // A rejection only closes the progress dialog and leaves the field as typed for
                // another try.
                dismissProgressDialog();
            }
        });
    }

    @OnClick({R.id.tv_left_text, R.id.iv_pwd_control, R.id.btn_verify_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_text:
                finish();
                break;
            case R.id.iv_pwd_control:
                ivPwdControlMethod = CommonUtils.ivPwdControl(ivPwdControlMethod, etPwd, ivPwdControl);
                break;
            case R.id.btn_verify_pwd:
                // validate runs the validator, which calls onValidationSucceeded once the rules
                // pass.
                validator.validate();
                break;
        }
    }
}
