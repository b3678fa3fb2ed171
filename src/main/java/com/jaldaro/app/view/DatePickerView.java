/*
 * Builds three NumberPickers of equal weight in a horizontal row, with the year wheel running from
 * 80 to 18 years before the current year. A change of year or month recomputes the day wheel's
 * maximum. The day wheel has no listener, because its value does not change the month's length.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Birthday picker: year, month and day wheels side by side. The day wheel follows the length of
 * the chosen month. It starts at January 1st, 18 years ago.
 */
public class DatePickerView extends LinearLayout {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, the wheel runs from Y-80 to Y-18 and starts at Y-18, so the
        // youngest choice is 18.
        yearPicker = addPicker(thisYear - 80, thisYear - 18, thisYear - 18);
        monthPicker = addPicker(1, 12, 1);
        dayPicker = addPicker(1, 31, 1);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateDays();
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
    }

    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard, so values are picked by scrolling rather than typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 gives each wheel a third of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only year, month and day 1 are set. Calendar
        // months are 0-based, hence the -1.
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // getActualMaximum gives the month's length, e.g. February gives 29 in a leap year and 28
        // otherwise. NumberPicker lowers the current day when it lies above the new maximum.
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
