/*
 * Base for layout-driven dialogs: subclasses supply a layout and an initView, and onCreate sets
 * the content, binds views with ButterKnife, sizes and positions the window, then calls initView.
 * show is skipped when there is no context or the owning activity is finishing or destroyed.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.utils.ScreenUtils;

public abstract class BaseDialog extends Dialog {

    /**
     * Set to true only after the first onCreate has bound views and run initView.
     */
    protected boolean isCreate;//已经布局

    private int gravity;
    private int width;
    protected Context mContext;


    public BaseDialog(Context context) {
        this(context, 0, 0);
    }

    public BaseDialog(Context context, int gravity, int width) {
        this(context, gravity, width, R.style.CustomDialogStyle2);
    }

    public BaseDialog(Context context, int gravity, int width, int style) {
        super(context, style);
        this.mContext = context;
        // A positive getWidthRatio overrides the width argument: a ratio of 0.8 on a 1080px screen
        // gives 864px. The override runs inside this constructor, before subclass fields are
        // initialised, so it must not read them.
        if (getWidthRatio() <= 0) {
            this.width = width;
        } else {
            this.width = (int) (getWidthRatio() * ScreenUtils.getScreenWidth(context));
        }
        this.gravity = gravity;
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected float getWidthRatio() {
        return 0;
    }

    protected int getDialogHeight() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must follow setContentView because it looks views up in the window; initView
        // comes after it so subclass fields are bound.
        ButterKnife.bind(this);
        initParam();
        initView();
        isCreate = true;
    }

    private void initParam() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A width of 0 falls back to dip2px(270).
        if (width != 0) {
            lp.width = width;
        } else {
            lp.width = ScreenUtils.dip2px(MyApplication.getInstance(),270);
        }
        if (getDialogHeight() > 0) {
            lp.height = getDialogHeight();
        }
        // Gravity 0 centers the dialog; any other value places it at the bottom.
        if (gravity == 0) {
            lp.gravity = Gravity.CENTER;
        } else {
            lp.gravity = Gravity.BOTTOM;
        }
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        if (mContext==null){
            return;
        }
        // Showing a dialog for a finishing or destroyed activity fails with a window token error,
        // so the call is dropped; non-Activity contexts skip this check.
        if (mContext instanceof Activity){
            Activity activity = (Activity) mContext;
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }
}
