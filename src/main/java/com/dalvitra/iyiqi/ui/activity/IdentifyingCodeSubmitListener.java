/*
 * Handles confirm in the verification-code popup. If the popup is showing, it starts the countdown
 * through the activity's timer handler, then closes the popup and mask. It then asks ApiClient for
 * a code with the area code, phone number and type, and IdentifyingCodeResultCallback gets the
 * reply.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Message;
import android.view.View;

import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.http.ApiClient;

/**
 * 弹窗中点击确认的点击事件
 */
class IdentifyingCodeSubmitListener implements View.OnClickListener {
	/**
	 * Package-visible so IdentifyingCodeResultCallback can reach the activity.
	 */
	final Identifyingcode activity;

	IdentifyingCodeSubmitListener(Identifyingcode pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {

		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {

			// IdentifyingCodeHandler turns code 1 into the countdown start, so the timer begins
			// before the request returns.
			Message message = new Message();
			message.what = 1;
			activity.timerHandler.sendMessage(message);
			activity.popupWindow.dismiss();
			activity.hideMasking();

			// Stored on the activity before the subscriber wraps it; each confirm replaces the
			// previous callback.
			activity.callback = new IdentifyingCodeResultCallback(this);
			// 获取验证码
			ApiClient.getInstance().loadCodes(new ResponseSubscriber(activity.callback, activity.context),
					activity.areaCode, activity.phoneNumber, activity.type);
		}
	}
}
