/*
 * Report-reason picker. The reasons come from the report_reasons string array and fill a list.
 * Tapping a reason posts a VidoeinInfo(44, reason) event on the default EventBus and closes the
 * screen. "Contact service" posts VidoeinInfo(45, "") and cancel only closes, so the opening
 * screen does the actual work in its subscribers.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.evemode.VidoeinInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 举报原因选择：选中的原因作为VidoeinInfo(44, 原因)发出，"联系客服"发出VidoeinInfo(45, "")，取消直接关闭。
 * 打开它的页面（KSMineActivity、VidoeInfoActivity）订阅这两个事件，自己去举报或打开客服会话。
 */
public class SelectReportActivity extends BaseActivity implements View.OnClickListener {

    ListView lvReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_report);
        lvReport = (ListView) findViewById(R.id.lv_report);
        // Final so the click listener can read the array. The adapter shows the array in order, so
        // position indexes it directly.
        final String[] reasons = getResources().getStringArray(R.array.report_reasons);
        lvReport.setAdapter(new ArrayAdapter<String>(this, R.layout.item_select_report, reasons));
        lvReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posted before finish, so the subscriber in the opening screen receives the
                // chosen reason.
                EventBus.getDefault().post(new VidoeinInfo(44, reasons[position]));
                finish();
            }
        });
        findViewById(R.id.tv_report_service).setOnClickListener(this);
        findViewById(R.id.tv_report_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report_service://联系客服
                EventBus.getDefault().post(new VidoeinInfo(45, ""));
                break;
        }
        // Reached by both buttons; cancel posts nothing.
        finish();
    }
}
