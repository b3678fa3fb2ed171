/*
 * Centered two-button dialog that reports the tapped button to an OnItemClickListener and then
 * closes. The layout is inflated in onCreate, and init then sizes the window and disables closing
 * by an outside tap.
 */
package com.jaldaro.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.ScreenUtils;

public class AutoPriviteDialog extends Dialog {

    private Context mContext;
    private View view;
    /**
     * Optional; with no listener set, neither button does anything, including closing the dialog.
     */
    private OnItemClickListener mItemClickListener;
    private TextView tvAgree;
    private TextView tvCancel;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public AutoPriviteDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with a null parent, so the root's layout params are dropped and the window size
        // set in init governs.
        view = inflater.inflate(R.layout.dialog_agree_auto_privite, null);
        setContentView(view);
        init();
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvAgree = view.findViewById(R.id.tv_agree);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                if (mItemClickListener != null) {
                    mItemClickListener.onClickOk();
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onClickCancel();
                    dismiss();
                }
            }
        });
    }


    private void init() {
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, on a 1080px-wide screen where dip2px(40) gives 120px, the width is 960px.
        int width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 40);
        lp.gravity = Gravity.CENTER;
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Only outside taps are disabled; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Callback pair for the agree and cancel buttons.
     */
    public interface OnItemClickListener {

        void onClickOk();

        void onClickCancel();
    }
}
