/*
 * Fills the shared recharge-offer layout with the first-recharge terms from a
 * DialogNewRechargeBean. Click handling and the "new_user_first" source tag come from
 * RechargeOfferDialog.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogNewRechargeBean;
import com.jaldaro.app.utils.CoinUtil;

/**
 * 新用户首充弹框：折扣、新旧价格和金币文案来自 pop_detail 的 new_recharge。
 */
public class NewUserPayFirstDialog extends RechargeOfferDialog {

    @BindView(R.id.tv_sure)
    TextView tvSure;

    private DialogNewRechargeBean bean;

    public NewUserPayFirstDialog(@NonNull Context context, DialogNewRechargeBean bean) {
        super(context, "new_user_first");
        this.bean = bean;
    }

    @Override
    protected void initView() {
        // A null bean leaves every view showing the layout's own text.
        if (bean == null) {
            return;
        }
        tvTitle.setText(TextUtils.isEmpty(bean.getDiscount()) ? "新人首充" : "新人首充" + bean.getDiscount());
        // For example, a new price of 6 and a coin text of 60 give 6元得60 followed by the coin
        // unit, then （原价12元） when an old price of 12 is present.
        String content = bean.getNew_price() + "元得" + bean.getCoin_text() + CoinUtil.getCoinUnit();
        if (!TextUtils.isEmpty(bean.getOld_price())) {
            content += "（原价" + bean.getOld_price() + "元）";
        }
        tvContent.setText(content);
        if (!TextUtils.isEmpty(bean.getButton2_text())) {
            tvSure.setText(bean.getButton2_text());
        }
    }
}
