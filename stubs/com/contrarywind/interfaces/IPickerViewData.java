/*
 * Stand-in for Android-PickerView / WheelView's item interface (com.contrarywind, not served on
 * Maven Central): the text a picker shows for an item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
