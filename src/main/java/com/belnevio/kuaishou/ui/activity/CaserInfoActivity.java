/*
 * Shows a detail screen with a fixed title and an image grid filled from a built-in list of six
 * image addresses that testData returns. onCreate binds the views, then passes the list to a
 * GridImageAdapter created with the application context.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaserInfoActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.textV_queIfoCont)
    TextView textVQueIfoCont;
    @InjectView(R.id.gridV_quegridView)
    GridView gridVQuegridView;
    List<String> iamgeList;
    GridImageAdapter gridAdapter;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caser_info);
        ButterKnife.inject(this);
        tvTitle.setText("详情页");
        iamgeList = testData();
        gridAdapter = new GridImageAdapter(getApplicationContext(), iamgeList);
        gridVQuegridView.setAdapter(gridAdapter);
    }

    void getCaserInfo() {

    }

    /**
     * Returns a new mutable list on each call. Three addresses each appear twice, so the grid
     * shows six cells with repeated images.
     */
    @NonNull
    private List<String> testData() {
        List<String> iamgeList = new ArrayList<>();
        iamgeList.add("http://img1.3lian.com/2015/a2/246/d/58.jpg");
        iamgeList.add("http://img1.imgtn.bdimg.com/it/u=2843449816,1938708421&fm=21&gp=0.jpg");
        iamgeList.add("http://f2.dn.anqu.com/down/ZDVmZg==/allimg/1301/60-130130114527.jpg");
        iamgeList.add("http://img1.3lian.com/2015/a2/246/d/58.jpg");
        iamgeList.add("http://f2.dn.anqu.com/down/ZDVmZg==/allimg/1301/60-130130114527.jpg");
        iamgeList.add("http://img1.imgtn.bdimg.com/it/u=2843449816,1938708421&fm=21&gp=0.jpg");

        return iamgeList;
    }
}
