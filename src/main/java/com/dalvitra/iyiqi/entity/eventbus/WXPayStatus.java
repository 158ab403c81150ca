/*
 * Carries one int status code, set at construction and read through its getter, with no setter.
 */
package com.dalvitra.iyiqi.entity.eventbus;

/**
 * Description：微信支付状态通知
 */

public class WXPayStatus {
    private int statusCode;

    public WXPayStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
