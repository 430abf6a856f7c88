package com.belnevio.kuaishou;

import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.PreferencesUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import server.StandInServer;

/**
 * A test rule: a fresh backend stand-in server on 127.0.0.1 for each test, with the app pointed at it
 * through its settings; {@link #login} signs a seeded user in as the login screen leaves the app.
 */
public class Backend extends ExternalResource {

    /** The seeded users' password. */
    public static final String PASSWORD = "123456";

    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        // statics outlive a test in Robolectric's shared class loader: start signed out, with a fresh
        // EventBus (screens of earlier tests stay subscribed to the old one) and ButterKnife's clicks on
        // (a click turns them on again from a posted runnable that the end of a test may drop)
        reset(EventBus.class, "defaultInstance", null);
        reset(DebouncingOnClickListener.class, "enabled", true);
        MyApplication.userData = null;
        MyApplication.latitude = MyApplication.lontitude = 0;
        EaseUserUtils.loginUserData = null;
        EMClient.getInstance().logout(true);
        server = StandInServer.start(0);
        System.setProperty("kuaishou.api.url", server.url());
        System.setProperty("kuaishou.storage.url", server.storageUrl());
        System.setProperty("kuaishou.web.url", server.webUrl());
    }

    @Override
    protected void after() {
        // requests still in flight would fail once the server stops, and their answers ("网络连接失败"
        // toasts, error callbacks) would land in the next test: let them be answered here first
        try {
            long end = System.currentTimeMillis() + 10000;
            while (Screens.requestsInFlight() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        server.stop();
    }

    private static void reset(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public StandInServer server() {
        return server;
    }

    /** Logs in through the API and keeps the session as the app does after its login screen. */
    public UserData login(String phone) throws Exception {
        UserParams params = new UserParams();
        params.setPhone(phone);
        params.setPassword(MD5Util.md5(PASSWORD));
        UserData login = RetrofitUtil.getAPIService().login(params).execute().body();
        MyApplication.userData = login;
        UserData user = RetrofitUtil.getAPIService().getUserInfo(login.getId()).execute().body();
        user.setToken(login.getToken());
        user.setPassword(params.getPassword());
        PreferencesUtils.saveUserInfoPreference(user);
        EaseUserUtils.loginUserData = user;
        EMClient.getInstance().login(user.getId(), "123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        return user;
    }
}
