/*
 * Single-button notice that places layout dialog_common_two under TitleHintDialog's title and
 * hint. onCreate applies buttonText, if it was set, and makes tv_ok call onItemClickLis and then
 * dismiss. Both setters must be called before the first show, since their values are read only in
 * onCreate.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jaldaro.app.R;

/**
 * Notice dialog with a single button: a title, a hint, and one button that calls the listener
 * and closes.
 */
public class CommonTwoDialog extends TitleHintDialog {

    private String buttonText;
    private OnItemClickLis onItemClickLis;

    public CommonTwoDialog(Context context, String title) {
        super(context, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.dialog_common_two);
        TextView tvOk = findViewById(R.id.tv_ok);
        // Null keeps the layout's default label.
        if (buttonText != null) {
            tvOk.setText(buttonText);
        }
        tvOk.setOnClickListener(v -> {
            if (onItemClickLis != null) {
                // The listener runs before dismiss, and the dialog closes even when no listener is
                // set.
                onItemClickLis.onClickOk();
            }
            dismiss();
        });
    }

    /**
     * Sets the label of tv_ok, the only button.
     */
    public void setCancalText(String text) {
        this.buttonText = text;
    }

    public void setOnItemClickLis(OnItemClickLis onItemClickLis) {
        this.onItemClickLis = onItemClickLis;
    }

    public interface OnItemClickLis {
        void onClickOk();
    }
}
