/*
 * Subclasses fill the bound tvTitle and tvContent in initView and pass the source tag to the
 * constructor. Each subclass's ButterKnife binding routes iv_close and tv_sure to onClick.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.ClickUtils;

/**
 * Base of the recharge offers on dialog_recharge_offer: the button opens the top-up page with the
 * offer as "from", the close icon only closes.
 */
abstract class RechargeOfferDialog extends GuidePopupDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String from;

    RechargeOfferDialog(Context context, String from) {
        super(context);
        this.from = from;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_recharge_offer;
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onClick(View view) {
        // Every handled click ends in dismiss, which fires the close listener. A tv_sure tap for
        // which isFastClick returns false returns before that, so the dialog stays open.
        if (view.getId() == R.id.tv_sure) {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
            intent.putExtra("from", from);
            mContext.startActivity(intent);
        }
        dismiss();
    }
}
