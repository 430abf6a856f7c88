/* Stand-in for the Tencent QQ SDK's IUiListener: the outcome of a QQ login or request. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
