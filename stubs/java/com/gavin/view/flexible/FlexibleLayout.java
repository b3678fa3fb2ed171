/** Stand-in for FlexibleLayout (not served): a frame around the page content, without the pull-to-zoom header. */
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlexibleLayout extends FrameLayout {
    public FlexibleLayout(Context context) {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
