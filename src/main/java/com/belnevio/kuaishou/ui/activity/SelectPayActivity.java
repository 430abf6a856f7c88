/*
 * Shows the order amount in a bottom sheet and pays the order by the chosen method. onCreate reads
 * 'orderId' and 'totalPrice' from the intent. Tapping the way row opens SelectPayModeActivity with
 * request 117, and the label picked there replaces tvWay's text; submit then dispatches on that
 * text. Balance goes through SurePwdActivity with request 115 and then payPrice, while Alipay and
 * WeChat first call getSign, which stores the server's signature in mSignData before calling
 * aliPay or wxPay. Alipay's result travels from a worker thread to mHandler, which reports the
 * outcome.
 */
package com.belnevio.kuaishou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.SignData;
import com.belnevio.kuaishou.ui.model.WXPayData;
import com.belnevio.kuaishou.utils.PayResult;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import retrofit2.Call;

public class SelectPayActivity extends BaseActivity
{
    /**
     * This value is the what-code that tags the Alipay result message so mHandler can recognise
     * it.
     */
    private static final int SDK_PAY_FLAG = 1;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.tv_way)
    TextView tvWay;
    @InjectView(R.id.rl_way)
    RelativeLayout rlWay;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.photo_layout)
    LinearLayout photoLayout;
    private String mOrderId;
    private String mTotalPrice;
    /**
     * getSign's success callback fills this field, and aliPay and wxPay read it. Both run only
     * from that callback, after the field is set.
     */
    private SignData mSignData;
    /**
     * registerWX creates this just before the WeChat sign request, and it is null until then.
     */
    private IWXAPI api;
    private PayReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay);
        ButterKnife.inject(this);
        // getExtras() is used without a check, so the starting intent must carry extras.
        mOrderId = getIntent().getExtras().getString("orderId");
        mTotalPrice = getIntent().getExtras().getString("totalPrice");
        initData();
    }

    private void initData()
    {
        // The height is computed in integer math, dividing before multiplying. A windowHeight of
        // 1000 gives 333 * 2 = 666, roughly two thirds of the window. ALIGN_PARENT_BOTTOM pins the
        // sheet to the bottom of the screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, windowHeight / 3 * 2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        photoLayout.setLayoutParams(layoutParams);
        tvMoney.setText(mTotalPrice + "元");
    }

    @OnClick({R.id.tv_submit, R.id.iv_close, R.id.rl_way})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_submit:
            {
                // The route is chosen by the displayed label, so these strings must match the
                // names SelectPayModeActivity returns. Any other text makes submit do nothing.
                if (tvWay.getText().toString().equals("余额"))
                {
                    Intent intent = new Intent(SelectPayActivity.this, SurePwdActivity.class);
                    startActivityForResult(intent, 115);
                } else if (tvWay.getText().toString().equals("支付宝"))
                {
                    getSign(1);

                } else if (tvWay.getText().toString().equals("微信"))
                {
                    // registerWX has to run before getSign(2), because wxPay is reached from the
                    // sign callback and sends its request through api.
                    registerWX();
                    getSign(2);
                } else if (tvWay.getText().toString().equals("银联"))
                {
                    getSign(3);

                }
                break;
            }
            case R.id.iv_close:
            {
                canclePay();
                break;
            }
            case R.id.rl_way:
            {
                Intent intent = new Intent(this, SelectPayModeActivity.class);
                // The current label is passed along so the mode list can mark it as selected.
                intent.putExtra("selected", tvWay.getText().toString());
                startActivityForResult(intent, 117);
                break;
            }
        }
    }

    private void getSign(final int type)
    {
        // type plays two roles: it is sent to the server, and in the callback it picks the payment
        // routine (1 Alipay, 2 WeChat, 3 UnionPay).
        Call<SignData> getPaySignCall = RetrofitUtil.getAPIService().getPaySign(mOrderId, type);
        getPaySignCall.enqueue(new CustomerCallBack<SignData>()
        {
            @Override
            public void onResponseResult(SignData response)
            {
                mSignData = response;
                switch (type)
                {
                    case 1:
                        aliPay();
                        break;
                    case 2:
                        wxPay();
                        break;
                    case 3:
                        ylPay();
                        break;
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError)
            {

            }
        });


    }

    private void aliPay()
    {
        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                PayTask alipay = new PayTask(SelectPayActivity.this);
                // pay waits for the Alipay flow to finish and returns its raw result string. That
                // string is handed to mHandler rather than used on this thread.
                String result = alipay.pay(mSignData.getAliSign(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private void wxPay()
    {
        // Every PayReq field is copied from the WeiXinParams in mSignData; only extData is set
        // locally.
        req = new PayReq();
        WXPayData wxPayData = mSignData.getWeiXinParams();
        req.appId = wxPayData.getAppid();
        req.partnerId = wxPayData.getPartnerid();
        req.prepayId = wxPayData.getPrepayid();
        req.nonceStr = wxPayData.getNoncestr();
        req.timeStamp = wxPayData.getTimestamp();
        req.packageValue = wxPayData.getPackageX();
        req.sign = wxPayData.getSign();
        req.extData = "app data";

        api.sendReq(req);
        // The activity closes right after the request goes to WeChat and sets no result, so the
        // caller receives RESULT_CANCELED.
        finish();
    }

    private void ylPay()
    {

    }

    private void canclePay()
    {
        ToastUtils.show("支付取消");
        // The same code, 121, is also set on both payment-success paths.
        setResult(121, getIntent());
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // Back is routed through canclePay, so leaving by back shows the cancel toast and returns
        // 121, just like the close icon.
        canclePay();
    }

    private void payPrice()
    {
        // This is reached only from onActivityResult after SurePwdActivity returns a non-zero
        // result. The dialog is dismissed in both callbacks.
        showProgressDialog();
        Call<String> payOrderCall = RetrofitUtil.getAPIService().payOrder(mOrderId);
        payOrderCall.enqueue(new CustomerCallBack<String>()
        {
            @Override
            public void onResponseResult(String response)
            {
                dismissProgressDialog();
                ToastUtils.show("支付成功");
                setResult(121, getIntent());
                // After a balance payment, this asks CommonHttp to reload the user's info for
                // MyApplication.userData's id.
                CommonHttp.getUserInfo(MyApplication.userData.getId());
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError)
            {
                dismissProgressDialog();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SDK_PAY_FLAG:
                {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        Toast.makeText(SelectPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        setResult(121, getIntent());
                        finish();
                    } else
                    {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000"))
                        {
                            Toast.makeText(SelectPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "4000"))
                        {
                            ToastUtils.show("请先安装支付宝钱包");
                        } else if (TextUtils.equals(resultStatus, "6001"))
                        {
                            ToastUtils.show("支付取消");
                        } else
                        {
                            // 其他值判断为支付失败
                            Toast.makeText(SelectPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {


        // A result code of 0 is RESULT_CANCELED, so closing SurePwdActivity or
        // SelectPayModeActivity without a result changes nothing here. Any other code is acted on,
        // including RESULT_OK (-1) from the mode list.
        if (resultCode != 0)
        {
            switch (requestCode)
            {

                case 115:
                    payPrice();
                    break;
                case 117:
                    // SelectPayModeActivity returns its intent with the 'selected' extra whenever
                    // it sets RESULT_OK, and that is the value read here.
                    tvWay.setText(data.getExtras().getString("selected"));
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void registerWX()
    {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
