/*
 * Recomputes the order total through updateMoney on each decrement, matching
 * MakeSureOrderAddListener so the total follows the quantity both ways.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.ui.view.AddSubtractButton;

/**
 * 确认订单
 * 商品减少后，修改总金额
 */
class MakeSureOrderSubtractListener implements AddSubtractButton.OnContentChangeListener {
	private final MakeSureOrderActivity activity;

	MakeSureOrderSubtractListener(MakeSureOrderActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onSubtract(View v, float s) {
		activity.updateMoney();
	}
}
