/*
 * Registers request handlers on the server, keeping all state in the user maps and in Calls' call
 * records. Call history and call details come from the caller's records, looked up by channel_id,
 * and each call can be rated once. Price options come from PRICES by coin_type, with type 3
 * choosing the charge mode, and saving a price checks charm_value. A host may join the
 * special-offer zone only with gender 0, an id_card and a price from 30 to 60. register must run
 * after Calls.register, because it wraps the /index/call_video handler already stored, so that
 * calls with from 9 are checked and charged at the host's special-offer price.
 */
package stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Stand-in backend: call history and rating, a host's prices and the special-offer zone. */
@SuppressWarnings("unchecked")
final class CallRecords {

    /** Tags a caller may give a call. */
    private static final String[] TAGS = {"声音好听", "颜值很高", "聊得开心", "态度冷淡"};
    /** Price options per coin_type (0 voice, 1 video, 2 message): coin and the charm it needs. */
    private static final int[][][] PRICES = {
            {{20, 0}, {40, 0}, {60, 200}, {80, 500}},
            {{60, 0}, {100, 0}, {120, 200}, {160, 500}},
            {{0, 0}, {10, 0}, {20, 200}}};

    private CallRecords() {
    }

    static void register(BackendServer s) {
        s.on("/message/voicecall/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (c.intParam("page") <= 1) {
                for (Map<String, Object> r : Calls.records.getOrDefault((Integer) c.me().get("user_id"), List.of())) {
                    list.add(row(s, r));
                }
            }
            return Map.of("list", list);
        });
        s.on("/index/call_detail", c -> detail(s, record(c)));
        s.on("/message/v1_2_7/call/comment_info", c -> {
            Map<String, Object> info = Calls.userInfo(user(s, c.intParam("chat_user_id")));
            List<Map<String, Object>> tags = new ArrayList<>();
            for (int i = 0; i < TAGS.length; i++) {
                tags.add(Map.of("tag_id", i + 1, "text", TAGS[i]));
            }
            info.put("comment_tag", tags);
            return info;
        });
        s.on("/message/v1_2_7/call/comment", c -> {
            Map<String, Object> r = record(c);
            if (r.containsKey("comment_level")) throw new BackendServer.Refused(100001, "已评价过该通话");
            r.put("comment_level", c.intParam("comment_level"));
            r.put("comment_tag", c.param("comment_tag"));
            r.put("comment_desc", c.param("comment_desc"));
            return new LinkedHashMap<>();
        });

        s.on("/user/v1_0_8/withdraw/check", c -> {
            if (String.valueOf(c.me().getOrDefault("id_card", "")).isEmpty()) {
                throw new BackendServer.Refused(400005, "请先完成实名认证");
            }
            return new LinkedHashMap<>();
        });
        s.on("/user/v1_1_8/coin/set_detail", c -> {
            Map<String, Object> me = c.me();
            int type = c.intParam("coin_type");
            List<Map<String, Object>> list = new ArrayList<>();
            if (type == 3) {
                list.add(option(0, "普通收费", "", Calls.num(me, "charge_mode") != 1));
                list.add(option(1, "智能收费", "按通话时长智能计费", Calls.num(me, "charge_mode") == 1));
            } else if (type >= 0 && type < PRICES.length) {
                for (int[] p : PRICES[type]) {
                    Map<String, Object> o = option(p[0], p[0] + "金币", "", false);
                    o.put("level_limit", p[1]);
                    list.add(o);
                }
            }
            return Map.of("list", list, "setting_link", s.baseUrl() + "/h5/charge_note");
        });
        s.on("/user/coin/set_my", c -> {
            Map<String, Object> me = c.me();
            int type = c.intParam("coin_type");
            if (type == 3) {
                me.put("charge_mode", c.intParam("charge_mode"));
                return new LinkedHashMap<>();
            }
            if (type < 0 || type >= PRICES.length) throw new BackendServer.Refused(100001, "参数错误");
            int coin = c.intParam("my_coin_set");
            for (int[] p : PRICES[type]) {
                if (p[0] == coin) {
                    if (Calls.num(me, "charm_value") < p[1]) throw new BackendServer.Refused(100001, "魅力值不足");
                    me.put(new String[]{"coin_setting", "video_coin_setting", "chat_coin_setting"}[type], coin);
                    return new LinkedHashMap<>();
                }
            }
            throw new BackendServer.Refused(100001, "不支持该价格");
        });
        s.on("/user/call_permit", c -> permit(c, "call_permit"));
        s.on("/user/video_permit", c -> permit(c, "video_permit"));

        s.on("/user/special_offer/save", c -> {
            Map<String, Object> me = c.me();
            if (Calls.num(me, "gender") != 0) throw new BackendServer.Refused(100001, "当前账号不支持加入专区");
            if (String.valueOf(me.getOrDefault("id_card", "")).isEmpty()) {
                throw new BackendServer.Refused(400005, "请先完成实名认证");
            }
            int enabled = c.intParam("enabled") == 1 ? 1 : 0;
            if (enabled == 1) {
                int price = c.intParam("price");
                if (price < 30 || price > 60) throw new BackendServer.Refused(100001, "特惠价格需在30～60之间");
                me.put("special_offer_price", price);
            }
            me.put("special_offer_enabled", enabled);
            return Map.of("enabled", enabled, "price", Calls.num(me, "special_offer_price"));
        });
        s.on("/index/special_offer/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int size = Math.max(1, c.intParam("page_size"));
            int skip = (Math.max(1, c.intParam("page")) - 1) * size;
            int found = 0;
            for (Map<String, Object> u : s.users.values()) {
                if (Calls.num(u, "special_offer_enabled") != 1 || found++ < skip || list.size() > size) continue;
                Map<String, Object> o = Calls.userInfo(u);
                o.put("special_offer_price", Calls.num(u, "special_offer_price"));
                o.put("show_real_badge", String.valueOf(u.getOrDefault("id_card", "")).isEmpty() ? 0 : 1);
                o.put("online_status", 1);
                list.add(o);
            }
            boolean more = list.size() > size;
            if (more) list.remove(size);
            return Map.of("list", list, "has_more", more ? 1 : 0);
        });
        s.on("/index/get/coin_setting", c -> {
            Map<String, Object> host = user(s, c.intParam("host_id"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("host_id", host.get("user_id"));
            o.put("coin_setting", String.valueOf(Calls.num(host, "coin_setting")));
            o.put("video_coin_setting", String.valueOf(c.intParam("call_from") == 9
                    ? Calls.num(host, "special_offer_price") : Calls.num(host, "video_coin_setting")));
            o.put("charge_mode", Calls.num(host, "charge_mode"));
            return o;
        });
        // a call from the zone (from 9) is charged at the host's special-offer price
        BackendServer.Handler video = s.handlers.get("/index/call_video");
        s.on("/index/call_video", c -> {
            if (c.intParam("from") != 9) return video.handle(c);
            Map<String, Object> host = user(s, c.intParam("host_user_id"));
            int price = Calls.num(host, "special_offer_price");
            if (Calls.num(host, "special_offer_enabled") != 1) throw new BackendServer.Refused(100001, "对方已退出特惠专区");
            if (Calls.num(c.me(), "total_coin") < price) throw new BackendServer.Refused(100009, "余额不足，请先充值");
            Map<String, Object> reply = (Map<String, Object>) video.handle(c);
            reply.put("coin", price);
            Calls.open.get((Integer) c.me().get("user_id")).put("coin", price);
            return reply;
        });
    }

    private static Map<String, Object> user(BackendServer s, int id) throws BackendServer.Refused {
        Map<String, Object> u = s.users.get(id);
        if (u == null) throw new BackendServer.Refused(100001, "用户不存在");
        return u;
    }

    /** The caller's record of the channel in the request. */
    private static Map<String, Object> record(BackendServer.Call c) throws BackendServer.Refused {
        for (Map<String, Object> r : Calls.records.getOrDefault((Integer) c.me().get("user_id"), List.of())) {
            if (String.valueOf(r.get("channel_id")).equals(c.param("channel_id"))) return r;
        }
        throw new BackendServer.Refused(100001, "通话记录不存在");
    }

    private static Map<String, Object> row(BackendServer s, Map<String, Object> r) {
        Map<String, Object> host = s.users.getOrDefault(Calls.num(r, "host_user_id"), Map.of());
        Map<String, Object> row = Calls.userInfo(host);
        int minutes = Calls.num(r, "call_minutes");
        row.put("call_time", time((Long) r.get("start")));
        row.put("call_status", (Calls.num(r, "type") == 1 ? "视频" : "语音") + (String.valueOf(r.getOrDefault("channel_id", "")).isEmpty() ? "未接通" : "通话 " + minutes + "分钟"));
        row.put("can_call", 1);
        row.put("button_status", 1);
        row.put("status", 1);
        row.put("channel_id", r.get("channel_id"));
        row.put("call_type", r.get("type"));
        row.put("comment_tags", tagTexts(r));
        return row;
    }

    private static Map<String, Object> detail(BackendServer s, Map<String, Object> r) {
        Map<String, Object> host = s.users.getOrDefault(Calls.num(r, "host_user_id"), Map.of());
        long start = (Long) r.get("start");
        int minutes = Calls.num(r, "call_minutes");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("chat_user_id", host.get("user_id"));
        d.put("chat_nick_name", host.get("nick_name"));
        d.put("chat_avatar", host.get("avatar"));
        d.put("is_vip", host.get("is_vip"));
        d.put("call_duration", minutes + "分钟");
        d.put("start_time", time(start));
        d.put("end_time", time(start + minutes * 60000L));
        d.put("cost_coin", String.valueOf(minutes * Calls.num(r, "coin")));
        d.put("gain_coin", "0");
        d.put("call_id", r.get("channel_id"));
        d.put("call_role", 1);
        d.put("call_type", r.get("type"));
        d.put("can_comment", r.containsKey("comment_level") ? 0 : 1);
        if (r.containsKey("comment_level")) {
            int level = Calls.num(r, "comment_level");
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String id : String.valueOf(r.get("comment_tag")).split(",")) {
                if (!id.isEmpty()) tags.add(Map.of("tag_id", Integer.parseInt(id), "text", TAGS[Integer.parseInt(id) - 1]));
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("comment_level", Map.of("level", level, "text", new String[]{"", "好评", "中评", "差评"}[level]));
            comment.put("comment_desc", r.get("comment_desc"));
            comment.put("comment_tag", tags);
            d.put("comment_detail", comment);
        }
        return d;
    }

    private static List<String> tagTexts(Map<String, Object> r) {
        List<String> out = new ArrayList<>();
        for (String id : String.valueOf(r.getOrDefault("comment_tag", "")).split(",")) {
            if (!id.isEmpty()) out.add(TAGS[Integer.parseInt(id) - 1]);
        }
        return out;
    }

    private static Map<String, Object> option(int coin, String text, String sub, boolean selected) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("coin", coin);
        o.put("text", text);
        o.put("sub_text", sub);
        o.put("level_limit", 0);
        o.put("selected", selected ? 1 : 0);
        return o;
    }

    private static Object permit(BackendServer.Call c, String key) throws BackendServer.Refused {
        c.me().put(key, c.intParam("op") == 1 ? 1 : 0);
        return new LinkedHashMap<>();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
