/* Stand-in for the Sina Weibo SDK's SendMultiMessageToWeiboRequest: a share request to the Weibo client. */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

    public WeiboMultiMessage multiMessage;
}
