/*
 * Lets the user enter the courier company and tracking number for a returned order. onCreate reads
 * "orderId" and "isEdit" from the intent extras and fetches the return details. When they arrive
 * they are kept in mBackDetail and shown in the address text views and the two edit boxes. Tapping
 * submit sends the two edited values, either as a new submission keyed by the fetched detail's id
 * or, when isEdit is true, as a modification keyed by the order id; on success the screen
 * finishes.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BackDetailData;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.utils.ToastUtils;

import retrofit2.Call;

public class ReturnGoodsActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_zipcode)
    TextView tvZipcode;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;
    @InjectView(R.id.et_company)
    EditText etCompany;
    @InjectView(R.id.et_num)
    EditText etNum;
    /**
     * Order id from the intent; it is used to fetch the details and, in edit mode, as the key of
     * the modify request.
     */
    private String mOrderId;
    /**
     * Null until getBackDetail succeeds; subBackInfo returns early while it is null.
     */
    private BackDetailData mBackDetail;
    /**
     * Chooses which request the submit button sends; false when the extra is absent, since
     * getBoolean defaults to false.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods);
        ButterKnife.inject(this);
        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        mOrderId = getIntent().getExtras().getString("orderId");
        isEdit = getIntent().getExtras().getBoolean("isEdit");
        tvTitle.setText("填写退货信息");
        getBackDetail();
    }

    /**
     * Requires mBackDetail to be set; getBackDetail calls this only after storing the response.
     * Each label is a fixed prefix joined to the field value, so a null field shows as the text
     * "null".
     */
    private void initData() {
        tvAddress.setText("卖家地址：" + mBackDetail.getAddress());
        tvName.setText("收货人：" + mBackDetail.getReceiverName());
        tvPhone.setText("联系方式：" + mBackDetail.getReceiverPhone());
        tvZipcode.setText("邮编：" + mBackDetail.getZipCode());
        tvRemark.setText("备注：" + mBackDetail.getRemarks());

        // The edit boxes are prefilled with any courier company and number already saved, so in
        // edit mode the user changes existing values.
        etCompany.setText(mBackDetail.getExpressCompany());
        etNum.setText(mBackDetail.getExpressNumber());
    }

    /**
     * Bound to tv_submit by the view injector. It branches on isEdit, which is set once in
     * onCreate.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        if (isEdit) {
            backEdit();
        } else {
            subBackInfo();
        }

    }

    /**
     * Sends only the courier company and number, in a fresh BackDetailData. The request is
     * addressed by the id from the fetched detail, not by mOrderId.
     */
    private void subBackInfo() {
        // Before the detail has loaded there is no id to submit against, so taps are ignored.
        if (mBackDetail == null) {
            return;
        }
        BackDetailData backDetailData = new BackDetailData();
        backDetailData.setExpressCompany(etCompany.getText().toString());
        backDetailData.setExpressNumber(etNum.getText().toString());
        Call<String> submitBackInfoCall = RetrofitUtil.getAPIService().submitBackInfo(mBackDetail.getId(), backDetailData);
        submitBackInfoCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                dismissProgressDialog();
                ToastUtils.show("提交成功！");
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Unlike subBackInfo, this needs no loaded detail: it is keyed by mOrderId and can run before
     * getBackDetail answers.
     */
    private void backEdit() {
        BackDetailData backDetailData = new BackDetailData();
        backDetailData.setExpressCompany(etCompany.getText().toString());
        backDetailData.setExpressNumber(etNum.getText().toString());
        Call<String> modifyBackInfoCall = RetrofitUtil.getAPIService().modifyBackInfo(mOrderId, backDetailData);
        modifyBackInfoCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                ToastUtils.show("申请修改成功！");
                // Returns result code 122 to the caller, carrying the original intent, before
                // finishing.
                setResult(122,getIntent());
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Runs from onCreate. On success it stores the response and then fills the views, in that
     * order because initData reads mBackDetail.
     */
    private void getBackDetail() {
        Call<BackDetailData> getBackDetailCall = RetrofitUtil.getAPIService().getBackDetail(mOrderId);
        getBackDetailCall.enqueue(new CustomerCallBack<BackDetailData>() {
            @Override
            public void onResponseResult(BackDetailData response) {
                dismissProgressDialog();
                mBackDetail = response;
                initData();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }
}
