/*
 * Low-balance recharge prompt on the dialog_recharge_offer layout. Callers supply the title, body,
 * optional button label and button listener through the setters. initView is the only place these
 * fields are copied into the views.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.ScreenUtils;

/**
 * 余额不足的充值提示：两行提示和一个按钮，按钮的动作由调用方给出。
 */
public class MyRechargeTipDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_close)
    View ivClose;

    private String contentText;
    private String contentText2;
    private String contentText3;
    private View.OnClickListener buttonListener;

    public MyRechargeTipDialog(@NonNull Context context) {
        super(context, 0, ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 60));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_recharge_offer;
    }

    @Override
    protected void initView() {
        // Closed only through the button.
        ivClose.setVisibility(View.GONE);
        // A null contentText or contentText2 leaves that TextView empty.
        tvTitle.setText(contentText);
        tvContent.setText(contentText2);
        // Only a non-empty label replaces the layout's default button text.
        if (contentText3 != null && !contentText3.isEmpty()) {
            tvSure.setText(contentText3);
        }
        // A null listener leaves the button with no click action. Nothing here dismisses the
        // dialog, so the listener must close it if that is wanted.
        tvSure.setOnClickListener(buttonListener);
    }

    public void setContentText(String text) {
        this.contentText = text;
    }

    public void setContentText2(String text) {
        this.contentText2 = text;
    }

    public void setContentText3(String text) {
        this.contentText3 = text;
    }

    public void setButtonListener(View.OnClickListener listener) {
        this.buttonListener = listener;
    }
}
