/*
 * Marks WeChat as the chosen payment on DaShangActivity. It swaps the two button backgrounds the
 * opposite way from the Alipay listener and sets payMode to 1.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * 支付页面， 选择微信
 */
class DaShangWechatSelectListener implements View.OnClickListener {
	private final DaShangActivity activity;

	DaShangWechatSelectListener(DaShangActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View arg0) {
		// Both backgrounds are set on each click, so repeated taps leave exactly one button
		// looking checked.
		activity.btZhifubao.setBackground(activity.getResources().getDrawable(R.drawable.check_button02));
		activity.btWeixing.setBackground(activity.getResources().getDrawable(R.drawable.check_button01));
		activity.payMode = 1; // 选择微信支付
	}
}
