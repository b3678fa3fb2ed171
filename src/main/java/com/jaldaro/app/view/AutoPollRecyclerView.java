/*
 * Scrolls a RecyclerView continuously by re-posting a task on the view's own message queue.
 * start() posts the task, and each run scrolls 2 px on both axes and posts itself again after
 * autoPollTime ms. stop() or detaching from the window clears the flag and removes the task. Both
 * touch handlers return false, so the list cannot be scrolled by hand.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls by itself, a couple of pixels every autoPollTime ms, like a ticker.
 * Touches are ignored.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final int STEP = 2;

    /**
     * 16 ms is about one frame at 60 Hz, so by default the list moves roughly 125 px per second.
     */
    private long autoPollTime = 16;
    private boolean running;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // RecyclerView skips the axis its layout manager cannot scroll, so the same call
                // works for vertical and horizontal lists.
                scrollBy(STEP, STEP);
                postDelayed(this, autoPollTime);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPollTime(int time) {
        this.autoPollTime = time;
    }

    public void start() {
        if (running) {
            // Restarting removes the pending task first, so repeated start() calls never run two
            // loops at once.
            stop();
        }
        running = true;
        postDelayed(pollTask, autoPollTime);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
