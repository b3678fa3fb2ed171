/*
 * Entry screen that runs first-launch consent when needed, fetches server settings, stores them in
 * the static holders C and Constants, and then opens the login or main screen. onCreate branches
 * on the stored user id from Shareds. For id 0 it shows ProtocolDialog, and only that dialog's
 * confirm path calls initSDK and then initSettingParam. Any other id goes straight to
 * initSettingParam. A complete init response goes through setAppConstant before toActivity runs,
 * so the next screen reads filled values. A failed or incomplete response shows a retry dialog
 * that calls initSettingParam again, and every attempt reuses the loading overlay held in
 * mViewLoadding.
 */
package com.jaldaro.app.ui.entrance;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.login.InitParamBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.ProtocolDialog;
import com.jaldaro.app.dialog.UnderAgeDialog;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.StringUtils;
import com.jaldaro.app.view.loadingview.AVLoadingIndicatorView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des   启动页
 */
public class SplashActivity extends FragmentActivity {

    /**
     * Loading overlay that showLoadingDialog inflates on first use and then reuses. It stays null
     * until the first request starts, and closeLoadingDialog checks for that.
     */
    private View mViewLoadding;//加载插件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.d(" onCreate ");
        MyApplication.APP_STATUS = MyApplication.APP_STATUS_NORMAL;
        StatusBarUtils.hideStatusBar(this);
        clearNotification();
        // A user id of 0 means nobody is logged in. Such users must accept ProtocolDialog before
        // initSDK or any request runs. Logged-in users go straight to the init request and get
        // initSDK from its success path.
        if(Shareds.getInstance().getUserId() == 0){//未登录时先显示隐私弹窗
            showPrivacyDialogFirst();
        }else {
            initSettingParam();
        }

    }

    /**
     * 首次显示隐私弹窗
     */
    private void showPrivacyDialogFirst(){
        ProtocolDialog protocolDialog = new ProtocolDialog(this);
        // The dialog can't be cancelled, so back or an outside tap won't close it. The user must
        // choose onSure or onCancel, and onCancel finishes this screen.
        protocolDialog.setCancelable(false);
        protocolDialog.setOnItemClickListener(new ProtocolDialog.OnItemClickListener() {
            @Override
            public void onSure() {
                // Continues only when ClickUtils.isFastClick() returns true. Otherwise the tap is
                // ignored and the dialog stays open, so quick repeated taps can't start the init
                // request twice.
                if (!ClickUtils.isFastClick()) {
                    return;
                }else {
                    protocolDialog.dismiss();
                    // On the logged-out path, SDK setup happens only after consent. The logged-in
                    // path calls initSDK from the init response instead.
                    MyApplication.getInstance().initSDK();
                    initSettingParam();
                }
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        protocolDialog.show();
    }


    private void initSettingParam() {
        // The overlay is attached before the request starts and onFinish removes it. Each retry
        // from initFailTips attaches it again.
        showLoadingDialog();
        // Tagged with this activity so that onDestroy can cancel the request.
        OkGo.<LzyResponse<InitParamBean>>post("https://api.app.example/setting/init").tag(this).execute(new JsonCallback<LzyResponse<InitParamBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<InitParamBean>> response) {
                // 确保data和third_config不为null
                if (response.body() != null
                        && response.body().data != null
                        && response.body().data.getThird_config() != null) {
                    // Getting here requires body, data and third_config all to be non-null. A
                    // response missing any of them takes the else branch, the same as a failed
                    // connection.
                    InitParamBean param = response.body().data;
                    
                    // Applied only when the server sends a non-empty value. A value that
                    // StringUtils.isTrue accepts sets check_break to 1, and any other value sets
                    // 0. An empty value leaves AgoraProxy's current setting unchanged.
                    if(!TextUtils.isEmpty(param.getIs_jianhuang_switch())){
                        AgoraProxy.getInstance().setCheck_break(StringUtils.isTrue(param.getIs_jianhuang_switch())?1:0);
                    }
                    // Must run before either navigation path, so the next screen sees the new
                    // constants and the AgoraProxy setup.
                    setAppConstant(param);

                    // Logged-out users see UnderAgeDialog after the consent dialog. Confirming
                    // calls toActivity, which opens the login screen because the id is still 0.
                    if(Shareds.getInstance().getUserId() == 0) {//未登录时先显示未成年提示弹窗

                        UnderAgeDialog underAgeDialog = new UnderAgeDialog(SplashActivity.this);
                        underAgeDialog.setOnItemClickListener(new UnderAgeDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                toActivity();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                        underAgeDialog.show();

                    }else {
                        // Logged-in users skipped ProtocolDialog, so their SDK setup happens here,
                        // before the splash is left.
                        MyApplication.getInstance().initSDK();
                        toActivity();
                    }
                } else {
                    // The log records only whether the body itself was present, not which inner
                    // field was null.
                    KLog.e("initSettingParam", "响应数据为空或解密失败: body=" + (response.body() != null));
                    // Removes the overlay before the retry dialog appears. The later onFinish call
                    // then finds the view detached and has nothing to remove.
                    closeLoadingDialog();
                    initFailTips();
                }
            }

            @Override
            public void onError(Response<LzyResponse<InitParamBean>> response) {
                super.onError(response);
                // An error goes straight to the retry dialog, and onFinish removes the overlay.
                initFailTips();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after onSuccess or onError, so the overlay is removed for both outcomes.
                closeLoadingDialog();
            }
        });
    }

    /**
     * 后台初始化参数 存入 C
     */
    private void setAppConstant(InitParamBean param) {
        // Each value is assigned as received, so a null from the server replaces whatever C held
        // before.
        C.PRIVATE_URL = param.getPrivate_link();
        C.PROTOCOL_URL = param.getProtocol_link();
        C.SHOW_BALANCE_TIPS = StringUtils.isTrue(param.getIs_balance_tips());
        C.IS_FREEDOM_SEND_PHOTO = StringUtils.isTrue(param.getIs_freedom_send_photo());
        C.DEFAULT_IMAGE_URL = param.getResource_url();
        C.DEFAULT_AVATAR_WOMAN = param.getAvatar_woman();
        C.DEFAULT_AVATAR_MEN = param.getAvatar_men();
        // The value is multiplied by 1000 before storing, so 30 becomes 30000. Zero or negative
        // values leave C.APP_USER_ONLINE unchanged.
        if(param.getOnline_callback_time()>0){
            C.APP_USER_ONLINE= param.getOnline_callback_time()*1000;
        }

        InitParamBean.ThirdConfigBean thirdConfigBean = param.getThird_config();
        // initSettingParam already rejects a null third_config, so this block runs whenever it is
        // reached from there.
        if(thirdConfigBean != null){
            // The third-party keys and ids are stored in Constants as received, including null or
            // empty ones. Any setup that reads them later gets what this response supplied.
            Constants.RONG_KEY = thirdConfigBean.getRy_appKey();
            Constants.WEIXIN_APPID = thirdConfigBean.getWxPay_appId();
            Constants.WEIXIN_SECRET = thirdConfigBean.getWxPay_appsecret();

            Constants.QQ_APPID = thirdConfigBean.getQq_appId();
            Constants.QQ_KEY = thirdConfigBean.getQq_appKey();
            Constants.UMENG_APPID = thirdConfigBean.getYm_appKey();
            Constants.OFFICIAL_RONG_IM = thirdConfigBean.getRy_authority_push();
            Constants.SYS_RONG_IM = thirdConfigBean.getRy_system_push();
            Constants.SYS_WECHAT_IM = thirdConfigBean.getRy_wx_push();
            Constants.SECRETARY_IM = thirdConfigBean.getRy_kefu();

            // 保存声网AppID到Constants
            Constants.SHENGWANGAPPID = thirdConfigBean.getSw_appId();
            Constants.CHUANGLAN_APPID = thirdConfigBean.getCl_appId();
            // 保存阿里云鉴权秘钥
            Constants.ALIYUN_AUTH_SECRET = thirdConfigBean.getAliyun_auth_secret();
            // 保存数美AppKey
            Constants.SM_APPKEY = thirdConfigBean.getSm_appId();

            KLog.d("[RTM-LOGIN]", "【后端返回的AppID】" + Constants.SHENGWANGAPPID );

            // 初始化AgoraProxy
            if (!TextUtils.isEmpty(Constants.SHENGWANGAPPID)) {
                // AgoraProxy is set up only when the app id is non-empty. Any exception is caught
                // and logged, so a failure here doesn't stop navigation.
                try {
                    AgoraProxy.getInstance().initAgoraProxy();
                    KLog.d("[RTM-LOGIN]", "✅ 【初始化AgoraProxy】AppID=" + Constants.SHENGWANGAPPID);
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.e("[RTM-LOGIN]", "❌ AgoraProxy初始化失败", e);
                }
            } else {
                KLog.w("[RTM-LOGIN]", "⚠️ 后端未返回声网AppID，RTM初始化将延迟");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the request tagged in initSettingParam before the activity is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        KLog.d(" onDestroy ");
    }

    /**
     * Reads the optional "rc" string extra, parses it as JSON and passes it to
     * navigateToNextActivity. A JSON parse error or any other exception opens the login screen
     * instead.
     */
    private void toActivity() {
        try{
            // 提取融云推送数据
            Bundle bundle = getIntent().getExtras();
            JSONObject rc = null;
            
            if (bundle != null) {
                try {
                    // A missing extra leaves rc null, and navigation then goes ahead without the
                    // push flag.
                    if (bundle.getString("rc") != null) {
                        rc = new JSONObject(bundle.getString("rc"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // 如果解析失败，直接进入登录页面
                    openLoginActivity();
                    return;
                }
            }
            
            navigateToNextActivity(rc);
            
        } catch (Exception e) {
            KLog.e("toActivity Exception: ", e);
            e.printStackTrace();
            openLoginActivity();
        }
    }

    /**
     * 导航到下一个 Activity
     * @param rc 融云推送数据
     */
    private void navigateToNextActivity(JSONObject rc) {
        if (Shareds.getInstance().getUserId() == 0) {//没有登录
            openLoginActivity();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // Only the presence of rc is passed on, as the scheme extra "rong". Its JSON content
            // is not forwarded.
            if (rc != null) {//点击推送消息打开应用
                KLog.d("onFinish-->> ", "rc != null" + rc);
                intent.putExtra("scheme", "rong");
            }
            startActivity(intent);
            this.finish();
        }
    }


    /**
     * Used for logged-out users and for every failure in toActivity. The splash finishes right
     * after, so back doesn't return to it.
     */
    private void openLoginActivity() {
        KLog.d("openLoginActivity -->> ");
        ActivityUtils.startActivity(LoginUserActivity.class);
        this.finish();
    }

    //提示
    private void initFailTips() {
        // Retry prompt that can't be dismissed by cancelling. OK calls initSettingParam again,
        // which re-attaches the overlay and repeats the request. Cancel finishes the activity.
        CommonDialog savePhoneDialogNew =
                new CommonDialog(SplashActivity.this, "温馨提示");
        savePhoneDialogNew.setShowHint("无法连接网络，请检查您的网络设置稍后尝试");
        savePhoneDialogNew.setOkText("重新连接");
        savePhoneDialogNew.setCancelText("取消");
        savePhoneDialogNew.canceled(false);
        savePhoneDialogNew.setShowDel(false);
        savePhoneDialogNew.setOnSureListener(new CommonDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                initSettingParam();
            }
        });
        savePhoneDialogNew.setOnCancelListener(new CommonDialog.OnCancalClickLis() {
            @Override
            public void onClick() {
                finish();
            }
        });
        savePhoneDialogNew.show();
    }

    /**
     * 清除所有通知
     */
    private void clearNotification() {
        // cancelAll removes every notification this app has posted, including one the user tapped
        // to open it.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * 展示加载插件
     */
    public synchronized void showLoadingDialog() {
         FrameLayout rootContainer = (FrameLayout) getWindow().getDecorView();
        // Inflated and tinted only once, then reused. Every call attaches the cached view to the
        // decor view, and closeLoadingDialog detaches it.
        if (mViewLoadding == null) {
            mViewLoadding = LayoutInflater.from(this).inflate(
                    R.layout.pos_loading_dialog, null, false);
            AVLoadingIndicatorView pr = (AVLoadingIndicatorView) mViewLoadding.findViewById(R.id.dy3);
            pr.setIndicatorColor(Color.BLACK);
        }
        rootContainer.addView(mViewLoadding);
    }
    /**
     * 关闭插件
     */
    public void closeLoadingDialog() {
        // Does nothing before the first inflate. ViewGroup.removeView ignores a view that isn't
        // attached, so the second call on the failure path has no effect.
        if (mViewLoadding != null) {
            FrameLayout rootContainer = (FrameLayout) getWindow().getDecorView();
            rootContainer.removeView(mViewLoadding);
        }
    }


}
