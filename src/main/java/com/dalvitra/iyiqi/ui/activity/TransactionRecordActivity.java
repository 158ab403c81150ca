/*
 * Shows the transaction record layout with a back button and title; it loads no data and reacts to
 * no clicks, since onViewClick is empty.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

public class TransactionRecordActivity extends BaseActivity {


	@Override
	public int getLayoutId() {
		return R.layout.activity_transaction_record;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		showBackButton();
		setTitleText("交易记录");
	}

	@Override
	public void onViewClick(View v) {

	}
}
