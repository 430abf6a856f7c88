/*
 * Activity that takes its behaviour from the social library's WeChat callback activity; onCreate
 * defers to it, and its WeChat request and response callbacks are overridden with empty bodies.
 */
package com.belnevio.kuaishou.ui.share;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResp(BaseResp resp) {
		
	}

	@Override
	public void onReq(BaseReq req) {

	}
}
