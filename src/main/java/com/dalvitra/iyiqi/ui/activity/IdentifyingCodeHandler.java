/*
 * Starts the SMS countdown timer of Identifyingcode when it gets a message with code 1, which
 * IdentifyingCodeSubmitListener sends on confirm; other codes do nothing.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 验证码获取页面的倒计时实现
 */
class IdentifyingCodeHandler extends Handler {
	private final Identifyingcode activity;

	IdentifyingCodeHandler(Identifyingcode pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.smsCountDownTimer.start();
				break;
			default:
				break;
		}
		super.handleMessage(msg);
	}
}
