/*
 * Receives the JPush result of setting tags and an alias for LoginActivity; code 0 means success
 * and takes no action.
 */
package com.dalvitra.iyiqi.ui.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 极光推送回调
 */
class JPushTagAliasCallback implements TagAliasCallback {
	private final LoginActivity activity;

	JPushTagAliasCallback(LoginActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
			case 0:
				break;
			default:
				logs = "Failed with errorCode = " + code;
				break;
		}
	}
}
