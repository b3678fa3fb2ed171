/** Stand-in for XPopup 2.x (not served): the popup fills a full-screen Dialog window; its own layout (getImplLayoutId) is placed
 * in it by the subclass kind (centre, bottom, drawer, attached). Touching outside dismisses it
 * unless the builder turned that off.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected Dialog dialog;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    /** Where the popup's own view sits in the window; each kind of popup sets its gravity and size. */
    void applyLayout(LayoutParams lp) {
        lp.gravity = android.view.Gravity.CENTER;
    }

    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setOnDismissListener(d -> onDismiss());
            setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) dismiss();
            });
            int id = getImplLayoutId();
            implView = id != 0 ? LayoutInflater.from(getContext()).inflate(id, this, false) : new FrameLayout(getContext());
            LayoutParams lp = implView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) implView.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (getPopupHeight() > 0) lp.height = getPopupHeight();
            applyLayout(lp);
            implView.setClickable(true);
            addView(implView, lp);
            onCreate();
        }
        if (!dialog.isShowing()) {
            dialog.show();
            implView.setAlpha(0f);
            // Every kind of popup only fades in here, unlike XPopup, which slides bottom and
            // drawer popups in and scales centre ones.
            implView.animate().alpha(1f).setDuration(popupInfo.animationDuration).start();
            onShow();
        }
        return this;
    }

    public void dismiss() {
        // The popup closes at once with no exit animation, unlike XPopup, which animates it out
        // first.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }
}
