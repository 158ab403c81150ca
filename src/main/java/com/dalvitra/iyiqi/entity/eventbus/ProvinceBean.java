/*
 * Picker option that shows only its name in the picker view; id, description and others are stored
 * by the constructor but never read here.
 */
package com.dalvitra.iyiqi.entity.eventbus;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 省份选项
 */
public class ProvinceBean implements IPickerViewData {
    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
