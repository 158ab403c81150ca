// Stand-in for Android-PickerView's item text interface (com.bigkoo.pickerview, no registry serves it).
package com.bigkoo.pickerview.model;

/**
 * An option that supplies its own text for the picker.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
