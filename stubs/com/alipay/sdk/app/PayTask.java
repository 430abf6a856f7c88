/*
 * Stand-in for the Alipay SDK's PayTask (billing). There is no Alipay to pay with, so every payment
 * answers "cancelled by the user" (resultStatus 6001): a payment is never reported as made.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers in Alipay's result format: resultStatus={..};result={..};memo={..}.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};result={};memo={操作已经取消。}";
    }
}
