/*
 * Opens the picker built by CityPicker.showProvincePicker when the view is clicked. It hands the
 * picker the activity of the owning FragmentAddCase and that fragment's tvType view.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvitra.iyiqi.utils.CityPicker;

class AddCaseTypeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        OptionsPickerView picker = CityPicker.showProvincePicker(addCase.getActivity(), addCase.tvType);
        picker.show();

    }

    AddCaseTypeClickListener(FragmentAddCase fragmentAddCase) {
        addCase = fragmentAddCase;
    }

    final FragmentAddCase addCase;

}
