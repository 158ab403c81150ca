/*
 * Click handler that opens the province and city picker over the fragment's activity. The picker
 * writes into tvOptions, which AddCaseSubmitListener later reads as the address.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.utils.CityPicker;

class AddCaseOptionsClickListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    AddCaseOptionsClickListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        CityPicker.showProvinceCityPicker(this.addCaseFragment.getActivity(), this.addCaseFragment.tvOptions).show();
    }
}
