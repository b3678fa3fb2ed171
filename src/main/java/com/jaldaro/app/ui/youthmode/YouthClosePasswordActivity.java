/*
 * Turns youth mode off once the user enters the youth password in a VerCodeInputView. Completing
 * the input stores the password and submits it at once, and any edit disables the next button
 * again. The request posts the password with status 0; a result of 1 closes YouthModeActivity,
 * clears C.YOUTH_MODE_STATUS and the "YOUTH_MODE" preference, posts MainReLoadEvent and finishes
 * this screen. The forgot-password link asks the server for the verified phone and sends the user
 * either to bind a phone or to YouthForgetCodeActivity with that number.
 */
package com.jaldaro.app.ui.youthmode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.home.YouthModeSettingBean;
import com.jaldaro.app.bean.identity.IdentityBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.MainReLoadEvent;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.VerCodeInputView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

public class YouthClosePasswordActivity extends BaseActivity {


    /**
     * Holds the last completed input; an edit disables the button but keeps this value until the
     * next completion replaces it.
     */
    private String password; // 提交验证 的密码

    @BindView(R.id.input_view)
    VerCodeInputView inputView;

    @BindView(R.id.tv_next)
    TextView tvNext;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_cloase_password;
    }

    @Override
    protected void init() {
        super.init();

        // Next stays disabled until the input view reports a complete entry.
        tvNext.setEnabled(false);

        inputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                password = content;
                KLog.d(" password entered ");
                tvNext.setEnabled(true);
                // Submits as soon as input completes, so tapping next only matters for sending the
                // same password again.
                toNext();
            }

            @Override
            public void onTextChanged(String moneyVal) {
                tvNext.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                toNext();
                break;
            case R.id.tv_forget_pwd:
                // getPhone runs only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick())
                    return;
                getPhone();
                break;
            default:
                break;
        }
    }

    private void getPhone() {
        OkGo.<LzyResponse<IdentityBean>>post("https://api.service.example/user/v1_0_8/check_veryfied")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<IdentityBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<IdentityBean>> response) {
                        KLog.d(" getIdentityData  onSuccess ");
                        // A response that arrives after the screen closes is ignored, so nothing
                        // is started from a dead activity.
                        if (isFinishing() || isDestroyed()) return;
                        closeLoadingDialog();
                        if (response == null || response.body().data == null)
                            return;
                        String mobile = response.body().data.getPhone();
                        // With no phone on file the user is sent to BindPhoneActivity with from=2;
                        // otherwise the phone is passed on to receive a reset code.
                        if (TextUtils.isEmpty(mobile)) {
                            ToastUtil.showToast("你还未绑定手机号");
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            intent.putExtra("from", 2);
                            mContext.startActivity(intent);
                        } else {
                            YouthForgetCodeActivity.toActivity(mobile);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<IdentityBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        KLog.d(" getIdentityData  onError ");
                    }
                });
    }

    private void toNext() {
        // Submits only a non-empty password of at least 4 characters; "123" does nothing, while
        // "1234" calls openMode.
        if (TextUtils.isEmpty(password))
            return;
        if (password.length() < 4)
            return;
        openMode();
    }


    //关闭模式
    private void openMode() {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("密码为空");
            return;
        }

        // Status 0 requests the mode to be turned off, and the same password is sent as both
        // one_password and password.
        OkGo.<LzyResponse<YouthModeSettingBean>>post("https://api.service.example/user/teen/set")
                .params("one_password", password)
                .params("password", password)
                .params("status", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeSettingBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeSettingBean>> response) {
                        KLog.d("  onSuccess -->>  ");
                        // Drops the response once the activity is finishing, so no toast or state
                        // change follows a closed screen.
                        if (mContext == null || mContext.isFinishing()) return;
                        if (response == null || response.body().data == null) return;
                        // Only result 1 counts as success. The parent YouthModeActivity is closed
                        // first, then the in-memory flag and stored preference are cleared, so
                        // MainReLoadEvent subscribers see mode off.
                        if (response.body().data.getResult() == 1) {
                            ToastUtil.showToast("关闭成功");
                            ActivityUtils.finishActivity(YouthModeActivity.class);
                            C.YOUTH_MODE_STATUS = false;
                            Shareds.getInstance().putBoolean("YOUTH_MODE", false);
                            EventBus.getDefault().post(new MainReLoadEvent());
                            finish();
                        } else {
                            // Any other result leaves the mode state untouched and keeps this
                            // screen open for another try.
                            ToastUtil.showToast("关闭失败");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<YouthModeSettingBean>> response) {
                        super.onError(response);
                        KLog.d("  onError -->>  ");
                    }
                });

    }


}
