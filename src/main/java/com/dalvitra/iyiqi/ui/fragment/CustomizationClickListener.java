/*
 * Radio-style handler and the mirror of NoCustomizationClickListener. It sets the fragment's
 * customOption, shows the customizable text in red with its mark, and resets the other pair to the
 * normal colour with its mark hidden.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.R;

/**
 * Picks the customizable option on the add-case form.
 */
class CustomizationClickListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    CustomizationClickListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        // customOption holds the localized string itself, so whatever reads it gets display text,
        // not a code.
        this.addCaseFragment.customOption = this.addCaseFragment.getString(R.string.type_can_customization);
        this.addCaseFragment.tvCustomization.setTextColor(this.addCaseFragment.getResources().getColor(R.color.font_color_red));
        this.addCaseFragment.ivCustomization.setVisibility(View.VISIBLE);
        this.addCaseFragment.tvNocustomization.setTextColor(this.addCaseFragment.getResources().getColor(R.color.font_color));
        this.addCaseFragment.ivNocustomization.setVisibility(View.GONE);
    }
}
