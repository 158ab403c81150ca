/*
 * Radio-style handler and the mirror of CustomizationClickListener. It sets customOption to the
 * not-customizable string, shows that text in red with its mark, and resets the customizable text
 * colour with its mark hidden.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * Picks the not-customizable option on the add-case form.
 */
class NoCustomizationClickListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    NoCustomizationClickListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        // Only customOption changes; saleOption keeps its value.
        this.addCaseFragment.customOption = this.addCaseFragment.getString(R.string.type_no_customization);
        this.addCaseFragment.tvNocustomization.setTextColor(this.addCaseFragment.getResources().getColor(R.color.font_color_red));
        this.addCaseFragment.ivNocustomization.setVisibility(View.VISIBLE);
        this.addCaseFragment.tvCustomization.setTextColor(this.addCaseFragment.getResources().getColor(R.color.font_color));
        this.addCaseFragment.ivCustomization.setVisibility(View.GONE);
    }
}
