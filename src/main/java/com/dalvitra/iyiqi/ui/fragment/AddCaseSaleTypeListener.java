/*
 * Click handler for the for-sale choice. It sets saleOption to "可出售", which makes
 * AddCaseSubmitListener require a price and an address, and sets customOption to "可定制". It then
 * marks the buy option red with its icon, greys the other option and reveals llShow.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.R;

class AddCaseSaleTypeListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    AddCaseSaleTypeListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        this.addCaseFragment.saleOption = "可出售";
        this.addCaseFragment.customOption = "可定制";
        this.addCaseFragment.tvBuy.setTextColor(this.addCaseFragment.getResources().getColor(R.color.font_color_red));
        this.addCaseFragment.ivBuy.setVisibility(View.VISIBLE);
        this.addCaseFragment.tvNobuy.setTextColor(this.addCaseFragment.getResources().getColor(R.color.font_color));
        this.addCaseFragment.ivNobuy.setVisibility(View.GONE);
        this.addCaseFragment.llShow.setVisibility(View.VISIBLE);
    }
}
