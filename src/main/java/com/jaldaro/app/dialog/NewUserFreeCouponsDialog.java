/*
 * Shows a new user's free-call coupons in the guide pop-up layout. Both the button and the close
 * icon only dismiss, which triggers the inherited close listener.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogNewCallDetailBean;

/**
 * Home pop-up (new_call): the free-call coupons a new user has received.
 */
public class NewUserFreeCouponsDialog extends GuidePopupDialog {

    private DialogNewCallDetailBean bean;

    public NewUserFreeCouponsDialog(Context context, DialogNewCallDetailBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvTitle.setText("新人福利");
        // Default texts are set first, and each non-empty server field then overrides its own
        // view. For example, 3 coupons of 5 minutes read 送你3张5分钟免费通话券 unless the bean carries its
        // own text.
        tvContent.setText("送你" + bean.getCoupon_num() + "张" + bean.getCoupon_minute() + "分钟免费通话券");
        tvSure.setText("我知道了");
        if (!TextUtils.isEmpty(bean.getTitle())) tvTitle.setText(bean.getTitle());
        if (!TextUtils.isEmpty(bean.getText())) tvContent.setText(bean.getText());
        if (!TextUtils.isEmpty(bean.getButton_text())) tvSure.setText(bean.getButton_text());
        tvSure.setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
    }
}
