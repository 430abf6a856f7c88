/*
 * Application setup: on start it points the chat UI's profile lookup at the usersShare
 * preferences, sets up the image disk cache, the Sugar database and the WeChat API, tracks living
 * activities and restores the saved user into userData and EaseUserUtils. Its static fields hold
 * app-wide state read by other screens. Location is filled only after startLocation is called with
 * permission granted. Logging out runs through authHandler message 2: logout tells the server,
 * then clearLogin runs whatever the answer, quits chat, clears the saved user and opens
 * LoginActivity.
 */
package com.belnevio.kuaishou;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.LoginActivity;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.utils.PreferencesUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.orm.SugarContext;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化图片加载、数据库、微信，并从本地恢复登录的用户。
 */
public class MyApplication extends Application {

    /** 当前登录的用户，未登录时为null */
    public static UserData userData;
    /** 聊天用户的昵称、头像缓存（id_Name、id_Img、id_bName） */
    public static SharedPreferences usersShare;
    public static String wbID = "";
    public static String city = "";
    public static String cityId = "";
    public static String currentUserNick = "";
    /**
     * Both coordinates stay 0 until the first fix reaches locationListener.
     */
    public static double latitude;
    public static double lontitude;
    public static IWXAPI api;
    public static Context applicationContext;
    /** 高级编辑时视频的每一帧 */
    public static List<Bitmap> mFrameEditBitmaps = new ArrayList<>();

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static MyApplication instance;
    /**
     * Filled by the lifecycle callbacks registered in onCreate, in creation order; destroyed
     * activities are removed.
     */
    private final List<Activity> activities = new ArrayList<>();
    /** 手机的定位更新时记下经纬度 */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The latest fix from any provider overwrites both values; nothing compares accuracy.
            latitude = location.getLatitude();
            lontitude = location.getLongitude();
        }
    };

    /**
     * 2：退出登录（通知服务器、退出聊天、清除本地保存的用户）
     */
    public Handler authHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what == 2) {
                logout();
            }
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;
        // Opened before the profile provider is registered because getUser reads it on every
        // lookup.
        usersShare = getSharedPreferences("users_share", Context.MODE_PRIVATE);
        // 聊天里对方的昵称、头像：取usersShare里记下的（聊天页和EaseUserTools记下）
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                EaseUser user = new EaseUser(username);
                String nick = usersShare.getString(username + "_Name", "");
                // An empty stored nick becomes null, so no nick is set for users never recorded; a
                // missing avatar is also null.
                user.setNick(nick.length() > 0 ? nick : null);
                user.setAvatar(usersShare.getString(username + "_Img", null));
                return user;
            }
        });
        // 图片的磁盘缓存放在设置页统计、清理的目录
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(this, getPackageName() + "/image/cache")))
                .build());
        // DemoDBManager.closeDB terminates and reinitializes this same context.
        SugarContext.init(this);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
        // Restoring happens last, after every library is ready, so screens opened next see a
        // logged-in user.
        UserData saved = PreferencesUtils.getUserInfoPreference();
        if (saved != null) {
            userData = saved;
            EaseUserUtils.loginUserData = saved;
            // Called after userData is set so the nickname wins over the phone; with a null
            // nickname and phone p, currentUserNick becomes p.
            setTestDataUserName(saved.getPhone());
        }
    }

    /**
     * 关闭除当前页面以外的所有页面
     */
    public void finishOtherActivity(Activity current) {
        // Iterates a copy so removals made by onActivityDestroyed cannot change the list during
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != current) {
                activity.finish();
            }
        }
    }

    /**
     * 手机的位置（同城、附近地点用它）：有定位权限时先取最近一次的定位，之后随定位更新
     */
    public void startLocation() {
        // Without the permission it returns silently and latitude and lontitude keep their old
        // values.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are used.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                // The cached fix gives a position at once, before any update arrives.
                locationListener.onLocationChanged(last);
            }
            // A minimum time and distance of 0 deliver every update, on the main looper.
            manager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
        }
    }

    /**
     * 推送：没有可用的推送服务，登录后只记下别名
     */
    public void initJPush() {
        if (userData != null) {
            // Only logs the user id; with no user nothing happens.
            Log.d("LD", "push alias " + userData.getId());
        }
    }

    /**
     * 记下当前用户的昵称，聊天用它更新自己的昵称
     */
    public void setTestDataUserName(String userName) {
        currentUserNick = userData != null && userData.getNickname() != null ? userData.getNickname() : userName;
        // Both the nickname and the fallback may be null, so the field is forced to "" for chat.
        if (currentUserNick == null) {
            currentUserNick = "";
        }
    }

    /**
     * 通知服务器后（请求头要带着还在的用户）再清除本地的用户，然后去登录页（它会关掉其他页面）
     */
    private void logout() {
        // Sent while userData is still set, so the Authorization header built at send time still
        // carries the user's id and token.
        RetrofitUtil.getAPIService().logout().enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                clearLogin();
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // Clearing also on error lets the local logout finish even when the server cannot
                // be reached.
                clearLogin();
            }
        });
    }

    private void clearLogin() {
        EMClient.getInstance().logout(true);
        // Removes the saved user so the next onCreate restores nobody.
        PreferencesUtils.clearUserInfo();
        EaseUserUtils.loginUserData = null;
        currentUserNick = "";
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required because this starts an activity from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
