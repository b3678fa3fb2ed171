/*
 * Confirm dialog that places layout dialog_common under TitleHintDialog's title and hint. The
 * setters only store values. onCreate applies them when the dialog is first created, so they must
 * be called before the first show, or the views will not reflect them. OK and cancel each call
 * their listener, if one is set, and then dismiss. The optional close icon dismisses without
 * calling either listener.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;

/**
 * Generic confirm dialog: a title, an optional hint, a cancel (left) and an OK (right) button.
 * Either button calls its listener and then closes the dialog.
 */
public class CommonDialog extends TitleHintDialog {

    /**
     * Null leaves the layout's default text on the button.
     */
    private String okText;
    private String cancelText;
    private boolean showDel;
    /**
     * The cancel button shows by default, while showDel defaults to false, which hides the close
     * icon.
     */
    private boolean showLeft = true;
    private OnSureListener onSureListener;
    private OnCancalClickLis onCancalClickLis;

    public CommonDialog(Context context, String title) {
        super(context, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after setContent, because tv_ok, tv_cancel and iv_del come from
        // dialog_common.
        setContent(R.layout.dialog_common);
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        ImageView ivDel = findViewById(R.id.iv_del);
        if (okText != null) {
            tvOk.setText(okText);
        }
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }
        // GONE rather than INVISIBLE, so a hidden cancel button takes no space.
        tvCancel.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        ivDel.setVisibility(showDel ? View.VISIBLE : View.GONE);
        tvOk.setOnClickListener(v -> {
            if (onSureListener != null) {
                // The listener runs before dismiss, so it can still find the dialog's views.
                onSureListener.onClickOk();
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            if (onCancalClickLis != null) {
                onCancalClickLis.onClick();
            }
            dismiss();
        });
        // The close icon skips onCancalClickLis, unlike the cancel button.
        ivDel.setOnClickListener(v -> dismiss());
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * False keeps the dialog open on back and outside touches.
     */
    public void canceled(boolean cancelable) {
        // True restores both back and outside-touch dismissal.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public void showLeftButton(boolean show) {
        this.showLeft = show;
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public void setOnCancelListener(OnCancalClickLis onCancalClickLis) {
        this.onCancalClickLis = onCancalClickLis;
    }

    public interface OnSureListener {
        void onClickOk();
    }

    public interface OnCancalClickLis {
        void onClick();
    }
}
