/*
 * After verification succeeds, opens ResettingPassWordActivity. The phone extra is areaCode plus
 * phoneNumber, and the type extra is copied from the intent that started this activity; the result
 * data is ignored.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.dalvitra.iyiqi.callback.ResultCallback;

class IdentifyingCodeSuccessCallback implements ResultCallback<Object> {
	private final Identifyingcode activity;

	IdentifyingCodeSuccessCallback(Identifyingcode pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onResult(Object data) {
		// 验证成功，跳转到下一页面
		Intent intent = new Intent();
		intent.putExtra("phone", activity.areaCode + activity.phoneNumber);
		// This reads type from the launching intent, not from activity.type.
		intent.putExtra("type", activity.getIntent().getStringExtra("type"));
		intent.setClass(activity, ResettingPassWordActivity.class);
		activity.startActivity(intent);
	}
}
