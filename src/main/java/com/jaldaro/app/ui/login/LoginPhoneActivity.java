/*
 * Drives phone login. The user enters a phone number and then either an SMS code or a password, or
 * uses one-key login. Each path posts to a login endpoint. On success it stores the returned
 * session and IM credentials in Shareds, then opens the main screen or the profile-completion
 * screen. Every button except back first passes a fast-click gate, and the three network actions
 * also pass a persisted privacy-agreement check before any request is built. The isLogin flag is
 * shared by the one-key, code and password paths so only one of those requests runs at a time, and
 * each path clears it on failure or completion. Requesting a code first checks the phone on the
 * server, then sends the code and starts a 60-second countdown that a Handler drives by re-posting
 * itself each second.
 */
package com.jaldaro.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.login.PhoneCheckBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.AutoPriviteDialog;
import com.jaldaro.app.ui.entrance.OneKeyLoginUtils;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ErrorCodeUtil;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SharedsOtherInfo;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.Utils;
import com.jaldaro.app.view.KeyboardLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Relies on inherited members (mContext, showLoadingDialog, closeLoadingDialog) that the request
 * callbacks use to check the page is still alive and to show progress.
 */
public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_switch_login_mode)
    TextView tvSwitchLoginMode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code_label)
    TextView tvCodeLabel;
    /**
     * Seconds left in the resend countdown. The Handler counts it down from 60 to 0 and then
     * restores it to 60 for the next send.
     */
    private int downTime = 60;
    /**
     * True while a login request is in flight. toLogin and authQuick return early when it is set,
     * and each path resets it on a failed clientId lookup, on error, on finish or after a
     * successful login.
     */
    private boolean isLogin;
    /**
     * Starts false so the field matches the 6-character filter set in init. switchLoginMode flips
     * it, and toLogin reads it to pick the endpoint.
     */
    private boolean isPasswordMode = false; // 默认验证码模式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }


    @Override
    protected void init() {

        StatusBarUtils.setWindowStatusFullWithBlackFont(this);

        // The listener fires on both show and hide; isShow is not read, only the reported height.
        keyboardLayout.setKeyboardListener((isShow, keyboardHeight) -> {
            if (keyboardHeight != 0 && keyboardHeight != SharedsOtherInfo.getInstance().getKeyboardHeight()) {//键盘高度不为0且与已保存高度不一致时，更新保存的高度
                SharedsOtherInfo.getInstance().setKeyboardHeight(keyboardHeight);
            }
        });

        // Limits the code field to 6 characters to match the default code mode. switchLoginMode
        // swaps this for a 20-character limit in password mode and back again.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(6);
        edCode.setFilters(filters);

    }


    /**
     * Routes all five buttons. Back finishes at once. Every other action returns when
     * ClickUtils.isFastClick gives false, and the three network actions run only through
     * checkPrivacyAgreement.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_login, R.id.tv_other_login, R.id.tv_switch_login_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_switch_login_mode:
                if (!ClickUtils.isFastClick()) return;
                switchLoginMode();
                break;
            case R.id.tv_get_code:
                if (!ClickUtils.isFastClick()) return;
                // Getting a code starts with phone_check, which validates the number and checks it
                // on the server before getCode sends the code.
                checkPrivacyAgreement(() -> phone_check());
                break;
            case R.id.tv_login:
                if (!ClickUtils.isFastClick()) return;
                checkPrivacyAgreement(() -> toLogin());
                break;

            case R.id.tv_other_login:
                if (!ClickUtils.isFastClick()) return;
                // This button starts the one-key flow, not the social-login methods below.
                checkPrivacyAgreement(() -> oneKeyAutoPhone());
                break;



        }
    }

    /**
     * 检查隐私协议，同意后执行 onAgree，拒绝或取消则不执行
     */
    private void checkPrivacyAgreement(Runnable onAgree) {
        // The agreement flag is persisted in SpUtils, so once accepted the dialog is skipped on
        // every later action, including after a restart.
        if (SpUtils.getBoolean("AGREE_REGISTER_XY", false)) {
            if (onAgree != null) {
                onAgree.run();
            }
        } else {
            AutoPriviteDialog dialog = new AutoPriviteDialog(this);
            dialog.setOnItemClickListener(new AutoPriviteDialog.OnItemClickListener() {
                @Override
                public void onClickOk() {
                    // Saved before running the action so later clicks skip the dialog. The action
                    // runs once, for this click only.
                    SpUtils.put("AGREE_REGISTER_XY", true);
                    if (onAgree != null) {
                        onAgree.run();
                    }
                }

                // The flag stays false, so the next guarded click shows the dialog again.
                @Override
                public void onClickCancel() {
                    // 拒绝则不继续登录，保持当前页
                }

            });
            dialog.show();
        }
    }

    /**
     * Hides the keyboard through edPhone's window token, which belongs to the whole window, so it
     * works wherever the focus is. A null token (view not attached) skips the call, and any
     * exception is logged and swallowed.
     */
    private void hintSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (edPhone != null) {
                    IBinder windowToken = edPhone.getWindowToken();
                    if (windowToken != null) {
                        imm.hideSoftInputFromWindow(windowToken, 0);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("showSoftKeyBroad", "showSoftKeyBroad: ");
        }
    }

    /**
     * The one-key helper reports its outcome by calling toAutoLogin with a result code and a
     * result string.
     */
    private void oneKeyAutoPhone() {
        OneKeyLoginUtils.openLoginAuth(this, this::toAutoLogin);
    }

    /**
     * Only code 1000 carries a token, and its result must be JSON with a non-blank string token
     * field. For example {"token":" ab1 "} passes "ab1" to authQuick, while {"token":5} or a
     * missing field shows the invalid-credential toast. Code 1011 shows the cancel toast, 1024 is
     * ignored silently, and any other code shows a generic failure toast.
     */
    private void toAutoLogin(final int code, final String result) {

        // The helper may call back after the page has closed; in that case no toast is shown and
        // no request is made.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (code == 1000) {
            try {
                // A null result makes Gson return null, which falls through to the null-token
                // check. Malformed JSON throws JsonParseException and is caught below.
                JsonObject jsonObject = new Gson().fromJson(result, JsonObject.class);
                JsonElement token = jsonObject == null ? null : jsonObject.get("token");
                if (token == null || !token.isJsonPrimitive()
                        || !token.getAsJsonPrimitive().isString()
                        || TextUtils.isEmpty(token.getAsString().trim())) {
                    ToastUtil.showToast("一键登录凭证无效，请重试");
                    return;
                }
                authQuick(token.getAsString().trim());
            } catch (JsonParseException e) {
                KLog.e("一键登录结果解析失败");
                ToastUtil.showToast("一键登录凭证无效，请重试");
            }
        } else if (code == 1011) {
            ToastUtil.showToast("已取消一键登录");
        } else if (code != 1024) {
            ToastUtil.showToast("一键登录失败，请重试或使用其他手机号登录");
        }
    }

    /**
     * Exchanges the one-key token for a session. It needs a non-blank clientId from ChatManager.
     * If the lookup throws or returns blank, the method stops before isLogin is set, so there is
     * nothing to undo.
     */
    private void authQuick(String token) {

        if (isLogin || isFinishing() || isDestroyed()) {
            return;
        }

        String clientId;
        try {
            clientId = ChatManager.Instance().getClientId();
        } catch (Exception e) {
            KLog.e("一键登录获取设备信息失败");
            ToastUtil.showToast("获取设备信息失败，请稍后重试");
            return;
        }
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientId.trim())) {
            ToastUtil.showToast("获取设备信息失败，请稍后重试");
            return;
        }

        // Set only after every check passes. onFinish clears it after success or error, and the
        // catch below clears it if the request cannot be built or started.
        isLogin = true;

        try {
            UmEvent.onEventObject("login_onekey", "一键登录", "登录");

            // platform 2 is sent on every login request in this class. tag(this) ties the request
            // to this activity for OkGo's tag-based cancellation.
            OkGo.<LzyResponse<LoginBean>>post("https://api.login-service.example/auth/quick")
                    .params("flash_token", token)
                    .params("clientId", clientId)
                    .params("platform", 2)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<LoginBean>> response) {

                            // 页面已销毁则不处理回调
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            // Each level is null-checked so that a response with no body or no
                            // data ends in a toast rather than a crash.
                            LoginBean loginData = response == null ? null : response.body() == null ? null
                                    : response.body().data;
                            // Nothing is stored unless user_id is positive and the token is
                            // non-blank after trimming. handleLoginSuccess checks only for
                            // missing data and user info.
                            if (loginData == null || loginData.getUser_info() == null
                                    || loginData.getUser_info().getUser_id() <= 0
                                    || TextUtils.isEmpty(loginData.getToken())
                                    || TextUtils.isEmpty(loginData.getToken().trim())) {
                                ToastUtil.showToast("登录数据异常，请重试");
                                return;
                            }

                            handleLoginSuccess(response);
                        }

                        @Override
                        public void onError(Response<LzyResponse<LoginBean>> response) {

                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            // The shared JsonCallback error handling runs first. The extra toast
                            // appears only when the exception is an IllegalStateException or
                            // ErrorCodeUtil returns no text for it.
                            super.onError(response);

                            Throwable exception = response.getException();
                            if (exception instanceof IllegalStateException
                                    || TextUtils.isEmpty(ErrorCodeUtil.getErrorContent(exception))) {
                                ToastUtil.showToast("一键登录失败，请稍后重试");
                            }

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                            // Runs after both success and error, including the early returns in
                            // onSuccess, so a failed or rejected one-key attempt can be retried.
                            isLogin = false;
                        }
                    });
        } catch (RuntimeException e) {
            // If building or executing the request throws, no callback will run, so the flag is
            // cleared here instead.
            isLogin = false;
            KLog.e("一键登录请求发起失败");
            ToastUtil.showToast("一键登录失败，请稍后重试");
        }
    }

    /**
     * Reads openid and accessToken from the map the social SDK returns and passes them to
     * socialLogin with provider "weixin". A cancel is silent here, unlike in qqLogin.
     */
    private void wechatLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String openid = data.get("openid");
                socialLogin("weixin", openid, data.get("accessToken"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Utils.showUMShareError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }


    /**
     * Same flow as wechatLogin with provider "qq"; a cancel shows a toast.
     */
    protected void qqLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String openid = data.get("openid");
                socialLogin("qq", openid, data.get("accessToken"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Utils.showUMShareError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.showToast("取消授权");
            }
        });
    }


    /**
     * 社交登录
     */
    private void socialLogin(String provider, String openid, String accessToken) {
        // Social login does not use isLogin. It only requires a non-blank clientId, and the toast
        // shows the exception message when the lookup throws.
        String clientId;
        try {
            clientId = ChatManager.Instance().getClientId();
            KLog.d("LOGIN_DEBUG", "社交登录获取到clientId: " + clientId);

            if (clientId == null || clientId.trim().isEmpty()) {
                KLog.e("LOGIN_DEBUG", "社交登录获取到的clientId为空");
                ToastUtil.showToast("获取设备信息失败，请重启应用");
                return;
            }
        } catch (Exception e) {
            KLog.e("LOGIN_DEBUG", "社交登录获取clientId失败: " + e.getMessage());
            ToastUtil.showToast("获取设备信息失败: " + e.getMessage());
            return;
        }

        // The loading dialog opens in onStart and closes in onFinish, which runs after both
        // success and error.
        OkGo.<LzyResponse<LoginBean>>post("https://api.login-service.example/auth/social")
                .params("provider", provider)
                .params("openid", openid)
                .params("access_token", accessToken)
                .params("clientId", clientId)
                .params("platform", 2)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {

                        // If mContext is gone or the activity is closing, nothing is stored and no
                        // screen opens.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }

                        KLog.d(" onSuccess -->> ", response.body().data.getUser_info());
                        // Stores the session token, user ID and profile, then the IM values. A
                        // missing im_info stores empty strings for the IM account and token and
                        // null for the wildfire token. The RTM token is written only when present,
                        // so an absent one does not overwrite a stored value.
                        Shareds.getInstance().setToken(response.body().data.getToken());

                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setWildfireImToken(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getWildfire_im_token() : null);
                        if (response.body().data.getIm_info() != null && response.body().data.getIm_info().getAgora_rtm_token() != null) {
                            Shareds.getInstance().setAgoraRtmToken(response.body().data.getIm_info().getAgora_rtm_token());
                        }

                        // fix_profile 0 goes to MainActivity; any other value opens
                        // LoginSupplyInfoActivity. The activity finishes in both cases, after the
                        // login-success event is logged.
                        if (response.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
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
     * Sends a code to the trimmed phone number. It is called only after phone_check succeeds, so
     * the number has at least 11 characters. Success starts the resend countdown; failure shows a
     * toast and leaves the countdown untouched.
     */
    private void getCode() {
        OkGo.<LzyResponse<LoginBean>>post("https://api.login-service.example/auth/captcha/get")
                .params("phone", edPhone.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {

                        // Skips the toast and the countdown when the context or the bound phone
                        // view is gone.
                        if (mContext == null) return;
                        if (edPhone == null) return;

                        ToastUtil.showToast("发送成功,请稍等");
                        downTime();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);

                        ToastUtil.showToast("发送失败~");
                    }
                });
    }


    /**
     * Removes any queued tick before posting a fresh one, so a repeated send cannot run two chains
     * that would count down twice per second. downTime is not reset here, so the count continues
     * from its current value.
     */
    private void downTime() {

        if (handler != null) {
            if (handler.hasMessages(1001)) {
                handler.removeMessages(1001);
            }
            handler.sendEmptyMessage(1001);
        }


    }

    /**
     * Drives the countdown with message 1001. It uses the no-argument constructor, so it runs on
     * the thread that built the activity. Each tick disables the button, decrements downTime and
     * re-posts itself after 1000 ms. Starting from 60, the label shows 59, 58 down to 0. The tick
     * after 0 resets downTime to 60 and re-enables the button, about 60 seconds after the first
     * tick.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Ends the chain once the activity is finishing or destroyed. onDestroy also clears
            // any queued ticks.
            if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }

            switch (msg.what) {
                case 1001:
                    if (downTime > 0) {
                        tvGetCode.setEnabled(false);

                        downTime--;
                        tvGetCode.setText("重新发送 " + downTime + " 秒");
                        sendEmptyMessageDelayed(1001, 1000);
                    } else {
                        downTime = 60;
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("重新发送");
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Only the trimmed length is checked, so any input of 11 or more characters passes. The
     * loading dialog is closed in both callbacks. On success getCode runs next; on error the
     * shared handling applies and no code is sent.
     */
    private void phone_check() {
        if (edPhone.getText().toString().trim().length() < 11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }
        showLoadingDialog();
        hintSoftKeyboard();

        OkGo.<LzyResponse<PhoneCheckBean>>post("https://api.login-service.example/auth/phone/check")
                .params("phone", edPhone.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PhoneCheckBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneCheckBean>> response) {
                        closeLoadingDialog();

                        getCode();
                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneCheckBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }


    /**
     * 切换登录模式
     */
    private void switchLoginMode() {
        // Each call toggles the mode and reconfigures the same edCode field. The text is cleared
        // so a typed code is never submitted as a password, or the other way round.
        isPasswordMode = !isPasswordMode;

        // 清空输入框
        edCode.setText("");

        if (isPasswordMode) {
            // 切换到密码登录
            tvTitle.setText("密码登录");
            tvSwitchLoginMode.setText("验证码登录");
            tvCodeLabel.setText("密码");
            edCode.setHint("请输入密码(8-20位)");
            // Password input masks the characters. Only the 20-character maximum is enforced here,
            // and toLogin checks only that the field is not empty.
            edCode.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                    android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);

            // 设置密码长度限制
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(20);
            edCode.setFilters(filters);

            // 隐藏获取验证码按钮
            tvGetCode.setVisibility(View.GONE);
        } else {
            // 切换到验证码登录
            tvTitle.setText("验证码登录");
            tvSwitchLoginMode.setText("密码登录");
            tvCodeLabel.setText("验证码");
            edCode.setHint("请输入验证码");
            // Switches back to number-only input with the same 6-character limit as init, and
            // shows the get-code button again.
            edCode.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

            // 设置验证码长度限制
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(6);
            edCode.setFilters(filters);

            // 显示获取验证码按钮
            tvGetCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run in this order: a phone of at least 11 trimmed characters, then a non-empty second
     * field, then the in-flight guard. isLogin is set before dispatch. The chosen method clears it
     * when the clientId lookup fails or the request errors, and handleLoginSuccess clears it after
     * a successful login.
     */
    private void toLogin() {
        if (edPhone.getText().toString().trim().length() < 11) {
            ToastUtil.showToast("请输入11位手机号");
            return;
        }

        if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
            ToastUtil.showToast(isPasswordMode ? "请输入密码" : "请输入验证码");
            return;
        }

        if (isLogin) {
            return;
        }

        isLogin = true;

        // 根据当前模式选择登录方式
        if (isPasswordMode) {
            passwordLogin();
        } else {
            captchaLogin();
        }
    }

    /**
     * 验证码登录
     */
    private void captchaLogin() {
        // Posts the phone, the code and the device clientId. A blank or failing clientId lookup
        // clears isLogin and stops before any request is made.
        KLog.e("🔥🔥🔥 LOGIN_DEBUG", "========== LoginPhoneActivity.captchaLogin 新版本执行 ==========");

        UmEvent.onEventObject("login_phone", "手机号登录", "登录");

        String clientId;
        try {
            clientId = ChatManager.Instance().getClientId();
            KLog.e("🔥🔥🔥 LOGIN_DEBUG", "LoginPhoneActivity获取到clientId: [" + clientId + "] 长度: " + (clientId != null ? clientId.length() : 0));

            if (clientId == null || clientId.trim().isEmpty()) {
                isLogin = false;
                KLog.e("🔥🔥🔥 LOGIN_DEBUG", "❌ 获取到的clientId为空");
                ToastUtil.showToast("获取设备信息失败，请重启应用");
                return;
            }

            KLog.e("🔥🔥🔥 LOGIN_DEBUG", "✅ ClientId验证通过");
        } catch (Exception e) {
            isLogin = false;
            KLog.e("🔥🔥🔥 LOGIN_DEBUG", "❌ 获取clientId失败: " + e.getMessage());
            ToastUtil.showToast("获取设备信息失败: " + e.getMessage());
            return;
        }

        KLog.e("🔥🔥🔥 LOGIN_DEBUG", "发送验证码登录请求 - ClientId: " + clientId);

        // The loading dialog opens on start and closes on finish. Success goes to
        // handleLoginSuccess, and an error clears isLogin so the user can try again.
        OkGo.<LzyResponse<LoginBean>>post("https://api.login-service.example/auth/captcha/check")
                .params("phone", edPhone.getText().toString().trim())
                .params("captcha", edCode.getText().toString().trim())
                .params("clientId", clientId)
                .params("platform", 2)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        handleLoginSuccess(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        isLogin = false;
                    }
                });
    }

    /**
     * 密码登录
     */
    private void passwordLogin() {
        // Same flow as captchaLogin, but sends the phone field as account and the second field as
        // password to the password endpoint.
        String clientId;
        try {
            clientId = ChatManager.Instance().getClientId();
            KLog.d("LOGIN_DEBUG", "密码登录获取到clientId: " + clientId);

            if (clientId == null || clientId.trim().isEmpty()) {
                isLogin = false;
                KLog.e("LOGIN_DEBUG", "密码登录获取到的clientId为空");
                ToastUtil.showToast("获取设备信息失败，请重启应用");
                return;
            }
        } catch (Exception e) {
            isLogin = false;
            KLog.e("LOGIN_DEBUG", "密码登录获取clientId失败: " + e.getMessage());
            ToastUtil.showToast("获取设备信息失败: " + e.getMessage());
            return;
        }

        OkGo.<LzyResponse<LoginBean>>post("https://api.login-service.example/auth/password/login")
                .params("account", edPhone.getText().toString().trim())
                .params("password", edCode.getText().toString().trim())
                .params("clientId", clientId)
                .params("platform", 2)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        handleLoginSuccess(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        isLogin = false;
                    }
                });
    }

    /**
     * 处理登录成功
     */
    private void handleLoginSuccess(Response<LzyResponse<LoginBean>> response) {
        // Shared by code and password login. If the activity is closing, it returns without
        // storing anything. Missing data or user info clears isLogin and shows a toast.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }

        LoginBean loginData = response == null ? null : response.body() == null ? null
                : response.body().data;
        if (loginData == null || loginData.getUser_info() == null) {
            isLogin = false;
            ToastUtil.showToast("登录数据异常，请重试");
            return;
        }

        // IM values are stored first, then the session token and user ID. A missing im_info writes
        // an empty IM account and token and a null wildfire token, and the RTM token is written
        // only when present.
        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
        Shareds.getInstance().setWildfireImToken(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getWildfire_im_token() : null);
        if (response.body().data.getIm_info() != null && response.body().data.getIm_info().getAgora_rtm_token() != null) {
            Shareds.getInstance().setAgoraRtmToken(response.body().data.getIm_info().getAgora_rtm_token());
        }
        Shareds.getInstance().setToken(response.body().data.getToken());
        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());

        // 打印API返回的user_info
        com.jaldaro.app.bean.login.LoginBean.UserInfoBean userInfo = response.body().data.getUser_info();
        if (userInfo != null) {
            KLog.d("LOGIN_DEBUG API 返回 user_id: " + userInfo.getUser_id());
            KLog.d("LOGIN_DEBUG API 返回 agent_flag: " + userInfo.getAgent_flag());
        }

        Shareds.getInstance().setMyInfo(userInfo);

        // 立即验证Shareds中保存的用户信息
        com.jaldaro.app.bean.login.LoginBean.UserInfoBean savedUserInfo = Shareds.getInstance().getMyInfo();
        if (savedUserInfo != null) {
            KLog.d("LOGIN_DEBUG Shareds 保存后 agent_flag: " + savedUserInfo.getAgent_flag());
        }

        // fix_profile 0 counts as a completed profile and opens MainActivity; any other value
        // opens LoginSupplyInfoActivity. Each branch logs its own analytics event.
        if (response.body().data.getFix_profile() == 0) {
            UmEvent.onEventObject("login_success", "登录成功", "登录成功");
            MainActivity.toActivity();

        } else {
            UmEvent.onEventObject("login_register", "进入注册页", "进入注册页");
            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
        }

        // Cleared before finish so the flag is not left set after a successful login.
        isLogin = false;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards activity results to the social SDK so the auth listeners in wechatLogin and
        // qqLogin receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // The one-key helper is told that this activity is going away before super.onDestroy runs.
        // Afterwards any pending countdown ticks are removed, so the Handler posts nothing to a
        // destroyed screen.
        OneKeyLoginUtils.onLoginActivityDestroyed(this);
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


}
