/*
 * Closes DaShangActivity when any button of the attached prompt dialog is pressed; which button it
 * was is ignored.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.DialogInterface;

/**
 * 提示框的点击回调，关闭页面
 */
class DaShangDialogDismissListener implements DialogInterface.OnClickListener {
	private final DaShangActivity activity;

	DaShangDialogDismissListener(DaShangActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
