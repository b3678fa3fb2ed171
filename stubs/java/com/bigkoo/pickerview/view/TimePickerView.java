/** Stand-in for Android-PickerView (not served): year, month and day wheels kept inside the range date. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final Calendar start;
    private final Calendar end;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private int monthFrom;
    private int dayFrom;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : date(1900, 0, 1);
        end = options.endDate != null ? options.endDate : date(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Only year, month and day wheels are built here; Android-PickerView can also show hour,
        // minute and second wheels when its type asks for them.
        year = addWheel(false);
        month = addWheel(false);
        day = addWheel(false);
        year.setItems(range(start.get(Calendar.YEAR), end.get(Calendar.YEAR), "年"));
        year.setCurrentItem(date.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        updateMonths(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener((p, o, n) -> updateMonths(selectedMonth(), day.getCurrentItem() + dayFrom));
        month.setOnValueChangedListener((p, o, n) -> updateDays(day.getCurrentItem() + dayFrom));
    }

    private static Calendar date(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }

    private static List<String> range(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i + unit);
        return list;
    }

    private int selectedYear() {
        return start.get(Calendar.YEAR) + year.getCurrentItem();
    }

    private int selectedMonth() {
        return monthFrom + month.getCurrentItem();
    }

    private void updateMonths(int wanted, int wantedDay) {
        int y = selectedYear();
        monthFrom = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int monthTo = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        month.setItems(range(monthFrom, monthTo, "月"));
        month.setCurrentItem(wanted - monthFrom);
        updateDays(wantedDay);
    }

    private void updateDays(int wanted) {
        int y = selectedYear();
        int m = selectedMonth();
        Calendar c = date(y, m - 1, 1);
        boolean first = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1;
        boolean last = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1;
        dayFrom = first ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int dayTo = last ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setItems(range(dayFrom, dayTo, "日"));
        day.setCurrentItem(wanted - dayFrom);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = date(selectedYear(), selectedMonth() - 1, dayFrom + day.getCurrentItem());
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
        }
    }
}
