/** Stand-in for Android-PickerView / WheelView (not served): an option that names itself in a wheel (other options show their toString()). */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
