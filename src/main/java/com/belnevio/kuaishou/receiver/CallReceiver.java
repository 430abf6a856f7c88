/*
 * Receives incoming-call broadcasts and, only while DemoHelper reports a logged-in user, reads the
 * caller and call-type extras and logs the call.
 */
package com.belnevio.kuaishou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnevio.kuaishou.DemoHelper;
import com.hyphenate.util.EMLog;

/**
 * 来电广播
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts arriving while logged out are dropped before any extras are read.
        if(!DemoHelper.getInstance().isLoggedIn()){
            return;
        }
        
        final String from = intent.getStringExtra("from");
        final String type = intent.getStringExtra("type");
        EMLog.d("CallReceiver", "app received a incoming call");
    }
}
