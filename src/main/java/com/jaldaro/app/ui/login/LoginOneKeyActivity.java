/*
 * Signs in through a WeChat or QQ account. Each provider method asks the Umeng share SDK for the
 * user's platform info and passes the returned openid and access token, with a provider name, to
 * qqOrWeiXinlogin. That method exchanges them with the server for a session and stores the user,
 * IM and optional Agora RTM credentials in the Shareds singleton. It then opens either the main
 * screen or the profile completion screen and closes this one. init only attaches click listeners
 * to the agreement and privacy labels.
 */
package com.jaldaro.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 一键登录页面
 */
public class LoginOneKeyActivity extends BaseActivity {

    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_other_phone)
    TextView tv_other_phone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_one_key;
    }

    @Override
    protected void init() {
        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * 微信登录
     */
    private void weixinLogin() {
        // On completion, the result map supplies openid and accessToken, which are forwarded with
        // provider "weixin".
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String wxUserId = map.get("openid");
                qqOrWeiXinlogin("weixin", wxUserId, map.get("accessToken"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Authorization failures are reported through the shared Umeng error helper.
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });

    }

    /**
     * qq登录
     */
    private void qqLogin() {
        // Same flow as weixinLogin with provider "qq"; here a cancelled authorization also shows a
        // toast.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String ownerID = map.get("openid");
                qqOrWeiXinlogin("qq", ownerID, map.get("accessToken"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
            }
        });
    }

    /**
     * 微信or qq登录
     */
    private void qqOrWeiXinlogin(String provider, String openid, String accessToken) {
        // Exchanges a third-party identity for an app session; provider names the platform that
        // issued openid and access_token.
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
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Missing im_info yields an empty IM token and account and a null wildfire
                        // token, while the user id, profile and session token come straight from
                        // the reply.
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setWildfireImToken(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getWildfire_im_token() : null);
                        Shareds.getInstance().setToken(response.body().data.getToken());

                        // 提取 Agora RTM Token 并存储
                        if (response.body().data.getIm_info() != null && response.body().data.getIm_info().getAgora_rtm_token() != null) {
                            // Only reached when im_info carries an RTM token; otherwise the stored
                            // value is left unchanged and only a log line is written.
                            String agoraRtmToken = response.body().data.getIm_info().getAgora_rtm_token();
                            Shareds.getInstance().setAgoraRtmToken(agoraRtmToken);
                            KLog.d("[RTM-LOGIN]", "✅ 已从登录响应提取 Agora RTM Token，长度: " + agoraRtmToken.length());
                        } else {
                            KLog.d("[RTM-LOGIN]", "⚠️ 登录响应未包含 Agora RTM Token");
                        }

                        // Same routing rule as the code login: fix_profile 0 opens the main
                        // screen, and any other value opens the profile completion screen.
                        if (response.body().data.getFix_profile() == 0) {
                            //直接登录成功
                            MainActivity.toActivity();
                        } else {
                            //跳转注册-补齐资料页
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }

                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs on either outcome, pairing with showLoadingDialog in onStart.
                        closeLoadingDialog();
                    }
                });
    }


}
