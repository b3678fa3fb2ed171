/*
 * Replaces the smooth scroller used by smoothScrollToPosition with one whose time per pixel is
 * MILLISECONDS_PER_INCH divided by the screen density. A scroll then takes the same time per
 * physical inch on any screen.
 */
package com.jaldaro.app.view.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls run slower than the default.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Milliseconds to scroll one inch; a larger value means a slower scroll. Example: at 480 dpi,
     * 200 / 480 ≈ 0.42 ms per pixel.
     */
    private static final float MILLISECONDS_PER_INCH = 200f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The scroller needs its target before startSmoothScroll runs it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
