/*
 * Recomputes the order total through MakeSureOrderActivity.updateMoney on each increment; the view
 * and new value arguments are not used.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.ui.view.AddSubtractButton;

/**
 * 确认订单
 * 商品增加后，修改总金额
 */
class MakeSureOrderAddListener implements AddSubtractButton.AddListener {
	private final MakeSureOrderActivity activity;

	MakeSureOrderAddListener(MakeSureOrderActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onAdd(View v, float s) {
		activity.updateMoney();
	}
}
