/*
 * Asks for a payment password and checks it with the server before a payment may go on. onCreate
 * binds the views, registers with EventBus and reads the optional 'tag' and 'money' extras.
 * Pressing send or Enter in the field calls IsTruePwd, which passes the text through MD5Util.md5
 * and sends it to checkPwd. On a successful reply the screen posts a TopUpInfo event if it was
 * started with a 'tag', and otherwise returns result code 100 to its caller; either way it then
 * closes.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.evemode.TopUpInfo;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.utils.MD5Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SelectPasswordActivity extends BaseActivity
{
    @InjectView(R.id.select_pwd)
    EditText select_pwd;
    @InjectView(R.id.iv_male)
    ImageView iv_male;
    /**
     * These defaults stay when the matching extra is absent. Both values leave this screen only
     * inside the TopUpInfo event, and that event is posted only when 'tag' was supplied.
     */
    int tagCode = -1;
    String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_psw);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("tag"))
        {
            tagCode = getIntent().getExtras().getInt("tag");
        }
        if (getIntent().hasExtra("money"))
        {
            money = getIntent().getExtras().getString("money");
        }
        select_pwd.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                boolean handled = false;
                // IME_ACTION_SEND covers the keyboard's send button. The key-event branch catches
                // Enter and only acts on ACTION_DOWN, so one press starts one check rather than
                // one for down and one for up. event can be null for IME actions, which is why it
                // is tested for null first.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN))
                {

                    IsTruePwd();
                    //处理事件
                    handled = true;
                }
                return handled;
            }
        });
        iv_male.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

    }

    /**
     * 校验密码
     */
    void IsTruePwd()
    {
        Call<String> checkPwdCall = RetrofitUtil.getAPIService().checkPwd(MD5Util.md5(select_pwd.getText().toString()));
        checkPwdCall.enqueue(new CustomerCallBack<String>()
        {
            @Override
            public void onResponseResult(String userDatas)
            {
                // This re-reads the intent instead of testing tagCode, so a supplied 'tag' whose
                // value is -1 still takes the event path.
                if (getIntent().hasExtra("tag"))
                {
                    EventBus.getDefault().post(new TopUpInfo(tagCode,money));
                } else
                {
                    setResult(100, getIntent());
                }
                finish();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError)
            {

            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // This pairs with the register call in onCreate. Without it EventBus would keep a
        // reference to the destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(ObjectEvent commonEvent)
    {
        // Every ObjectEvent delivered on the main thread dismisses the progress dialog before
        // anything else runs.
        dismissProgressDialog();
        switch ((Constants.EventReturnType) commonEvent.getMsg())
        {


        }
    }
}
