package stub.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in backend: the endpoints of the messages screens (chat info, the service account, greetings,
 * super chat priced from the callee's settings, blocks, reports, feedback).
 */
public final class Messages {

    private static final Map<Integer, Set<Integer>> BLOCKS = new HashMap<>();
    private static final List<Map<String, Object>> REPORTS = new ArrayList<>();
    private static final List<Map<String, Object>> GREETS = new ArrayList<>();
    private static final List<Map<String, Object>> FEEDBACK = new ArrayList<>();

    /** Greetings and quick topics offered to a chat. */
    static final List<String> WORDS = List.of("你好呀，很高兴认识你", "你平时喜欢做什么？", "今天过得怎么样？");

    private Messages() {
    }

    static void register(BackendServer s) {
        s.on("/message/chat/users_info", c -> {
            List<Object> list = new ArrayList<>();
            for (String id : c.param("user_ids").split(",")) {
                Map<String, Object> u = user(s, id);
                if (u != null) list.add(u);
            }
            return Map.of("list", list);
        });
        // IM accounts are the numeric user ids, as the app's Wildfire identity
        s.on("/message/chat/start", c -> {
            c.me();
            Map<String, Object> other = user(s, c.param("chat_user_id"));
            if (other == null) throw new BackendServer.Refused(200001, "用户不存在");
            return Map.of("chat_im_account", String.valueOf(other.get("user_id")));
        });
        s.on("/message/v1_4_0/chat/info", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> other = user(s, c.param("chat_im_account"));
            if (other == null) throw new BackendServer.Refused(200001, "用户不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("chat_user_id", other.get("user_id"));
            info.put("self_user_id", me.get("user_id"));
            info.put("is_online", String.valueOf(other.getOrDefault("online", 0)));
            info.put("user_info", other);
            info.put("is_blocking", blocks(me).contains(other.get("user_id")) ? 1 : 0);
            info.put("is_blocked", blocks(other).contains(me.get("user_id")) ? 1 : 0);
            info.put("can_video", 1);
            info.put("can_call", 1);
            info.put("close_value", Gifts.close(me.get("user_id"), other.get("user_id")));
            return info;
        });
        // close friends: the users this one shares any intimacy with, the closest first
        s.on("/message/v1_2_1/close_friend", c -> {
            Object me = c.me().get("user_id");
            List<Map<String, Object>> list = new ArrayList<>();
            if (c.intParam("page") <= 1) {
                for (Map<String, Object> u : s.users.values()) {
                    double close = Gifts.close(me, u.get("user_id"));
                    if (close <= 0) continue;
                    Map<String, Object> f = new LinkedHashMap<>(u);
                    f.put("im_account", String.valueOf(u.get("user_id")));
                    f.put("online_status", u.getOrDefault("online", 0));
                    f.put("close_value", close);
                    list.add(f);
                }
                list.sort((a, b) -> Double.compare((Double) b.get("close_value"), (Double) a.get("close_value")));
            }
            return Map.of("list", list);
        });
        s.on("/message/v1_2_2/close_detail", c -> {
            Map<String, Object> other = user(s, c.param("chat_user_id"));
            if (other == null) throw new BackendServer.Refused(200001, "用户不存在");
            return Map.of("close_value", String.valueOf(Gifts.close(c.me().get("user_id"), other.get("user_id"))),
                    "user_info", Map.of("avatar", other.getOrDefault("avatar", ""), "gender", other.get("gender")),
                    "detail", List.of(Map.of("title", "如何提升亲密值", "value", List.of("互送礼物：每10金币 +1°C"))));
        });
        s.on("/message/v1_4_0/chat/topic", c -> {
            Map<String, Object> other = user(s, c.param("chat_im_account"));
            List<String> list = new ArrayList<>();
            for (String w : WORDS) list.add(other == null ? w : w.replace("你", other.get("nick_name") + ""));
            return Map.of("auto_list", list);
        });
        s.on("/user/user_black_list", c -> {
            List<Object> list = new ArrayList<>();
            for (Integer id : blocks(c.me())) list.add(s.users.get(id));
            return Map.of("list", list);
        });
        s.on("/user/report", c -> {
            if (user(s, c.param("report_user_id")) == null) throw new BackendServer.Refused(200001, "用户不存在");
            Map<String, Object> r = new LinkedHashMap<>(c.params);
            r.put("user_id", c.me().get("user_id"));
            REPORTS.add(r);
            return new LinkedHashMap<>();
        });
        BackendServer.Handler recommend = c -> {
            Map<String, Object> me = c.me();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : s.users.values()) {
                if (u != me && !String.valueOf(u.get("gender")).equals(String.valueOf(me.get("gender")))
                        && !blocks(me).contains(u.get("user_id"))) {
                    list.add(Map.of("user_id", String.valueOf(u.get("user_id")), "nick_name", u.get("nick_name"),
                            "avatar", u.getOrDefault("avatar", ""), "is_vip", u.getOrDefault("is_vip", 0)));
                }
            }
            return Map.of("list", list);
        };
        s.on("/message/v1_3_0/rec_host", recommend);
        s.on("/message/v1_0_4/user/rec_list", recommend);
        s.on("/message/v1_3_4/greet_words", c -> Map.of("list", WORDS));
        BackendServer.Handler greet = c -> {
            Map<String, Object> me = c.me();
            for (String id : c.param("chat_userids").split(",")) {
                if (user(s, id) == null) throw new BackendServer.Refused(200001, "用户不存在");
            }
            for (String id : c.param("chat_userids").split(",")) {
                GREETS.add(Map.of("from", me.get("user_id"), "to", Integer.parseInt(id.trim()), "words", c.param("greet_words")));
            }
            return new LinkedHashMap<>();
        };
        s.on("/message/v1_3_0/send_greet", greet);
        s.on("/message/v1_0_4/chat/quick", greet);
        s.on("/user/feedback", c -> {
            if (c.param("content").trim().isEmpty()) throw new BackendServer.Refused(200003, "请输入反馈内容");
            Map<String, Object> f = new LinkedHashMap<>(c.params);
            f.put("user_id", c.me().get("user_id"));
            FEEDBACK.add(f);
            return new LinkedHashMap<>();
        });
        s.on("/user/v1_2_1/wechat_authority", c -> Map.of("kefu_wechat", "jaldaro_kefu",
                "kefu_qrcode", s.baseUrl() + "/page/kefu_qrcode.png", "rules", "添加客服微信，工作日9:00-18:00在线"));
        s.on("/page/kefu_qrcode.png", c -> qrcode());
        s.on("/user/user_black_add", c -> {
            blocks(c.me()).add(c.intParam("black_user_id"));
            return new LinkedHashMap<>();
        });
        s.on("/user/user_black_remove", c -> {
            blocks(c.me()).remove(c.intParam("black_user_id"));
            return new LinkedHashMap<>();
        });
        // The service account is no user: its chat answers as a service user, with no calls.
        BackendServer.Handler chatInfo = s.handlers.get("/message/v1_4_0/chat/info");
        s.on("/message/v1_4_0/chat/info", c -> SERVICE.equals(c.param("chat_im_account")) ? service(c.me()) : chatInfo.handle(c));
        s.on("/message/chat/price", c -> {
            Map<String, Object> other = user(s, c.param("chat_user_id"));
            if (other == null) throw new BackendServer.Refused(200001, "用户不存在");
            int msg = Calls.num(other, "chat_coin_setting");
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("is_dialog_new_tips", 1);
            price.put("text_free", msg == 0 ? 1 : 0);
            price.put("msg_price", String.valueOf(msg));
            price.put("super_chat_price", String.valueOf(superChatPrice(other)));
            price.put("voice_price", String.valueOf(Calls.num(other, "coin_setting")));
            price.put("video_price", String.valueOf(Calls.num(other, "video_coin_setting")));
            return price;
        });
        s.on("/message/v1_2_1/super_chat", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> other = user(s, c.param("chat_user_id"));
            if (other == null) throw new BackendServer.Refused(200001, "用户不存在");
            int price = superChatPrice(other);
            int total = Calls.num(me, "total_coin");
            if (total < price) throw new BackendServer.Refused(100009, "余额不足，请先充值");
            me.put("total_coin", total - price);
            GREETS.add(Map.of("from", me.get("user_id"), "to", other.get("user_id"), "words", "", "coin", price));
            return new LinkedHashMap<>();
        });
    }

    /** The service account's im account (Constants.SERVICE_IM_ID). */
    static final String SERVICE = "kefu";

    private static Map<String, Object> service(Map<String, Object> me) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("im_account", SERVICE);
        user.put("user_id", 0);
        user.put("nick_name", "在线客服");
        user.put("avatar", "");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("chat_user_id", 0);
        info.put("self_user_id", me.get("user_id"));
        info.put("is_online", "1");
        info.put("user_info", user);
        info.put("can_video", 0);
        info.put("can_call", 0);
        return info;
    }

    /** A super chat costs one minute of the callee's voice price (her coin_setting). */
    private static int superChatPrice(Map<String, Object> callee) {
        return Calls.num(callee, "coin_setting");
    }

    /** The feedback this user sent (for tests). */
    public static List<Map<String, Object>> feedback(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : FEEDBACK) {
            if (f.get("user_id").equals(userId)) out.add(f);
        }
        return out;
    }

    /** The greetings this user sent, as "to:words" (for tests). */
    public static List<String> greets(int userId) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> g : GREETS) {
            if (g.get("from").equals(userId)) out.add(g.get("to") + ":" + g.get("words"));
        }
        return out;
    }

    /** The picture of the service account's QR code: a plain square pattern, as PNG. */
    private static byte[] qrcode() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, ((x / 8 + y / 8) % 2 == 0) ? 0 : 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The ids each user has blocked. */
    static Set<Integer> blocks(Map<String, Object> u) {
        return BLOCKS.computeIfAbsent((Integer) u.get("user_id"), k -> new HashSet<>());
    }

    static Map<String, Object> user(BackendServer s, String id) {
        try {
            return s.users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
