/*
 * Handles the popup's cancel button on the verification-code screen. If the popup exists and is
 * showing, it is dismissed and the masking layer hidden; otherwise the click does nothing.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

/**
 * 弹窗，取消
 */
class IdentifyingCodeCancelListener implements View.OnClickListener {
	private final Identifyingcode activity;

	IdentifyingCodeCancelListener(Identifyingcode pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {

		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			activity.hideMasking();
		}
	}
}
