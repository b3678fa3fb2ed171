package com.jaldaro.app.callback;

/**
 * 返回错误码的处理标识
 */
public class HttpResponseErrorCode {

    // 用户异常
    public static final int ERROR_CODE_USER_EXCEPTION = 100004;
    // 需绑定手机
    public static final int ERROR_CODE_BINGPHONE = 400030;
    // 余额不足，弹出快捷支付
    public static final int ERROR_CODE_100009 = 100009;

    // 青少年模式
    public static final int ERROR_CODE_500001 = 500001;

    //退出APP(公共处理)
    public static final int ERROR_CODE_BACK_APP = 99999;
}
