/*
 * Runs a one-key phone login. openLoginAuth allows a single static AuthRequest at a time, waits
 * for the initJiYan callback, builds the SDK auth page from getConfig, and tracks that page's
 * lifecycle through SDK listeners so the request is cleared once the page is really gone. The
 * static isCheck flag holds the privacy checkbox state; SDK action events and setCheckboxState
 * update it, and it gates the QQ entry on the custom view. socialLogin posts third-party
 * credentials, stores the returned user, token and IM data, then routes to the main or
 * profile-completion screen. The owning activity should call onLoginActivityDestroyed as it is
 * destroyed, so an open auth page does not outlive it.
 */
package com.jaldaro.app.ui.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ActivityUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.login.LoginPhoneActivity;
import com.jaldaro.app.ui.login.LoginQQActivity;
import com.jaldaro.app.ui.login.LoginSupplyInfoActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 一键登录
 */
public class OneKeyLoginUtils {

    /**
     * One attempt to show the auth page. Both the owner and the auth page are held weakly, so the
     * static field never keeps either alive. opening stays true from creation until the SDK
     * reports back, and becomes true again only across a configuration change of the auth page.
     */
    private static final class AuthRequest {
        final WeakReference<AppCompatActivity> owner;
        WeakReference<Activity> authActivity;
        boolean opening = true;

        AuthRequest(AppCompatActivity owner) {
            this.owner = new WeakReference<>(owner);
        }

        boolean hasAuthActivity() {
            Activity activity = authActivity == null ? null : authActivity.get();
            return activity != null && !activity.isDestroyed();
        }
    }

    /**
     * The single in-flight request. Every callback compares its captured request with this field
     * by identity, so callbacks from a request that was replaced or cleared do nothing.
     */
    private static AuthRequest currentAuthRequest;
    /**
     * Last known privacy checkbox state, shared by every auth page that getConfig builds. It
     * starts false.
     */
    private static boolean isCheck;

    public static void openLoginAuth(AppCompatActivity appCompatActivity, OneKeyLoginListener listener) {
        if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
            return;
        }
        // A second call is ignored while the previous request still waits on the SDK or its auth
        // page is alive. For example, a double tap opens only one page.
        if (currentAuthRequest != null && (currentAuthRequest.opening || currentAuthRequest.hasAuthActivity())) {
            return;
        }

        AuthRequest request = new AuthRequest(appCompatActivity);
        currentAuthRequest = request;
        try {
            // The SDK setup runs inside the initJiYan callback. By then the request may be stale
            // or the owner may have left the foreground, so both are checked again.
            MyApplication.getInstance().initJiYan(() -> {
                if (currentAuthRequest != request || !request.opening) {
                    return;
                }
                // No page is opened from an activity below RESUMED. Clearing the request here lets
                // the next call start fresh.
                if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()
                        || !appCompatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    currentAuthRequest = null;
                    return;
                }
                try {
                    OneKeyLoginManager oneKeyLoginManager = OneKeyLoginManager.getInstance();
                    // getConfig inflates a new custom view and registers the action listener on
                    // each call, so this line does that twice.
                    oneKeyLoginManager.setAuthThemeConfig(getConfig(appCompatActivity), getConfig(appCompatActivity));
                    oneKeyLoginManager.setLoginActivityStatusListener(new LoginActivityStatusListener() {
                        @Override
                        public void onActivityCreated(Activity activity) {
                            // Only the current request records the page. If the owner is already
                            // gone when the page appears, the page is closed at once; this covers
                            // onLoginActivityDestroyed running before the page existed.
                            if (currentAuthRequest != request) {
                                return;
                            }
                            request.opening = false;
                            request.authActivity = new WeakReference<>(activity);
                            AppCompatActivity owner = request.owner.get();
                            if (owner == null || owner.isFinishing() || owner.isDestroyed()) {
                                finishAuthPage(request);
                            }
                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            // Destruction of any activity other than the recorded auth page is
                            // ignored.
                            if (request.authActivity == null || request.authActivity.get() != activity) {
                                return;
                            }
                            request.authActivity = null;
                            if (currentAuthRequest != request) {
                                return;
                            }
                            // If the page is being recreated, for example after a rotation,
                            // opening becomes true again and the request stays current, so
                            // duplicate opens are still blocked. Otherwise the request is cleared
                            // and a new open is allowed.
                            request.opening = activity.isChangingConfigurations();
                            if (!request.opening) {
                                currentAuthRequest = null;
                            }
                        }
                    });
                    // The first lambda receives the result of opening the page. The second
                    // receives the later login result from the page.
                    oneKeyLoginManager.openLoginAuth(false, (i, s) -> {
                        if (currentAuthRequest != request) {
                            return;
                        }
                        request.opening = false;
                        // Codes 1000 and 1024 keep the request current, and the lifecycle listener
                        // clears it later. Any other code ends the request and shows a toast while
                        // the owner is still alive.
                        if (i != 1000 && i != 1024) {
                            currentAuthRequest = null;
                        }
                        KLog.d("一键登录打开回调 code = " + i);
                        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()
                                && i != 1000 && i != 1024) {
                            ToastUtil.showToast("暂时无法一键登录，请稍后重试或使用其他手机号登录");
                        }
                    }, (code, result) -> {
                        if (currentAuthRequest != request) {
                            return;
                        }
                        request.opening = false;
                        KLog.d("一键登录取号回调 code = " + code);
                        // If the owner went away before the result arrived, the caller's listener
                        // is skipped and the page is closed.
                        if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
                            finishAuthPage(request);
                            return;
                        }
                        listener.getOneKeyLoginStatus(code, result);
                    });
                } catch (RuntimeException e) {
                    // A runtime exception thrown while configuring or opening the page inside the
                    // callback.
                    onOpenAuthException(request, appCompatActivity, e);
                }
            });
        } catch (RuntimeException e) {
            // A runtime exception thrown by initJiYan itself.
            onOpenAuthException(request, appCompatActivity, e);
        }
    }

    /**
     * Finishes the auth page only when this activity owns the current request. It does not clear
     * the request; onActivityDestroyed does that once the page is gone.
     */
    public static void onLoginActivityDestroyed(AppCompatActivity appCompatActivity) {
        AuthRequest request = currentAuthRequest;
        if (request != null && request.owner.get() == appCompatActivity) {
            finishAuthPage(request);
        }
    }

    /**
     * Stale requests are ignored. If the page is not recorded yet, nothing is finished here, and
     * onActivityCreated closes it later.
     */
    private static void finishAuthPage(AuthRequest request) {
        if (currentAuthRequest != request) {
            return;
        }
        Activity activity = request.authActivity == null ? null : request.authActivity.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * A late failure from a replaced request cannot clear the newer one.
     */
    private static void onOpenAuthException(AuthRequest request,
                                            AppCompatActivity appCompatActivity,
                                            RuntimeException e) {
        if (currentAuthRequest != request) {
            return;
        }
        currentAuthRequest = null;
        KLog.e("一键登录授权页打开异常: " + e.getMessage());
        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
            ToastUtil.showToast("暂时无法一键登录，请稍后重试或使用其他手机号登录");
        }
    }

    // 自定义授权页
    public static ShanYanUIConfig getConfig(Context activity) {
        // The custom view is inflated from the application context with no parent. Its clicks
        // start screens through the application or the top activity rather than through the
        // caller.
        View customLoginView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.xq_layout_one_key_login_other, null);
        otherLogin(customLoginView);//其他登录方式点击事件
        return new ShanYanUIConfig.Builder()
                .setLightColor(false)
                .setNavText("")
                .setStatusBarColor(Color.parseColor("#ffffff"))//设置状态栏颜色
                .setNavReturnBtnWidth(35)//返回按钮宽
                .setNavReturnBtnHeight(35)//返回按钮高
                .setLogoHidden(false)
                .setDialogDimAmount(0f)
                .setFullScreen(false)
                .setStatusBarHidden(false)
                .setLogoImgPath(MyApplication.getInstance().getResources().getDrawable(R.mipmap.icon_app_logo))//设置logo图片
                .setAuthNavHidden(false)//授权是否隐藏导航栏
                .setNumberColor(Color.parseColor("#4A4A4A"))//号码字体颜色
                .setNumFieldOffsetY(150)//号码栏偏移量
                .setNumberSize(22)//号码文字大小
                .setNumberBold(true)//是否粗体
                .setNumFieldHeight(50)//号码栏高度
                .setLogBtnText("本机号码一键登录")//登录按钮文字
                .setLogBtnTextColor(Color.WHITE)//登录按钮文字颜色
                .setLogBtnImgPath(activity.getResources().getDrawable(R.drawable.login_btn_bg))//登录按钮图片
                .setLogBtnTextSize(16)
                .setLogBtnHeight(50)//登录按钮高度
                .setLogBtnOffsetY(300)//登录按钮偏移量
                .setLogBtnWidth(300)
                .setUncheckedImgPath(MyApplication.getInstance().getResources().getDrawable(R.mipmap.icon_one_key_check_f))
                .setCheckedImgPath(MyApplication.getInstance().getResources().getDrawable(R.mipmap.icon_one_key_check_t))
                .setRelativeCustomView(customLoginView,false,0,0,0,0,null)
                .setAppPrivacyOne("用户协议", C.PROTOCOL_URL)
                .setAppPrivacyTwo("隐私政策", C.PRIVATE_URL)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#FF4B94"))
                .setPrivacyText("一键登录需创蓝闪验SDK为号码认证和登录安全风控处理设备IP等信息，登录即代表你同意本应用", "和", "、", "、", "")
                .setPrivacyOffsetBottomY(40)//隐私协议栏和屏幕底部的距离
                .setPrivacyState(false)//隐私协议栏是否默认勾选
                .setPrivacyTextSize(11)//隐私协议字体大小
                .setShanYanSloganTextColor(Color.parseColor("#ffffff"))//slogan字体颜色
                .build();
    }

    //设置 其他登录方式布局实现点击事件和初始化
    private static void otherLogin(View view) {
        TextView wechat = (TextView) view.findViewById(R.id.tv_wechat);
        TextView qq_login = (TextView) view.findViewById(R.id.tv_qq);
        TextView phone_login = (TextView) view.findViewById(R.id.tv_other_login);
        // Type 2 action events carry the checkbox state, and code 1 means checked. Every other
        // event is only logged.
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int type, int code, String message) {
                KLog.d(" type = " + type + " code = " + code + "  message = " + message);
                if (type == 2) {
                    // 协议勾选状态
                    isCheck = code == 1;
                }
            }
        });
        //其他登录方式点击事件
        qq_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ login is refused with a toast until the privacy box is checked.
                if (!isCheck) {
                    ToastUtil.showToast("请先阅读并勾选《用户协议》及《隐私政策》，并知悉创蓝闪验SDK会为号码认证处理设备IP等必要信息");
                    return;
                }
                //qq 登录

                ActivityUtils.startActivity(LoginQQActivity.class);
            }
        });
        phone_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity is started from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is set. The auth page is then closed through the SDK,
                // which in turn fires onActivityDestroyed for the current request.
                Intent intent = new Intent(MyApplication.getInstance(), LoginPhoneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });

    }

    /**
     * 设置协议选择框状态
     * @param check 是否勾选
     */
    public static void setCheckboxState(boolean check){
        // Overrides the value last set by type 2 SDK events; the next QQ click reads it.
        isCheck = check;
    }

    /**
     * 微信登录
     */
    private static void wechatLogin() {
        // Without a top activity there is nothing to host the authorization, so the call does
        // nothing.
        if (ActivityUtils.getTopActivity() == null) return;
        UMShareAPI.get(MyApplication.getInstance()).getPlatformInfo(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                KLog.d("微信登录开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The openid and accessToken entries of the returned map become the credentials
                // sent by socialLogin.
                socialLogin("weixin", map.get("openid"), map.get("accessToken"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                KLog.d("微信登录取消");
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param provider 平台标识，如 weixin
     * @param openId   第三方 openid
     * @param accessToken 授权所得的 access token，服务端据此核验授权
     */
    private static void socialLogin(String provider, String openId, String accessToken) {
        // Sent as form parameters. The request is tagged with the application object, so OkGo can
        // cancel it by that tag.
        OkGo.<LzyResponse<LoginBean>>post("https://api.service.example/auth/social")
                .params("provider", provider)
                .params("openid", openId)
                .params("access_token", accessToken)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // When the response has no IM info, the IM id, account and token are all
                        // stored as empty strings. User info is read without a null check.
                        SpUtils.INSTANCE.put("IM_USER_ID", response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        SpUtils.INSTANCE.put("APP_USER_ID", "" + response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());

                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        // fix_profile 0 goes straight to the main screen. Any other value, for
                        // example 1, opens the profile-completion screen.
                        if (response.body().data.getFix_profile() == 0) {//资料已完善
                            MainActivity.toActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        // The base callback's error handling runs first, then the failure is
                        // logged.
                        super.onError(response);
                        KLog.e("社交登录失败");
                    }
                });
    }
}
