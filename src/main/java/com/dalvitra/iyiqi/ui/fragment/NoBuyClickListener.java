/*
 * Radio-style handler for the sale choice. It sets saleOption and customOption, shows the
 * not-for-sale text in red with its mark, resets the for-sale pair, and hides llShow.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * Picks the not-for-sale option on the add-case form.
 */
class NoBuyClickListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    NoBuyClickListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        // AddCaseSubmitListener then sends neither price nor address.
        this.addCaseFragment.saleOption = "不可出售";
        // customOption is overwritten here as well, with the no-sale string, which replaces any
        // earlier customization choice.
        this.addCaseFragment.customOption = this.addCaseFragment.getString(R.string.type_no_sale);
        this.addCaseFragment.tvNobuy.setTextColor(this.addCaseFragment.getResources().getColor(R.color.font_color_red));
        this.addCaseFragment.ivNobuy.setVisibility(View.VISIBLE);
        this.addCaseFragment.tvBuy.setTextColor(this.addCaseFragment.getResources().getColor(R.color.font_color));
        this.addCaseFragment.ivBuy.setVisibility(View.GONE);
        this.addCaseFragment.llShow.setVisibility(View.GONE);
    }
}
