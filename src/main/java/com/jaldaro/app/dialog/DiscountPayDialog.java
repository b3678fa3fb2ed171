package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ScreenUtils;

/**
 * 首充优惠：money 元得 coin 金币，按钮打开充值页。
 */
public class DiscountPayDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String money;
    private String coin;

    public DiscountPayDialog(@NonNull Context context, String money, String coin) {
        super(context, 0, ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 60));
        this.money = money;
        this.coin = coin;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_recharge_offer;
    }

    @Override
    protected void initView() {
        tvTitle.setText("首充特惠");
        tvContent.setText(money + "元得" + coin + CoinUtil.getCoinUnit());
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
            intent.putExtra("from", "discount");
            mContext.startActivity(intent);
        }
        dismiss();
    }
}
