package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogNewRechargeBean;
import com.jaldaro.app.interfaces.OnCloseListener;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ScreenUtils;

/**
 * 新用户首充弹框：折扣、新旧价格和金币文案来自 pop_detail 的 new_recharge。
 */
public class NewUserPayFirstDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private DialogNewRechargeBean bean;
    private OnCloseListener mCloseListener;

    public NewUserPayFirstDialog(@NonNull Context context, DialogNewRechargeBean bean) {
        super(context, 0, ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 60));
        this.bean = bean;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_recharge_offer;
    }

    @Override
    protected void initView() {
        if (bean == null) {
            return;
        }
        tvTitle.setText(TextUtils.isEmpty(bean.getDiscount()) ? "新人首充" : "新人首充" + bean.getDiscount());
        String content = bean.getNew_price() + "元得" + bean.getCoin_text() + CoinUtil.getCoinUnit();
        if (!TextUtils.isEmpty(bean.getOld_price())) {
            content += "（原价" + bean.getOld_price() + "元）";
        }
        tvContent.setText(content);
        if (!TextUtils.isEmpty(bean.getButton2_text())) {
            tvSure.setText(bean.getButton2_text());
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
            intent.putExtra("from", "new_user_first");
            mContext.startActivity(intent);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mCloseListener != null) {
            mCloseListener.onDismiss();
        }
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.mCloseListener = closeListener;
    }
}
