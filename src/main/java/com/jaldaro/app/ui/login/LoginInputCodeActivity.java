/*
 * Verifies a phone number with an SMS code. The number arrives in the launching intent, and the
 * code typed into the VerCodeInputView is sent either as a login or as a phone binding, depending
 * on the from extra. A 60-second resend countdown runs meanwhile: Timer tasks post the seconds
 * left to countDownHandler, which updates tv_time on the main thread. Tapping tv_time asks for a
 * new code, and a successful reply starts another countdown task. A successful login writes the
 * session and IM credentials into the Shareds singleton before opening the next screen, and
 * onDestroy stops the timer and clears queued countdown messages.
 */
package com.jaldaro.app.ui.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.youthmode.YouthForgetCodeActivity;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.view.VerCodeInputView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入验证码页面
 */
public class LoginInputCodeActivity extends BaseActivity {

    @BindView(R.id.viv_code)
    VerCodeInputView viv_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Number being verified, read once in init from the "phone" extra and reused for display,
     * resending and both submission paths.
     */
    private String phone;
    private int from;//0: 正常登录 1：三方登录绑定手机号2 青少年模式忘记密码
    /**
     * Created lazily by recordTime and shared by every countdown task; onDestroy cancels it and
     * sets it back to null.
     */
    private Timer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void init() {
        phone = getIntent().getStringExtra("phone");
        // A missing extra defaults to 0, so the plain login path is taken.
        from = getIntent().getIntExtra("from", 0);
        tv_phone.setText(phone);
        // Fires once the full code is entered: from 0 submits a login, from 1 and from 2 both
        // submit a phone binding, and any other value submits nothing.
        viv_code.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                if (from == 0) {
                    login(phone, content);
                } else if (from == 1) {
                    bindPhone(phone, content);
                } else if (from == 2) {
                    bindPhone(phone, content);
                }
            }

            @Override
            public void onTextChanged(String content) {

            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        // The countdown starts as soon as the screen is set up, so resending is disabled from the
        // first second.
        recordTime();
    }

    /**
     * Schedules a task that runs every 1000 ms with no initial delay; each task keeps its own
     * counter starting at 60, so the first tick reports 59, the sixtieth reports 0 and the next
     * one cancels the task. Because the Timer is reused, another call adds a second task alongside
     * any that is still running.
     */
    public void recordTime() {
        if (mTimer == null)
            mTimer = new Timer();
        TimerTask mtimertask = new TimerTask() {
            private int mtime = 60;

            @Override
            public void run() {
                mtime--;
                if (mtime < 0) {
                    cancel();
                } else {
                    // This runs on the Timer's background thread, so the remaining seconds go to
                    // the Handler in arg1 instead of touching the view here.
                    if (countDownHandler != null)
                        countDownHandler.obtainMessage(0, mtime, 0).sendToTarget();
                }
            }
        };
        mTimer.schedule(mtimertask, 0, 1000);
    }


    /**
     * Created as a field while the activity is constructed on the main thread, so its messages are
     * handled there; arg1 holds the seconds left.
     */
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // tv_time is null once the bindings are cleared, so late ticks are ignored.
            if (tv_time != null) {
                // 0 is the last value a task sends and turns the label back into an enabled resend
                // button; for example arg1 = 12 shows the 12-second text and keeps the label
                // disabled.
                if (msg.arg1 == 0) {
                    tv_time.setText("重新发送");
                    tv_time.setEnabled(true);
                } else {
                    tv_time.setText("重新发送（" + Integer.toString(msg.arg1) + "s）");
                    tv_time.setEnabled(false);
                }
            }

        }
    };

    /**
     * Asks the server to send a new code to phone; only a successful reply restarts the countdown,
     * and errors go to JsonCallback's default handling.
     */
    private void getCode() {
        OkGo.<LzyResponse<LoginBean>>post("https://api.service.example/auth/captcha/get").params("phone", phone)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        recordTime();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * 登录
     *
     * @param phone       手机号
     * @param captcha     验证码
     */
    private void login(String phone, String captcha) {
        KLog.e("🔥🔥🔥 LOGIN_DEBUG", "========== 2025-11-21 新版本代码执行 ==========");

        UmEvent.onEventObject("login_phone", "手机号登录", "登录");

        // 🔒 验证clientId 并输出调试日志
        String clientId;
        // No request is sent unless the chat client yields a non-blank client id; a blank id or
        // any exception ends the attempt with a toast.
        try {
            clientId = ChatManager.Instance().getClientId();
            KLog.e("🔥🔥🔥 LOGIN_DEBUG", "LoginInputCode获取到clientId: [" + clientId + "] 长度: " + (clientId != null ? clientId.length() : 0));

            if (clientId == null || clientId.trim().isEmpty()) {
                KLog.e("🔥🔥🔥 LOGIN_DEBUG", "❌ LoginInputCode获取到的clientId为空!");
                ToastUtil.showToast("获取设备信息失败，请重启应用");
                return;
            }

            KLog.e("🔥🔥🔥 LOGIN_DEBUG", "✅ ClientId验证通过，准备发送登录请求");
        } catch (Exception e) {
            KLog.e("🔥🔥🔥 LOGIN_DEBUG", "❌ LoginInputCode获取clientId失败: " + e.getMessage());
            ToastUtil.showToast("获取设备信息失败: " + e.getMessage());
            return;
        }

        // 发送登录请求
        KLog.e("🔥🔥🔥 LOGIN_DEBUG", "发送登录请求 - Phone: " + phone + ", ClientId: " + clientId + ", Platform: 2");

        // The login carries the entered code, the client id checked above and platform 2.
        OkGo.<LzyResponse<LoginBean>>post("https://api.service.example/auth/captcha/check")
                .params("phone", phone)
                .params("captcha", captcha)
                .params("clientId", clientId)
                .params("platform", 2)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog opened here is closed in onFinish.
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The reply can arrive after the screen has closed, and in that case
                        // nothing is stored or opened.
                        if (mContext == null || isDestroyed() || isFinishing())
                            return;
                        // Without data or user_info the credentials below cannot be read, so the
                        // user stays on this screen to retry.
                        if (response.body().data == null || response.body().data.getUser_info() == null) {
                            ToastUtil.showToast("登录数据异常，请重试");
                            return;
                        }
                        KLog.e("🔥🔥🔥 LOGIN_DEBUG", "✅ 登录接口返回成功");

                        // 提取wildfire_im_token用于调试
                        String wildfireToken = null;
                        if (response.body().data.getIm_info() != null) {
                            wildfireToken = response.body().data.getIm_info().getWildfire_im_token();
                        }
                        KLog.e("🔥🔥🔥 LOGIN_DEBUG", "野火IM Token: " + (wildfireToken != null ? "[有值,长度:" + wildfireToken.length() + "]" : "[NULL]"));

                        // When im_info is absent, the IM token and account are stored as empty
                        // strings, while the wildfire token is stored as null.
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setWildfireImToken(wildfireToken);
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());

                        // fix_profile 0 goes straight to the main screen; any other value opens
                        // the profile completion screen first.
                        if (response.body().data.getFix_profile() == 0) {
                            //直接登录成功
                            UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                            MainActivity.toActivity();
                        } else {
                            UmEvent.onEventObject("login_register", "进入注册页", "进入注册页");
                            //跳转注册-补齐资料页
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }

                        // This screen closes on both branches, so going back does not return to
                        // code entry.
                        finish();
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure, so the dialog opened in onStart is closed
                        // on either outcome.
                        closeLoadingDialog();
                    }
                });
    }


    /**
     * 绑定手机号
     *
     * @param phone   手机号
     * @param captcha 验证码
     */
    private void bindPhone(String phone, String captcha) {
        // Binds phone with the entered code; unlike login, nothing is written to Shareds here.
        OkGo.<LzyResponse<CommonBean>>post("https://api.service.example/auth/phone/bind")
                .params("phone", phone)
                .params("captcha", captcha)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onStart(Request<LzyResponse<CommonBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Only from 2 opens a further screen, passing the verified number; any
                        // other value just closes this screen.
                        if (from == 2) {
                            //重置密码。跳设置密码页面
                            YouthForgetCodeActivity.toActivity(phone);
                        }

                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer discards every scheduled countdown task, and clearing the Handler
        // drops ticks already queued, so no update reaches the destroyed view.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (countDownHandler != null)
            countDownHandler.removeCallbacksAndMessages(null);
    }

}
