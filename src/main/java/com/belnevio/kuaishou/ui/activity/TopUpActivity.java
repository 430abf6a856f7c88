/*
 * Runs the coin top-up screen. It shows the balances, turns the typed amount into a preview by
 * dividing it by getRmb2money, and on confirm opens SelectTopUpActivity with the amount. The
 * payment itself is driven by TopUpInfo events received on the main thread: type 0 calls
 * checkMoney, and types 1 and 2 request order data via getMoney, then start an Alipay or a WeChat
 * payment. The response is kept in mSignData, which the payment methods read after it is set. The
 * Alipay result comes back from a worker thread through mHandler, and the EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.belnevio.kuaishou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.evemode.TopUpInfo;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.SignData;
import com.belnevio.kuaishou.ui.model.WXPayData;
import com.belnevio.kuaishou.utils.PayResult;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 金币充值
 */
public class TopUpActivity extends BaseActivity {
    /**
     * These fields are filled by the generated injector in onCreate, and they are null before that
     * call.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_money)
    EditText etMoney;
    @InjectView(R.id.tv_showmoney)
    TextView tvShowmoney;
    @InjectView(R.id.button_cz)
    TextView buttonCz;
    @InjectView(R.id.tv_moneysyue)
    TextView tv_moneysyue;
    @InjectView(R.id.tv_yemoney)
    TextView tv_yemoney;

    /**
     * This is the message code that tags Alipay results sent from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * The latest successful getMoney response is stored here, and aliPay and wxPay read it.
     */
    private SignData mSignData;
    private PayReq req;
    /**
     * This is created in registerWX, and wxPay calls sendReq on it, so registration has to come
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        // Injection must follow setContentView so the views exist, because the fields are used
        // right after.
        ButterKnife.inject(this);
        // Registering enables sendEventBus, and onDestroy undoes it so a closed screen stops
        // receiving top-up events.
        EventBus.getDefault().register(this);
        tvTitle.setText("金币充值");
        tv_yemoney.setText(MyApplication.userData.getMoney());//余额
        tv_moneysyue.setText(MyApplication.userData.getBounty());//疑似打赏的金币

        // The hint fills the cz pattern with getRmb2money, and without user data the hint stays
        // null.
        String hintPattern = getResourcesString(R.string.cz);
        String money = null;
        if (MyApplication.userData != null){
            money =String.format(hintPattern,MyApplication.userData.getRmb2money());
        }
        etMoney.setHint(money);
        // beforeTextChanged and afterTextChanged are empty. All the work happens in onTextChanged,
        // which reads the field's current text rather than the callback arguments.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs on every edit. An empty field skips the whole block, so the button and
                // the preview keep their last state.
                if(etMoney.getText().toString()!=null&&!etMoney.getText().toString().equals("")){
                    // Zero or negative amounts disable the button with the gray background, and
                    // positive ones enable it with the red one. Text that isn't a number makes
                    // parseFloat throw NumberFormatException.
                    if (etMoney.getText().toString().length()<=0||  Float.parseFloat(etMoney.getText().toString())<=0) {
                        buttonCz.setEnabled(false);
                        buttonCz.setBackgroundResource(R.drawable.shape_gray_pull);
                    } else {
                        buttonCz.setBackgroundResource(R.drawable.shape_red_search_pull20);
                        buttonCz.setEnabled(true);
                    }
                    if(etMoney.getText().toString().equals("")){
                        tvShowmoney.setText("0");
                    }else {
                        // The preview is the input divided by getRmb2money. With 10 per unit,
                        // typing 50 gives 5.0f, which is shown as "5.0" because a float joined to
                        // a string prints at least one decimal.
                        float mon=Float.valueOf(MyApplication.userData.getRmb2money());
                        float money=Float.valueOf(etMoney.getText().toString())/mon;
                        // A zero quotient, for example from typing 0, shows "0" instead of "0.0".
                        if(money==0){
                            tvShowmoney.setText("0");
                        }else {
                            tvShowmoney.setText( (money)+"");
                        }
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }



    /**
     * This is called for a TopUpInfo of type 0, with the event's title as the amount; a successful
     * reply string is only logged.
     */
    void IsTruePwd(String money) {
        Call<String> checkMoneyCall = RetrofitUtil.getAPIService().checkMoney(money);
        checkMoneyCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userDatas) {
                Log.d("LD","赏金充金币:"+userDatas);
                CommonHttp.getUserInfo(MyApplication.userData.getId());
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // A failure is broadcast as an ERROR ObjectEvent. A success reloads the user's
                // balances.
                EventBus.getDefault().post(new ObjectEvent(Constants.EventReturnType.ERROR));
            }

        });
    }

    /**
     * type picks the client flow (1 for Alipay, 2 for WeChat), while types is the value getMoney
     * receives. sendEventBus pairs them inversely, 1 with 2 and 2 with 1, so changing one mapping
     * means changing the other.
     */
    private void getSign(final int type, int types, String money) {
        Call<SignData> getMoneyCall = RetrofitUtil.getAPIService().getMoney(money,types);
        getMoneyCall.enqueue(new CustomerCallBack<SignData>() {
            @Override
            public void onResponseResult(SignData response) {
                // The response is stored before dispatch because aliPay and wxPay read mSignData
                // instead of taking it as an argument. Any other type stores the data and starts
                // nothing.
                mSignData = response;
                switch (type) {
                    case 1:// 支付宝支付
                        aliPay();
                        break;
                    case 2:// 微信支付
                        registerWX();// 先注册微信
                        wxPay();
                        break;
                }
            }

            // On error no payment starts and nothing is shown to the user.
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }

        });
    }


    // 注册微信支付接口
    private void registerWX() {
        // Each call creates a fresh IWXAPI and registers the app id with the WeChat client.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
    }

    // 微信支付
    private void wxPay() {
        req = new PayReq();
        // Every PayReq field except extData is copied unchanged from the WeiXinParams in the
        // getMoney response.
        WXPayData wxPayData = mSignData.getWeiXinParams();
        req.appId = wxPayData.getAppid();
        req.partnerId = wxPayData.getPartnerid();
        req.prepayId = wxPayData.getPrepayid();
        req.nonceStr = wxPayData.getNoncestr();
        req.timeStamp = wxPayData.getTimestamp();
        req.packageValue = wxPayData.getPackageX();
        req.sign = wxPayData.getSign();
        req.extData = "app data";

        // The request goes to the WeChat client and the screen closes at once, so this activity
        // neither waits for nor reads the payment outcome.
        api.sendReq(req);
        finish();
    }

    // 支付宝支付
    private void aliPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and
                // its result string is posted to mHandler for the UI work.
                PayTask alipay = new PayTask(TopUpActivity.this);
                String result = alipay.pay(mSignData.getAliSign(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                // resultStatus picks the outcome. "9000" shows a success toast, sets result 121
                // and finishes. "8000", "4000" and "6001" each show their own message, and any
                // other status shows a failure toast. Only "9000" closes the screen.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(TopUpActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    TopUpActivity.this.setResult(121, TopUpActivity.this.getIntent());
                    TopUpActivity.this.finish();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(TopUpActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "4000")) {
                            ToastUtils.show("请先安装支付宝钱包");
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtils.show("支付取消");
                            } else {
                                Toast.makeText(TopUpActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                    break;
            }
        }
    };


    /**
     * Shows the progress dialog, calls payOrder, and hides the dialog on both outcomes. On success
     * it also sets result 121, reloads the user info and finishes.
     */
    private void payPrice() {
        showProgressDialog();
        Call<String> payOrderCall = RetrofitUtil.getAPIService().payOrder("");
        payOrderCall.enqueue(new CustomerCallBack<String>() {

            @Override
            public void onResponseResult(String response) {
                dismissProgressDialog();
                ToastUtils.show("支付成功");
                TopUpActivity.this.setResult(121, TopUpActivity.this.getIntent());
                CommonHttp.getUserInfo(MyApplication.userData.getId());
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here, so every result only reaches the base class.
        if (resultCode != 0) {
            switch (requestCode) {

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendEventBus(TopUpInfo up){
        // title carries the amount for every type, and types outside 0 to 2 are ignored.
        switch (up.getType()){
            case 0:
                IsTruePwd(up.getTitle());
                break;
            case 1:
                getSign(1,2,up.getTitle());
                break;
            case 2:
                getSign(2,1,up.getTitle());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in onCreate; without it the bus would keep a
        // reference to the destroyed activity and keep calling it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.button_showDetail, R.id.button_cz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_showDetail:
                // Opens MoneyTopUpActivity with no extras.
                startActivity(new Intent(TopUpActivity.this, MoneyTopUpActivity.class));
                break;
            case R.id.button_cz:
                // An empty field stops here with a toast. Otherwise the raw text goes to
                // SelectTopUpActivity as the "money" extra.
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtils.show("请填写金币数");
                } else {

                    Intent it2 = new Intent(TopUpActivity.this, SelectTopUpActivity.class);
                    it2.putExtra("money", etMoney.getText().toString());
                    startActivity(it2);
                }
                break;
        }
    }

}
