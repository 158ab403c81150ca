/*
 * Opens RegisterActivity from the login screen's register button with the extra from set to
 * register. The login screen is not finished, so it stays beneath.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 注册按钮
 */
class LoginRegisterClickListener implements View.OnClickListener {
	private final LoginActivity activity;

	LoginRegisterClickListener(LoginActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		intent.putExtra("from", "register");
		intent.setClass(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}
}
