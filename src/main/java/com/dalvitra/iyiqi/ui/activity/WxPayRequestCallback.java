/*
 * Turns a created order into a WeChat Pay request: the PayEntity id becomes the prepayId, and the
 * request is sent through an IWXAPI created for the app id.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.PayEntity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 订单生成后调起微信支付，结果由 WXPayEntryActivity 接收
 */
class WxPayRequestCallback implements ResultCallback<PayEntity> {
    private final Context context;

    WxPayRequestCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(PayEntity payEntity) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.prepayId = payEntity.getId();
        // The appId that goes into the request also creates the API instance, so the two always
        // match.
        WXAPIFactory.createWXAPI(context, req.appId).sendReq(req);
    }
}
