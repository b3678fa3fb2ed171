/*
 * Shows a centred prompt that opens BindPhoneActivity so the user can bind a phone number. The
 * constructor inflates dialog_mobile and wires its close icon and bind button. onCreate attaches
 * that view and sets the window to 75% of the display width. The bind action runs only when
 * ClickUtils.isFastClick() returns true, starts the activity from the constructor's context, then
 * dismisses.
 */
package com.jaldaro.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.utils.ClickUtils;

/**
 * 绑定手机号dialog
 */
public class BindPhoneDialog extends Dialog {

    /**
     * Built in the constructor, not in onCreate, so its click listeners exist before the dialog is
     * shown.
     */
    private View view;
    private ImageView ivDel;
    private TextView tvBind;

    public BindPhoneDialog(final Context context) {
        super(context, R.style.CustomDialogStyle);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_mobile,null);

        ivDel = view.findViewById(R.id.iv_del);

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindPhoneDialog.this.dismiss();
            }
        });

        tvBind = view.findViewById(R.id.tv_tobind);

        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored unless isFastClick() returns true.
                if(!ClickUtils.isFastClick()){
                    return;
                } else {
                    Intent intent = new Intent(context, BindPhoneActivity.class);
                    context.startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(view);

        Window window = this.getWindow();
        // The width is truncated, not rounded: a 1080 px display gives (int)(1080 * 0.75) = 810,
        // and 1366 px gives (int)1024.5 = 1024.
        WindowManager.LayoutParams lp = window.getAttributes();

        //设置dialog 宽度为屏幕宽度的75%
        lp.width = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // An outside tap dismisses the dialog without opening BindPhoneActivity.
        setCanceledOnTouchOutside(true);
    }
}
