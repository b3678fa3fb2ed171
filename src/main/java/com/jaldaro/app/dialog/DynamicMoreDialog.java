/*
 * Bottom-anchored, screen-wide dialog for reporting a moment, with two modes chosen by isTrue.
 * With true it shows only the report entry and cancel; tapping the entry dismisses this instance
 * and opens a new one with false. That second instance shows three reason rows, and tapping one
 * posts the moment id and that row's visible text to the report endpoint. A successful post shows
 * a toast and dismisses the dialog.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaldaro.app.R;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class DynamicMoreDialog extends AlertDialog {
    private View view;
    private Context activity;
    /**
     * Only some of these views are shown at a time; which ones depends on the isTrue mode set in
     * the constructor.
     */
    private TextView tv_report_hint, tv_report_one, tv_report_two, tv_report_three, tv_report_title, tv_cancal;

    /**
     * report_moment_id is captured by the click listeners and also passed on when the
     * reason-picking dialog is opened.
     */
    public DynamicMoreDialog(Context context, boolean isTrue, final int userId, final int report_moment_id) {
        //参数(上下文,引用style主题内的style)
        super(context, R.style.CustomDialogStyle2);
        activity = context;
        view = LayoutInflater.from(context).inflate(R.layout.me_dynamic_dialog, null);
        tv_report_hint = view.findViewById(R.id.tv_report_hint);
        tv_report_one = view.findViewById(R.id.tv_report_one);
        tv_report_two = view.findViewById(R.id.tv_report_two);
        tv_report_three = view.findViewById(R.id.tv_report_three);
        tv_report_title = view.findViewById(R.id.tv_report_title);
        tv_cancal = view.findViewById(R.id.tv_cancal);

        // true gives the one-entry menu (title plus cancel); false gives the reason list (hint,
        // three reasons, cancel). Cancel is visible in both modes.
        if (isTrue == true) {
            tv_report_hint.setVisibility(View.GONE);
            tv_report_one.setVisibility(View.GONE);
            tv_report_two.setVisibility(View.GONE);
            tv_report_three.setVisibility(View.GONE);
            tv_report_title.setVisibility(View.VISIBLE);
            tv_cancal.setVisibility(View.VISIBLE);
        } else {
            tv_report_hint.setVisibility(View.VISIBLE);
            tv_report_one.setVisibility(View.VISIBLE);
            tv_report_two.setVisibility(View.VISIBLE);
            tv_report_three.setVisibility(View.VISIBLE);
            tv_report_title.setVisibility(View.GONE);
            tv_cancal.setVisibility(View.VISIBLE);
        }
        tv_report_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason sent to the server is the row's displayed label, so editing the
                // layout text changes the submitted value.
                index_report(report_moment_id, tv_report_one.getText().toString());
            }
        });
        tv_report_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index_report(report_moment_id, tv_report_two.getText().toString());
            }
        });
        tv_report_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index_report(report_moment_id, tv_report_three.getText().toString());
            }
        });
        tv_report_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching modes opens a second dialog instead of toggling visibility here, so
                // this instance is dismissed first to avoid stacking two sheets.
                dismiss();
                // 打开举报原因选择
                new DynamicMoreDialog(context, false, userId, report_moment_id).show();
            }
        });
        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    /**
     * Sends the request with caching disabled and tags it with this dialog. Only a success
     * dismisses the dialog; on error the callback defers to JsonCallback and the sheet stays open,
     * so the user can pick again.
     */
    private void index_report(int report_moment_id, String tv_report) {
        //举报动态
        OkGo.<LzyResponse>post("https://api.host.example/index/report")
                .params("report_moment_id", report_moment_id)
                .params("reason", tv_report)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                ToastUtil.showToast("举报成功");
                // Qualified with DynamicMoreDialog.this because inside the anonymous callback a
                // plain this would be the callback object.
                DynamicMoreDialog.this.dismiss();
            }

            @Override
            public void onError(Response<LzyResponse> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // 设置宽度为屏宽, 位置靠近屏幕底部
        setContentView(view);
        //在dialog.show()之后，获取window
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is set to the full display width in pixels, and BOTTOM gravity pins the sheet to
        // the lower edge.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }


}
