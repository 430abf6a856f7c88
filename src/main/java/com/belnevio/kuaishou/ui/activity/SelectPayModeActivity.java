/*
 * Offers the four payment methods as a list in a bottom sheet and returns the one the user taps.
 * onCreate reads the caller's current 'selected' label. initData builds one PayData per method,
 * marks the matching one as selected, sizes the sheet and fills the adapter. An item click writes
 * that item's name back into the starting intent as 'selected' and finishes with RESULT_OK, which
 * SelectPayActivity's request 117 shows in tvWay. The close icon finishes without setting a
 * result.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.SeletPayAdapter;
import com.belnevio.kuaishou.ui.model.PayData;

import java.util.ArrayList;
import java.util.List;

public class SelectPayModeActivity extends BaseActivity
{
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.photo_layout)
    LinearLayout photoLayout;
    @InjectView(R.id.lv_list)
    ListView lvList;
    private SeletPayAdapter adapter;
    private List<PayData> payDataList;
    private String mSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_mode);
        ButterKnife.inject(this);
        mSelected = getIntent().getExtras().getString("selected");
        initData();
    }

    private void initData()
    {

        payDataList = new ArrayList<>();

        PayData payData = new PayData();
        payData.setName("余额");

        PayData payData1 = new PayData();
        payData1.setName("支付宝");

        PayData payData2 = new PayData();
        payData2.setName("微信");

        PayData payData3 = new PayData();
        payData3.setName("银联");

        String name = mSelected;
        // A label that matches none of the four cases leaves every item unselected. mSelected must
        // not be null, because switching on a null String throws NullPointerException.
        switch (name)
        {
            case "余额":
                payData.setSelected(true);
                payData1.setSelected(false);
                payData2.setSelected(false);
                payData3.setSelected(false);
                break;
            case "支付宝":
                payData.setSelected(false);
                payData1.setSelected(true);
                payData2.setSelected(false);
                payData3.setSelected(false);
                break;
            case "微信":
                payData.setSelected(false);
                payData1.setSelected(false);
                payData2.setSelected(true);
                payData3.setSelected(false);
                break;
            case "银联":
                payData.setSelected(false);
                payData1.setSelected(false);
                payData2.setSelected(false);
                payData3.setSelected(true);
                break;
        }

        // The list order is balance, WeChat, Alipay, UnionPay, not the order the objects were
        // built in. So payData2 sits at position 1 and payData1 at position 2.
        payDataList.add(payData);
        payDataList.add(payData2);
        payDataList.add(payData1);
        payDataList.add(payData3);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, windowHeight / 3 * 2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        photoLayout.setLayoutParams(layoutParams);
        adapter = new SeletPayAdapter(this);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The name is read from the adapter's data at the clicked position, so it matches
                // the row that was tapped; for example, position 2 returns the Alipay label.
                getIntent().putExtra("selected", adapter.getData().get(position).getName());
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        // Clearing before addAll leaves exactly the four options in the adapter, at the same
        // positions as in payDataList.
        adapter.getData().clear();
        adapter.addAll(payDataList);
        lvList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
