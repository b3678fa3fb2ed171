/*
 * Shows the login choices and carries each login path up to the point where the session is stored
 * and the next screen is opened. The phone-login and one-key buttons first require the agreement
 * checkbox. Its state is kept under AGREE_REGISTER_XY and restored in onResume, and when it is
 * unchecked a dialog can record agreement and then continue the same action. QQ login asks
 * UMShareAPI for platform info and posts the openid and access token to the social endpoint.
 * One-key login gets a token through OneKeyLoginUtils and posts it, with the chat client id, to
 * the quick endpoint. Both successful responses save the token, user and IM data into Shareds,
 * open MainActivity or LoginSupplyInfoActivity depending on fix_profile, and finish this activity.
 */
package com.jaldaro.app.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.AutoPriviteDialog;
import com.jaldaro.app.ui.entrance.OneKeyLoginUtils;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserActivity extends BaseActivity {

    /**
     * The agreement checkbox, whose selected state is the only input isNoAgreePrivate reads; taps
     * and the dialog's OK write it to AGREE_REGISTER_XY as they change it.
     */
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * Holds the agreement sentence with its two tappable links built by getClickableSpan.
     */
    @BindView(R.id.tv_note)
    TextView tvNote;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void init() {
        super.init();

        StatusBarUtils.setWindowStatusFullWithBlackFont(this);


        tvNote.setText(getClickableSpan());
        tvNote.setHintTextColor(Color.parseColor("#00000000"));
        // ClickableSpans receive taps only when a LinkMovementMethod is installed, so without this
        // line the links would render but never open anything.
        tvNote.setMovementMethod(LinkMovementMethod.getInstance());

        // 首次安装时上报同意协议
        if (SPUtils.getInstance().getBoolean("first_install", true)) {
            // "first_install" defaults to true and is set false only after a successful
            // agree_protocol response, so a failed report is retried on the next init. The request
            // is sent from onTick, which fires at start and again about a second later; the second
            // tick sends only if the first report has not succeeded yet.
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!SPUtils.getInstance().getBoolean("first_install", true)) return;

                    OkGo.<LzyResponse>post("https://api.service.example/setting/agree_protocol")
                            .execute(new JsonCallback<LzyResponse>() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<LzyResponse> response) {
                                    SPUtils.getInstance().put("first_install", false);
                                }
                            });
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ivCheck != null) {
            // Re-reads the stored agreement each time the page becomes visible, so a choice saved
            // earlier under the same key shows here. The null check covers an unbound ivCheck.
            boolean selected = SpUtils.getBoolean("AGREE_REGISTER_XY", false);
            ivCheck.setSelected(selected);
        }
    }



    /**
     * The two span ranges are hard-coded character offsets into str, so any change to the wording
     * means recomputing them.
     */
    private SpannableStringBuilder getClickableSpan() {
        String str = "我已阅读并同意《用户协议》和《隐私政策》";
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);

        // Offsets 7 to 13, end exclusive, cover the six characters 《用户协议》 including both brackets.
        // Index 13 is 和 and stays plain.
        int protectCallStart = 7;
        int protectCallEnd = 13;
        ChangePrivacySpan changePrivacySpanCall = new ChangePrivacySpan(0);
        spannable.setSpan(changePrivacySpanCall, protectCallStart, protectCallEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Offsets 14 to 20 cover 《隐私政策》, and 20 is exactly the string's length, so the span ends
        // at the last character.
        int protectPrivateStart = 14;
        int protectPrivateEnd = 20;
        ChangePrivacySpan changePrivacySpanPrivate = new ChangePrivacySpan(1);
        spannable.setSpan(changePrivacySpanPrivate, protectPrivateStart, protectPrivateEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * A link span whose from value selects the page: 0 opens C.PROTOCOL_URL and any other value
     * opens C.PRIVATE_URL. It starts activities through the application instance, not through the
     * activity that shows it.
     */
    public static class ChangePrivacySpan extends ClickableSpan {
        private int from = 0;

        public ChangePrivacySpan(int from) {
            this.from = from;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link colour and underline first, so the overrides below
            // must come after it to take effect.
            super.updateDrawState(ds);
            ds.setColor(MyApplication.getInstance().getResources().getColor(R.color.white));//设置字体颜色
            ds.setUnderlineText(false);//去掉下划线
            ds.clearShadowLayer();
        }

        @Override
        public void onClick(View widget) {
            KLog.d(" onClick  from = " + from);
            if (from == 0) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context such as the application.
                Intent intent = new Intent(MyApplication.getInstance(), CommonWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", C.PROTOCOL_URL);
                MyApplication.getInstance().startActivity(intent);
            } else {
                Intent intent = new Intent(MyApplication.getInstance(), CommonWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", C.PRIVATE_URL);
                MyApplication.getInstance().startActivity(intent);
            }
        }
    }


    /**
     * One handler for the four views bound in the view binding. The QQ case calls loginOther
     * directly, while the phone and one-key cases are gated by the checkbox.
     */
    @OnClick({R.id.tv_qq,R.id.tv_login_phone,R.id.iv_check,R.id.fl_login_auto_phone})
    public void onClick(View view){
        switch (view.getId()){

            case R.id.tv_qq:
                loginOther("qq");
                break;

            case R.id.tv_login_phone:
                // Continues only when ClickUtils.isFastClick returns true; otherwise the tap is
                // dropped.
                if (! ClickUtils.isFastClick()) {
                    return;
                }

                // When the user has not agreed, the dialog's OK selects the box, saves the
                // agreement and opens phone login itself. This branch must therefore return rather
                // than fall through to the launch below, and cancel leaves everything unchanged.
                if(isNoAgreePrivate()){
                    showPrivateDialog(new AutoPriviteDialog.OnItemClickListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            SpUtils.put("AGREE_REGISTER_XY",true);
                            Intent intent = new Intent(MyApplication.getInstance(), LoginPhoneActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });

                    return;

                }

                // Started from the application context, so NEW_TASK is needed here as well; this
                // activity is not finished by this path.
                Intent intent = new Intent(MyApplication.getInstance(), LoginPhoneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);

                break;

            case R.id.iv_check:
                // Toggles the box and saves the new state in one step, so onResume later restores
                // exactly what the user left.
                ivCheck.setSelected(!ivCheck.isSelected());

                SpUtils.put("AGREE_REGISTER_XY", ivCheck.isSelected());

                break;
            case R.id.fl_login_auto_phone:
                if (! ClickUtils.isFastClick()) {
                    return;
                }

                // The same agreement gate as the phone case, except that OK goes on into
                // oneKeyAutoPhone after recording agreement.
                if(isNoAgreePrivate()){
                    showPrivateDialog(new AutoPriviteDialog.OnItemClickListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            SpUtils.put("AGREE_REGISTER_XY",true);
                            oneKeyAutoPhone();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });

                    return;

                }


                oneKeyAutoPhone();


                break;
        }
    }

    // 第三方授权登录
    private void loginOther(String code) {
        // Only "weixin" maps to WeChat; every other code, including the "qq" passed from onClick,
        // selects QQ. The same code string is later sent as the provider parameter.
        SHARE_MEDIA platform = code.equals("weixin") ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.QQ;
        UMShareAPI.get(this).getPlatformInfo(LoginUserActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // 授权开始回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // 这里获取到的 openid 就是第三方平台的用户唯一标识
                String openid = data.get("openid");
                // The openid and accessToken come from the map UMShareAPI returns; a missing key
                // makes Map.get return null, and that null is passed on to socialLogin.
                socialLogin(code, openid, data.get("accessToken"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // 授权失败回调
                Utils.showUMShareError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // 授权取消回调
            }
        });
    }

    // 第三方授权登录请求接口（参数用 provider、openid 和授权所得的 access_token，服务端据此核验）
    private void socialLogin(String provider, String openid, String accessToken) {
        // The loading dialog opens in onStart and closes in onFinish, which OkGo calls after
        // either success or error, so it does not stay on screen after a failure.
        OkGo.<LzyResponse<LoginBean>>post("https://api.service.example/auth/social")
                .params("provider", provider)
                .params("openid", openid)
                .params("access_token", accessToken)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<LoginBean>> response) {
                        // Ignores the result once the activity is destroyed or finishing, because
                        // the steps below open screens and call finish on this activity.
                        if (mContext == null || isDestroyed() || isFinishing()) return;
                        KLog.d(" onSuccess -->> ", response.body().data.getUser_info());
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        // The IM account and token are stored as empty strings when im_info is
                        // absent.
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");

                        // 从登录响应中提取并保存 Agora RTM Token
                        if (response.body().data.getIm_info() != null && response.body().data.getIm_info().getAgora_rtm_token() != null) {
                            String agoraRtmToken = response.body().data.getIm_info().getAgora_rtm_token();
                            Shareds.getInstance().setAgoraRtmToken(agoraRtmToken);
                            KLog.d("[RTM-LOGIN]", "✅ 已从登录响应提取 Agora RTM Token，长度: " + agoraRtmToken.length());
                        } else {
                            KLog.d("[RTM-LOGIN]", "⚠️ 登录响应未包含 Agora RTM Token");
                        }

                        // 根据fix_profile处理：0 进入主页，否则进入资料完善页
                        if (response.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }
                        // The success event is logged and this activity finished after either
                        // screen is opened.
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        finish();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LzyResponse<LoginBean>> response) {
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
     * 一键手机号登录
     */
    private void oneKeyAutoPhone() {
        // Passes toAutoLogin as the callback that receives the one-key result code and response
        // string.
        OneKeyLoginUtils.openLoginAuth(this, this::toAutoLogin);

    }

    /**
     * Routes the one-key result. For 1000 it parses res as JSON and hands its token field to
     * authQuick; 1011 shows a cancellation toast, 1024 shows nothing, and any other code shows a
     * failure toast.
     */
    private void toAutoLogin(int code, String res) {

        if (code == 1000) {
            // 授权成功，取出 token 进行登录
            try {
                // If res is not JSON or has no token field, the JSONException is only printed, so
                // authQuick never runs and the user sees no message.
                authQuick(new JSONObject(res).getString("token"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (code == 1011) {

            ToastUtil.showToast("已取消一键登录");


        } else if (code == 1024) {
            // 不做提示
        } else {
            ToastUtil.showToast("一键登录失败，请重试或使用其他手机号登录");
        }
    }

    /**
     * Also returns true when ivCheck is null, so an unbound checkbox counts as not agreed.
     */
    private boolean isNoAgreePrivate() {
        return ivCheck == null || ! ivCheck.isSelected();
    }

    /**
     * Builds a new dialog on each call; the caller's listener decides what OK and cancel do.
     */
    private void showPrivateDialog(AutoPriviteDialog.OnItemClickListener onItemClickListener){
        AutoPriviteDialog autoPriviteDialog = new AutoPriviteDialog(this);
        autoPriviteDialog.setOnItemClickListener(onItemClickListener);
        autoPriviteDialog.show();
    }

    /**
     * 一键登录请求
     *
     * @param token 一键登录返回的 token
     */
    private void authQuick(String token) {
        UmEvent.onEventObject("login_onekey", "一键登录", "登录");

        String clientId;
        // A chat client id is required before any request is made. A null id, a blank one such as
        // "  " (empty after trim) or an exception from ChatManager ends here with a toast and no
        // network call.
        try {
            clientId = ChatManager.Instance().getClientId();
            KLog.d("LOGIN_DEBUG", "一键登录获取到clientId: " + clientId);

            if (clientId == null || clientId.trim().isEmpty()) {
                KLog.e("LOGIN_DEBUG", "一键登录获取到的clientId为空");
                ToastUtil.showToast("获取设备信息失败，请重启应用");
                return;
            }
        } catch (Exception e) {
            KLog.e("LOGIN_DEBUG", "一键登录获取clientId失败: " + e.getMessage());
            ToastUtil.showToast("获取设备信息失败: " + e.getMessage());
            return;
        }

        // Sends the one-key token as flash_token together with the client id and the fixed
        // platform value 2.
        OkGo.<LzyResponse<LoginBean>>post("https://api.service.example/auth/quick")
                .params("flash_token", token)
                .params("clientId", clientId)
                .params("platform", 2)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<LoginBean>> response) {
                        // A null response or null data shows a parse-failure toast and leaves this
                        // activity open.
                        if (response == null || response.body().data == null) {
                            ToastUtil.showToast("解析数据失败~");
                        } else {
                            Shareds.getInstance().setToken(response.body().data.getToken());
                            Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                            Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                            Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                            Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                            // Unlike the two IM fields above, the Wildfire token falls back to
                            // null rather than an empty string when im_info is missing.
                            Shareds.getInstance().setWildfireImToken(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getWildfire_im_token() : null);

                            // 首次登录且资料未完成的用户跳转资料完善页面
                            if (response.body().data.getFix_profile() == 0) {
                                // This branch logs an extra login_success event and opens
                                // MainActivity with a NEW_TASK intent from the application
                                // context; the other branch only opens the profile page.
                                UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                                Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            } else {
                                ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                            }

                            // Logged, and this activity finished, after either screen is started.
                            UmEvent.onEventObject(UmEvent.LOGIN_AUTO, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_AUTO_NAME);
                            finish();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LzyResponse<LoginBean>> response) {
                        // After the base error handling, a generic login-failure toast is shown.
                        super.onError(response);
                        ToastUtil.showToast("登录失败~");
                    }
                });
    }

    // 回调到第三方
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ authorization started in loginOther returns through this activity result, so it
        // must be forwarded to UMShareAPI for the UMAuthListener callbacks to fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // 通知一键登录工具当前页面已销毁
        OneKeyLoginUtils.onLoginActivityDestroyed(this);
        super.onDestroy();
    }
}
