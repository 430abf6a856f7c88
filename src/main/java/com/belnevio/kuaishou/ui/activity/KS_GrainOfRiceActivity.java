/*
 * Shows the user's money and bounty from the app-wide user data, fetches yesterday's figures to
 * fill the integral count, and opens related screens on tap. onCreate sets the layout and injects
 * views before init fills the texts and starts the request in getData. The request is
 * asynchronous, so integalNumtxt keeps its layout text until the callback runs.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.CusIntegralListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.IntegralListItemData;
import com.belnevio.kuaishou.ui.model.YesterdayMoneyData;

import java.util.ArrayList;

import retrofit2.Call;

public class KS_GrainOfRiceActivity extends BaseActivity {
    public KS_GrainOfRiceActivity() {
    }

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.integal_numtxt)
    TextView integalNumtxt;
    String   integral;

    @InjectView(R.id.money_curtxt)
    TextView moneyCurtxt;
    @InjectView(R.id.money_otertxt)
    TextView moneyOtertxt;
    ArrayList<IntegralListItemData> list;
    CusIntegralListAdapter          adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grain);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("钱包");
        // MyApplication.userData must already hold the current user when this screen opens. Its
        // values are shown as returned, without formatting.
        moneyCurtxt.setText(MyApplication.userData.getMoney());
        moneyOtertxt.setText(MyApplication.userData.getBounty());
        list = new ArrayList<>();
        adapter = new CusIntegralListAdapter(this);
        getData();
    }

    void getData() {
        Call<YesterdayMoneyData> getYesterdayMoneyDataCall = RetrofitUtil.getAPIService().GetYesterdayMoneyData();
        getYesterdayMoneyDataCall.enqueue(new CustomerCallBack<YesterdayMoneyData>() {
            @Override
            public void onResponseResult(YesterdayMoneyData response) {
                // A null body shows 0 rather than leaving the earlier text.
                if (response != null) {
                    integalNumtxt.setText(response.getBounty());
                } else integalNumtxt.setText("0");
            }

            // Failures are ignored, so integalNumtxt stays unchanged.
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });
    }

    @OnClick({R.id.money_in, R.id.money_jl, R.id.money_detail, R.id.mongye_withdrawal})
    public void onClick(View view) {
        // One Intent serves every case. Each branch only sets the target activity class before the
        // shared startActivity call.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.money_in:
                // Returns early, so tapping money_in opens nothing.
                return;
            case R.id.mongye_withdrawal:
                intent.setClass(this, MyMoneyActivity.class);
                break;
            case R.id.money_jl:
                intent.setClass(this, TopUpActivity.class);
                break;
            case R.id.money_detail:
                intent.setClass(this, MoneyDeatilActivity.class);
                break;
        }
        startActivity(intent);
    }
}
