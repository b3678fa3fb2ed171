/*
 * Shared constants for the call feature, all static fields: string keys, numeric codes for call
 * type and call origin, and user-facing Chinese toast texts.
 */
package com.jaldaro.app.callhelper;

public class AgoraConstant {
    public static String CHECK_BREAK = "check_break";
    public static String AVATAR = "avatar";
    public static String NICK_NAME = "nick_name";
    public static String CALL_TYPE = "call_type";
    public static String CALL_FROM = "call_from";
    public static String MINUTE_COIN = "minute_coin";
    public static String CHAT_USER_ID = "chat_user_id";
    public static String IS_USER_COUPON = "isUserCoupon";
    public static String BUSY = "busy";
    public static String IM_ACCOUNT = "im_account";
    public static String CALL_SUPPORT_FACE = "call_support_face";
    /**
     * Video call code. With CALL_SOUND at 0, AgoraEndCallHelper.getCallType reports a stored 100
     * as 1 and a stored 0 as 0.
     */
    public static int CALL_VIDEO = 100;

    /**
     * Call-origin codes run from 0 to 3, then jump to 9 for the special offer.
     */
    public static int CALL_FROM_NORMAL = 0;
    public static int CALL_FROM_HEART = 1;
    public static int CALL_FROM_DAY = 2;
    public static int CALL_FROM_FAST_MATCH = 3;
    public static final int CALL_FROM_SPECIAL_OFFER = 9;

    public static int CALL_SOUND = 0;
    /**
     * Toast texts shown when starting, ending or cancelling a call fails, when initialization
     * fails, and when microphone or camera permission is missing.
     */
    public static String TOAST_START_CALL_ERROR = "发起通话失败,请重试";
    public static String TOAST_CANCEL_CALLING_ERROR = "结束通话失败,请重试";
    public static String TOAST_INIT_AGORA_ERROR = "初始化失败,请重试";
    public static String TOAST_PREMISSION_VIDEO_ERROR = "请先打开麦克风和相机权限哦~";
    public static String TOAST_PREMISSION_SOUND_ERROR = "请先打开麦克风权限哦~";
    public static String TOAST_CANCEL_INVITATION_CALL_ERROR = "取消通话失败,请重试";

}
