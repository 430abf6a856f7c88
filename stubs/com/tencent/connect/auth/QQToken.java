/* Stand-in for the Tencent QQ SDK's QQToken: a QQ session; this stand-in never opens one. */
package com.tencent.connect.auth;

public class QQToken {
}
