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
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;

/**
 * Generic confirm dialog: a title, an optional hint, a cancel (left) and an OK (right) button.
 * Either button calls its listener and then closes the dialog.
 */
public class CommonDialog extends Dialog {

    private Context mContext;
    private String title;
    private String hint;
    private String okText;
    private String cancelText;
    private boolean showDel;
    private boolean showLeft = true;
    private OnSureListener onSureListener;
    private OnCancalClickLis onCancalClickLis;

    public CommonDialog(Context context, String title) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvHint = findViewById(R.id.tv_hint);
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        ImageView ivDel = findViewById(R.id.iv_del);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvHint.setText(hint);
        tvHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        if (okText != null) {
            tvOk.setText(okText);
        }
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }
        tvCancel.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        ivDel.setVisibility(showDel ? View.VISIBLE : View.GONE);
        tvOk.setOnClickListener(v -> {
            if (onSureListener != null) {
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
        ivDel.setOnClickListener(v -> dismiss());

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

    public interface OnSureListener {
        void onClickOk();
    }

    public interface OnCancalClickLis {
        void onClick();
    }
}
