package com.jaldaro.app.view.popwindow;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup of a given size that closes on an outside touch.
 */
public class BaseExtraPopWindow extends PopupWindow {

    protected Context mContext;

    public BaseExtraPopWindow(Context context, int width, int height) {
        super(context);
        this.mContext = context;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
