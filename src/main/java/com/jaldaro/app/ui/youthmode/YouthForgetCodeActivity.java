/*
 * Runs the forget-password verification-code step of youth mode. It shows the phone number passed
 * in the intent, requests a code for that number when the screen opens and whenever the resend
 * label is tapped, and posts the entered code with the phone to a check endpoint. A successful
 * check stores the returned captcha secret in YouthConstants and opens YouthFirstPasswordActivity.
 * A Timer thread counts down once per second and hands each value to countDownHandler, which
 * updates the resend label on the main thread. onDestroy cancels the timer and drops queued
 * messages.
 */
package com.jaldaro.app.ui.youthmode;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.home.YouthForgetBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.VerCodeInputView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码第二步验证码
 * 收到验证码，忘记密码
 */
public class YouthForgetCodeActivity extends BaseActivity {
    @BindView(R.id.viv_code)
    VerCodeInputView viv_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;            //提示手机号码
    @BindView(R.id.tv_time)
    TextView tv_time;            //重新发送倒计时
    /**
     * Read from the "phone" extra in init; it is shown on screen and sent with both the code
     * request and the code check.
     */
    private String phone;
    /**
     * Holds the countdown that is running now, or null when none is running; recordTime replaces
     * it and the task clears it when it ends.
     */
    private Timer mTimer;


    /**
     * Starts from the application context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required for startActivity to be allowed.
     */
    public static void toActivity(String phone) {
        Intent intent = new Intent(MyApplication.getInstance(), YouthForgetCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("phone", phone);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_code;
    }


    @Override
    protected void init() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        tv_phone.setText(phone);

        // Only a completed code triggers a check; partial edits in onTextChanged are ignored.
        viv_code.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                checkCode(content);
            }

            @Override
            public void onTextChanged(String content) {

            }
        });

        // The handler keeps the label disabled while seconds remain, so a tap only gets through
        // once the countdown reaches 0.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        // The countdown starts at once, whatever the request's outcome; a successful getCode then
        // restarts it from 60 through its own recordTime call.
        getCode();
        recordTime();
    }

    /**
     * 验证码验证
     */
    private void checkCode(String content) {

        // The response is read only for its captcha secret; the code and phone are sent as form
        // params.
        String url = "https://api.service.example/auth/captcha/common/check";
        OkGo.<LzyResponse<YouthForgetBean>>post(url)
                .params("captcha", content)
                .params("phone", phone)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthForgetBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthForgetBean>> response) {
                        KLog.d("  onSuccess -->> ");
                        // The response can arrive after the user has left, so nothing is shown or
                        // started for a finishing or destroyed activity.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        if (response == null || response.body().data == null) {
                            ToastUtil.showToast("获取数据为空");
                            return;
                        }
                        // Kept in a static field so the later reset request in
                        // YouthSecondPasswordActivity can send it as captcha_secret.
                        YouthConstants.captcha_secret = response.body().data.getCaptcha_secret();
                        Intent intent = new Intent(mContext, YouthFirstPasswordActivity.class);
                        // from=1 matches the value YouthSecondPasswordActivity uses for the reset
                        // flow, as opposed to 0 for turning the mode on.
                        intent.putExtra("from", 1);
                        mContext.startActivity(intent);
                    }


                    @Override
                    public void onError(Response<LzyResponse<YouthForgetBean>> response) {
                        super.onError(response);
                        KLog.d("  onError -->> ");
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String url = "https://api.service.example/auth/captcha/get";
        OkGo.<LzyResponse<LoginBean>>post(url)// 请求方式和请求url
                .params("phone", phone)// 手机号
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Only a successful send restarts the countdown; on error the countdown
                        // already running keeps going.
                        recordTime();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }


                });
    }


    /**
     * 倒计时
     */
    public void recordTime() {

        // Any running countdown is cancelled, so every call starts one fresh countdown.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // The task keeps its own timer so it can cancel itself, and clears mTimer only if no newer
        // countdown has replaced it.
        final Timer timer = mTimer;
        TimerTask timerTask = new TimerTask() {
            // Decremented before each send: the first run (immediately) sends 59, the run at 59s
            // sends 0, and the run at 60s sees -1 and stops, so 60 values go out.
            private int time = 60;

            @Override
            public void run() {
                time--;
                if (time < 0) {
                    timer.cancel();
                    if (mTimer == timer) {
                        mTimer = null;
                    }
                    return;
                }
                if (countDownHandler != null) {
                    // run executes on the Timer's background thread, so the seconds travel in arg1
                    // of a message for the main thread to apply to the view.
                    countDownHandler.obtainMessage(0, time, 0).sendToTarget();
                }
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Created during field initialization on the main thread, so messages are handled there, where
     * touching views is allowed.
     */
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (tv_time != null) {
                // 0 is the last value sent, so it re-enables the label for a resend; every other
                // value shows the seconds left and keeps it disabled.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer and clearing pending messages keeps ticks from reaching the views
        // after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }
}
