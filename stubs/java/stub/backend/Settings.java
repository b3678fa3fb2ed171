package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in backend: the start-up config of /setting/init. */
final class Settings {

    private Settings() {
    }

    static void register(BackendServer s) {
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
