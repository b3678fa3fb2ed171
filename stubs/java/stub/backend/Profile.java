/*
 * Registers the profile-screen endpoints on a BackendServer, wrapping its existing handlers for
 * profile edit and my_profile, and imitates Aliyun OSS by issuing STS credentials and keeping PUT
 * objects in a map that the object lookups read.
 */
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the endpoints of the profile screens (Me-tab menu, extra profile, social
 * profile, verification, privacy, youth mode, invitation binding) and the OSS stand-in: STS
 * credentials in the plain form the OSS SDK reads, and the objects it PUTs, kept in memory.
 */
public final class Profile {

    /** The menu items that show an icon, each a plain solid shape in its own colour. */
    private static final String[] MENU_ICONS = {"recharge", "account", "task", "price", "identify", "privacy", "youth",
            "face", "help", "feedback", "setting"};
    /** Uploaded objects by path ("/bucket/dir/name"). */
    static final Map<String, byte[]> objects = new LinkedHashMap<>();

    private Profile() {
    }

    static void register(BackendServer s) {
        // The app reads the voice intro as an object and shows the avatar from its URL; the
        // profile edit keeps the names it sends as such.
        BackendServer.Handler modify = s.handlers.get("/user/profile/modify");
        s.on("/user/profile/modify", c -> {
            Map<String, Object> me = c.me();
            if (c.params.containsKey("voice")) {
                Map<String, Object> voice = new LinkedHashMap<>();
                voice.put("status", 0);
                voice.put("duration", c.intParam("voice_duration"));
                voice.put("link", c.param("voice").isEmpty() ? "" : s.baseUrl() + "/app-media/video/" + c.param("voice"));
                c.params.remove("voice");
                c.params.remove("voice_duration");
                me.put("voice", voice);
            }
            if (c.params.containsKey("poster")) {
                me.put("avatar", s.baseUrl() + "/app-media/photo/" + c.params.remove("poster"));
            }
            return modify.handle(c);
        });
        // the Me tab shows and copies the profile id, which is the user id here
        BackendServer.Handler profile = s.handlers.get("/user/my_profile");
        s.on("/user/my_profile", c -> {
            c.me().putIfAbsent("user_profile_id", String.valueOf(c.me().get("user_id")));
            return profile.handle(c);
        });
        for (String key : MENU_ICONS) {
            s.on("/app-media/menu/" + key + ".png", c -> Discover.picture("menu/" + key));
        }
        s.on("/setting/app_menu", c -> icons(s, List.of(
                group(item("attention", "关注", "in://myAttentionList"), item("fans", "粉丝", "in://myFansList"),
                        item("visitor", "访客", "in://myVisitorList"), item("dynamic", "动态", "in://myDynamicList")),
                Calls.num(c.me(), "role") != 2 ? group(item("recharge", "充值中心", "in://rechargeCenter"), item("task", "每日有奖", "in://taskCenter"))
                        : group(item("recharge", "充值中心", "in://rechargeCenter"), item("account", "我的账户", "in://myAccount"),
                        item("task", "每日有奖", "in://taskCenter"), item("price", "收费设置", "in://myPriceSetting")),
                group(item("identify", "认证中心", "in://identifyCenter"), item("privacy", "隐私设置", "in://privacySetting"),
                        item("youth", "青少年模式", "in://youthModeSetting"), item("face", "美颜设置", "in://faceSetting")),
                group(item("help", "帮助中心", "in://helpCenter"), item("feedback", "意见投诉", "in://myFeedBack"),
                        item("setting", "设置", "in://settingCenter")))));
        s.on("/user/v1_1_4/my_profile_extra", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("tags", ids(me.get("tags")));
            extra.put("tags_total", 12);
            extra.put("love_tags", ids(me.get("love_tags")));
            extra.put("love_tags_total", 12);
            List<Map<String, Object>> poster = new ArrayList<>();
            if (!String.valueOf(me.getOrDefault("poster_video", "")).isEmpty()) {
                poster.add(photo(s, 2, String.valueOf(me.get("poster_video"))));
            }
            for (String name : String.valueOf(me.getOrDefault("poster_wall", "")).split(",")) {
                if (!name.isEmpty()) poster.add(photo(s, 1, name));
            }
            extra.put("poster", poster);
            return extra;
        });
        s.on("/user/v1_1_4/profile_extra/modify", c -> {
            Map<String, Object> me = c.me();
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                me.put(e.getKey().equals("poster") ? "poster_wall" : e.getKey(), e.getValue());
            }
            return new LinkedHashMap<>();
        });
        s.on("/user/v1_3_3/my_social_profile", c -> social(c.me()));
        s.on("/user/v1_3_3/social_profile/modify", c -> {
            Map<String, Object> me = c.me();
            for (String key : new String[]{"height", "weight", "job", "income", "marriage", "want"}) {
                if (c.params.containsKey(key)) me.put(key, c.param(key));
            }
            return new LinkedHashMap<>();
        });
        s.on("/user/v1_0_8/check_veryfied", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("phone", me.getOrDefault("phone", ""));
            v.put("id_card", me.getOrDefault("id_card", ""));
            v.put("wechat", "");
            return v;
        });
        s.on("/auth/aliyun/verfy_token", c -> {
            c.me().put("certify_id", "cert-" + Long.toHexString(s.random.nextLong()));
            return Map.of("certifyId", c.me().get("certify_id"));
        });
        s.on("/auth/aliyun/verfy_result", c -> {
            throw new BackendServer.Refused(400010, "人脸认证未通过");
        });
        s.on("/auth/verfy_manual", c -> {
            Map<String, Object> me = c.me();
            me.put("manual_real_name", c.param("real_name"));
            me.put("manual_id_card", c.param("id_card"));
            me.put("manual_pics", c.param("id_card_pics"));
            me.put("manual_status", 0);
            return new LinkedHashMap<>();
        });
        s.on("/user/v1_2_7/set/my_show", c -> {
            Map<String, Object> me = c.me();
            String type = c.param("show_type");
            int op = c.intParam("op");
            if (op == 0 && (type.equals("online") || type.equals("location"))
                    && !"1".equals(String.valueOf(me.getOrDefault("is_vip", 0)))) {
                throw new BackendServer.Refused(10001, "开通会员后才能使用此功能");
            }
            me.put("show_" + type, op);
            if (type.equals("online")) me.put("online_hidden", op == 0 ? 1 : 0);
            return new LinkedHashMap<>();
        });
        s.on("/user/teen/get", c -> Map.of("status", c.me().getOrDefault("teen_status", 0)));
        s.on("/user/teen/set", c -> {
            Map<String, Object> me = c.me();
            int status = c.intParam("status");
            boolean ok;
            if (status == 1) {
                ok = !c.param("password").isEmpty() && c.param("password").equals(c.param("one_password"));
                if (ok) me.put("teen_password", c.param("password"));
            } else {
                ok = c.param("password").equals(me.get("teen_password"));
            }
            if (ok) me.put("teen_status", status);
            return Map.of("result", ok ? 1 : 0);
        });
        s.on("/user/teen/forget/password", c -> {
            Map<String, Object> me = c.me();
            String secret = String.valueOf(me.get("captcha_secret"));
            boolean ok = me.containsKey("captcha_secret") && secret.equals(c.param("captcha_secret"))
                    && !c.param("password").isEmpty() && c.param("password").equals(c.param("one_password"));
            if (ok) {
                me.remove("captcha_secret");
                me.put("teen_password", c.param("password"));
            }
            return Map.of("result", ok ? 1 : 0);
        });
        s.on("/user/v1_2_8/invite/bind_info", c -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("invite_code", c.me().getOrDefault("invite_code", ""));
            v.put("expired", 0);
            return v;
        });
        // Every call returns the same fixed AccessKeyId, secret and token, with an expiry one hour
        // ahead, whereas the Aliyun STS service issues fresh temporary credentials for each
        // request.
        s.on("/setting/oss/sts", c -> {
            Map<String, Object> sts = new LinkedHashMap<>();
            sts.put("StatusCode", 200);
            sts.put("AccessKeyId", "STS.local");
            sts.put("AccessKeySecret", "local-secret");
            sts.put("SecurityToken", "local-token");
            sts.put("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            return s.gson.toJson(sts).getBytes(StandardCharsets.UTF_8);
        });
        s.on("PUT", c -> {
            // Objects live only in this in-memory map and are gone when the process ends, unlike
            // OSS, which stores them durably; a second PUT to the same path replaces the first, as
            // in OSS.
            objects.put(c.path, Base64.getDecoder().decode(c.param("body")));
            // served back where the app's links point (photos, avatar, voice)
            s.on(c.path, g -> objects.get(g.path));
            return new byte[0];
        });
    }

    /** The object stored under this path ("/bucket/dir/name"), or null. */
    public static synchronized byte[] object(String path) {
        return objects.get(path);
    }

    public static synchronized int objectCount() {
        return objects.size();
    }

    /** The stored profile of this user (what the app's requests have saved), or null. */
    public static Map<String, Object> user(BackendServer s, int userId) {
        return s.users.get(userId);
    }

    private static Map<String, Object> group(Map<String, Object>... items) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("chils", List.of(items));
        return g;
    }

    /**
     * The items of the icon row and the menu rows (groups 1 on; the counters of group 0 show no
     * icon) take their icon: a plain PNG beside this class (menu/KEY.png).
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> icons(BackendServer s, List<Map<String, Object>> groups) {
        for (Map<String, Object> g : groups.subList(1, groups.size())) {
            for (Object i : (List<?>) g.get("chils")) {
                ((Map<String, Object>) i).put("img_url", s.baseUrl() + "/app-media/menu/" + ((Map<?, ?>) i).get("key") + ".png");
            }
        }
        return groups;
    }

    private static Map<String, Object> item(String key, String title, String route) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("key", key);
        i.put("title", title);
        i.put("route", route);
        i.put("img_url", "");
        return i;
    }

    private static List<Integer> ids(Object csv) {
        List<Integer> out = new ArrayList<>();
        for (String id : String.valueOf(csv == null ? "" : csv).split(",")) {
            if (!id.trim().isEmpty()) out.add(Integer.parseInt(id.trim()));
        }
        return out;
    }

    private static Map<String, Object> photo(BackendServer s, int type, String name) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("type", type);
        p.put("name", name);
        p.put("link", s.baseUrl() + "/app-media/" + (type == 2 ? "video/" : "photo/") + name);
        return p;
    }

    private static Map<String, Object> social(Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String key : new String[]{"height", "weight", "job", "income", "marriage", "want"}) {
            v.put(key, me.getOrDefault(key, ""));
        }
        return v;
    }
}
