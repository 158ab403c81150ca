/*
 * When the order-creation request returns, passes the returned string to sendWxPayRequest with the
 * stored user id, artwork type, artwork id, quantity, order total, description and phone number.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
 * 请求微信支付订单的回调
 * 结果的处理
 */
class MakeSureOrderCreateCallback implements ResultCallback<String> {
	private final MakeSureOrderActivity activity;

	MakeSureOrderCreateCallback(MakeSureOrderActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onResult(String result) {
		// The arguments are in the same order as MakeSureOrderLogCallback, with the result in
		// fourth place.
		activity.sendWxPayRequest(PreferencesUtils.getValue(activity.context, "userid", "").toString(), "",
				activity.artworkType, result, activity.artworkId, activity.quantity, activity.orderTotal,
				activity.describing, activity.phoneNum);
	}
}
