/*
 * Gender picker built on the SelectNoteActivity layout. setOption puts a gender label into each of
 * the three option rows and wires their clicks. A tap on an option stores a code and a label in
 * the launching intent and returns it with result 114. The submit button acts as cancel and closes
 * without a result.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.kuaishou.R;

/**
 * 选择性别：男(1)、女(2)、保密(0)。和SelectNoteActivity共用底部三项的布局（ll_male/ll_female/ll_not，
 * tv_submit为取消），只把三项的文字换成性别。
 * 选中后以114返回启动它的intent，加上 tag（int，性别值）和 result（String，显示的文字）；取消时不带数据关闭。
 * 调用方（KS_PerfectInformationActivity、UserInfoEditActivity）自己提交性别，这里不请求服务器。
 */
public class SelectSexActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to 0, the same code the "keep private" option sets.
     */
    int tagCode = 0;
    private String mSexTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_note);
        setOption(R.id.ll_male, "男");
        setOption(R.id.ll_female, "女");
        setOption(R.id.ll_not, "保密");
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    /** 选项里唯一的子view是文字 */
    private void setOption(int id, String text) {
        // Assumes the option row is a LinearLayout whose first child is the label TextView.
        LinearLayout option = (LinearLayout) findViewById(id);
        ((TextView) option.getChildAt(0)).setText(text);
        option.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_male:
                tagCode = 1;
                mSexTxt = "男";
                break;
            case R.id.ll_female:
                tagCode = 2;
                mSexTxt = "女";
                break;
            case R.id.ll_not:
                tagCode = 0;
                mSexTxt = "保密";
                break;
            // Cancel returns early, so no result is set and the caller sees RESULT_CANCELED.
            case R.id.tv_submit:
                finish();
                return;
        }
        // The extras are written into the launching intent, so the caller gets its own extras back
        // as well. Example: female sets tag 2 and the female label.
        getIntent().putExtra("result", mSexTxt);
        getIntent().putExtra("tag", tagCode);
        setResult(114, getIntent());
        finish();
    }
}
