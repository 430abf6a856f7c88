/* Stand-in for the old WeChat SDK's IWXAPI: the link to the WeChat app. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Returns false when WeChat does not take the request.
     */
    boolean sendReq(BaseReq req);
}
