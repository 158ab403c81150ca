/*
 * WeChat counterpart of DaShangAltOrderCallback: the returned order string goes to
 * requestWeixinOrder together with the user id, pay type, artwork id, payment type, price and
 * order number.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
* 请求订单的回调
 * 请求微信支付，结果处理
*/
class DaShangOrderCallback implements ResultCallback<String> {
    private final DaShangActivity activity;

    DaShangOrderCallback(DaShangActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onResult(String result) {
        // The arguments are in the same order as the Alipay variant, with the result as the
        // fourth.
        activity.requestWeixinOrder(PreferencesUtils.getValue(activity.context, "userid", "").toString(),
                "", activity.payType, result, activity.artworkId, activity.paymentType, activity.price,
                activity.orderNo, "");
    }
}
