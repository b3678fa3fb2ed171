/*
 * Reports when the soft keyboard shows or hides, and its height, by watching global layouts. Each
 * layout pass compares the visible window frame with the root view height. The listener is
 * notified only when the state or the height changes. The layout listener is registered on attach
 * and removed on detach, so nothing is reported while the view is off screen.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that tells when the soft keyboard opens or closes, and how tall it is.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive;
    private int mKeyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int screenHeight = getRootView().getHeight();
        // Example: a root view 2400 px tall with a visible frame bottom of 1500 gives a difference
        // of 900. That is over 600, so the keyboard counts as active with height 900. When it
        // closes, the height is reported as 0.
        int heightDiff = screenHeight - r.bottom;
        // More than a quarter of the screen covered means the keyboard is up.
        boolean active = heightDiff > screenHeight / 4;
        int height = active ? heightDiff : 0;
        // Height-only changes while the keyboard stays open are reported too.
        if (active != mIsKeyboardActive || height != mKeyboardHeight) {
            mIsKeyboardActive = active;
            mKeyboardHeight = height;
            if (mListener != null) {
                mListener.onKeyboardStateChanged(active, height);
            }
        }
    };

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.mListener = listener;
    }

    public boolean isKeyboardActive() {
        return mIsKeyboardActive;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
