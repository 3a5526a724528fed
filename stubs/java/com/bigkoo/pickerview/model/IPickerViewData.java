package com.bigkoo.pickerview.model;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): an item that gives its own label in
 * OptionsPickerView (items that do not implement it are shown with toString()).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
