package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the start-up config of /setting/init. */
final class Settings {

    private Settings() {
    }

    /** The Me tab's menu: counters, icon row, and two lists (the app adds agent and host items itself). */
    private static final String[][][] MENU = {
            {{"attention", "关注", "in://myAttentionList"}, {"fans", "粉丝", "in://myFansList"},
                    {"visitor", "访客", "in://myVisitorList"}, {"dynamic", "动态", "in://myDynamicList"}},
            {{"task", "每日有奖", "in://taskCenter"}, {"account", "我的账户", "in://myAccount"},
                    {"recharge", "充值", "in://rechargeCenter"}, {"recharge_hs", "快捷充值", "in://rechargeCenterHs"},
                    {"invite", "邀请有奖", "in://inviteShare"}},
            {{"identify", "认证中心", "in://identifyCenter"}, {"price", "收费设置", "in://myPriceSetting"},
                    {"hello", "打招呼设置", "in://sayHelloSetting"}, {"privacy", "隐私设置", "in://privacySetting"},
                    {"face", "美颜设置", "in://faceSetting"}, {"youth", "青少年模式", "in://youthModeSetting"}},
            {{"kefu", "联系客服", "in://contactKefu"}, {"wx_kefu", "微信客服", "in://weixinkefu"},
                    {"help", "帮助中心", "in://helpCenter"}, {"feedback", "意见投诉", "in://myFeedBack"},
                    {"setting", "设置", "in://settingCenter"}}};

    static void register(BackendServer s) {
        s.on("/setting/app_menu", c -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String[][] group : MENU) {
                List<Map<String, Object>> chils = new ArrayList<>();
                for (String[] item : group) {
                    chils.add(Map.of("key", item[0], "title", item[1], "route", item[2], "img_url", ""));
                }
                groups.add(Map.of("chils", chils));
            }
            return groups;
        });

        s.on("/setting/init", c -> {
            Map<String, Object> third = new LinkedHashMap<>();
            for (String key : new String[]{"ry_appKey", "wxPay_appId", "wxPay_appsecret", "qq_appId", "qq_appKey",
                    "ym_appKey", "sw_appId", "cl_appId", "aliyun_auth_secret", "sm_appId"}) {
                third.put(key, "local-" + key);
            }
            third.put("ry_authority_push", "official");
            third.put("ry_system_push", "system");
            third.put("ry_wx_push", "wechat");
            third.put("ry_kefu", "kefu");
            Map<String, Object> init = new LinkedHashMap<>();
            init.put("is_jianhuang_switch", "0");
            init.put("third_config", third);
            init.put("online_callback_time", 30);
            init.put("private_link", s.baseUrl() + "/page/private");
            init.put("protocol_link", s.baseUrl() + "/page/protocol");
            init.put("is_balance_tips", "1");
            init.put("is_freedom_send_photo", "1");
            init.put("resource_url", "");
            init.put("avatar_woman", "");
            init.put("avatar_men", "");
            return init;
        });
    }
}
