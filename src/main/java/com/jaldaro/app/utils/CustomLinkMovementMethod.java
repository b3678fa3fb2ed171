/*
 * Lets a TextView keep clickable link spans while still passing taps on plain text to the view
 * that contains it. The normal link handling runs first, and only when it does not consume the
 * event does a finger-up become a click on the parent ViewGroup.
 */
package com.jaldaro.app.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod sInstance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = false;
        // Calling super first keeps press and click handling for link spans; when it consumes the
        // event, true is returned unchanged.
        boolean resultSuper = super.onTouchEvent(widget, buffer, event);
        if (!resultSuper) {
            int action = event.getAction();
            // Only the up action triggers the parent click, so an unconsumed down or move event
            // returns false.
            if (action == MotionEvent.ACTION_UP) {
                // Touches not consumed by a link are forwarded as a click to the parent
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {
                    result = ((ViewGroup)parent).performClick();
                }
            }
        } else {
            result = true;
        }
        return result;
    }
}
