package com.jaldaro.app.bean.message;

import java.util.Calendar;

/**
 * "Don't remind me today": saved as JSON with the time the user chose it. The reminder may show
 * again from the next calendar day on.
 */
public class NotifyRemindBean {

    private long time;

    public NotifyRemindBean(long time) {
        this.time = time;
    }

    public boolean isCanShow() {
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return saved.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || saved.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }
}
