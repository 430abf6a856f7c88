/*
 * Singleton that reports whether the user is logged in both locally and in chat, keeps a chat user
 * name set by callers, and owns one UserProfileManager that copies the app's logged-in user into
 * EaseUserUtils.loginUserData for chat screens.
 */
package com.belnevio.kuaishou;

import com.belnevio.kuaishou.ui.model.UserData;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * 聊天账号的辅助类：登录状态、当前用户名和当前用户资料。
 */
public class DemoHelper {

    private static DemoHelper instance;
    private String currentUserName;
    private final UserProfileManager userProfileManager = new UserProfileManager();

    /**
     * Synchronized so two threads calling first cannot create two helpers.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 服务器上已登录并且聊天也已登录
     */
    public boolean isLoggedIn() {
        // True only when a user is restored or signed in and the chat client reports an earlier
        // login.
        return MyApplication.userData != null && EMClient.getInstance().isLoggedInBefore();
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public static class UserProfileManager {
        /**
         * 聊天界面显示自己的资料时读取登录用户
         */
        public void asyncGetCurrentUserInfo() {
            UserData userData = MyApplication.userData;
            // Copies the reference, so chat sees null when no user is logged in.
            EaseUserUtils.loginUserData = userData;
        }
    }
}
