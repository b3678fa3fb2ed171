/*
 * Lets a TextView hand link taps to a callback before the default link handling runs. On ACTION_UP
 * the touch point is mapped to a character offset, and the first URLSpan at that offset is offered
 * to the listener. The event is consumed only when the listener returns true; every other event,
 * or a declined link, goes to LinkMovementMethod.
 */
package com.jaldaro.app.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link taps go to the listener first; a link it does not take opens as usual.
 */
public class LinkMovementMethodEx extends LinkMovementMethod {

    /**
     * Return true to consume the tap; return false to let LinkMovementMethod open the link.
     */
    public interface OnLinkClickListener {
        boolean onLinkClick(String url);
    }

    private final OnLinkClickListener mListener;

    public LinkMovementMethodEx(OnLinkClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the finger-up event is checked, so down and move events keep the parent's handling,
        // including its selection of the touched link.
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            // The touch point is shifted by padding and scroll so it matches the layout's
            // coordinates even when the text is scrolled or padded.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
                // Only the first span at the offset is offered to the listener, even when several
                // overlap there.
                if (links.length > 0 && mListener.onLinkClick(links[0].getURL())) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
