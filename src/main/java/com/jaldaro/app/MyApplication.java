/*
 * Sets up the app's process-wide services and routes incoming chat traffic. onCreate runs in every
 * process, but it prepares the database, preferences, foreground tracking and the shared OkGo HTTP
 * client only in the main process. initSDK starts the Wildfire IM client on each call, and on its
 * first full run starts attribution, crash reporting, share platforms, device id, channel, face
 * verification, Rong/Agora/beauty, antifraud and Alipay. Several of these steps add device,
 * channel and OAID values to the OkGo common parameters, so requests sent after each callback
 * fires carry them. One receive listener turns command messages into call hang-ups or EventBean
 * events, hands every other message to MessageEvent and, for received ones, builds a Rong message
 * by reflection for PushUtil notifications.
 */
package com.jaldaro.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.OnSendMessageListener;

import com.alipay.face.api.ZIMFacade;
import com.alipay.sdk.app.AlipayApi;
import com.bytedance.hume.readapk.HumeSDK;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.install.InstallBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.CustomCardBean;
import com.jaldaro.app.bean.message.CustomGiftBean;
import com.jaldaro.app.bean.message.CustomGiftReceiveBean;
import com.jaldaro.app.bean.message.CustomImageBean;
import com.jaldaro.app.bean.message.CustomSystemBean;
import com.jaldaro.app.bean.message.CustomTellHintBean;
import com.jaldaro.app.bean.message.CustomVideoHintBean;
import com.jaldaro.app.bean.message.CustomVideoMessageContent;
import com.jaldaro.app.bean.message.NoticeBean;
import com.jaldaro.app.bean.message.OfficialMessageBean;
import com.jaldaro.app.bean.message.PushMessage;
import com.jaldaro.app.bean.message.SvgaMessage;
import com.jaldaro.app.bean.message.SystemHeartBean;
import com.jaldaro.app.bean.message.SystemIdentifyBean;
import com.jaldaro.app.bean.message.wildfire.WfCardMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfCommandMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfGiftReceiveMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfHeartMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfIdentifyMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfImageMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfOfficialMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfPushMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfSvgaMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfSystemMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfVideoCallTipMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfVideoMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfVoiceCallTipMessageContent;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.callhelper.framework.CaiShiYunBeautyManager;
import com.jaldaro.app.callhelper.framework.PreprocessorFaceUnity;
import com.jaldaro.app.db.DbManager;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.ui.entrance.SplashActivity;
import com.jaldaro.app.ui.login.LoginSetInfoHelper;
import com.jaldaro.app.utils.Foreground;
import com.jaldaro.app.utils.Kf53CustomerServiceManager;
import com.jaldaro.app.utils.PhoneUtil;
import com.jaldaro.app.utils.ProcessUtil;
import com.jaldaro.app.utils.PushUtil;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SharedsOtherInfo;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.Utils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.ishumei.smantifraud.SmAntiFraud;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.agora.capture.video.camera.CameraVideoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    /**
     * Nothing in this class assigns it. As a static int it starts at 0, which equals
     * APP_STATUS_KILLED, until other code sets it.
     */
    public static int APP_STATUS;
    public static final int APP_STATUS_NORMAL =1;
    public static final int APP_STATUS_KILLED=0;

    /**
     * Exposes the main-looper handler so that work started on SDK callback threads, such as the
     * notice event in the receive listener, can be posted to the UI thread.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Created when the instance is built and bound to the main looper, so every Runnable posted
     * through it runs on the UI thread; initJiYan relies on this to deliver onReady there.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by the antifraud success callback. It makes sure the first usable device id is
     * added to the OkGo common params and later ones are ignored, and initSmSDK resets it on each
     * call.
     */
    private boolean isGetDeviceId;
    /**
     * Assigned at the start of onCreate in every process; getInstance returns null before that
     * point.
     */
    private static MyApplication instance;
    /**
     * Filled in by initFU; initFU sets it back to null when any of its steps throws.
     */
    private PreprocessorFaceUnity preprocessorFaceUnity;
    /**
     * Built in initFU around preprocessorFaceUnity and returned by videoManager(). It stays null
     * until initFU succeeds and is cleared again when initFU fails, so callers must handle null.
     */
    private CameraVideoManager mCameraVideoManager;
    /**
     * Plain holder read and written through getNoticeBean/setNoticeBean; no method in this class
     * uses it.
     */
    private NoticeBean noticeBean;

    /**
     * Android log tag for the voice-message send trace written by the send listener.
     */
    private static final String WF_VOICE_TRACE_TAG = "WF_VOICE_TRACE";
    
    // 保存野火IM回调引用
    private OnReceiveMessageListener wildfireMessageListener;
    /**
     * Both listener fields are set only inside their registration methods, under their locks, just
     * before the instance is passed to ChatManager.
     */
    private OnSendMessageListener wildfireSendMessageListener;
    
    // ✅ 使用同步锁确保监听器只注册一次
    private final Object wildfireListenerLock = new Object();
    /**
     * Guarded by wildfireListenerLock. It becomes true only after addOnReceiveMessageListener
     * returns, so if registration throws, a later call to setupWildfireMessageListener can try
     * again.
     */
    private boolean wildfireListenerRegistered = false;
    
    private final Object wildfireSendListenerLock = new Object();
    /**
     * Guarded by wildfireSendListenerLock. Like the receive flag, it stays false when
     * addSendMessageListener throws.
     */
    private boolean wildfireSendListenerRegistered = false;

    private final Object wildfireInitLock = new Object();
    /**
     * Guarded by wildfireInitLock. It is set to true before the slow init work, so a concurrent
     * second caller returns at once instead of initializing twice. The catch in initWildfireIM
     * resets it, which lets a failed attempt be retried.
     */
    private boolean wildfireInited = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded,
        // which is why it sits in attachBaseContext rather than onCreate.
        MultiDex.install(this);
        // Installs the emoji provider once per process, early enough that any later emoji view
        // finds it ready.
        EmojiManager.install(new IosEmojiProvider());
    }

    @Override
    public void onCreate() {
        // Android calls this once for each process the app runs in. MMKV is initialized for every
        // process, while the rest runs only when the current process name equals the package name,
        // meaning the main process.
        super.onCreate();
        KLog.d(" MyApplication onCreate ");
        instance = this;
        // The process name decides below whether the heavy initialization runs. A helper process
        // whose name differs from the package name gets only MMKV.
        String processName = ProcessUtil.getCurrentProcessName(this);
        KLog.d(" processName = " + processName);
        MMKV.initialize(this);
        //主进程进行初始化操作
        if (TextUtils.equals(processName, getPackageName())) {
            // Database and shared-preference helpers get the application context first, because
            // the later SDK setup in initSDK reads and writes through them.
            DbManager.getInstance().init(this);
            Shareds.getInstance().initContext(this);
            SharedsOtherInfo.getInstance().initContext(this);

            Foreground.init(this);
            // OkGo is configured here at process start. addOkGoParam, getOAID and the antifraud
            // callback later call OkGo.getInstance() to extend the common params set here, so this
            // must run before initSDK.
            initOkGo();
        }
    }


    /**
     * 初始化基础SDK
     * 注意：美颜功能在 initRongClient() 中于AgoraProxy初始化完成后再初始化
     */
    public void initSDK() {
        // Control flow: initWildfireIM and the Kf53 pre-init run on every call, because
        // initWildfireIM guards itself. Everything after the Constants.initAllSDK check runs only
        // while that flag is false.
        try {
            KLog.d("[initSDK] 初始化SDK，initAllSDK=" + Constants.initAllSDK);
            initWildfireIM();
            Kf53CustomerServiceManager.preInit(this);
            // Once a previous call has set Constants.initAllSDK, the call returns here. Only the
            // IM and customer-service steps above are repeated.
            if (Constants.initAllSDK) {
                return;
            }
            OpenInstall.init(this);
            KLog.d("[initSDK] OpenInstall 初始化完成");
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            initUPush();
            // The flag is set before the remaining steps run, and the catch sets it as well. A
            // second call therefore skips this block even when the first run threw partway
            // through, so failed steps are not retried.
            Constants.initAllSDK = true;
            //初始化获取deviceid
            DeviceIdentifier.register(this);
            //渠道号
            initChannel();
            //阿里云实名
            initAliYun();
            //融云SDK(包含声网初始化)
            initRongClient();
            //数美
            initSmSDK();
            //支付宝支付
            AlipayApi.registerApp(this, Constants.ALIPAY_APPID);
        } catch (Exception exp) {
            // Any exception from the steps above ends up here. Steps after the one that threw are
            // skipped for this process.
            KLog.e("[initSDK] 初始化异常", exp);
            exp.printStackTrace();
            Constants.initAllSDK = true;
        }
    }

    /**
     * Configures the antifraud SDK with the organization key, app id and public key, registers the
     * device-id callback, then creates the SDK.
     */
    private void initSmSDK() {
        // Reset on each call so that a new callback can again add its device id to the common
        // params.
        isGetDeviceId = false;
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        //设置SDK秘钥
        option.setOrganization(Constants.SM_APPKEY);
        //设置接入标识
        option.setAppId("default");
        //设置公钥
        option.setPublicKey("MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjIwNjA3MTAzMDIyWhcNNDIwNjAyMTAzMDIyWjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCDnpK16llbH3E1Nx0HnyfMmyc2Zn8etqTiojRAWCYd0p/Is3YrADpBZ8rIaMi2RxbtyACs5tB1exVf4iyjXhg5kxguLWDuAdpoQcwxaW2eColkry7t5bMplSqU4fZshpBRfylTjTX4ejhPcVFq/QAu1lDF3D0oYMVW5Ck88kTY8QvHj44475WtGmAue38NQFvitfjhAdKFYNFQ7IpQoDXY2FmB24/+tHIuHzrYr9QgoQLiqfqmoMBlfalJTHLtST1w1INwDdWkfWGMDCh3TCofQsVdcLYzrd7VeM9zq6u805sZgakyayoraN8w7XV6OZpCD0001oOkgQMV0i0CAtd7AgMBAAGjUDBOMB0GA1UdDgQWBBSxoXpMJPQZP6YldCfowd7XlwM8bzAfBgNVHSMEGDAWgBSxoXpMJPQZP6YldCfowd7XlwM8bzAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQArrQs5xrHvpq2OFkDptYiLVWtiM+dmb4w6cFDLENlVrdnnjZRvMOgtdFlco9AhMhXktzL9gj+01/H1HH6ufPuJCbS1SnECsULNNVptHpFOQM2tIpS2ViFRQ00nziOz298qfN1AokDxA/CXpJ+oBMSNBFxKKMunUDN66Ebu6XFFT0DeNRkgek88b7VdbVL3DdReo5LoFiyoNstXpvBh8TPEQCW9sLhTsZ47WAb4MYpjBW+sMPELnq1UP5X6AEqCn/yCqL8bMNCKsxMTRMFu4h5uuZ+JcJa9nu5gADEUDhxdBIDQPxINgx4Caqew4uMXmpGLsURUOkW/WzefPLk1YCo0");
        // 注册serverId获取回调
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String deviceId) {
                KLog.d("[initSmSDK] onSuccess boxId=" + deviceId);
                // Accepts the id only if none has been taken yet, it is non-empty and it is
                // shorter than 100 characters. For example, a 99-character id is added as
                // sm_deviceId, while a 100-character id is only logged.
                if (!isGetDeviceId && !TextUtils.isEmpty(deviceId) && deviceId.length() < 100) {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("sm_deviceId", deviceId);
                    // Adds the id to the shared OkGo common params, so requests sent after this
                    // point include sm_deviceId.
                    OkGo.getInstance().addCommonParams(httpParams);
                    isGetDeviceId = true;
                }
            }

            @Override
            public void onError(int code) {
                KLog.d("[initSmSDK] onError errCode=" + code);
            }
        });

        // The return value of create is only logged. A failure here does not stop initSDK.
        KLog.d("[initSmSDK] SmAntiFraud.create()结果 = " + SmAntiFraud.create(getInstance(), option));

    }

    /**
     * 初始化美颜功能（在声网初始化后调用）
     * 异常安全：初始化失败时只记录日志并置空相关对象
     */
    public void initFU() {
        // Each inner step logs and rethrows its exception to the outer catch. That catch clears
        // both fields, so a failure in step 4 also discards the preprocessor built in step 3.
        try {
            KLog.d("==============================================");
            KLog.d("[initFU] 🎨 开始初始化美颜");
            KLog.d("==============================================");
            
            // 步骤1: 初始化彩视云美颜管理器（单例模式）
            KLog.d("[initFU] 步骤1: 初始化CaiShiYunBeautyManager");
            android.util.Log.d("BEAUTY_DEBUG", "[initFU] 步骤1: 初始化CaiShiYunBeautyManager");
            
            try {
                CaiShiYunBeautyManager caiShiYunManager = CaiShiYunBeautyManager.getInstance();
                
                // This early return skips the outer catch, so preprocessorFaceUnity and
                // mCameraVideoManager keep whatever values they already had.
                if (caiShiYunManager == null) {
                    KLog.e("[initFU] ❌❌❌ CaiShiYunBeautyManager.getInstance()返回null");
                    android.util.Log.e("BEAUTY_DEBUG", "[initFU] ❌ CaiShiYunBeautyManager.getInstance()返回null");
                    return;
                }
                
                KLog.d("[initFU] ✓ CaiShiYunBeautyManager.getInstance()成功");
                android.util.Log.d("BEAUTY_DEBUG", "[initFU] ✓ CaiShiYunBeautyManager.getInstance()成功");
                
                // 步骤2: 调用initFBEffect()初始化引擎（单例模式）
                KLog.d("[initFU] 步骤2: 调用initFBEffect()初始化美颜引擎");
                android.util.Log.d("BEAUTY_DEBUG", "[initFU] 步骤2: 调用initFBEffect()");
                
                // Passes the Application as context, so the beauty engine is tied to the process
                // lifetime rather than to an Activity.
                caiShiYunManager.initFBEffect(this);
                
                KLog.d("[initFU] ✓ CaiShiYunBeautyManager.initFBEffect()已调用");
                android.util.Log.d("BEAUTY_DEBUG", "[initFU] ✓ initFBEffect()已调用");
                
            } catch (Exception e) {
                KLog.e("[initFU] ❌❌❌ 步骤1-2失败: CaiShiYunBeautyManager初始化异常");
                KLog.e("[initFU] 异常类型: " + e.getClass().getName());
                KLog.e("[initFU] 异常消息: " + e.getMessage());
                android.util.Log.e("BEAUTY_DEBUG", "[initFU] ❌ CaiShiYunBeautyManager异常: " + e.getMessage(), e);
                // Rethrown so that the outer catch performs the shared cleanup instead of
                // continuing with step 3.
                throw e;
            }

            // 步骤3: 创建美颜视频处理器
            try {
                KLog.d("[initFU] 步骤3: 创建PreprocessorFaceUnity");
                android.util.Log.d("BEAUTY_DEBUG", "[initFU] 步骤3: 创建PreprocessorFaceUnity");
                
                // Must succeed before step 4, because the camera manager is built around this
                // preprocessor.
                preprocessorFaceUnity = new PreprocessorFaceUnity(this);
                KLog.d("[initFU] ✓ PreprocessorFaceUnity创建成功");
                android.util.Log.d("BEAUTY_DEBUG", "[initFU] ✓ PreprocessorFaceUnity创建成功");
                
            } catch (Exception e) {
                KLog.e("[initFU] ❌❌❌ 步骤3失败: PreprocessorFaceUnity创建异常");
                KLog.e("[initFU] 异常类型: " + e.getClass().getName());
                KLog.e("[initFU] 异常消息: " + e.getMessage());
                android.util.Log.e("BEAUTY_DEBUG", "[initFU] ❌ PreprocessorFaceUnity异常: " + e.getMessage(), e);
                // Rethrowing keeps CameraVideoManager from being built with a half-made
                // preprocessor.
                throw e;
            }
            
            // 步骤4: 创建Camera视频管理器
            try {
                KLog.d("[initFU] 步骤4: 创建CameraVideoManager");
                android.util.Log.d("BEAUTY_DEBUG", "[initFU] 步骤4: 创建CameraVideoManager");
                
                // Camera frames from this manager go through the preprocessor created in step 3;
                // videoManager() hands this object to callers.
                mCameraVideoManager = new CameraVideoManager(this, preprocessorFaceUnity);
                KLog.d("[initFU] ✓ CameraVideoManager创建成功");
                android.util.Log.d("BEAUTY_DEBUG", "[initFU] ✓ CameraVideoManager创建成功");
                
            } catch (Exception e) {
                KLog.e("[initFU] ❌❌❌ 步骤4失败: CameraVideoManager创建异常");
                KLog.e("[initFU] 异常类型: " + e.getClass().getName());
                KLog.e("[initFU] 异常消息: " + e.getMessage());
                android.util.Log.e("BEAUTY_DEBUG", "[initFU] ❌ CameraVideoManager异常: " + e.getMessage(), e);
                // Rethrown so that the outer catch clears the preprocessor too.
                throw e;
            }
            
            KLog.d("==============================================");
            KLog.d("[initFU] ✅✅✅ 彤视云美颜初始化成功");
            KLog.d("==============================================");
            android.util.Log.d("BEAUTY_DEBUG", "[initFU] ✅ 美颜初始化完成");
            
        } catch (Exception exp) {
            KLog.e("==============================================");
            KLog.e("[initFU] ❌❌❌ 美颜初始化失败，发生异常!!!");
            KLog.e("[initFU] 异常类型: " + exp.getClass().getName());
            KLog.e("[initFU] 异常消息: " + exp.getMessage());
            KLog.e("==============================================");
            android.util.Log.e("BEAUTY_DEBUG", "[initFU] ❌ 美颜初始化异常: " + exp.getMessage(), exp);
            // The exception ends here. Callers such as initRongClient carry on normally, so a
            // beauty failure does not block Agora or IM.
            exp.printStackTrace();
            // 美颜功能将不可用
            preprocessorFaceUnity = null;
            // With both fields cleared after a failed run, videoManager() returns null and callers
            // fall back to no beauty processing.
            mCameraVideoManager = null;
        }
    }

    /**
     * Replaces Constants.APPLICATION_MARKET with the channel from HumeSDK only when it is
     * non-empty. Any exception is ignored, leaving the previous value. The install callback in
     * addOkGoParam may replace it again later.
     */
    private void initChannel() {
        try {
            String channel = HumeSDK.getChannel(this);
            if (!TextUtils.isEmpty(channel)) {
                Constants.APPLICATION_MARKET = HumeSDK.getChannel(this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns null until initFU has succeeded, and again after a failed initFU.
     */
    public CameraVideoManager videoManager() {
        return mCameraVideoManager;
    }

    /**
     * Runs at the end of initRongClient, whether or not that method threw. It adds device fields
     * at once, then starts two async lookups, OAID and install attribution, that add more common
     * params when they return.
     */
    private void addOkGoParam() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cid", PhoneUtil.getAndroidID());   //string类型	必选	ANDROID_ID
        httpParams.put("imei", PhoneUtil.getIMEI());   //string类型	可选	IMEI
        httpParams.put("sys_version", PhoneUtil.getSystemVersion());    //string类型	必选	操作系统版本
        httpParams.put("device", Build.MODEL);   //	string类型	必选	机型
        OkGo.getInstance().addCommonParams(httpParams);
        getOAID();
        // The install callback decides the final channel and is the only place in this class that
        // triggers initUmSDK, so Umeng starts only after this callback fires.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.e("zlll", "onInstall=" + appData.toString());
                String channel_code = appData.getChannel();
                String bindData = appData.getData();
                // A channel from the install data wins and is saved to SpUtils. When it is empty,
                // the current APPLICATION_MARKET, from HumeSDK or the default, is used instead.
                if (!TextUtils.isEmpty(channel_code)) {
                    Constants.APPLICATION_MARKET = channel_code;
                    SpUtils.put("channel", channel_code);
                }
                // Added to the common params after the fact, so only requests sent after this
                // callback carry the channel.
                OkGo.getInstance().getCommonParams().put("channel", Constants.APPLICATION_MARKET);
                initUmSDK(Constants.APPLICATION_MARKET);
                // The bind data is JSON parsed into InstallBean. Only a non-empty invite_code is
                // passed on to LoginSetInfoHelper for the login flow.
                if (!TextUtils.isEmpty(bindData)) {
                    InstallBean installBean = new Gson().fromJson(bindData, InstallBean.class);
                    if (installBean != null && !TextUtils.isEmpty(installBean.getInvite_code())) {
                        LoginSetInfoHelper.getInstance().setInvitationCode(installBean.getInvite_code());
                    }
                }
                KLog.d("onWakeUp -->> ", " channelCode = " + channel_code + "  ,bindData = " + bindData);
            }
        });

    }

    /**
     * Asynchronous: the oaid param is added whenever Umeng answers, so earlier requests go out
     * without it.
     */
    private void getOAID() {
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Log.d("UmengGetOAID", "oaid: " + oaid);
                OkGo.getInstance().getCommonParams().put("oaid", oaid);
            }
        });
    }

    /**
     * Exceptions are logged and swallowed, so a face-verification install failure does not
     * interrupt initSDK.
     */
    private void initAliYun() {
        try {
            ZIMFacade.install(this);
        } catch (Exception exception) {
            KLog.d(" 阿里云 Exception = " + exception.getMessage());
        }
    }


    //闪验初始化
    public void initJiYan() {
        // Same as initJiYan(null): initializes without a completion callback.
        initJiYan(null);
    }

    /**
     * 闪验初始化，初始化完成后回调 onReady（在主线程执行），成功与否均回调，便于 UI 解除等待态
     */
    public void initJiYan(Runnable onReady) {
        // Already initialized: onReady is still posted rather than run inline, so it always
        // arrives later on the main thread.
        if (Constants.isInitOneKeyLogin) {
            if (onReady != null) {
                mHandler.post(onReady);
            }
            return;
        }
        try {
            OneKeyLoginManager.getInstance().setDebug( false);//设置debug模式，可以查询日志
            //免密登录sdk初始化接口
            OneKeyLoginManager.getInstance().init(MyApplication.this.getApplicationContext(), Constants.CHUANGLAN_APPID, new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    KLog.d("initJiYan -->> ", "code=" + code + "  result=" + result);
                    // Only result code 1022 marks one-key login as ready. Any other code leaves
                    // the flag false, so the next initJiYan call tries again, and onReady is
                    // posted either way.
                    Constants.isInitOneKeyLogin = code == 1022;
                    if (onReady != null) {
                        mHandler.post(onReady);
                    }
                }
            });
        } catch (Exception exception) {
            // A synchronous failure also clears the flag and still posts onReady, so a waiting UI
            // is never left hanging.
            Constants.isInitOneKeyLogin = false;
            exception.printStackTrace();
            if (onReady != null) {
                mHandler.post(onReady);
            }
        }
    }

    /**
     * Builds the global OkGo client: fixed common params (appid 1, platform 2, app version), an
     * optional host rewrite, body-level logging, 60-second timeouts, no proxy, no cache and 3
     * retries.
     */
    public void initOkGo() {
        HttpParams httpParams = new HttpParams();   //全局的统一信息
        httpParams.put("appid", 1);//系统id
        httpParams.put("platform", 2);
        httpParams.put("version", Utils.getVersionName());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 设置项 jaldaro.backend（默认不设）：设了就把请求改发到该地址，路径、参数和请求头不变
        builder.addInterceptor(chain -> {
            // The property is read on every request. With the empty default, or any value that
            // HttpUrl cannot parse, parse returns null and the request goes out unchanged.
            HttpUrl backend = HttpUrl.parse(System.getProperty("jaldaro.backend", ""));
            if (backend == null) {
                return chain.proceed(chain.request());
            }
            // Only scheme, host and port are replaced. Because this interceptor is added before
            // the logging one, the log shows the rewritten address.
            return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()).build());
        });
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);
        // 60000 ms is 60 seconds. The same value is used for read, write and connect.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);   //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        // Proxy.NO_PROXY makes OkHttp connect directly and ignore any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);
        //OkGo
        OkGo.getInstance().init(this)        //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，不使用缓存
                .setCacheTime(-1)                                                           //全局统一缓存时间
                .setRetryCount(3)                                                           //全局统一超时重连次数
                .addCommonParams(httpParams);   //全局公共参数
    }

    /**
     * 初始化U盟
     */
    private void initUPush() {
        // Despite the name, this only turns on Umeng logging and sets WeChat and QQ share
        // credentials. Each platform is configured only when its app id is non-empty, and Umeng
        // itself starts later in initUmSDK.
        UMConfigure.setLogEnabled(true);
        if (!TextUtils.isEmpty(Constants.WEIXIN_APPID)) {
            PlatformConfig.setWeixin(Constants.WEIXIN_APPID, Constants.WEIXIN_SECRET);
            // WeChat and QQ get the same FileProvider authority string for sharing files.
            PlatformConfig.setWXFileProvider("com.jaldaro.app.fileprovider");
        }
        if (!TextUtils.isEmpty(Constants.QQ_APPID)) {
            PlatformConfig.setQQZone(Constants.QQ_APPID, Constants.QQ_KEY);
            PlatformConfig.setQQFileProvider("com.jaldaro.app.fileprovider");
        }
    }

    /**
     * 初始化U盟
     */
    public void initUmSDK(String channelCode) {
        // Runs once per process: the first channelCode passed wins, and later calls with another
        // channel do nothing.
        if (Constants.isInitUmSDK != true) {
            UMConfigure.preInit(MyApplication.getInstance(), Constants.UMENG_APPID, channelCode);
            //手动页面统计
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
            // preInit must come before init, and manual page mode is set between them, so pages
            // are only counted where the app reports them.
            UMConfigure.init(MyApplication.getInstance(), Constants.UMENG_APPID, channelCode, UMConfigure.DEVICE_TYPE_PHONE, "");
            Constants.isInitUmSDK = true;
            KLog.d(" isInitUmSDK = ");
        }
    }

    /**
     * Calls OpenInstall.init directly, without the Constants.initAllSDK guard used by initSDK.
     */
    public void initOpenInstall() {
        KLog.d(" initOpenInstall ");
        OpenInstall.init(this);
    }

    /**
     * 初始化融云(包含声网初始化)
     * 先完成声网初始化，再初始化美颜
     */
    public void initRongClient() {
        // Order matters: Rong and push first, then Agora, then beauty, which needs Agora. An
        // exception in the first two steps skips the rest, but addOkGoParam still runs after the
        // catch.
        KLog.d(" ========== initRongClient 开始（野火IM模式） ========== ");
        
        try {
            // 步骤1: 初始化融云基础
            KLog.d(" initRongClient -->> 开始初始化融云基础 ");
            initRongYun();
            KLog.d(" initRongClient -->> 融云基础初始化完成 ");
            
            // 步骤2: 初始化声网（在美颜之前初始化）
            KLog.d(" initRongClient -->> 开始初始化声网(Agora) ");
            // Agora must be ready before initFU, because the beauty pipeline feeds the call video.
            AgoraProxy.getInstance().initAgoraProxy();
            KLog.d(" initRongClient -->> 声网初始化完成，RTM已就绪 ");
            
            // 步骤3: 初始化彤视云美颜（在声网初始化后）
            KLog.d(" initRongClient -->> 开始初始化彤视云美颜 ");
            // initFU catches its own exceptions, so a beauty failure never reaches the catch
            // below.
            initFU();
            KLog.d(" initRongClient -->> 美颜初始化完成，状态: isInitialized=" + CaiShiYunBeautyManager.getInstance().isInitialized());
            
            // 注意：野火IM监听器已在 initSDK() 中注册，这里不需要重复注册
            
            KLog.d(" ========== 野火IM初始化已在initSDK中完成 ========== ");
            KLog.d(" ========== initRongClient 全部完成 (可以进行通话了) ========== ");
        } catch (Exception e) {
            KLog.e(" initRongClient 异常: " + e.getMessage());
            e.printStackTrace();
        }
        
        // Placed after the try/catch so that device params and install attribution are set up even
        // when Rong or Agora init failed.
        addOkGoParam();
    }


    /**
     * 初始化融云（推送配置与自定义消息类型）
     */
    private void initRongYun() {
        // Clears Xiaomi notifications, registers OPPO push, sets the vendor push config,
        // initializes RongIMClient with its key, then registers the custom message classes.
        KLog.d("  融云 初始化 -->> ");
        MiPushClient.clearNotification(getApplicationContext());
        HeytapPushManager.init(MyApplication.this, true);
        // Push config is set before RongIMClient.init, so the client starts with these vendor
        // channels enabled.
        HeytapPushManager.register(MyApplication.this, "", "", null);
        // ✅ 融云推送配置（用于离线推送通知）
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableHWPush(true)
                .enableFCM(true)
                .enableVivoPush(true)
                .enableMiPush("", "")
                .enableOppoPush("", "")
                .build());
        
        // ✅ 初始化融云SDK
        RongIMClient.init(MyApplication.getInstance(), Constants.RONG_KEY);
        
        // ✅ 注册自定义消息类型（用于接收和处理业务消息）
        try{
            // All registrations share one try, so an exception on one class skips the classes
            // after it.
            RongIMClient.registerMessageType(CustomGiftBean.class);
            RongIMClient.registerMessageType(CustomSystemBean.class);
            RongIMClient.registerMessageType(CustomGiftReceiveBean.class);
            RongIMClient.registerMessageType(CustomImageBean.class);
            RongIMClient.registerMessageType(CustomVideoMessageContent.class);
            RongIMClient.registerMessageType(CustomTellHintBean.class);
            RongIMClient.registerMessageType(CustomVideoHintBean.class);
            RongIMClient.registerMessageType(OfficialMessageBean.class);
            RongIMClient.registerMessageType(PushMessage.class);
            RongIMClient.registerMessageType(SvgaMessage.class);
            RongIMClient.registerMessageType(CustomCardBean.class);
            RongIMClient.registerMessageType(SystemHeartBean.class);
            RongIMClient.registerMessageType(SystemIdentifyBean.class);  // Identify认证消息类型
        }catch (Exception exception){
            Log.getStackTraceString(exception);
        }

    }

    // ========== 野火IM初始化 ==========
    /**
     * 初始化野火IM SDK，之后注册自定义消息和监听器
     */
    private void initWildfireIM() {
        // The check-and-set happens under the lock, so only one thread gets past it while the flag
        // is true.
        synchronized (wildfireInitLock) {
            if (wildfireInited) {
                KLog.d("[initWildfireIM] 已初始化，跳过重复初始化");
                return;
            }
            wildfireInited = true;
        }
        try {
            KLog.d("[initWildfireIM] 开始初始化");
            KLog.d("[initWildfireIM] 服务器地址: " + "im.example");
            
            // ✅ Step 1: 初始化 ChatManager
            ChatManager.init(getInstance(), "im.example");
            KLog.d("[initWildfireIM] ChatManager.init()已调用");
            
            // ✅ 关闭强制语音走Java上传
            ChatManager.setForceVoiceJavaUpload(false);
            KLog.d("[initWildfireIM] 强制语音走Java上传已关闭");
            
            // ✅ Step 2: 注册自定义消息类型
            registerWildfireCustomMessages();
            KLog.d("[initWildfireIM] 自定义消息注册完成");
            
            // ✅ Step 3: 注册野火IM监听器
            setupWildfireMessageListener();
            KLog.d("[initWildfireIM] 消息监听器注册完成");

            setupWildfireSendMessageListener();
            KLog.d("[initWildfireIM] 发送监听器注册完成");
            
            KLog.d("[initWildfireIM] ✓ 初始化完成，服务器: " + "im.example");
            
        } catch (Exception e) {
            // Cleared under the same lock so that a later initSDK call retries the whole
            // initialization.
            synchronized (wildfireInitLock) {
                wildfireInited = false;
            }
            KLog.e("[initWildfireIM] ❌ 初始化失败", e);
            e.printStackTrace();
        }
    }
    
    /**
     * 注册野火IM自定义消息类型
     */
    private void registerWildfireCustomMessages() {
        // A single try covers every registration, so a throw on one class leaves all later classes
        // unregistered and is only logged.
        try {
            ChatManager chatManager = ChatManager.Instance();
            
            // 注册所有14个自定义消息类型
            chatManager.registerMessageContent(WfGiftMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfGiftMessageContent (1000) ✓");
            
            chatManager.registerMessageContent(WfSystemMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfSystemMessageContent (1001) ✓");
            
            chatManager.registerMessageContent(WfGiftReceiveMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfGiftReceiveMessageContent (1002) ✓");
            
            chatManager.registerMessageContent(WfImageMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfImageMessageContent (1003) ✓");
            
            chatManager.registerMessageContent(WfVideoMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfVideoMessageContent (1004) ✓");
            
            chatManager.registerMessageContent(WfVoiceCallTipMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfVoiceCallTipMessageContent (1005) ✓");
            
            chatManager.registerMessageContent(WfVideoCallTipMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfVideoCallTipMessageContent (1006) ✓");
            
            chatManager.registerMessageContent(WfOfficialMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfOfficialMessageContent (1007) ✓");
            
            chatManager.registerMessageContent(WfPushMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfPushMessageContent (1008) ✓");
            
            chatManager.registerMessageContent(WfSvgaMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfSvgaMessageContent (1009) ✓");
            
            chatManager.registerMessageContent(WfCardMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfCardMessageContent (1010) ✓");
            
            chatManager.registerMessageContent(WfHeartMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfHeartMessageContent (1011) ✓");
            
            chatManager.registerMessageContent(WfIdentifyMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfIdentifyMessageContent (1012) ✓");
            
            chatManager.registerMessageContent(WfCommandMessageContent.class);
            KLog.d("[registerWildfireCustomMessages] WfCommandMessageContent (1013) ✓");
            
            KLog.d("[registerWildfireCustomMessages] ✓ 全部14个自定义消息类型注册成功");
            
        } catch (Exception e) {
            KLog.e("[registerWildfireCustomMessages] ❌ 注册失败", e);
        }
    }
    
    /**
     * 设置野火IM消息监听器
     */
    private void setupWildfireMessageListener() {
        // Builds one receive listener and registers it once. Each incoming message takes one of
        // two paths: command messages are handled here and dropped, and every other message goes
        // to MessageEvent and, when received, to a push notification.
        try {
            ChatManager chatManager = ChatManager.Instance();
            
            // Check, create and register all happen under the lock, so concurrent callers cannot
            // add two listeners.
            synchronized (wildfireListenerLock) {
                if (wildfireListenerRegistered) {
                    KLog.d("[setupWildfireMessageListener] ⚠️ 监听器已注册，跳过重复注册");
                    return;
                }
                
                wildfireMessageListener = new OnReceiveMessageListener() {
                @Override
                public void onReceiveMessage(List<Message> messages, boolean hasMore) {
                    KLog.d("[setupWildfireMessageListener] 收到 " + messages.size() + " 条消息");
                    
                    for (Message wfMessage : messages) {
                        KLog.d("[setupWildfireMessageListener] messageId=" + wfMessage.messageId + 
                            ", type=" + wfMessage.content.getClass().getSimpleName() + 
                            ", sender=" + wfMessage.sender);
                        
                        //  特殊标记：Svga消息
                        if (wfMessage.content instanceof WfSvgaMessageContent) {
                            Log.d("[SVGA-MyApp]", "✓✓✓ 收到WfSvgaMessageContent消息!");
                            Log.d("[SVGA-MyApp]", "messageId: " + wfMessage.messageId);
                            Log.d("[SVGA-MyApp]", "sender: " + wfMessage.sender);
                        }
                        
                        // 项目统一处理WfCommandMessageContent消息
                        if (wfMessage.content instanceof WfCommandMessageContent) {
                            WfCommandMessageContent commandContent = (WfCommandMessageContent) wfMessage.content;
                            String msgType = commandContent.getMsgType();
                            
                            Log.d("[CALL-MESSAGE]", "📨 收到透传消息 | msg_type=" + msgType);
                            
                            try {
                                if ("msg_new_notice".equals(msgType)) {
                                    // Only this branch posts to the main thread. The other
                                    // branches send their events on the listener's own thread.
                                    getHandler().post(() -> {
                                        EventBean noticeBean = new EventBean();
                                        noticeBean.setMsg_new_notice(true);
                                        MessageEvent.getInstance().sendEventBean(noticeBean);
                                    });
                                } else if ("msg_hangup_call".equals(msgType)) {
                                    // ✅ 服务端主动挂断：执行挂断（Toast 文案由服务端 msg_obj.tip 提供）
                                    Log.e("[CALL-MESSAGE]", "🔴 服务端主动挂断 → 执行挂断");
                                    // The call is left first; the tip toast and the leave event
                                    // follow.
                                    AgoraProxy.getInstance().userLeaveChannel(false);
                                    
                                    // 提取Toast提示文案（如果有）
                                    if (!commandContent.getMsgObj().isEmpty()) {
                                        try {
                                            JSONObject msgObj = new JSONObject(commandContent.getMsgObj());
                                            // Only the tip key is read. For example, a msg_obj of
                                            // {"tip":"text"} shows "text" as a toast, and any
                                            // other key is ignored.
                                            if (msgObj.has("tip")) {
                                                String tipMessage = msgObj.getString("tip");
                                                Log.d("[CALL-MESSAGE]", "💬 挂断提示 | " + tipMessage);
                                                ToastUtil.showToast(tipMessage);
                                            }
                                        } catch (JSONException e) {
                                            KLog.e("[CALL-MESSAGE] 解析msg_obj失败", e);
                                        }
                                    }
                                    
                                    EventBean leaveEvent = new EventBean();
                                    leaveEvent.setMsg_leave(true);
                                    MessageEvent.getInstance().sendEventBean(leaveEvent);
                                } else if ("msg_no_coin".equals(msgType)) {
                                    // ✅ 余额耗尽：执行挂断（Toast 文案由项目自己统一）
                                    Log.e("[CALL-MESSAGE]", "❌ 余额耗尽 → 执行挂断");
                                    
                                    // ✅ 通话中且由本端发起时发送挂断提示记录
                                    AgoraProxy acceptedProxy = AgoraProxy.getInstance();
                                    // A call-tip record is sent only when the call state is 1 and
                                    // the call started on this device. Its duration is getTime()
                                    // cast to int.
                                    if (acceptedProxy.getCallState() == 1 && acceptedProxy.isFromLocal()) {
                                        int duration = (int) acceptedProxy.getTime();
                                        acceptedProxy.sendCallTipMessage(0, duration);
                                    }
                                    
                                    // Leaves the channel after the tip record has been sent, then
                                    // shows the fixed balance toast.
                                    AgoraProxy.getInstance().userLeaveChannel(false);
                                    ToastUtil.showToast("您的账户没有余额了");
                                    
                                    EventBean leaveEvent = new EventBean();
                                    leaveEvent.setMsg_leave(true);
                                    MessageEvent.getInstance().sendEventBean(leaveEvent);
                                } else if ("msg_lack_coin".equals(msgType)) {
                                    // 🟡 余额不足3分钟
                                    Log.d("[CALL-MESSAGE]", "⚠️ 余额不足3分钟");
                                    // No hang-up here: only the lack-of-coin event is sent, and
                                    // listeners of MessageEvent decide what to show.
                                    EventBean lackCoinEvent = new EventBean();
                                    lackCoinEvent.setMsg_lack_coin(true);
                                    MessageEvent.getInstance().sendEventBean(lackCoinEvent);
                                } else if ("msg_enough_coin".equals(msgType)) {
                                    // 🟢 余额充足
                                    Log.d("[CALL-MESSAGE]", "✅ 余额充足");
                                    EventBean enoughCoinEvent = new EventBean();
                                    enoughCoinEvent.setMsg_enough_coin(true);
                                    MessageEvent.getInstance().sendEventBean(enoughCoinEvent);
                                }
                            } catch (Exception e) {
                                KLog.e("[CALL-MESSAGE] 处理透传消息失败", e);
                            }
                            // Every command message stops here, including unknown msg_type values,
                            // which are dropped without an event.
                            continue; // 跳过后续处理
                        }
                        
                        // 2️⃣ 转发消息给 MessageEvent
                        MessageEvent.getInstance().onNewMessage(wfMessage);
                        
                        // 3️⃣ 野火IM通知推送（模拟融云推送）
                        if (wfMessage.direction == MessageDirection.Receive) {
                            // Only received messages create notifications, so echoes of this
                            // device's own sent messages are forwarded but not notified.
                            try {
                                // 转换为融云消息格式，交给 PushUtil 推送通知
                                io.rong.imlib.model.Message rongMessage = convertWildfireMessageToRongMessage(wfMessage);
                                
                                // A null comes back only when reflection fails to build the
                                // object; that message is logged and gets no notification.
                                if (rongMessage != null) {
                                    PushUtil.getInstance().PushNotify(rongMessage);
                                } else {
                                    KLog.w("[setupWildfireMessageListener] 转换为融云消息失败, messageId=" + wfMessage.messageId);
                                }
                            } catch (Exception e) {
                                KLog.e("[setupWildfireMessageListener] 推送失败", e);
                            }
                        }
                    }
                }
                };
                
                // The flag is set only after the add succeeds, so a throw here leaves registration
                // open for a retry.
                chatManager.addOnReceiveMessageListener(wildfireMessageListener);
                wildfireListenerRegistered = true;
            }
            KLog.d("[setupWildfireMessageListener] ✓ 监听器注册成功");
        } catch (Exception e) {
            KLog.e("[setupWildfireMessageListener] ❌ 监听器注册失败", e);
        }
    }

    /**
     * Registers one send listener, once, that writes a trace line for each send stage of voice
     * messages; messages of other types are ignored.
     */
    private void setupWildfireSendMessageListener() {
        try {
            ChatManager chatManager = ChatManager.Instance();
            
            synchronized (wildfireSendListenerLock) {
                if (wildfireSendListenerRegistered) {
                    KLog.d("[setupWildfireSendMessageListener] ⚠️ 监听器已注册，跳过重复注册");
                    return;
                }
                
                wildfireSendMessageListener = new OnSendMessageListener() {
                @Override
                public void onSendSuccess(Message message) {
                    if (!isVoiceMessage(message)) {
                        return;
                    }
                    // isVoiceMessage has already checked the content type, so the cast to
                    // SoundMessageContent matches.
                    SoundMessageContent content = (SoundMessageContent) message.content;
                    Log.d(WF_VOICE_TRACE_TAG, buildVoiceTrace("send_success", message, content, 0));
                }

                @Override
                public void onSendFail(Message message, int errorCode) {
                    if (!isVoiceMessage(message)) {
                        return;
                    }
                    SoundMessageContent content = (SoundMessageContent) message.content;
                    Log.d(WF_VOICE_TRACE_TAG, buildVoiceTrace("send_fail", message, content, errorCode));
                }

                @Override
                public void onSendPrepare(Message message, long savedTime) {
                    if (!isVoiceMessage(message)) {
                        return;
                    }
                    SoundMessageContent content = (SoundMessageContent) message.content;
                    Log.d(WF_VOICE_TRACE_TAG, buildVoiceTrace("send_prepare", message, content, 0));
                }

                @Override
                public void onProgress(Message message, long uploaded, long total) {
                    if (!isVoiceMessage(message)) {
                        return;
                    }
                    // The progress line carries only byte counts; the local file is not checked at
                    // this stage.
                    Log.d(WF_VOICE_TRACE_TAG, "[WF_VOICE_TRACE] upload_progress"
                            + " messageId=" + message.messageId
                            + " uploaded=" + uploaded
                            + " total=" + total);
                }

                @Override
                public void onMediaUpload(Message message, String remoteUrl) {
                    if (!isVoiceMessage(message)) {
                        return;
                    }
                    // remoteUrl is the address reported by the SDK once the voice file is
                    // uploaded.
                    Log.d(WF_VOICE_TRACE_TAG, "[WF_VOICE_TRACE] media_upload"
                            + " messageId=" + message.messageId
                            + " remoteUrl=" + remoteUrl);
                }
                };
                chatManager.addSendMessageListener(wildfireSendMessageListener);
                wildfireSendListenerRegistered = true;
            }
        } catch (Exception e) {
            KLog.e("[setupWildfireSendMessageListener] ❌ 监听器注册失败", e);
        }
    }

    /**
     * A null message or a non-voice content returns false, so each callback above does nothing.
     */
    private boolean isVoiceMessage(Message message) {
        return message != null && message.content instanceof SoundMessageContent;
    }

    /**
     * Looks at the local file at the moment of the call: an empty path or a missing file gives
     * exists=false and size=0. An errorCode of 0 adds nothing, so a send_fail with code 5 ends in
     * " errorCode=5".
     */
    private String buildVoiceTrace(String stage, Message message, SoundMessageContent content, int errorCode) {
        String localPath = content.localPath;
        boolean exists = false;
        long size = 0;
        if (!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            exists = file.exists();
            if (exists) {
                size = file.length();
            }
        }
        return "[WF_VOICE_TRACE] " + stage
                + " messageId=" + message.messageId
                + " messageUid=" + message.messageUid
                + " duration=" + content.getDuration()
                + " localPath=" + localPath
                + " exists=" + exists
                + " size=" + size
                + " remoteUrl=" + content.remoteUrl
                + (errorCode == 0 ? "" : " errorCode=" + errorCode);
    }
    
    /**
     * 将野火IM消息转换为融云消息格式（兼容现有推送逻辑）
     */
    private io.rong.imlib.model.Message convertWildfireMessageToRongMessage(Message wfMessage) {
        // Builds a Rong Message through its no-argument constructor and sets its fields by name.
        // Each setFieldValue failure is only logged, so the object is still returned with that
        // field left at its default.
        try {
            // 通过反射构造融云消息对象
            Constructor<io.rong.imlib.model.Message> constructor = 
                io.rong.imlib.model.Message.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            io.rong.imlib.model.Message rongMessage = constructor.newInstance();
            
            // 通过反射设置基本字段
            setFieldValue(rongMessage, "conversationType", Conversation.ConversationType.PRIVATE);
            setFieldValue(rongMessage, "targetId", wfMessage.conversation.target);
            setFieldValue(rongMessage, "messageId", wfMessage.messageId);
            setFieldValue(rongMessage, "sentTime", wfMessage.serverTime);
            setFieldValue(rongMessage, "senderUserId", wfMessage.sender);
            
            // 转换消息内容（根据野火消息类型映射到融云消息类型）
            MessageContent rongContent = convertWildfireContentToRongContent(wfMessage);
            // Content is always a TextMessage, so both branches use the same text object name. A
            // null from the content converter falls back to "[新消息]".
            if (rongContent != null) {
                setFieldValue(rongMessage, "content", rongContent);
                // 设置对象名称
                setFieldValue(rongMessage, "objectName", "RC:TxtMsg");
            } else {
                // 如果转换失败，使用默认文本消息
                setFieldValue(rongMessage, "content", new TextMessage("[新消息]"));
                setFieldValue(rongMessage, "objectName", "RC:TxtMsg");
            }
            
            return rongMessage;
        } catch (Exception e) {
            KLog.e("convertWildfireMessageToRongMessage 失败: " + e.getMessage());
            e.printStackTrace();
            // Reached only when the constructor lookup or newInstance throws; the listener then
            // logs and skips the notification.
            return null;
        }
    }
    
    /**
     * 将野火IM消息内容转换为融云消息内容
     */
    private MessageContent convertWildfireContentToRongContent(Message wfMessage) {
        // A null content returns null, which makes the caller use its "[新消息]" default.
        if (wfMessage.content == null) {
            return null;
        }
        
        try {
            // 根据野火消息类型映射到融云消息类型
            cn.wildfirechat.message.MessageContent wfContent = wfMessage.content;
            
            // Mapping: text keeps its content, image, voice and video become fixed placeholder
            // text, and any other type uses its digest, or "[消息]" when the digest is null or
            // empty.
            if (wfContent instanceof TextMessageContent) {
                TextMessageContent textContent = (TextMessageContent) wfContent;
                return new TextMessage(textContent.getContent());
            } else if (wfContent instanceof ImageMessageContent) {
                // 图片消息：使用文本消息占位
                return new TextMessage("[图片]");
            } else if (wfContent instanceof SoundMessageContent) {
                // 语音消息：使用文本消息占位
                return new TextMessage("[语音]");
            } else if (wfContent instanceof VideoMessageContent) {
                // 视频消息：使用文本消息占位
                return new TextMessage("[视频]");
            } else {
                // 其他类型：使用digest方法获取描述
                String digest = wfContent.digest(wfMessage);
                if (digest == null || digest.isEmpty()) {
                    digest = "[消息]";
                }
                return new TextMessage(digest);
            }
        } catch (Exception e) {
            KLog.e("convertWildfireContentToRongContent 失败: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过反射设置融云消息对象的私有字段
     * @param object 目标对象
     * @param fieldName 字段名
     * @param value 字段值
     */
    private void setFieldValue(Object object, String fieldName, Object value) {
        // getDeclaredField looks only at the object's own class, not its superclasses, so a field
        // declared in a parent class is not found and only the failure is logged.
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, value);
        } catch (Exception e) {
            KLog.e("setFieldValue 失败: " + fieldName + ", " + e.getMessage());
        }
    }

    /**
     * Returns the instance set in onCreate, or null before then.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Restarts the UI from SplashActivity. NEW_TASK is needed because the start comes from the
     * application context, and CLEAR_TASK removes the existing activities so the splash screen
     * becomes the root of the task.
     */
    public static void reInitApp() {
        Intent intent = new Intent(MyApplication.getInstance(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * Returns whatever setNoticeBean last stored, null until it is called.
     */
    public NoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }
}
