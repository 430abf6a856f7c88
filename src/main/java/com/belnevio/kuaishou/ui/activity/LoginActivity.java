/*
 * Hosts the login and registration pages as two fragments in one container, switching between them
 * when a tab label is tapped and moving a marker under the chosen label. Results from the
 * fragments arrive as LoginRegiInfo events on the EventBus. A server login success starts the chat
 * login in loginHX, which on success opens MainActivity and finishes this screen. onActivityResult
 * passes third-party authorization results to the Tencent SDK and to the login fragment's
 * mSsoHandler.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.DemoHelper;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.db.DemoDBManager;
import com.belnevio.kuaishou.ui.evemode.LoginRegiInfo;
import com.belnevio.kuaishou.ui.fragment.KS_Login_LogiFragment;
import com.belnevio.kuaishou.ui.fragment.KS_Login_RegiFragment;
import com.belnevio.kuaishou.ui.model.QWXData;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {
    @InjectView(R.id.regin_sanj)//点击注册 出现在底下的三角 ImageView
            ImageView regin_sanj;
    @InjectView(R.id.login_sanj)//点击登录后 出现在底下的三角 ImageView
            ImageView login_sanj;
    @InjectView(R.id.iv_logo2)
            ImageView iv_logo2;

    KS_Login_LogiFragment login;//登录
    KS_Login_RegiFragment regin;//注册
   public UMShareAPI mShareAPI;//友盟分享

    /**
     * Set by onClick and read by show_hint: 0 shows registration and any other value shows login.
     * The initial 0 never drives the display, because onCreate shows login directly.
     */
    private int currentTabIndex;//0点的是注册 1点的时登录



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);//注册EventBus
        // Must run before regin_sanj and login_sanj are touched below, since they stay null until
        // injection fills them.
        ButterKnife.inject(this);//注解初始化


        regin_sanj.setVisibility(View.INVISIBLE);//注册 默认隐藏
        login_sanj.setVisibility(View.VISIBLE);//登录 默认显示


        // On a fresh start both fragments are added under the tags "login" and "regin", with
        // registration hidden. After recreation the fragment manager has already restored them, so
        // they are only looked up by tag; adding them again would stack duplicates in the
        // container.
        if (savedInstanceState == null) {
            login = new KS_Login_LogiFragment();
            regin = new KS_Login_RegiFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_container, login, "login").add(R.id.login_container, regin, "regin")
                    .hide(regin).show(login)
                    .commit();//默认显示登录的界面
        } else {
            login = (KS_Login_LogiFragment) getSupportFragmentManager().findFragmentByTag("login");
            regin = (KS_Login_RegiFragment) getSupportFragmentManager().findFragmentByTag("regin");
        }

        mShareAPI = UMShareAPI.get(this);//初始化友盟

        iv_logo2.setOnClickListener(new View.OnClickListener() {//关闭登录页面
            @Override
            public void onClick(View v) {
               finish();
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销
    }

    /**
     * Tapping registration sets index 0 and moves the marker under its label, and tapping login
     * sets 1. show_hint runs on every tap, even on the tab already shown, where it just reapplies
     * the same hide and show.
     */
    @OnClick({R.id.tv_login_logi, R.id.tv_login_regi})//注解点击事件
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_regi://点击注册
                login_sanj.setVisibility(View.INVISIBLE);
                regin_sanj.setVisibility(View.VISIBLE);
                currentTabIndex = 0;

                break;
            case R.id.tv_login_logi://点击登录
                regin_sanj.setVisibility(View.INVISIBLE);
                login_sanj.setVisibility(View.VISIBLE);
                currentTabIndex = 1;
                break;
        }

        show_hint();//切换显示登录/注册页面
    }


    /**
     * 根据当前选中的标签切换显示登录/注册页面
     */
    public void show_hint() {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();

        // Hides the other page in the same transaction. The isAdded checks add a fragment only
        // when the manager does not already hold it.
        if (currentTabIndex == 0) {//点击注册

            trx.hide(login);
            if (!regin.isAdded()) {
                trx.add(R.id.login_container, regin);
            }
            trx.show(regin).commit();
        } else {//点击登录
            trx.hide(regin);
            if (!login.isAdded()) {
                trx.add(R.id.login_container, login);
            }
            trx.show(login).commit();
        }
    }




    /**
     * Runs on the main thread whatever thread posted the event. Type 0 carries the user id in its
     * name and starts the chat login, and type 1 closes the dialog after a failed server login.
     * Type 3 passes the event's QWXData to login.QWXLogin with isWb as the flag; any other type,
     * including 2, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(LoginRegiInfo commonEvent) {
        switch (commonEvent.getType()) {
            case 0://服务器登录成功后  开始登陆环信
                String udId = commonEvent.getName();
                Log.d("LD", "服务器登陆成功  开始登陆环信  登陆ID是:" + udId);
                loginHX(udId);
                break;
            case 1://登录失败

                dismissProgressDialog();
                ToastUtils.show("登录失败");
                break;

            case 3:

                //获取页面需要的信息
                QWXData data = commonEvent.getData();
                MyApplication.wbID = "";

                if (commonEvent.isWb()) {
                    login.QWXLogin(true, data);

                } else {//QQ或者微信登录
                    login.QWXLogin(false, data);
                }

                break;
        }
    }



    /**
     * 登录环信
     * @param currentUsername
     */

    private void loginHX(final String currentUsername) {

        // Closes the local database and records currentUsername in DemoHelper before the
        // asynchronous login starts, so both are in place when the callbacks run.
        Log.d("LD","开始登录环信~~~~~~~~~~~~~~~~~~"+ currentUsername);
        // 关闭数据库
        DemoDBManager.getInstance().closeDB();

        // 设置当前用户
        DemoHelper.getInstance().setCurrentUserName(currentUsername);


        // The toasts, dialog and activity start in the callbacks go through runOnUiThread, because
        // Android only allows that work on the main thread.
        EMClient.getInstance().login(MyApplication.userData.getId(), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                LD("登陆环信成功");
                // Groups and conversations are loaded into memory before MainActivity opens. A
                // failed nickname update is only logged and does not stop the login.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                MyApplication.getInstance().setTestDataUserName(currentUsername);

                // 更新当前用户的nickname
                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(MyApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LD", "update current user nick fail");
                }

                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();


                // Starts MainActivity with needFinishOther set to true, then finishes this screen
                // so that back does not return to it.
                runOnUiThread(new Runnable() {
                    public void run() {

                        dismissProgressDialog();
                        ToastUtils.show("登录成功");
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.putExtra("needFinishOther", true);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.i("LD", "环信登陆进度:" + progress);
            }

            @Override
            public void onError(final int code, final String message) {
                // Every error closes the progress dialog, but only code 204 shows a toast; any
                // other code leaves just the log line.
                runOnUiThread(new Runnable() {
                    public void run() {
                        LD("环信登陆失败:login: onError: " + code);
                        dismissProgressDialog();
                        if(code == 204) {
                           Toast.makeText(LoginActivity.this,"账号不存在", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }


    /**
     * The Tencent SDK gets a result only for the two request codes checked below. Every result,
     * whatever its code, is offered to the login fragment's mSsoHandler once that handler is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /** QQ登录或分享的回调 **/
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }

        /** 新浪SSO授权的回调 **/
        if (login.mSsoHandler != null) {
            login.mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
