/*
 * Feeds each touch the RecyclerView passes to its item listeners into a GestureDetectorCompat. It
 * turns the detector's tap and long-press callbacks into item callbacks by finding the child under
 * the touch point. It never intercepts, so scrolling and child views still get the same events.
 * Subclasses implement the three abstract callbacks.
 */
package com.jaldaro.app.view.recyclerview.dragHelpher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch listener that reports a tap or a long press on an item, and a tap outside the items.
 */
public abstract class OnWxRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnWxRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The event coordinates are relative to the RecyclerView, as findChildViewUnder
                // expects.
                View child = OnWxRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(OnWxRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child));
                } else {
                    // A tap that hits no child, such as on padding or the empty area past the last
                    // item.
                    onOtherClick(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = OnWxRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // A long press outside every item is ignored.
                    onLongClick(OnWxRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false lets the event go on to scrolling and child views; the detector only
        // watches.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onLongClick(RecyclerView.ViewHolder vh);

    public abstract void onOtherClick(MotionEvent event);
}
