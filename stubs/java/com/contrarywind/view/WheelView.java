/** Stand-in for Android-PickerView / WheelView (not served): one wheel of options, on the platform NumberPicker. */
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class WheelView extends NumberPicker {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the items (IPickerViewData by its text, others by toString); an empty list shows one blank row. */
    public void setItems(List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            labels[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        boolean wrap = getWrapSelectorWheel();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(wrap);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setStyle(int textColor, int textSizeSp) {
        // Below API 29 the colour and size stay at the platform's defaults, because NumberPicker
        // gains these setters only at that level. The library's own WheelView applies them on
        // every version.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(textColor);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    getResources().getDisplayMetrics()));
        }
    }
}
