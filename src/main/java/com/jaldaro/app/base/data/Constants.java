/*
 * Holds mutable static values shared across the app: third-party keys and ids, IM account ids, and
 * flags for setup steps. Nothing here is final, so readers see whatever value was assigned last,
 * or these defaults if nothing has been assigned yet.
 */
package com.jaldaro.app.base.data;

/**
 * 第三方配置与 IM 账号，SplashActivity 从 /setting/init 填入
 */
public class Constants {

    public static String WEIXIN_APPID = "";
    public static String WEIXIN_SECRET = "";
    public static String QQ_APPID = "";
    public static String QQ_KEY = "";
    public static String UMENG_APPID = "";
    public static String RONG_KEY = "";
    // 声网
    public static String SHENGWANGAPPID = "";
    // 创蓝一键登录
    public static String CHUANGLAN_APPID = "";
    public static String ALIYUN_AUTH_SECRET = "";
    // 数美
    public static String SM_APPKEY = "";
    public static String ALIPAY_APPID = "";
    // 渠道
    public static String APPLICATION_MARKET = "";

    // 官方、系统、微信提醒、小秘书的 IM 账号
    public static String OFFICIAL_RONG_IM = "";
    public static String SYS_RONG_IM = "";
    public static String SYS_WECHAT_IM = "";
    public static String SECRETARY_IM = "";
    // 客服会话的 IM 账号
    public static String SERVICE_IM_ID = "kefu";

    /**
     * All three flags start false, and this class never sets them.
     */
    public static boolean initAllSDK = false;
    public static boolean isInitOneKeyLogin = false;
    public static boolean isInitUmSDK = false;
}
