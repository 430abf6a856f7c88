/*
 * Asks the signed-in user to re-enter their password and compares its MD5 hash with the password
 * stored in MyApplication.userData. onCreate must inflate the layout before ButterKnife.inject
 * fills the four view fields, and initData then sizes the panel. On a match it returns RESULT_OK
 * with the launching Intent and closes; on a mismatch it shows an error toast and stays open.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.ToastUtils;

/**
 * 登录密码二次确认
 */
public class SurePwdActivity extends BaseActivity{

    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.photo_layout)
    RelativeLayout photoLayout;
    @InjectView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_pwd);
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {
        // Integer math divides first: a windowHeight of 1920 gives 1920/5 = 384, times 3 = 1152
        // pixels for the panel, which is pinned to the bottom.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, windowHeight/5*3);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        photoLayout.setLayoutParams(linearParams);
    }

    @OnClick({R.id.tv_submit, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (MD5Util.md5(etPwd.getText().toString()).equals(MyApplication.userData.getPassword())) {
                    ToastUtils.show("验证成功");
                    setResult(RESULT_OK,getIntent());
                    finish();
                }
                else{
                    ToastUtils.show("密码输入有误！请重新输入");
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
