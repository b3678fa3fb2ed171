/*
 * Confirm dialog on dialog_normal with a message and two buttons. setMessage and the two listener
 * setters only store values. onCreate, which Android runs on the first show, copies them into the
 * views and sizes the window. Touches outside the window do not cancel it.
 */
package com.jaldaro.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldaro.app.R;

/**
 * Message with a no and a yes button. The buttons only call their listeners; the callers decide
 * when to dismiss.
 */
public class NormalDialog extends Dialog {

    private String message;
    private String noText;
    private String yesText;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public NormalDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        setCanceledOnTouchOutside(false);
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvNo = findViewById(R.id.tv_no);
        TextView tvYes = findViewById(R.id.tv_yes);
        // A null value keeps the layout's own text, so any of the three can be left unset.
        if (message != null) {
            tvMessage.setText(message);
        }
        if (noText != null) {
            tvNo.setText(noText);
        }
        if (yesText != null) {
            tvYes.setText(yesText);
        }
        // A button without a listener still takes the click but does nothing, leaving the dialog
        // open.
        tvNo.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
        tvYes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For example, a 1080 px wide display gives an 864 px window; the height is left to the
        // style and layout.
        lp.width = (int) (dm.widthPixels * 0.8f);
        window.setAttributes(lp);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Text and listener are set together. Calling this after the first show changes only the
     * listener, because the text was already copied in onCreate.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        this.noText = text;
        this.noOnclickListener = listener;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        this.yesText = text;
        this.yesOnclickListener = listener;
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
