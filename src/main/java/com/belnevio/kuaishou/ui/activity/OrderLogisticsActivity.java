/*
 * Shows the logistics of one order: an image loaded from the "path" extra, plus the shipment's
 * status, carrier, tracking number and a timeline list fetched from the server for the "orderId"
 * extra. onCreate must inflate the layout and run ButterKnife.inject before any view field is
 * used. It then starts getExpress, whose callback fills the text views and hands the detail
 * entries to an OrderLogisticsAdapter on the ListView. A progress dialog is shown before the
 * request and dismissed on both success and error.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.OrderLogisticsAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.ExpressData;
import com.belnevio.kuaishou.ui.model.ExpressDetailData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderLogisticsActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ologistics_icon)
    ImageView ologisticsIcon;
    @InjectView(R.id.ologistics_state)
    TextView ologisticsState;
    @InjectView(R.id.ologistics_name)
    TextView ologisticsName;
    @InjectView(R.id.ologistics_number)
    TextView ologisticsNumber;
    @InjectView(R.id.ologistics_tel)
    TextView ologisticsTel;
    @InjectView(R.id.rv_list)
    ListView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before injection, because injection finds the views by id
        // inside it; in the other order the required lookups fail.
        setContentView(R.layout.activity_order_logistics);
        ButterKnife.inject(this);
        tvTitle.setText(getResourcesString(R.string.order_logistices));
        String path = getIntent().getStringExtra("path");
        // Glide shows default_error both while the image loads and when the load fails, so the
        // icon always has some image.
        Glide.with(this).load(path).placeholder(R.drawable.default_error)
                .error(R.drawable.default_error).crossFade().into(ologisticsIcon);

        String id= getIntent().getStringExtra("orderId");
        getExpress(id);
    }

    /**
     * Builds five fixed ExpressDetailData entries, each stamped with the current time, and shows
     * them through the same adapter getExpress uses, without any network call.
     */
    void testData(){
        List<ExpressDetailData> data = new ArrayList<>();
        ExpressDetailData dd = new ExpressDetailData();
        dd.setRemarks("【北京】 北京已打包");
        dd.setCreateDate(System.currentTimeMillis());

        ExpressDetailData dd1 = new ExpressDetailData();
        dd1.setRemarks("【北京】 北京快递已揽收");
        dd1.setCreateDate(System.currentTimeMillis());

        ExpressDetailData dd2 = new ExpressDetailData();
        dd2.setRemarks("【河北】 已到河北中转站");
        dd2.setCreateDate(System.currentTimeMillis());

        ExpressDetailData dd3 = new ExpressDetailData();
        dd3.setRemarks("【济南】 已到河北中转站正在敛件");
        dd3.setCreateDate(System.currentTimeMillis());

        ExpressDetailData dd4 = new ExpressDetailData();
        dd4.setRemarks("【济南】 高新区顺路快递员马云正在为您派件,请保持电话畅通");
        dd4.setCreateDate(System.currentTimeMillis());

        // Entries are added from dd4 down to dd, the reverse of the order they were created, so
        // the adapter receives the latest stage first.
        data.add(dd4);
        data.add(dd3);
        data.add(dd2);
        data.add(dd1);
        data.add(dd);
        OrderLogisticsAdapter timelineAdapter = new OrderLogisticsAdapter(this,data);
        rvList.setAdapter(timelineAdapter);
    }

    /**
     * Shows the dialog, then enqueues an asynchronous request; the callback methods run later,
     * after onCreate has returned.
     */
    void getExpress(String id){
        showProgressDialog();
        Call<ExpressData> getExpressCall = RetrofitUtil.getAPIService().getExpress(id);
        getExpressCall.enqueue(new CustomerCallBack<ExpressData>() {
            @Override
            public void onResponseResult(ExpressData response) {
                dismissProgressDialog();
                // The header fields come straight from the response. The list below gets a new
                // adapter each time a response arrives.
                ologisticsState.setText(response.getRemarks());
                ologisticsName.setText(response.getCompany());
                ologisticsNumber.setText(response.getExpressNumber());
                List<ExpressDetailData> data = response.getData();
                // A divider height of 0 removes the ListView's own separators between timeline
                // rows.
                rvList.setDividerHeight(0);
                OrderLogisticsAdapter timelineAdapter = new OrderLogisticsAdapter(OrderLogisticsActivity.this,data);
                rvList.setAdapter(timelineAdapter);
            }

            // On failure only the dialog is closed; the text views and list keep whatever they
            // already showed.
            @Override
            public void onResponseError(BaseData er, boolean isNetError) {
                dismissProgressDialog();
            }
        });
    }
}
