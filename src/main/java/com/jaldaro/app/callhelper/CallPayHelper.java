/*
 * Static call type, peer user id and to-pay flag, shared app-wide without an instance.
 */
package com.jaldaro.app.callhelper;

public class CallPayHelper {
    //0 通话 1 视频
    public static int callType;
    public static int userId;
    //是否去支付
    public static boolean toPayStatus;
}
