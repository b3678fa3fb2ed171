/*
 * Takes the second entry of a youth mode password and checks it against the first, which arrives
 * in the "pwd" extra. With from 0 it turns the mode on through the set endpoint; with from 1 it
 * resets the password through the forget endpoint, sending the captcha secret that
 * YouthForgetCodeActivity stored. Both paths start in toNext, which runs automatically when input
 * completes or when Next is tapped. On a result of 1 it finishes the earlier screens of the flow
 * and itself. Turning the mode on also records the state and posts a reload event.
 */
package com.jaldaro.app.ui.youthmode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.home.YouthModeSettingBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.MainReLoadEvent;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.VerCodeInputView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 开启青少年模式-需要第二次密码验证
 * 忘记密码-重置密码需要第二次密码验证
 */
public class YouthSecondPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;                //下一步
    @BindView(R.id.input_view)
    VerCodeInputView inputView;
    /**
     * Stays null if the "pwd" extra is absent; openMode and resetMode then stop with the
     * empty-password toast.
     */
    private String firstPassword;
    private String seCondPassword;
    private int from;  //from 0 开启青少年模式   from 1 重置密码


    /**
     * @param pwd  第一次输入的密码
     * @param from 0 开启青少年模式
     *             1 重置密码
     */
    public static void toActivity(String pwd, int from) {
        Intent intent = new Intent(MyApplication.getInstance(), YouthSecondPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pwd", pwd);
        intent.putExtra("from", from);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_second_password;
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        if (intent.hasExtra("pwd")) {
            firstPassword = intent.getStringExtra("pwd");
        }
        // Defaults to 0, the turn-on flow, when the extra is missing.
        from = intent.getIntExtra("from", 0);
        // Next starts disabled and is enabled only after a completed entry that matches the first
        // password.
        tvNext.setEnabled(false);
        inputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                KLog.d(" seCondPassword entered");
                // Empty content skips the match check; seCondPassword is then empty, and the
                // request methods reject it.
                if (!TextUtils.isEmpty(content)) {
                    if (!content.equals(firstPassword)) {
                        ToastUtil.showToast("前后密码输入不一致");
                        return;
                    }
                }
                seCondPassword = content;
                tvNext.setEnabled(true);
                // A matching entry submits at once, so Next is needed only to retry after a failed
                // request.
                toNext();
            }

            @Override
            public void onTextChanged(String content) {
                // Any edit disables Next until the input completes again.
                tvNext.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                toNext();
                break;
        }
    }


    private void toNext() {
        // The match is checked again because tv_next reaches here directly, without going through
        // onComplete.
        if (!TextUtils.isEmpty(seCondPassword)) {
            if (!seCondPassword.equals(firstPassword)) {
                ToastUtil.showToast("前后密码输入不一致");
                return;
            }
        }
        if (from == 0) {
            openMode();
        } else {
            resetMode();
        }

    }

    /**
     * 重置密码
     */
    private void resetMode() {
        if (TextUtils.isEmpty(firstPassword) || TextUtils.isEmpty(seCondPassword)) {
            ToastUtil.showToast("密码为空");
            return;
        }
        String url = "https://api.service.example/user/teen/forget/password";
        OkGo.<LzyResponse<YouthModeSettingBean>>post(url).tag(this)
                .params("one_password", firstPassword)
                .params("password", seCondPassword)
                .params("captcha_secret", YouthConstants.captcha_secret)
                .execute(new JsonCallback<LzyResponse<YouthModeSettingBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeSettingBean>> response) {
                        KLog.d("  onSuccess -->>  ");
                        // Only isFinishing is checked here, unlike the code screen, which also
                        // checks isDestroyed.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        // 1 means success; any other result shows the failure toast and leaves the
                        // user on this screen.
                        int code = response.body().data.getResult();
                        if (code == 1) {
                            ToastUtil.showToast("重置成功");
                            // Earlier screens of the reset flow are closed so that finishing this
                            // one does not land the user back in them.
                            ActivityUtils.finishActivity(YouthFirstPasswordActivity.class);
                            ActivityUtils.finishActivity(YouthModeActivity.class);
                            ActivityUtils.finishActivity(YouthForgetCodeActivity.class);
                            finish();
                        } else {
                            ToastUtil.showToast("重置失败");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<YouthModeSettingBean>> response) {
                        super.onError(response);
                        KLog.d("  onError -->>  ");
                    }
                });
    }

    /**
     * 开启青少年模式
     */
    private void openMode() {
        if (TextUtils.isEmpty(firstPassword) || TextUtils.isEmpty(seCondPassword)) {
            ToastUtil.showToast("密码为空");
            return;
        }
        String url = "https://api.service.example/user/teen/set";
        OkGo.<LzyResponse<YouthModeSettingBean>>post(url).tag(this)
                .params("one_password", firstPassword)
                .params("password", seCondPassword)
                .params("status", 1)
                .execute(new JsonCallback<LzyResponse<YouthModeSettingBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeSettingBean>> response) {
                        KLog.d("  onSuccess -->>  ");
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        int code = response.body().data.getResult();
                        if (code == 1) {
                            ToastUtil.showToast("开启成功");
                            ActivityUtils.finishActivity(YouthFirstPasswordActivity.class);
                            ActivityUtils.finishActivity(YouthModeActivity.class);
                            // The on state is saved under "YOUTH_MODE" and in C.YOUTH_MODE_STATUS,
                            // and MainReLoadEvent lets subscribers reload. finish only schedules
                            // the close, so these lines still run.
                            Shareds.getInstance().putBoolean("YOUTH_MODE", true);
                            finish();
                            C.YOUTH_MODE_STATUS = true;
                            EventBus.getDefault().post(new MainReLoadEvent());
                        } else {
                            ToastUtil.showToast("开启失败");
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
