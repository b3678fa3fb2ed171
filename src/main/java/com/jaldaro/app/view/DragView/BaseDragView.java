/*
 * Lets a container be dragged around inside its parent. Every touch is intercepted, so the
 * children never see one. On down, onTouchEvent records the start point. Once the finger passes
 * the touch slop, it moves the view by translation. On release it either animates the view to the
 * nearer horizontal edge or, if the view never moved, calls the nested OnClickListener. Position
 * lives only in translationX/Y, so the layout bounds stay fixed and clamping is measured against
 * them.
 */
package com.jaldaro.app.view.DragView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Container that can be dragged inside its parent. A tap without a drag calls the
 * OnClickListener; after a drag the view snaps to the nearer side.
 */
public class BaseDragView extends FrameLayout {

    private float downX, downY;
    private float startTx, startTy;
    private boolean dragging;
    private int touchSlop;
    private OnClickListener mOnClickListener;

    public BaseDragView(Context context) {
        this(context, null);
    }

    public BaseDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This method takes the nested listener type, so it overloads View.setOnClickListener rather
     * than replacing it. A View listener would never fire here, because onTouchEvent never passes
     * events to super.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children (the video surfaces) never take the touches.
        return true;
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
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the finger passes the slop on either axis, dragging latches true for the
                // rest of the gesture, so small back-and-forth moves keep dragging.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    // The clamp keeps the view inside the parent. With a parent width of 1080 and
                    // bounds 800..1000, translationX stays within -800..80.
                    setTranslationX(clamp(startTx + dx, -getLeft(), parentWidth() - getRight()));
                    setTranslationY(clamp(startTy + dy, -getTop(), parentHeight() - getBottom()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
                    // Only X snaps. For example, left 800, width 200 and translationX -500 give a
                    // centre of 400, which is under 540 in a 1080 parent, so the view goes to
                    // -800, flush left.
                    float target = centerX < parentWidth() / 2f ? -getLeft() : parentWidth() - getRight();
                    animate().translationX(target).setDuration(200).start();
                } else if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                return true;
            default:
                return true;
        }
    }

    private int parentWidth() {
        View parent = (View) getParent();
        return parent == null ? getRight() : parent.getWidth();
    }

    private int parentHeight() {
        View parent = (View) getParent();
        return parent == null ? getBottom() : parent.getHeight();
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    public interface OnClickListener {
        void onClick();
    }
}
