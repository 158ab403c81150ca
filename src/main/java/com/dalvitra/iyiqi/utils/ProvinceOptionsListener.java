/*
 * Option-picker callback for the one-column province picker. It puts the chosen province's picker
 * text in a TextView, makes the view visible and records the text in CityPicker.selectedText.
 */
package com.dalvitra.iyiqi.utils;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvitra.iyiqi.entity.eventbus.ProvinceBean;

import java.util.ArrayList;

final class ProvinceOptionsListener implements OptionsPickerView.OnOptionsSelectListener {
    final ArrayList provinceItems;
    final TextView targetView;

    ProvinceOptionsListener(ArrayList provinceItems, TextView textView) {
        this.provinceItems = provinceItems;
        this.targetView = textView;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // Only options1 is used; options2 and options3 are ignored.
        String tx = ((ProvinceBean) provinceItems.get(options1)).getPickerViewText();
        targetView.setVisibility(View.VISIBLE);
        targetView.setText(tx);
        CityPicker.selectedText = tx;
    }
}
