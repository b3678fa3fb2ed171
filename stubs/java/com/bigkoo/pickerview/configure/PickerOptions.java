/** Stand-in for Android-PickerView / WheelView (not served): what the builders collect for a picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int textSizeContent = 18;
    public int textSizeSubmitCancel = 17;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int option1;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
}
