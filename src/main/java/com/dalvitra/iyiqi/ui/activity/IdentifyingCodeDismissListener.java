/*
 * Hides the masking layer each time the verification-code popup is dismissed, whichever way the
 * dismissal happened.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.widget.PopupWindow;

// 弹窗消失时的监听
class IdentifyingCodeDismissListener implements PopupWindow.OnDismissListener {
	private final Identifyingcode activity;

	IdentifyingCodeDismissListener(Identifyingcode pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onDismiss() {
		// 隐藏遮罩层
		activity.hideMasking();
	}
}
