/*
 * Binds a phone number with a verification code. Tapping the get-code button posts the number, and
 * on success a Timer task counts down from 60, posting each remaining second through
 * countDownHandler, which relabels and disables the button until 0 enables it again. Binding posts
 * the phone and the code, shows a loading dialog while the request runs, and on success finishes,
 * first opening YouthForgetCodeActivity when the intent's "from" extra is 2. isGetCodeing blocks
 * overlapping code requests, and onDestroy cancels the Timer and drops pending handler messages.
 */
package com.jaldaro.app.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.youthmode.YouthForgetCodeActivity;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.KeyboardLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private boolean isGetCodeing;//是否正在获取验证码
    private Timer mTimer;
    private int from = 1; //来自哪里？
    private String phone;

    /**
     * Uses the looper of the thread that builds the activity, so the text changes run on the UI
     * thread although the Timer thread sends the messages. arg1 is the number of seconds left: for
     * 42 it shows "42s" and disables the button, and 0 restores the original label. The null check
     * covers messages handled after the views are unbound.
     */
    Handler countDownHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (tv_getcode != null) {
                if (msg.arg1 == 0) {
                    tv_getcode.setText("获取验证码");
                    tv_getcode.setEnabled(true);
                } else {
                    tv_getcode.setText(Integer.toString(msg.arg1) + "s");
                    tv_getcode.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The title extra is applied first, so a non-empty "phone" extra below overrides it
            // with the change-number title.
            if (intent.hasExtra("title") && tvTitle != null) {
                String title = intent.getStringExtra("title");
                tvTitle.setText("" + title);
            }
            // from stays 1 unless the intent sets it; only the value 2 changes what happens after
            // a successful bind.
            if (intent.hasExtra("from")) {
                from = intent.getIntExtra("from", 1);
            }
            // A non-empty phone switches the screen to change-number mode and shows the current
            // number; the bind request sends what is typed in edt_phone, not this field.
            if (intent.hasExtra("phone") && tvTitle != null) {
                phone = intent.getStringExtra("phone");
                if (!TextUtils.isEmpty(phone)) {
                    tvTitle.setText("更换绑定手机号");
                    tv_desc.setText("当前绑定手机号：" + phone);
                }
            }
        }
        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rejects input that is empty after trimming; the number's format is left to
                // the server.
                if (edt_phone.getText().toString().trim().length() == 0) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    getCode();
                }
            }
        });
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    private void getCode() {
        // The flag is set before the request and cleared in onFinish, so repeated taps while a
        // request is pending send nothing; during the countdown the disabled button is what stops
        // further requests.
        if (isGetCodeing) {
            return;
        }
        isGetCodeing = true;
        OkGo.<LzyResponse<LoginBean>>post("https://api.example/auth/captcha/get")
                .params("phone", edt_phone.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The countdown starts only when the server accepts the request, so after
                        // an error the button stays enabled for another try.
                        recordTime();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isGetCodeing = false;
                    }
                });
    }

    private void bindPhone() {
        final String phone = edt_phone.getText().toString().trim();
        String code = edt_code.getText().toString().trim();
        // Both values are trimmed and must be non-empty; this phone is the one sent to the server
        // and passed on to YouthForgetCodeActivity.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post("https://api.example/auth/phone/bind")
                .params("phone",phone)
                .params("captcha",code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onStart(Request<LzyResponse<CommonBean>, ? extends Request> request) {
                        super.onStart(request);
                        // Shown in onStart and closed in onFinish, so the dialog lasts exactly as
                        // long as the request.
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // With from == 2 the bound number goes to YouthForgetCodeActivity, which
                        // opens before this screen finishes.
                        if (from == 2){
                            //来自青少年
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
    /**
     * 记录时间
     */
    private void recordTime() {
        // One Timer is reused across countdowns, and each call schedules a new task on it.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        TimerTask tt = new TimerTask() {

            // The first run posts 59 at once and the 60th posts 0. The 61st run finds -1 and stops
            // this task.
            private int remaining = 60;

            @Override
            public void run() {
                if (--remaining < 0) {
                    // Only this task is cancelled, so a countdown scheduled later on the same
                    // Timer keeps running; the Timer itself is cancelled in onDestroy.
                    cancel();
                    return;
                }
                if (countDownHandler != null) {
                    countDownHandler.obtainMessage(0, remaining, 0).sendToTarget();
                }
            }
        };
        // Delay 0 and period 1000 ms: the first tick runs at once and shows 59, and later ticks
        // run about a second apart until 0.
        mTimer.schedule(tt, 0, 1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null){
            // Cancelling the Timer stops every task scheduled on it; nulling it makes recordTime
            // create a new one.
            mTimer.cancel();
            mTimer = null;
        }
        if (countDownHandler != null){
            // Passing null removes every queued message, so no countdown update is handled after
            // destruction.
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }
}
