/*
 * Subclasses must call setShowHint before setContent, since setContent reads the stored title and
 * hint only once. show refuses to open over an Activity that is finishing or destroyed.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldaro.app.R;

/**
 * Base of CommonDialog and CommonTwoDialog: a title and a hint, each hidden when empty, in a
 * centred window 80% of the screen wide.
 */
abstract class TitleHintDialog extends Dialog {

    /**
     * This is the constructor's context. show tests it for an Activity, and setContent reads its
     * display metrics.
     */
    private Context mContext;
    private String title;
    private String hint;

    TitleHintDialog(Context context, String title) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
        this.title = title;
    }

    /**
     * Sets the layout, fills its tv_title and tv_hint and sizes the window.
     */
    void setContent(int layout) {
        setContentView(layout);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvHint = findViewById(R.id.tv_hint);
        tvTitle.setText(title);
        // Empty covers both null and "", so either one hides the view instead of leaving a blank
        // line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvHint.setText(hint);
        tvHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // For example, a 1080 px wide display gives an 864 px window.
        lp.width = (int) (dm.widthPixels * 0.8f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public void setShowHint(String hint) {
        this.hint = hint;
    }

    @Override
    public void show() {
        // Showing a dialog over a finishing or destroyed Activity can throw a BadTokenException,
        // so the call does nothing there. Non-Activity contexts show without this check.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }
}
