/*
 * Lets the user type an inviter's code and bind it by posting it as invite_code to the
 * profile-modify endpoint. On success, the profile in the reply replaces the cached one in Shareds
 * and the screen closes. On error, only the loading dialog is closed, and the rest is left to
 * JsonCallback.onError. The layout is the invitation code dialog, relabeled here with an input
 * hint and a 绑定 button.
 */
package com.jaldaro.app.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.invitationMan.InvitationBindInfoBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Binds the inviter's code to this account (/user/profile/modify with invite_code).
 */
public class InvitationManActivity extends BaseActivity {

    private EditText mEdCode;

    public static void toActivity(Context context, InvitationBindInfoBean bean) {
        context.startActivity(new Intent(context, InvitationManActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invitation_code;
    }

    @Override
    protected void init() {
        super.init();
        mEdCode = findViewById(R.id.ed_code);
        mEdCode.setHint("请输入邀请码");
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("绑定");
        findViewById(R.id.iv_del).setOnClickListener(v -> finish());
        tvSure.setOnClickListener(v -> {
            // bindCode runs only when ClickUtils.isFastClick() returns true, so that helper
            // decides which of several rapid taps send a request.
            if (ClickUtils.isFastClick()) bindCode();
        });
    }

    private void bindCode() {
        String code = mEdCode.getText().toString().trim();
        // Blank or whitespace-only input is rejected with a toast before any request is made,
        // because the text is trimmed first.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入邀请码");
            return;
        }
        showLoadingDialog();
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.app.example/user/profile/modify")
                .params("invite_code", code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        closeLoadingDialog();
                        // A success reply without data still counts as bound: the toast shows and
                        // the screen closes, but the cached profile stays as it was.
                        if (response.body().data != null) {
                            Shareds.getInstance().setMyInfo(response.body().data);
                        }
                        ToastUtil.showToast("绑定成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }
}
