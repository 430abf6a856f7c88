/* Stand-in for the Tencent QQ SDK's Constants: the request codes of the QQ screens. */
package com.tencent.connect.common;

public class Constants {

    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10102;
}
