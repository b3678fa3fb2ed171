/*
 * Vertical LinearLayout that shows gift combo rows and leaves binding, merging and animation to a
 * GiftAdapter. put first tries to merge a gift into a row that isn't leaving. If none matches, it
 * adds a row, or queues the gift when paused or MAX_ROWS rows are active. The tick runnable runs
 * every TICK ms on the main looper and starts the exit of rows idle for STAY_TIME. finishRow
 * removes them after the exit and pulls waiting gifts from the queue. put drops every gift until
 * setGiftAdapter is called.
 */
package com.jaldaro.app.view.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.jaldaro.app.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Column of gift combo rows. A gift that matches a shown row (GiftAdapter.checkUnique) adds onto
 * it; otherwise it gets a new row while fewer than MAX_ROWS are shown, or waits in a queue. A row
 * leaves after STAY_TIME without a new matching gift.
 */
public class RewardLayout extends LinearLayout {

    private static final int MAX_ROWS = 2;
    private static final long STAY_TIME = 3000;
    /**
     * Polling interval; a row leaves between STAY_TIME and STAY_TIME + TICK after its last update.
     */
    private static final long TICK = 300;

    private GiftAdapter mAdapter;
    /**
     * Every row on screen, including rows playing their exit; activeRows counts only the ones not
     * leaving.
     */
    private final List<Row> rows = new ArrayList<>();
    /**
     * Gifts waiting for a free row, taken in arrival order.
     */
    private final LinkedList<GiftIdentify> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Iterates a copy because removeRow may call finishRow, which removes from rows during
            // the loop.
            for (Row row : new ArrayList<>(rows)) {
                if (!row.leaving && now - row.lastUpdate >= STAY_TIME) {
                    removeRow(row);
                }
            }
            // The tick stops once no rows remain; addRow and onResume start it again.
            if (!rows.isEmpty()) {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        this.mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void put(GiftIdentify bean) {
        if (mAdapter == null || bean == null) {
            return;
        }
        for (Row row : rows) {
            // Leaving rows take no more gifts, so a matching gift that arrives during an exit gets
            // a new row.
            if (!row.leaving && mAdapter.checkUnique(bean, row.bean)) {
                mAdapter.onUpdate(row.view, row.bean, bean);
                // Each merge restarts the row's idle time.
                row.lastUpdate = SystemClock.uptimeMillis();
                return;
            }
        }
        // Merging is checked first, so a matching gift is still applied while paused.
        if (paused || activeRows() >= MAX_ROWS) {
            queue.add(bean);
            return;
        }
        addRow(bean);
    }

    @SuppressWarnings("unchecked")
    private void addRow(GiftIdentify bean) {
        // The row keeps the adapter's copy, not the caller's bean; a null copy drops the gift.
        GiftIdentify copy = mAdapter.generateBean(bean);
        if (copy == null) {
            return;
        }
        // Inflated with this layout as parent so its layout params apply; addView below attaches
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_reward_gift, this, false);
        Row row = new Row(view, copy);
        mAdapter.onInit(view, copy);
        addView(view);
        rows.add(row);
        mAdapter.addAnim(view, copy);
        // Removing before posting keeps at most one tick pending.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK);
    }

    @SuppressWarnings("unchecked")
    private void removeRow(final Row row) {
        // Marked first, so activeRows frees the slot and put stops merging into this row during
        // its exit.
        row.leaving = true;
        mAdapter.onComboEnd(row.bean);
        AnimationSet out = mAdapter.outAnim();
        // With no exit animation the row is removed at once.
        if (out == null) {
            finishRow(row);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Deferred to a later message, so the view is not removed from inside its own
                // animation callback.
                post(() -> finishRow(row));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        row.view.startAnimation(out);
    }

    @SuppressWarnings("unchecked")
    private void finishRow(Row row) {
        // Does nothing for a row already finished or cleared by onDestroy, so onKickEnd runs at
        // most once per row.
        if (!rows.remove(row)) {
            return;
        }
        row.view.clearAnimation();
        removeView(row.view);
        mAdapter.onKickEnd(row.bean);
        takeFromQueue();
    }

    private void takeFromQueue() {
        // Inside this loop put never queues again, because the loop guard matches its queue check.
        // Each gift therefore merges, gets a row or is dropped by generateBean, and the loop ends.
        while (!paused && !queue.isEmpty() && activeRows() < MAX_ROWS) {
            put(queue.poll());
        }
    }

    private int activeRows() {
        int n = 0;
        for (Row row : rows) {
            if (!row.leaving) {
                n++;
            }
        }
        return n;
    }

    public void onPause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void onResume() {
        paused = false;
        // Resetting the idle times keeps rows from leaving at once because of time that passed
        // while paused.
        long now = SystemClock.uptimeMillis();
        for (Row row : rows) {
            row.lastUpdate = now;
        }
        takeFromQueue();
        if (!rows.isEmpty()) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK);
        }
    }

    public void onDestroy() {
        // A null token removes every callback and message from this handler, including the tick.
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        for (Row row : rows) {
            row.view.clearAnimation();
        }
        // Cleared rows get neither onComboEnd nor onKickEnd.
        rows.clear();
        removeAllViews();
    }

    private static class Row {
        final View view;
        final GiftIdentify bean;
        long lastUpdate;
        boolean leaving;

        Row(View view, GiftIdentify bean) {
            this.view = view;
            this.bean = bean;
            this.lastUpdate = SystemClock.uptimeMillis();
        }
    }

    public interface GiftAdapter<T extends GiftIdentify> {

        View onInit(View view, T bean);

        View onUpdate(View view, T oldBean, T newBean);

        int getGiftCount();

        void addAnim(View view, GiftIdentify bean);

        AnimationSet outAnim();

        void onComboEnd(T bean);

        void onKickEnd(T bean);

        /**
         * put passes the incoming gift first and the shown row's bean second.
         */
        boolean checkUnique(T newBean, T oldBean);

        T generateBean(T bean);
    }
}
