/*
 * Lets a TextView be moved by finger through its translation while short taps still act as clicks.
 * On down, it records the raw touch point and the current translation. Once a move goes past the
 * touch slop, it cancels the pressed state and from then on sets the translation to the start
 * value plus the finger offset, clamped to the parent's bounds. An up or cancel after a drag is
 * consumed, and events without a drag go to the normal TextView handling.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that can be dragged inside its parent; a touch without a drag is still a click.
 */
public class DragTV extends AppCompatTextView {

    /**
     * Raw screen coordinates are used because the view itself moves during the drag, and
     * view-local coordinates would shift with it and make the offset jitter.
     */
    private float downX, downY;
    private float startTx, startTy;
    private boolean dragging;
    private final int touchSlop;

    public DragTV(Context context) {
        this(context, null);
    }

    public DragTV(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DragTV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is the system distance a finger may wander before a touch counts as a drag,
        // scaled for screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once dragging has started the slop test is skipped, so small moves keep
                // following the finger.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    if (!dragging) {
                        dragging = true;
                        // Ends the pressed state so the release is not taken as a click.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // The bounds come from the layout position, so translation keeps the view
                    // inside its parent. For example, left 100 and right 300 in a 1080 px parent
                    // allow translation from -100 to 780.
                    View parent = (View) getParent();
                    float minX = -getLeft(), maxX = parent.getWidth() - getRight();
                    float minY = -getTop(), maxY = parent.getHeight() - getBottom();
                    setTranslationX(Math.max(minX, Math.min(maxX, startTx + dx)));
                    setTranslationY(Math.max(minY, Math.min(maxY, startTy + dy)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Consuming the up means super never sees it, so no click fires after a drag.
                    return true;
                }
                break;
            default:
                break;
        }
        // Down events and moves within the slop reach super, which keeps the pressed state and
        // click behaviour working.
        return super.onTouchEvent(event);
    }
}
