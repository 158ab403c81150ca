/*
 * Builds province pickers from hard-coded lists and returns them without showing them.
 * showProvinceCityPicker wires a two-level province/city picker to CityOptionsListener, and
 * showProvincePicker wires a one-level province picker to ProvinceOptionsListener. Both listeners
 * write the chosen text into selectedText, which getSelectedText exposes.
 */
package com.dalvitra.iyiqi.utils;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvitra.iyiqi.entity.eventbus.ProvinceBean;

import java.util.ArrayList;

/**
 * 省市选择器的封装
 */
public class CityPicker {

	/**
	 * Holds only the picker built by the most recent call; each show method replaces it.
	 */
	static OptionsPickerView picker;
	/**
	 * Written by the listeners, not here, and null until the first selection.
	 */
	static String selectedText;

	/**
	 * 显示省市地区选择器
	 * 
	 * @param context
	 * @return
	 */
	public static OptionsPickerView showProvinceCityPicker(Context context,
			TextView textView) {
		picker = new OptionsPickerView<ProvinceBean>(context);

		ArrayList provinceItems = new ArrayList();
		ArrayList cityItems = new ArrayList();
		ArrayList districtItems = new ArrayList();

		ProvinceBean pb0 = new ProvinceBean(0, "", "广东省，以岭南东道、广南东路得名", "");
		provinceItems.add(pb0);
		ProvinceBean pb1 = new ProvinceBean(1, "", "湖南省地处中国中部、长江中游，因大部分区域处于洞庭湖以南而得名湖南", "");
		provinceItems.add(pb1);
		ProvinceBean pb2 = new ProvinceBean(3, "", "", "");
		provinceItems.add(pb2);

		// -----------province------广东省---------------------------------
		ArrayList cityItems0 = new ArrayList<>();
		cityItems0.add("");
		cityItems0.add("");
		cityItems0.add("");
		cityItems0.add("");
		cityItems0.add("");

		// -----------province------湖南---------------------------------
		ArrayList cityItems1 = new ArrayList<>();
		cityItems1.add("");
		cityItems1.add("");

		// -----------province----------------------------------
		ArrayList cityItems2 = new ArrayList<>();
		cityItems2.add("");

		// Order must match provinceItems: city list i belongs to province i, so three provinces
		// need three city lists.
		cityItems.add(cityItems0);
		cityItems.add(cityItems1);
		cityItems.add(cityItems2);

		picker.setPicker(provinceItems, cityItems, true);
		picker.setTitle("");
		picker.setCyclic(false);
		// The picker opens on the first province and its first city.
		picker.setSelectOptions(0, 0);
		picker.setOnoptionsSelectListener(new CityOptionsListener(provinceItems, cityItems, textView));
		return picker;
	}

	/**
	 * 显示省份选择器
	 *
	 * @param context
	 * @return
	 */
	public static OptionsPickerView showProvincePicker(Context context,
													TextView textView) {
		picker = new OptionsPickerView<ProvinceBean>(context);

		ArrayList provinceItems = new ArrayList();
		ArrayList cityItems = new ArrayList();
		ArrayList districtItems = new ArrayList();

			ProvinceBean pb0 = new ProvinceBean(0, "", "广东省，以岭南东道、广南东路得名", "");
			provinceItems.add(pb0);
			ProvinceBean pb1 = new ProvinceBean(1, "", "湖南省地处中国中部、长江中游，因大部分区域处于洞庭湖以南而得名湖南", "");
			provinceItems.add(pb1);


		picker.setPicker(provinceItems);
		picker.setTitle("");
		picker.setCyclic(false);
		// Takes a single index because this picker has only one column.
		picker.setSelectOptions(0);
		picker.setOnoptionsSelectListener(new ProvinceOptionsListener(provinceItems, textView));
		return picker;
	}

	/**
	 * Returns the text from the last selection made in either kind of picker.
	 */
	public static String getSelectedText(){
		return selectedText;
	}
}
