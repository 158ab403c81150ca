/*
 * Option-picker callback that turns a province index and a city index into "province-city" text.
 * It shows that text in a TextView and records it in CityPicker.selectedText.
 */
package com.dalvitra.iyiqi.utils;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvitra.iyiqi.entity.eventbus.ProvinceBean;

import java.util.ArrayList;

final class CityOptionsListener implements OptionsPickerView.OnOptionsSelectListener {
	final ArrayList provinceItems;
	final ArrayList cityItems;
	final TextView targetView;

	CityOptionsListener(ArrayList provinceItems, ArrayList cityItems, TextView textView) {
		this.provinceItems = provinceItems;
		this.cityItems = cityItems;
		targetView = textView;
	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3) {
		// cityItems runs parallel to provinceItems: entry options1 is that province's city list,
		// and options2 picks the city from it. options3 is ignored.
		String tx = ((ProvinceBean) provinceItems.get(options1)).getPickerViewText()
				+ "-" + ((ArrayList) cityItems.get(options1)).get(options2);
		targetView.setVisibility(View.VISIBLE);
		targetView.setText(tx);
		CityPicker.selectedText = tx;
	}
}
