/*
 * Shows the result of the real-person avatar check. A caller passes an integer status through
 * toActivity, and init reads it once to choose between the success group and the failure note. The
 * user's avatar comes from the profile cached in Shareds and is skipped when no profile is cached.
 */
package com.jaldaro.app.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.databinding.ActivityIdentityHeadStatusBinding;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;

/**
 * Outcome of the avatar face check: 1 accepted by the server, 2 not accepted.
 */
public class IdentityHeadStatusActivity extends BaseActivity<ActivityIdentityHeadStatusBinding> {

    /**
     * The status travels as the "status" extra, and init treats only the value 1 as success.
     */
    public static void toActivity(Context context, int status) {
        context.startActivity(new Intent(context, IdentityHeadStatusActivity.class).putExtra("status", status));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_head_status;
    }

    @Override
    protected void init() {
        super.init();
        // Any value other than 1 shows the failure state, including a missing extra, which
        // defaults to 2.
        boolean success = getIntent().getIntExtra("status", 2) == 1;
        bind.tvTitle.setText("真人认证");
        bind.ivBack.setOnClickListener(v -> finish());
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        if (info != null) {
            ImageLoadeUtils.loadImage(mContext, info.getAvatar(), bind.ivHead);
        }
        bind.tvStatus.setText(success ? "认证成功" : "认证失败");
        // The three success views and the error block are toggled with opposite visibility, so
        // exactly one of the two groups is shown.
        bind.ivSuccessIcon.setVisibility(success ? View.VISIBLE : View.GONE);
        bind.tvSuccessTag.setVisibility(success ? View.VISIBLE : View.GONE);
        bind.tvSuccessShare.setVisibility(success ? View.VISIBLE : View.GONE);
        bind.tvSuccessTag.setText("已获得真人认证标识");
        bind.tvSuccessShare.setText("完成");
        bind.tvSuccessShare.setOnClickListener(v -> finish());
        bind.llErrorNote.setVisibility(success ? View.GONE : View.VISIBLE);
        bind.tvErrorNote.setText("人脸与头像不一致，请更换本人清晰头像后重试");
    }
}
