/*
 * Shows the user's verification states and sends each row to its flow. onResume sets the
 * head-check label from the cached profile's real_person flag. It then posts to the verification
 * endpoint and, on a non-null result, stores it in mIdentity and fills the ID card, phone and
 * WeChat labels. The row clicks read mIdentity, so before the first response they act as if
 * nothing is verified yet.
 */
package com.jaldaro.app.ui.identity;

import android.content.Intent;
import android.text.TextUtils;

import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.identity.IdentityBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.ActivityIdentityCenterBinding;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

/**
 * Verification centre: avatar face check, real-name check and bound phone, each with its state
 * from /user/v1_0_8/check_veryfied and the cached profile.
 */
public class IdentityCenterActivity extends BaseActivity<ActivityIdentityCenterBinding> {

    /**
     * Null until the first successful response; after that it holds the latest check result.
     */
    private IdentityBean mIdentity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_center;
    }

    @Override
    protected void init() {
        super.init();
        bind.ivBack.setOnClickListener(v -> finish());
        bind.rlIdentityHead.setOnClickListener(v -> {
            // The head check opens whatever its current state.
            if (ClickUtils.isFastClick()) IdentityHeadActivity.toActivity(mContext);
        });
        bind.rlIdentityNoCard.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            // A non-empty ID card means real-name verification is done, so the tap only shows a
            // toast.
            if (mIdentity != null && !TextUtils.isEmpty(mIdentity.getId_card())) {
                ToastUtil.showToast("已完成实名认证");
                return;
            }
            startActivity(new Intent(mContext, IdentityCardActivity.class));
        });
        bind.rlIdentityPhone.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            // With a phone already bound, the tap does nothing.
            if (mIdentity != null && !TextUtils.isEmpty(mIdentity.getPhone())) return;
            startActivity(new Intent(mContext, BindPhoneActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        // real_person 1 counts as verified. A null cached profile shows the unverified label.
        bind.tvHeadNot.setText(info != null && info.getReal_person() == 1 ? "已认证" : "去认证");
        // Runs on every resume, so the states refresh after returning from a verification screen.
        // NO_CACHE always goes to the network, and tag(this) marks the request as this activity's.
        OkGo.<LzyResponse<IdentityBean>>post("https://api.service.example/user/v1_0_8/check_veryfied")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityBean>> response) {
                        // The response is dropped when the screen is closing or the body has no
                        // data, leaving the views as they were.
                        if (isFinishing() || isDestroyed() || response.body().data == null) return;
                        mIdentity = response.body().data;
                        // Shows the ID number itself once set, otherwise a prompt.
                        bind.tvCardNo.setText(TextUtils.isEmpty(mIdentity.getId_card()) ? "去认证" : mIdentity.getId_card());
                        bind.tvPhone.setText(TextUtils.isEmpty(mIdentity.getPhone()) ? "去绑定" : mIdentity.getPhone());
                        // For WeChat only bound or unbound is shown, never the account.
                        bind.tvWechatNot.setText(TextUtils.isEmpty(mIdentity.getWechat()) ? "未绑定" : "已绑定");
                    }
                });
    }
}
