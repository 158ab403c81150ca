/*
 * Starts payment once the pay request returns a PayEntity, calling paypay with its id and return
 * URL plus the activity's nickname, order number and price.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.PayEntity;

/**
 * 请求支付的回调
 * 结果的处理
 */
class DaShangPayEntityCallback implements ResultCallback<PayEntity> {

    private final DaShangActivity activity;

    DaShangPayEntityCallback(DaShangActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onResult(PayEntity result) {
        // result is dereferenced directly, so a null PayEntity throws here.
        activity.paypay(activity.nickname, activity.orderNo, activity.price,
                result.getId(), result.getReturnurl());
    }
}
