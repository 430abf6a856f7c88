/*
 * Top-up method picker with three choices: bounty exchange, and two payment apps. A choice opens
 * SelectPasswordActivity with "tag" (0, 1 or 2) and the "money" amount passed through, then closes
 * this sheet. Cancel only closes.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belnevio.kuaishou.R;

/**
 * 金币充值方式：赏金兑换、支付宝、微信。选定后带"tag"（0赏金 1支付宝 2微信）和"money"打开
 * SelectPasswordActivity，密码校验通过后由它发出TopUpInfo，TopUpActivity收到后去支付。
 */
public class SelectTopUpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_top_up);
        findViewById(R.id.tv_topup_bounty).setOnClickListener(this);
        findViewById(R.id.tv_topup_alipay).setOnClickListener(this);
        findViewById(R.id.tv_topup_wechat).setOnClickListener(this);
        findViewById(R.id.tv_topup_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int tag;
        switch (view.getId()) {
            case R.id.tv_topup_bounty://赏金兑换
                tag = 0;
                break;
            case R.id.tv_topup_alipay://支付宝
                tag = 1;
                break;
            case R.id.tv_topup_wechat://微信
                tag = 2;
                break;
            // The default branch handles cancel and any other id, and returns before an Intent is
            // built.
            default://取消
                finish();
                return;
        }
        Intent intent = new Intent(this, SelectPasswordActivity.class);
        intent.putExtra("tag", tag);
        // The amount is passed along unchanged as the String it arrived as.
        intent.putExtra("money", getIntent().getStringExtra("money"));
        startActivity(intent);
        // Finishing takes this chooser off the back stack, so going back from the password screen
        // does not reopen it.
        finish();
    }
}
