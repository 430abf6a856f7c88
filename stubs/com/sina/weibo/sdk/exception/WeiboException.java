/* Stand-in for the Sina Weibo SDK's WeiboException: a Weibo request or sign-in failure. */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
