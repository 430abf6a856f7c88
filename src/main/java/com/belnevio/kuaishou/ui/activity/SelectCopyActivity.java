/*
 * Presents four choices and ends itself after any tap, returning to the caller a result code that
 * depends on which choice was tapped. onCreate only inflates the layout and injects the views;
 * onClick does the rest.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;

public class SelectCopyActivity extends BaseActivity {

    @InjectView(R.id.tv_next_one)
    TextView tvNextOne;
    @InjectView(R.id.tv_next_five)
    TextView tvNextFive;
    @InjectView(R.id.photo_layout)
    LinearLayout photoLayout;
    @InjectView(R.id.tv_next_all)
    TextView tvNextAll;
    @InjectView(R.id.tv_next_cancle)
    TextView tvNextCancle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_copy);
        ButterKnife.inject(this);
    }

    /**
     * Sizes photoLayout to the full width and two thirds of windowHeight, pinned to the bottom of
     * a RelativeLayout parent. The integer division runs first: a windowHeight of 1920 gives
     * 1920/3 = 640, times 2 = 1280.
     */
    private void initData() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, windowHeight/3*2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        photoLayout.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.tv_next_one, R.id.tv_next_five, R.id.tv_next_all, R.id.tv_next_cancle})
    public void onClick(View view) {
        // tv_next_one, tv_next_five and tv_next_all set result codes 131, 132 and 133, each with
        // the starting intent. tv_next_cancle matches no case, so no result is set for it.
        switch (view.getId()) {
            case R.id.tv_next_one://单接
                setResult(131,getIntent());
                break;
            case R.id.tv_next_five://满五接
                setResult(132,getIntent());
                break;
            case R.id.tv_next_all://全部接
                setResult(133,getIntent());
                break;

        }
        // finish runs for every tapped view, including cancel.
        finish();
    }
}
