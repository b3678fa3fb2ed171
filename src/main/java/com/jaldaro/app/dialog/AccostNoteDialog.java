/*
 * Tells the user their coin balance is too low to greet and offers a top-up. The pay button starts
 * TopUpMoneyActivity from the dialog's context and then closes. The cancel button only closes. The
 * message names the coin unit taken from CoinUtil.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.CoinUtil;

/**
 * Shown when a greeting fails for want of coins (error 100009): offers the top-up screen.
 */
public class AccostNoteDialog extends BaseDialog {

    public AccostNoteDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_accost_note;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText(CoinUtil.getCoinUnit() + "不足，充值后即可继续搭讪");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_to_pay).setOnClickListener(v -> {
            // The activity is started before dismiss, so the launch does not depend on the dialog
            // staying open.
            mContext.startActivity(new Intent(mContext, TopUpMoneyActivity.class));
            dismiss();
        });
    }
}
