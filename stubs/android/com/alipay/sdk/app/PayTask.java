package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which no registry serves.
 * Billing: no payment is made. pay() answers the cancelled status "6001" (unpaid) unless a test
 * has set another status with setTestResultStatus.
 */
public class PayTask {
    private static String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers in the SDK's form "resultStatus={..};memo={..};result={..}". An empty order is
     * refused with "4000" (order error).
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Returns at once and ignores isShowPayLoading, unlike Alipay's pay(), which blocks on its
        // checkout screen and shows a loading view when that flag is true.
        String status;
        String memo;
        if (orderInfo == null || orderInfo.isEmpty()) {
            status = "4000";
            memo = "订单支付失败";
        } else if (testResultStatus != null) {
            status = testResultStatus;
            memo = "";
        } else {
            status = "6001";
            memo = "用户中途取消";
        }
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }

    /**
     * For tests only: the status the next payments answer (null restores the unpaid answer).
     */
    public static void setTestResultStatus(String status) {
        testResultStatus = status;
    }
}
