// Stand-in for com.bigkoo.pickerview.model.IPickerViewData: an item that gives the text a picker shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
