/*
 * Shows a full-width bottom sheet with three actions for another user: report, toggle block, and
 * cancel. The constructor inflates the layout and wires all listeners up front, while onCreate
 * later installs that view and sizes the window. Reporting opens UserReportActivity with the
 * userId extra. The block action hands the is_blocking value back to the caller through
 * OnBlockClickLis and leaves the actual blocking to the caller. Every action closes the dialog.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.activity.UserReportActivity;
import com.socks.library.KLog;

public class UserMoreDialog extends AlertDialog {

    private View view;

    private TextView tv_report;
    private TextView tv_black;
    private TextView tv_cancal;
    /**
     * Caller-supplied receiver of the block action. It is called with is_blocking unchanged, so
     * the caller decides whether that means block or unblock.
     */
    private OnBlockClickLis monBlockClickLis;
    private int userId;

    public UserMoreDialog(Context context, int is_blocking, OnBlockClickLis onBlockClickLis, int userId) {
        super(context, R.style.CustomDialogStyle2);
        monBlockClickLis = onBlockClickLis;
        this.userId = userId;
        KLog.d(" userId =  " + userId);
        // Inflated with a null parent because no view group hosts it yet; setContentView in init
        // attaches it to the dialog window.
        view = LayoutInflater.from(context).inflate(R.layout.user_more_dialog, null);
        tv_report = view.findViewById(R.id.tv_report);
        tv_black = view.findViewById(R.id.tv_black);
        tv_cancal = view.findViewById(R.id.tv_cancal);

        // Only the value 1 shows the unblock label; any other value, including 0 or a negative
        // one, shows the block label.
        if (is_blocking == 1) {
            tv_black.setText("移除拉黑");
        } else {
            tv_black.setText("拉黑");
        }

        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserReportActivity.class);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
                dismiss();
            }
        });

        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monBlockClickLis.onClickBlock(is_blocking);
                dismiss();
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

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is set to the full screen width in pixels, and gravity BOTTOM pins the window
        // to the lower edge of the screen.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        setCanceledOnTouchOutside(true);
    }

    /**
     * Callback for the block label; implementations receive the flag the dialog was built with.
     */
    public interface OnBlockClickLis {
        void onClickBlock(int is_blocking);
    }
}
