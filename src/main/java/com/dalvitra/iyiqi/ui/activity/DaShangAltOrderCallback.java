/*
 * When the order request returns a string, passes it to DaShangActivity.requestAlipayOrder with
 * the stored user id, pay type, artwork id, payment type, price and order number.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
 * 请求订单的回调
 * 请求支付宝支付，结果的处理
 */
class DaShangAltOrderCallback implements ResultCallback<String> {
	private final DaShangActivity activity;

    DaShangAltOrderCallback(DaShangActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onResult(String result) {
        // The user id is read from preferences under key userid with an empty-string fallback; the
        // result goes in fourth place.
        activity.requestAlipayOrder(PreferencesUtils.getValue(activity.context, "userid", "").toString(),
                "", activity.payType, result, activity.artworkId, activity.paymentType, activity.price,
                activity.orderNo, "");
    }
}
