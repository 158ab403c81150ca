/*
 * Marks Alipay as the chosen payment on DaShangActivity. The Alipay button gets the checked
 * background, WeChat the unchecked one, and payMode becomes 0. DaShangWechatSelectListener does
 * the reverse.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * 支付页面， 选择支付宝
 */
class DaShangAlipaySelectListener implements View.OnClickListener {
	private final DaShangActivity activity;

	DaShangAlipaySelectListener(DaShangActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.btZhifubao.setBackground(activity.getResources().getDrawable(R.drawable.check_button01));
		activity.btWeixing.setBackground(activity.getResources().getDrawable(R.drawable.check_button02));
		activity.payMode = 0; // 将支付请求方式切换为支付宝
	}
}
