package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the endpoints of the gifts screens. A gift costs its coins times the count. */
public final class Gifts {

    /** id, name, coin */
    private static final Object[][] GIFTS = {{1, "玫瑰", 10}, {2, "棒棒糖", 52}, {3, "跑车", 1314}};
    private static final int[] NUMS = {1, 10, 52, 99};
    /** The gifts sent, in order. */
    static final List<Map<String, Object>> SENT = new ArrayList<>();

    private Gifts() {
    }

    /** The gifts this user sent (for tests). */
    public static synchronized List<Map<String, Object>> sent(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : SENT) {
            if (g.get("user_id").equals(userId)) out.add(g);
        }
        return out;
    }

    /** Intimacy between two users, in degrees: the coins of the gifts either sent the other, 10 a degree. */
    static synchronized double close(Object a, Object b) {
        int coins = 0;
        for (Map<String, Object> g : SENT) {
            if ((g.get("user_id").equals(a) && g.get("chat_user_id").equals(b))
                    || (g.get("user_id").equals(b) && g.get("chat_user_id").equals(a))) {
                coins += (Integer) g.get("coin");
            }
        }
        return coins / 10.0;
    }

    static void register(BackendServer s) {
        s.on("/message/v1_2_8/gift/list", c -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Object[] g : GIFTS) gifts.add(gift(s, g));
            List<Map<String, Object>> nums = new ArrayList<>();
            for (int n : NUMS) nums.add(Map.of("num", n, "text", n + "个"));
            return Map.of("gift_list", gifts, "bag_list", List.of(), "gift_num", nums);
        });
        s.on("/message/v1_1_0/gift/send", c -> {
            Map<String, Object> me = c.me();
            Object[] g = null;
            for (Object[] x : GIFTS) if (x[0].equals(c.intParam("gift_id"))) g = x;
            if (g == null || c.intParam("gift_num") <= 0) throw new BackendServer.Refused(200002, "礼物不存在");
            if (Messages.user(s, c.param("chat_user_id")) == null) throw new BackendServer.Refused(200001, "用户不存在");
            int cost = (Integer) g[2] * c.intParam("gift_num");
            int total = ((Number) me.getOrDefault("total_coin", 0)).intValue();
            if (cost > total) throw new BackendServer.Refused(100009, "金币余额不足，请充值");
            me.put("total_coin", total - cost);
            if (me.containsKey("recharge_coin")) {
                me.put("recharge_coin", Math.max(0, ((Number) me.get("recharge_coin")).intValue() - cost));
            }
            synchronized (Gifts.class) {
                SENT.add(new LinkedHashMap<>(Map.of("user_id", me.get("user_id"), "chat_user_id", c.intParam("chat_user_id"),
                        "gift_id", g[0], "gift_num", c.intParam("gift_num"), "coin", cost)));
            }
            return Map.of("total_coin", String.valueOf(total - cost),
                    "recharge_coin", String.valueOf(me.getOrDefault("recharge_coin", total - cost)));
        });
    }

    private static Map<String, Object> gift(BackendServer s, Object[] g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g[0]);
        m.put("name", g[1]);
        m.put("coin", g[2]);
        m.put("image_host", s.baseUrl() + "/app-media/gift/");
        m.put("icon", "icon_" + g[0] + ".png");
        m.put("show_image", "show_" + g[0] + ".svga");
        m.put("num", 0);
        return m;
    }
}
