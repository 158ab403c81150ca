/*
 * Switches the guide screen's bottom controls as pages change. On the page at position 4 the
 * welcome button appears and the circle indicator hides; on every other page it is the reverse.
 * Exactly one of the two is visible after each selection.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 引导页，滑动切换并改变提示符
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	private final GuidePageActivity activity;

	GuidePageChangeListener(GuidePageActivity pActivity) {
		this.activity = pActivity;
	}
	/**
	 * 监听页
	 */
	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so 4 is the fifth page. With a different page count the button
		// shows on another page or never.
		if (position == 4) {
			activity.btnWelcomeGuide.setVisibility(View.VISIBLE);
			activity.circleIndicator.setVisibility(View.GONE);

		} else {
			activity.btnWelcomeGuide.setVisibility(View.GONE);
			activity.circleIndicator.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
