package com.jaldaro.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldaro.app.R;

/**
 * Notice dialog with a single button: a title, a hint, and one button that calls the listener
 * and closes.
 */
public class CommonTwoDialog extends Dialog {

    private Context mContext;
    private String title;
    private String hint;
    private String buttonText;
    private OnItemClickLis onItemClickLis;

    public CommonTwoDialog(Context context, String title) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_two);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvHint = findViewById(R.id.tv_hint);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvHint.setText(hint);
        tvHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        if (buttonText != null) {
            tvOk.setText(buttonText);
        }
        tvOk.setOnClickListener(v -> {
            if (onItemClickLis != null) {
                onItemClickLis.onClickOk();
            }
            dismiss();
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 0.8f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public void setShowHint(String hint) {
        this.hint = hint;
    }

    public void setCancalText(String text) {
        this.buttonText = text;
    }

    public void setOnItemClickLis(OnItemClickLis onItemClickLis) {
        this.onItemClickLis = onItemClickLis;
    }

    @Override
    public void show() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }

    public interface OnItemClickLis {
        void onClickOk();
    }
}
