/*
 * Passes the LoginInfo from a login request unchanged to LoginActivity.saveLoginInfo.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.LoginInfo;

class LoginInfoCallback implements ResultCallback<LoginInfo> {
	private final LoginActivity activity;

	LoginInfoCallback(LoginActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onResult(LoginInfo data) {
		activity.saveLoginInfo(data);
	}
}
