/*
 * Saves a Weibo OAuth2 token's uid, access token, refresh token and expiry time to a private
 * SharedPreferences file. Each write overwrites the previous values.
 */
package com.belnevio.kuaishou.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存微博授权Token(SharedPreferences，MODE_PRIVATE)
 */
public class AccessTokenKeeper {

    /**
     * Any code that reads the token back must use this file name and these four keys.
     */
    private static final String PREFERENCES_NAME = "weibo_access_token";

    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_EXPIRES_TIME = "expires_time";

    /**
     * 保存Token，覆盖之前保存的
     */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // token must not be null, since its getters are called right away.
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no success or failure is returned.
        pref.edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_ACCESS_TOKEN, token.getToken())
                .putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
                .putLong(KEY_EXPIRES_TIME, token.getExpiresTime())
                .apply();
    }
}
