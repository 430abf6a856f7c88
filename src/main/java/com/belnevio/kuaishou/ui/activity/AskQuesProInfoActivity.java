/*
 * Shows one question record passed in through the intent: its content, its creation date formatted
 * by Tools.long2StringF, and its images in a grid. The record must be present under the "data"
 * extra, because its getters are called without a null check.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.GridImageAdapter;
import com.belnevio.kuaishou.ui.model.ProDocListItemData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.Arrays;
import java.util.List;

public class AskQuesProInfoActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.textV_queIfoDate)
    TextView textVQueIfoDate;
    @InjectView(R.id.textV_queIfoCont)
    TextView textVQueIfoCont;
    @InjectView(R.id.gridV_quegridView)
    GridView gridVQuegridView;
    ProDocListItemData data;
    GridImageAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_ques_infos);
        ButterKnife.inject(this);
        tvTitle.setText("详情页");

        data = (ProDocListItemData) getIntent().getSerializableExtra("data");

        textVQueIfoCont.setText(data.getContent());

        textVQueIfoDate.setText(Tools.long2StringF(data.getCreateDate()));
        String imgs = data.getImgs();
        // imgs holds comma-separated entries, so "a,b" gives two images. A null or empty value
        // yields no images, because splitting an empty string would produce one empty entry.
        String[] img = (imgs == null || imgs.isEmpty()) ? new String[0] : imgs.split(",");
        List<String> iamgeList = Arrays.asList(img);
        gridAdapter = new GridImageAdapter(getApplicationContext(), iamgeList);
        gridVQuegridView.setAdapter(gridAdapter);

    }
}
