/*
 * Shows the 支付宝 top-up amount passed in the money extra, with a full-screen status bar using dark
 * text. The back icon and the confirm button both just close the screen.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.utils.StatusBarUtils;

/**
 * 支付宝充值成功页，显示服务端确认的支付金额（extra "money"）。
 */
public class ZhiFuBaoPayResultActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhifubao_pay_result;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        String money = getIntent().getStringExtra("money");
        // A missing extra shows ¥0; otherwise the string is shown as given, so 9.9 becomes ¥9.9.
        tvMoney.setText("¥" + (money == null ? "0" : money));
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        finish();
    }
}
