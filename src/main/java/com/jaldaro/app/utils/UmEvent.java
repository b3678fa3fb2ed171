/*
 * Holds Umeng analytics event ids with their labels and sends events through MobclickAgent. Each
 * event goes out as an id plus a fresh map with activityName and eventInstruction entries, and
 * optionally a voiceOrVideoPlayTime entry. The three-argument send returns without reporting while
 * Constants.isInitUmSDK is false. Profile sign-in and sign-off pass straight to MobclickAgent, to
 * tie later events to an account or to end that link.
 */
package com.jaldaro.app.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.base.data.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance fields; every member is static, so the class works as a namespace of ids and
 * send helpers.
 */
public class UmEvent {

    /**
     * Constants come in pairs, an underscore-joined event id and a matching _NAME label; names
     * ending in ACTIVITY_NAME, FRAGMENT_NAME or DIALOG_NAME have no id partner and name a screen
     * or popup instead.
     */
    public static String LOGIN_ACTIVITY_NAME = "登录注册页面";
    public static String LOGIN_AUTO = "login_oneclick";
    public static String LOGIN_AUTO_NAME = "一键登录";
    public static String LOGIN_BY_NUM = "login_phonenumber";
    public static String LOGIN_BY_NUM_NAME = "手机号登录";
    public static String LOGIN_REGUST = "login_registerpage";
    public static String LOGIN_REGUST_NAME = "进入注册页";
    /**
     * The registration success id reuses login_registerpage as its prefix, adding _success.
     */
    public static String LOGIN_REGUST_SUCCESS = "login_registerpage_success";
    public static String LOGIN_REGUST_SUCCESS_NAME = "注册成功";
    public static String LOGIN_SUCCESS = "login_success";
    public static String LOGIN_SUCCESS_NAME = "登录成功";


    /**
     * Ids for another user's home page all start with userhomepage_; only the two tab entries
     * carry the 主页- prefix in their labels.
     */
    public static String USER_HPAGE_DY = "userhomepage_moments";
    public static String USER_HPAGE_DY_NAME = "主页-动态";
    public static String USER_HPAGE_HINFO = "userhomepage_data";
    public static String USER_HPAGE_HINFO_NAME = "主页-资料";
    public static String USER_HPAGE_SH = "userhomepage_sayhi";
    public static String USER_HPAGE_SH_NAME = "打招呼";
    public static String USER_HPAGE_START = "userhomepage_joinfollow";
    public static String USER_HPAGE_START_NAME = "加关注";
    public static String USER_HPAGE_UNSTART = "userhomepage_cancelfollow";
    public static String USER_HPAGE_UNSTART_NAME = "取消关注";
    public static String USER_HPAGE_VIDEO_CALL = "userhomepage_videocall";
    public static String USER_HPAGE_VIDEO_CALL_NAME = "视频通话";
    public static String USER_HPAGE_VOICE_CALL = "userhomepage_voicecall";
    public static String USER_HPAGE_VOICE_CALL_NAME = "语音通话";

    public static String USER_INFO_ACTIVITY_NAME = "用户主页";

    public static String MESSAGE_FRAGMENT_NAME = "消息";
    public static String MESSAGE_ONLINE_TIP = "message_online_remind";
    public static String MESSAGE_ONLINE_TIP_NAME = "搭讪";
    public static String MESSAGE_RDM_VOICE = "message_choose_voicecall";
    public static String MESSAGE_RDM_VOICE_NAME = "语音随心聊";
    public static String MESSAGE_RDM_VIDEO = "message_choose_videocall";
    public static String MESSAGE_RDM_VIDEO_NAME = "视频随心聊";

    /**
     * Chat-detail ids extend message_chat with _voicecall, _videocall or _useravatar for the
     * action taken inside a chat.
     */
    public static String MESSAGE_NOTI = "message_system";
    public static String MESSAGE_NOTI_NAME = "消息-通知";
    public static String MESSAGE_CHAT_DETI = "message_chat";
    public static String MESSAGE_CHAT_DETI_NAME = "点击列表进入聊天详情";
    public static String MESSAGE_CHAT_DETI_CALL_VOICE = "message_chat_voicecall";
    public static String MESSAGE_CHAT_DETI_CALL_VOICE_NAME = "聊天详情-语音通话";
    public static String MESSAGE_CHAT_DETI_CALL_VIDEO = "message_chat_videocall";
    public static String MESSAGE_CHAT_DETI_CALL_VIDEO_NAME = "聊天详情-视频通话";
    public static String MESSAGE_CLICK_AVA = "message_chat_useravatar";
    public static String MESSAGE_CLICK_AVA_NAME = "点击进入用户主页";

    public static String MESSAGE_SSETTING_SAYHI = "message_automatic_greeting";
    public static String MESSAGE_SSETTING_SAYHI_NAME = "自动打招呼设置";

    /**
     * Call-log ids follow the same pattern: message_calllog alone for opening the log, plus
     * _voicecall or _videocall for redialing from it.
     */
    public static String MESSAGE_PLAY_HISTORY = "message_calllog";
    public static String MESSAGE_PLAY_HISTORY_NAME = "通话记录";
    public static String MESSAGE_PLAY_HISTORY_VOICE = "message_calllog_voicecall";
    public static String MESSAGE_PLAY_HISTORY_VOICE_NAME = "点击拨打语音";
    public static String MESSAGE_PLAY_HISTORY_VIDEO = "message_calllog_videocall";
    public static String MESSAGE_PLAY_HISTORY_VIDEO_NAME = "点击拨打视频";

    /**
     * Ids from the personal page all begin with me_; ME_INVIT_MAIN's value is the one id here with
     * an uppercase letter, so anything matching ids by exact text must keep that case.
     */
    public static String ME_ACTIVITY_NAME = "我的页面";
    public static String ME_START = "me_followers";
    public static String ME_START_NAME = "关注";
    public static String ME_FANS = "me_fans";
    public static String ME_FANS_NAME = "粉丝";
    public static String ME_VISITORS = "me_visitors";
    public static String ME_VISITORS_NAME = "访客";
    public static String ME_SKILL = "me_talentskills";
    public static String ME_SKILL_NAME = "达人技能";
    public static String ME_MONEY_SETTING = "me_feessettings";
    public static String ME_MONEY_SETTING_NAME = "收费设置";
    public static String ME_EDIT_INFO = "me_editprofile";
    public static String ME_EDIT_INFO_NAME = "我的-编辑资料";
    public static String ME_PAY = "me_pay";
    public static String ME_PAY_NAME = "充值";
    public static String ME_SETTING_LOGINOUT = "me_setting_logout";
    public static String ME_SETTING_LOGINOUT_NAME = "退出登录";
    public static String ME_ACCOUNT = "me_account";
    public static String ME_ACCOUNT_NAME = "我的账户";
    public static String ME_AUTH_MAIN = "me_authenticationcenter";
    public static String ME_AUTH_MAIN_NAME = "认证中心";
    public static String ME_INVIT_MAIN = "me_Invitationreward";
    public static String ME_INVIT_MAIN_NAME = "邀请有奖";
    public static String ME_DAILY_REWARD = "me_daily_reward";
    public static String ME_DAILY_REWARD_NAME = "每日有奖";

    public static String SETTING_ACTIVITY_NAME = "设置页面";

    public static String RECHARGE_ACTIVITY_NAME = "充值页面";

    /**
     * Although listed with the recharge dialog, these payment ids reuse the me_pay prefix from
     * ME_PAY: me_pay_confirm for the button, plus _suc or _fail for the outcome.
     */
    public static String RECHARGE_DIALOG_NAME = "充值弹窗";
    public static String PAY_SUCCESS = "me_pay_confirm_suc";
    public static String PAY_SUCCESS_NAME = "点击确认支付-支付成功";
    public static String PAY_CANCLE = "me_pay_confirm_fail";
    public static String PAY_CANCLE_NAME = "点击确认支付-取消支付";
    public static String PAY_BUTTION = "me_pay_confirm";
    public static String PAY_BUTTION_NAME = "确认支付";

    public static String VOICE_PLAY_ACTIVITY_NAME = "语音通话页面";

    /**
     * Voice and video call screens use mirrored ids, voicecall_ and videocall_ followed by the
     * same suffixes for speaker, minimize, stay time and go-pay.
     */
    public static String VOICE_PLAY_WITH_OUTS = "voicecall_speakeropen";
    public static String VOICE_PLAY_WITH_OUTS_NAME = "语音开启扬声器";
    public static String VOICE_PLAY_MINI = "voicecall_minimize";
    public static String VOICE_PLAY_MINI_NAME = "语音最小化";
    /**
     * The staytime events are the ones whose label refers to time spent on the page; the
     * four-argument onEventObject is the overload able to carry such a duration as
     * voiceOrVideoPlayTime.
     */
    public static String VOICE_PLAY_TIME = "voicecall_staytime";
    public static String VOICE_PLAY_TIME_NAME = "语音页面停留时长";
    public static String VOICE_PLAY_GO_PAY = "voicecall_gopay";
    public static String VOICE_PLAY_GO_PAY_NAME = "语音-去充值";

    public static String VIDEO_PLAY_ACTIVITY_NAME = "视频通话页面";

    public static String VIDEO_PLAY_MINI = "videocall_minimize";
    public static String VIDEO_PLAY_MINI_NAME = "视频最小化";
    public static String VIDEO_PLAY_TIME = "videocall_staytime";
    public static String VIDEO_PLAY_TIME_NAME = "视频页面停留时长";
    public static String VIDEO_PLAY_WITH_OUTS = "videocall_speakeropen";
    public static String VIDEO_PLAY_WITH_OUTS_NAME = "视频开启扬声器";
    /**
     * Beauty mode has an id only on the video side; the voice group has no counterpart.
     */
    public static String VIDEO_PLAY_OPENMY = "videocall_beautyopen";
    public static String VIDEO_PLAY_OPENMY_NAME = "开启美颜";
    public static String VIDEO_PLAY_GO_PAY = "videocall_gopay";
    public static String VIDEO_PLAY_GO_PAY_NAME = "视频-去充值";

    /**
     * Popup ids start with popup_ and push ids with push_; PUSH_DIALOG_NAME is the one screen
     * label listed for this group.
     */
    public static String PUSH_DIALOG_NAME = "推送与弹框";
    public static String PD_OCSH = "popup_oneclicksayhi";
    public static String PD_OCSH_NAME = "一键撩他";
    public static String PD_DAY_GIFS = "popup_novicegift";
    public static String PD_DAY_GIFS_NAME = "天天福利";
    public static String PD_VOICE = "push_voicecall";
    public static String PD_VOICE_NAME = "语音通话推送";
    public static String PD_VIDEO = "push_videocall";
    public static String PD_VIDEO_NAME = "视频通话推送";


    /**
     * The one-click popup's close and accost ids extend popup_oneclick, not the
     * popup_oneclicksayhi value of PD_OCSH.
     */
    public static String PD_AUTO_SH_CLOSE = "popup_oneclick_close";
    public static String PD_AUTO_SH_CLOSE_NAME = "一键搭讪-关闭";
    public static String PD_AUTO_SH_SEND = "popup_oneclick_accost";
    public static String PD_AUTO_SH_SEND_NAME = "一键搭讪-搭讪";

    /**
     * Gift popup outcomes extend popup_novicegift, the PD_DAY_GIFS id, with _closepay or _gopay.
     */
    public static String PD_DAY_GIFS_CLOSE_PAY = "popup_novicegift_closepay";
    public static String PD_DAY_GIFS_CLOSE_PAY_NAME = "天天福利-关闭充值";
    public static String PD_DAY_GIFS_GO_PAY = "popup_novicegift_gopay";
    public static String PD_DAY_GIFS_GO_PAY_NAME = "天天福利-点击充值";


    /**
     * Builds a new HashMap on every call, so no attributes carry over from one event to the next.
     */
    public static void onEventObject(String id, String act, String instruction) {

        // Events are dropped until Constants.isInitUmSDK is true, so calls made before that reach
        // no analytics and build no map.
        if (!Constants.isInitUmSDK) {
            return;
        }
        Map<String, Object> eventObject = new HashMap<String, Object>();
        eventObject.put("activityName", act);
        eventObject.put("eventInstruction", instruction);
        // Uses the activity that ActivityUtils reports on top at the moment of the call as the
        // context, with id as the Umeng event id.
        MobclickAgent.onEventObject(ActivityUtils.getTopActivity(), id, eventObject);
    }


    /**
     * Sends the same two keys plus voiceOrVideoPlayTime; the duration is passed as a String, so
     * its unit and format are whatever the caller supplies.
     */
    public static void onEventObject(String id, String act, String instruction, String playTime) {
        Map<String, Object> eventObject = new HashMap<String, Object>();
        eventObject.put("activityName", act);
        eventObject.put("eventInstruction", instruction);
        eventObject.put("voiceOrVideoPlayTime", playTime);
        MobclickAgent.onEventObject(ActivityUtils.getTopActivity(), id, eventObject);
    }

    /**
     * loginName becomes the account MobclickAgent attaches to later events until onProfileSignOff
     * is called.
     */
    public static void onProfileSignIn(String loginName) {
        MobclickAgent.onProfileSignIn(loginName);
    }

    /**
     * Ends the account link started by onProfileSignIn, so later events are no longer tied to that
     * login name.
     */
    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }


}
