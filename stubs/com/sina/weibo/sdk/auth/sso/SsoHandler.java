/*
 * Stand-in for the Sina Weibo SDK's SsoHandler: the Weibo sign-in. No Weibo client takes part, so a
 * sign-in tells its listener, on the main thread, that the user cancelled, and no activity result
 * ever comes back for authorizeCallBack.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /**
     * True, so callers go on to the sign-in, which reports the cancel.
     */
    public boolean isWeiboAppInstalled() {
        return true;
    }

    public void authorizeClientSso(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
