/*
 * Lets the user pick one of three options, posts the choice as a VidoeinInfo on the default
 * EventBus and closes. The activity registers on the bus in onCreate and unregisters in onDestroy.
 * While it is registered, helloEventBus receives ObjectEvents on the main thread. When the message
 * is SUCCESS it returns result code 114 with the stored tag.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.evemode.VidoeinInfo;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectNoteActivity extends BaseActivity {

    @InjectView(R.id.photo_layout)
    LinearLayout photoLayout;

    /**
     * Stays 0 until an option is tapped, then 11, 22 or 33. It is sent both in the posted event
     * and as the "tag" extra.
     */
    int tagCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_note);
        ButterKnife.inject(this);
        // Registration relies on the @Subscribe method below; unregistering in onDestroy keeps the
        // bus from holding on to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_male, R.id.ll_female, R.id.tv_submit, R.id.ll_not})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_male:
                tagCode = 11;
                break;
            case R.id.ll_female:
                tagCode = 22;
                break;
            case R.id.ll_not:
                tagCode = 33;
                break;
            // Submit closes without posting, because the return skips the post below.
            case R.id.tv_submit:
                finish();
                return;
        }
        // Posts the tag with an empty second argument, then finishes without waiting for any
        // reply.
        EventBus.getDefault().post(new VidoeinInfo(tagCode,""));
        finish();
    }

    /**
     * The cast requires getMsg() to hold a Constants.EventReturnType, and any other type throws
     * ClassCastException. Only SUCCESS is handled; any other value just dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(ObjectEvent commonEvent) {
        dismissProgressDialog();
        switch ((Constants.EventReturnType) commonEvent.getMsg()) {
            case SUCCESS:
                ToastUtils.show("修改成功！");
                // Puts mSexTxt and tagCode on the starting intent, which is then returned as the
                // result.
                getIntent().putExtra("result", mSexTxt);
                getIntent().putExtra("tag", tagCode);
                setResult(114, getIntent());
                hideKeyboard();
                finish();
                break;
        }

    }

    private String mSexTxt;
}
