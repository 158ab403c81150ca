/*
 * Logs the string returned by the order request, then passes it to sendAliPayRequest with the
 * stored user id, artwork type and id, quantity, order total, description and phone number. It is
 * the Alipay counterpart of MakeSureOrderCreateCallback.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.utils.LogUtils;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
 * 请求支付宝支付订单的回调
 * 结果的处理
 */
class MakeSureOrderLogCallback implements ResultCallback<String> {
	private final MakeSureOrderActivity activity;

	MakeSureOrderLogCallback(MakeSureOrderActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onResult(String result) {
		LogUtils.debug("", result);
		activity.sendAliPayRequest(PreferencesUtils.getValue(activity.context, "userid", "").toString(), "",
				activity.artworkType, result, activity.artworkId, activity.quantity, activity.orderTotal,
				activity.describing, activity.phoneNum);
	}
}
