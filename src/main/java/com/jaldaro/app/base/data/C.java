/*
 * Gathers application-wide string keys, numeric codes and switch values as static members,
 * grouping related sets into nested interfaces whose fields are implicitly public static final.
 * Final String fields set from literals are compile-time constants, inlined into every class that
 * uses them, so changing one means rebuilding those callers. The non-final statics
 * (MSG_CLEAR_TIME, the boolean flags, the default image strings, the two page addresses and
 * APP_USER_ONLINE) are mutable state shared by the whole process, read and written directly with
 * no synchronization. Keys are matched by exact, case-sensitive text, so two constants with the
 * same text can't be told apart.
 */
package com.jaldaro.app.base.data;

/**
 * 全局常量
 */

public class C {

    // Intent传递用户UserID标识
    public static final String INTENT_USER_ID = "profile_user_id";

    // 消息类型
    public static final String TEXT = "text";
    /**
     * Message type values are Strings; C.VIDEO ("video") is unrelated to the int CALLTYPE.VIDEO
     * below, so a type check must use the constant that matches its variable's type.
     */
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String VOICE = "voice";

    // 刷新消息标识
    public static final String REFRESH_MESSAGE = "refresh_message";
    // 刷新超时时间
    public static final String REFRESH_OUT_TIME = "refresh_out_time";

    /**
     * REFRESH_COIN sits with the refresh keys and, like them, is only a text key; no value or
     * timeout is attached to it here.
     */
    public static final String REFRESH_COIN = "refresh_coin";

    //消息清理时间
    public static long MSG_CLEAR_TIME = 60L;

    // 是否第一次打开应用
    public static final String FIRST_INSTALL = "first_install";

    public static final String APP_CONFIG_INFO = "app_config_info";
    public static final String AUTO_BEAN = "auto_bean";

    public static final String MSG_EXTRA_INCOME = "msg_extra_income";
    /**
     * The value is upper case, unlike its neighbours; because matching is exact, "msg_extra_free"
     * would not match it.
     */
    public static final String MSG_EXTRA_FREE = "MSG_EXTRA_FREE";

    public static final String NOTIFY_NO_REMIND = "notify_no_remind";
    public static final String CALL_POWER_NO_REMIND = "call_power_no_remind";

    //引导标识
    public static final String GUIDE_MAN_USER_INFO = "guide_man_user_info";
    public static final String GUIDE_AUTHOR_TO_COMPLETE_ALL_INFO = "guide_author_to_complete_all_info";
    public static final String GUIDE_CHAT_VIDEO_CALL = "guide_chat_video_call";
    public static final String GUIDE_AUTHOR_VIDEO_CALL = "guide_author_video_call";
    public static final String GUIDE_VIDEO_CALL = "guide_video_call";
    public static final String GUIDE_DYNAMIC_PUBLISH = "guide_dynamic_publish";
    public static final String GUIDE_AUCHOR_INVITE_DIALOG = "guide_auchor_invite_dialog";
    /**
     * The text holds a "cache" segment that the constant's name lacks; renaming the constant keeps
     * the key, but editing the text orphans anything already keyed by the old text.
     */
    public static final String GUIDE_AUTHOR_TO_CHAT = "guide_cache_author_to_chat";
    public static final String GUIDE_DIALOG_PUT_HEAD = "guide_dialog_put_head";

    public static final String  TODAY_NO_TIPS="today_no_tips";
    public static final String TODAY_SIGN_DIALOG= "today_sign_dialog";

    //是否可自由发送照片
    public static boolean  IS_FREEDOM_SEND_PHOTO = false;

    //是否显示签到提示
    public static boolean  showSignDialog = false;

    //未读消息消息提示
    public static final String  MSG_UN_READ_SHOW_DIALOG = "msg_un_read_show_dialog";
    //男生点击动态搭讪
    public static final String MAN_ACCOST_SHOW_DIALOG = "man_accost_show_dialog";
    public static final String ACCOST_PAYTIPS_SHOW_DIALOG = "accost_paytips_show_dialog";

    //默认头像
    public static String DEFAULT_AVATAR_MEN = "";
    public static String DEFAULT_AVATAR_WOMAN = "";
    public static String DEFAULT_IMAGE_URL = "";

    /**
     * These two non-final flags start true, while the other mutable booleans start false.
     */
    public static boolean SHOW_BALANCE_TIPS=true;
    public static boolean SHOW_SEARCH_USER_BYID=true;

    //青少年模式
    public static boolean  YOUTH_MODE_STATUS= false;

    /**
     * Being non-final, these two addresses are not inlined, so a runtime reassignment is seen by
     * every later read.
     */
    public static String PROTOCOL_URL = "https://app-host.example/protocol/user.html?app_id=1&channel=1&detail_type=1";//用户协议
    public static String PRIVATE_URL = "https://app-host.example/protocol/private.html?app_id=1&channel=1&detail_type=2";//隐私政策

    public static final String MALE_ONLINE = "male_online";

    /**
     * It has no initializer, so it holds 0 until some code assigns it.
     */
    public static int APP_USER_ONLINE;


    public interface PAY_MODE{
        String ALIPAY = "alipay";
        String WECHAT = "wechat";
    }

    //用户编辑动态及社交属性
    public interface EDIT_SOCIAL{
        String JOB = "job";
        String WEIGHT = "weight";
        String HEIGHT = "height";
        String MARRIAGE = "marriage";
        String INCOME = "income";
        String WANT = "want";
    }

    //任务类型
    public interface TASK{
        String VIDEO_ONCE = "video_once";

        String INVITE = "invite";   //邀请女页面
        String RECHARGE = "recharge";   //充值页面

        /**
         * TASK.MAIN has the same text as HOME_TAB.MAIN, and TASK.INVITE the same as
         * HOME_TAB_TYPE.INVITE, so a bare string can't reveal which group it came from.
         */
        String MAIN = "main";   //首页

        String FILL_INFO = "fill_info";   //头像 填写生日地址
        String FILL_INFO_TAG = "fill_info_tag";   //填写个人信息高奖励

        String FIX_PROFILE = "fix_profile";   //填写个人信息

        String REAL_PERSON = "real_person";   //真人验证

        String REAL_AVATAR = "real_avatar";   //真人头像

        String VERIFY = "verify";   //信息审核

        String BIND_PHONE = "bindphone";   //绑定手机

        String UPLOAD_PHOTOS = "upload_photos";   //上传大厅图片

        String MSG_BACK = "msg_back";   //消息页->消息详情

        String PROFILE = "profile";   //他人/用户主页

        String MOMENT = "moment";   //动态广场

        /**
         * The name and the text differ: the key that is sent or compared is "say_hi".
         */
        String ACCOST = "say_hi"; //动态搭讪

        String LOVE_GIRL_TYPE = "love_girl_type";

        String HOME_USER_LIST = "home_user_list";
    }

    //首页tab
    public interface HOME_TAB{
        String MAIN = "main";   //首页
        String TAG = "tag";   //标签
        String DYNAMIC = "dynamic";   //动态
        String MSG = "msg";   //消息
        String ME = "me";   //我的
    }

    //弹窗类型
    public interface DIALOG{
        String NEW_CALL = "new_call";  //新用户第一次打电话 弹窗引导
        String HOST_INVITE = "host_invite";  //女邀请 弹窗引导
        String HOST_FIX_PROFILE1 = "host_fix_profile1";  //女用户首页1 弹窗引导
        String HOST_FIX_PROFILE2 = "host_fix_profile2";  //女用户首页2 弹窗引导
        String OLD_RECHARGE = "old_recharge";  //打电话 引导充值 弹窗
        String NEW_RECHARGE = "new_recharge";  //新用户第一次充值 弹窗引导
        String SIGN_IN = "sign_in";    //签到弹窗
        String PUB_MOMENT = "pub_moment";    //发动态提示
        /**
         * Like YOUTH_MODE ("teen") and COMPLETE_HEAD ("user_avatar"), this constant's text doesn't
         * echo its name, so searching for the name won't turn up the text.
         */
        String NEW_WOMAN_GUIDE = "host_new";    //新女会员引导
        String YOUTH_MODE = "teen";    //青少年模式
        String PROHIBIT = "prohibit";    //账号限制
        String CALL_VIDEO = "call_video";    //余额不足唤起视频弹窗
        String ACT_POP = "act_pop";    //活动弹窗
        String UPDATE_GUILD = "update_guild";    //设置工会弹窗
        String COMPLETE_HEAD="user_avatar";//完善用户头像弹窗
    }

    // 统一通话类型标识
    public interface CALLTYPE{
        /**
         * These codes are ints; only 0 and 100 match, so any other int fits neither type.
         */
        int SOUND = 0;
        int VIDEO = 100;
    }

    // Cmd消息
    public interface CMD{
        String MSG_ENOUGH_COIN = "msg_enough_coin";
        String MSG_LACK_COIN = "msg_lack_coin";
        String MSG_MOMENT_MSG = "msg_moment_msg";
        String MSG_USER_COIN_CHANG = "msg_user_coin_change";
        String MSG_NEW_NOTICE = "msg_new_notice";
        String MSG_POP_RECHARGE_TIP = "msg_pop_recharge_tip";
        String MSG_SEND_GIFT_TIP = "msg_send_gift_tip";
        /**
         * Not every CMD value uses the msg_ prefix (this one, "out", "unset", "task_reward" and
         * others don't), so only a full equality test against these constants identifies a
         * command.
         */
        String MSG_FREE_CALL_TIP = "free_call_tip";

        String MSG_AUTO_RECEIVE_GIFT = "msg_auto_receive_gift";
        String MSG_AUTO_EXPIRE_GIFT = "msg_auto_expire_gift";
        String MSG_VIDEO_GIFT_TIP = "msg_video_gift_tip";
        String MSG_HANGUP_CALL = "msg_hangup_call";
        String MSG_HANGUP_CALLED = "msg_hangup_called";
        String MSG_CHANGE_HOST_FOR_QUICK = "msg_change_host_for_quick";
        /**
         * The text names a host match rather than the fast user named by the constant.
         */
        String MSG_CHANGE_FAST_USER = "msg_change_for_host_match";
        String MSG_CHANGE_HOST_FOR_NEW = "msg_change_host_for_new";
        String MSG_BREAK_RULE = "msg_break_rule";
        String MSG_ONLINE_TIP = "msg_online_tip";
        String MSG_OLD_CLEAR_TIP = "msg_clear_msg_list";
        String MSG_FREE_MSG_COUNT = "remain_free_msg";
        String MSG_BOY_MSGREWARD = "boy_msg_reward";
        String MSG_GIRL_MSGREWARD = "girl_msg_reward";
        String MSG_ACTION_PROHIBIT = "out";//禁言
        String MSG_ACTION_MOON = "msg_action_moon";//月亮会员
        String MSG_ACTION_UN_SET = "unset";//——》变为原始状态
        String MSG_NO_COIN = "msg_no_coin";
        String MSG_HIT_LOOP = "msg_hit_loop";

        String HOST_CALL_VIDEO_TIP="msg_host_call_video_tip";//女性视频
        String MSG_CALL_OVER = "msg_call_over";

        String MSG_CALL_VIDEO_TO_PAY = "msg_call_video_to_pay";
        String MSG_TASK_REWARD = "task_reward";

        String MSG_KEEP_WAITING="msg_keep_waiting";//女性继续等待

        String MSG_CHAT_LIMIT="msg_chat_limit";

        String MSG_CHAT_ROOM_SYSTEM_TIPS="chat_room_system_tips";//聊天室系统消息

    }

    /**
     * 获赠类型
     */
    public interface ACTION{
        /**
         * ACTION values are plain strings, and nothing here ties them to TASK or DIALOG values.
         */
        String DAILY_GIFT = "daily_gift";   //每日礼物
        String WISH_TREE = "wish_tree";   //许愿树
    }

    public interface HOME_TAB_TYPE{
        String RANK = "rank";
        String INVITE = "invite";
        String WEEKLY_STAR = "weekly_star";
        String VIDEO_MATCH = "video_match";
        String VOICE_MATCH = "voice_match";
        String DAILY_TASK = "daily_task";

        //消息页面的 免费电话
        String FREE_CALL = "free_call";

    }



}
