package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.utils.CityPicker;

class AddCaseTypeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // A new picker is built on every click, bound to addCase.tvType.
        CityPicker picker = CityPicker.showProvincePicker(addCase.r(), addCase.tvType);
        picker.show();

    }

    AddCaseTypeClickListener(FragmentAddCase fragmentAddCase) {
        addCase = fragmentAddCase;
    }

    final FragmentAddCase addCase;

}
