/*
 * Puts mView in an overlay window above other apps, starting at the right edge a fifth of the way
 * down the screen. show wraps mView in a FrameLayout that intercepts every touch, so the drag
 * listener gets the whole gesture instead of the child views. While dragging, the listener changes
 * mParams and pushes them to the WindowManager through updateLayout. A touch that never passes the
 * touch slop counts as a tap and goes to the click listener. show and dismiss set and clear
 * isShowing and mContainer together.
 */
package com.jaldaro.app.view.floatWindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Small overlay window over every app screen. Subclasses inflate mView (and may set itemW and
 * itemH) before show(); the window can be dragged, snaps to the nearer side, and a tap calls the
 * FloatViewOnclickListener.
 */
public class BaseFloatView {

    protected Context mContext;
    protected View mView;
    protected boolean isShowing;
    /**
     * Fixed window size in px; zero or less means wrap content.
     */
    protected int itemW;
    protected int itemH;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private FrameLayout mContainer;
    private FloatViewOnclickListener mListener;

    public BaseFloatView(Context context) {
        this.mContext = context;
        this.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnFloatClickListener(FloatViewOnclickListener listener) {
        this.mListener = listener;
    }

    public void show() {
        if (isShowing || mView == null) {
            return;
        }
        // A view can have only one parent, so mView is detached before it goes into the new
        // container; otherwise addView throws IllegalStateException.
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mContainer = new FrameLayout(mContext) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // Intercepting every event means click listeners inside mView never fire; taps are
                // reported by DragTouchListener instead.
                return true;
            }
        };
        mContainer.addView(mView);
        mContainer.setOnTouchListener(new DragTouchListener());

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mParams = new WindowManager.LayoutParams();
        // From Android O onward an app overlay must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is
        // the type for older releases.
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // NOT_FOCUSABLE lets key input reach the app below; NO_LIMITS lets the window be dragged
        // partly off screen.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.TOP | Gravity.START;
        mParams.width = itemW > 0 ? itemW : WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = itemH > 0 ? itemH : WindowManager.LayoutParams.WRAP_CONTENT;
        // Measure only when wrapping content, since the x position below needs a width before any
        // layout pass.
        if (itemW <= 0) {
            mContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        // Example: on a 1080 px wide screen a 150 px wide window gets x = 930, so it touches the
        // right edge.
        mParams.x = dm.widthPixels - (itemW > 0 ? itemW : mContainer.getMeasuredWidth());
        mParams.y = dm.heightPixels / 5;
        try {
            mWindowManager.addView(mContainer, mParams);
            isShowing = true;
        } catch (Exception e) {
            // Without the overlay permission the window cannot be added.
            e.printStackTrace();
            // Undo the wrapping so mView has no parent again and a later show can retry.
            mContainer.removeView(mView);
            mContainer = null;
        }
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        try {
            mWindowManager.removeViewImmediate(mContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mView is detached even when the removal above failed, so the next show can wrap it
        // again.
        mContainer.removeView(mView);
        mContainer = null;
    }

    private class DragTouchListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates of the down touch, and the window position at that moment.
         */
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = mParams.x;
                    startY = mParams.y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // The slop only decides when a drag begins; once moved is true, every later
                    // move follows the finger.
                    int slop = ViewConfiguration.get(mContext).getScaledTouchSlop();
                    if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                        // The position comes from the offset since the down touch, not the last
                        // step, so int rounding does not add up over many moves.
                        mParams.x = startX + (int) dx;
                        mParams.y = startY + (int) dy;
                        updateLayout();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        int screenW = mContext.getResources().getDisplayMetrics().widthPixels;
                        int w = v.getWidth();
                        // Snap by centre. Example: screenW 1080, w 150: x 400 gives centre 475 <
                        // 540, so x becomes 0; x 500 gives 575, so x becomes 930.
                        mParams.x = mParams.x + w / 2 < screenW / 2 ? 0 : screenW - w;
                        updateLayout();
                    } else if (mListener != null) {
                        mListener.onClick();
                    }
                    break;
                default:
                    break;
            }
            // Consuming every event keeps the whole gesture coming to this listener.
            return true;
        }
    }

    private void updateLayout() {
        // updateViewLayout throws for a view the WindowManager does not hold, so it is skipped
        // once dismissed.
        if (isShowing && mContainer != null) {
            mWindowManager.updateViewLayout(mContainer, mParams);
        }
    }

    public interface FloatViewOnclickListener {
        void onClick();
    }
}
