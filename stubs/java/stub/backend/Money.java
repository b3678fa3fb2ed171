package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the endpoints of the money screens. Orders are stored and stay unpaid: no
 * payment service answers here.
 */
public final class Money {

    /** Coin orders, in the order they were created. */
    static final List<Map<String, Object>> ORDERS = new ArrayList<>();
    /** The payout account each user has bound (one at a time). */
    static final Map<Object, Map<String, Object>> PAYOUT = new HashMap<>();
    /** Applications to become a host. */
    static final List<Map<String, Object>> HOST_APPLIES = new ArrayList<>();
    /** Withdrawal applications. */
    static final List<Map<String, Object>> WITHDRAWALS = new ArrayList<>();

    private Money() {
    }

    /** The orders this user created (for tests). */
    public static synchronized List<Map<String, Object>> orders(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : ORDERS) {
            if (o.get("user_id").equals(userId)) out.add(o);
        }
        return out;
    }

    /** The applications to become a host this user sent (for tests). */
    public static synchronized List<Map<String, Object>> hostApplies(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : HOST_APPLIES) {
            if (a.get("user_id").equals(userId)) out.add(a);
        }
        return out;
    }

    /** The payout account this user has bound, or null (for tests). */
    public static synchronized Map<String, Object> payoutAccount(int userId) {
        return PAYOUT.get(userId);
    }

    /** Credits a user's earnings, as received calls and gifts would (for tests). */
    public static void earn(BackendServer s, int userId, int coins) {
        synchronized (s) {
            Map<String, Object> u = s.users.get(userId);
            u.put("income_coin", ((Number) u.getOrDefault("income_coin", 0)).intValue() + coins);
        }
    }

    static void register(BackendServer s) {
        withdraw(s);
        s.on("/user/skill/list", c -> Map.of("list", List.of(skill("聊天", "陪你聊天解闷"), skill("唱歌", "一起唱歌"),
                skill("情感", "倾听与陪伴"))));
        s.on("/user/apply/host", c -> {
            if (c.param("wechat_account").trim().isEmpty() || c.param("skills").trim().isEmpty()) {
                throw new BackendServer.Refused(100030, "请填写微信号并选择技能");
            }
            synchronized (Money.class) {
                HOST_APPLIES.add(new LinkedHashMap<>(Map.of("user_id", c.me().get("user_id"),
                        "wechat_account", c.param("wechat_account").trim(), "skills", c.param("skills"))));
            }
            return new LinkedHashMap<>();
        });
        s.on("/coin/subjects", c -> subjects(COIN_PLANS, "首充任意档位加送金币"));
        s.on("/coin/my_info", c -> Map.of("total_coin", String.valueOf(c.me().getOrDefault("total_coin", 0)),
                "recharge_coin", String.valueOf(c.me().getOrDefault("recharge_coin", c.me().getOrDefault("total_coin", 0)))));
        s.on("/coin/order/create", c -> createOrder(s, c, "coin", plan(COIN_PLANS, c.intParam("subject_id"))));
        s.on("/coin/order/check", c -> checkOrder(c));
        s.on("/vip/subjects", c -> subjects(VIP_PLANS, ""));
        s.on("/vip/order/create", c -> createOrder(s, c, "vip", plan(VIP_PLANS, c.intParam("subject_id"))));
    }

    private static Map<String, Object> skill(String name, String desc) {
        return Map.of("skill", name, "desc", desc, "selected", 0, "bg_color", "#FF7A9C", "icon", "");
    }

    private static void withdraw(BackendServer s) {
        s.on("/user/withdraw/info", c -> {
            Map<String, Object> acc = PAYOUT.get(c.me().get("user_id"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("account_type", acc == null ? -1 : acc.get("account_type"));
            info.put("account", acc == null ? "" : acc.get("account"));
            info.put("real_name", acc == null ? "" : acc.get("real_name"));
            info.put("rules", "每次提现需满10元，1-3个工作日到账");
            info.put("income_coin", String.valueOf(c.me().getOrDefault("income_coin", 0)));
            info.put("withdraw_list", List.of(Map.of("money", "10", "coin", "1000"), Map.of("money", "50", "coin", "5000"),
                    Map.of("money", "100", "coin", "10000")));
            info.put("fee_percent", 0.1);
            info.put("fee_tip", "手续费10%");
            info.put("protocol_url", s.baseUrl() + "/page/withdraw_protocol");
            return info;
        });
        s.on("/user/v1_3_4/withdraw/apply", c -> {
            Map<String, Object> acc = PAYOUT.get(c.me().get("user_id"));
            if (acc == null) throw new BackendServer.Refused(100027, "请先绑定提现账户");
            int coin = c.intParam("withdraw_rmb") * 100;
            int income = ((Number) c.me().getOrDefault("income_coin", 0)).intValue();
            if (coin <= 0 || coin > income) throw new BackendServer.Refused(100026, "可提现金币不足");
            c.me().put("income_coin", income - coin);
            WITHDRAWALS.add(new LinkedHashMap<>(Map.of("user_id", c.me().get("user_id"), "withdraw_rmb", c.intParam("withdraw_rmb"),
                    "account", acc.get("account"), "status", "审核中")));
            return Map.of("tip", "提现申请已提交，请等待审核");
        });
        s.on("/user/v1_0_8/withdraw/account_info", c -> {
            Map<String, Object> acc = PAYOUT.get(c.me().get("user_id"));
            if (acc == null) throw new BackendServer.Refused(100025, "未绑定提现账户");
            return acc;
        });
        s.on("/user/v1_3_3/withdraw/bind_info", c -> Map.of("list", List.of(Map.of("title", "支付宝", "type", "alipay"),
                Map.of("title", "银行卡", "type", "bank"), Map.of("title", "微信零钱", "type", "wechat"))));
        s.on("/user/v1_0_8/withdraw/bind", c -> {
            int type = c.intParam("account_type");
            if (c.param("account").trim().isEmpty() || type < 0 || type > 2) throw new BackendServer.Refused(100024, "账号信息有误");
            Map<String, Object> acc = new LinkedHashMap<>();
            acc.put("account_type", type);
            acc.put("account", c.param("account").trim());
            acc.put("real_name", c.me().getOrDefault("real_name", c.me().get("nick_name")));
            PAYOUT.put(c.me().get("user_id"), acc);
            return new LinkedHashMap<>();
        });
        s.on("/user/v1_0_8/withdraw/unbind", c -> {
            if (PAYOUT.remove(c.me().get("user_id")) == null) throw new BackendServer.Refused(100025, "未绑定提现账户");
            return new LinkedHashMap<>();
        });
        s.on("/user/account/day_detail", c -> new ArrayList<>());
    }

    /** subject_id, rmb, coin, extra, icon_text, desc */
    private static final Object[][] COIN_PLANS = {
            {1, 6.0, 60, "", "", "60金币"}, {2, 30.0, 300, "送30", "热门", "300金币"},
            {3, 98.0, 980, "送120", "", "980金币"}, {4, 298.0, 2980, "送450", "", "2980金币"}};
    private static final Object[][] VIP_PLANS = {
            {11, 30.0, 0, "", "", "1个月"}, {12, 78.0, 0, "", "热门", "3个月"}, {13, 268.0, 0, "", "", "12个月"}};

    private static Map<String, Object> subjects(Object[][] plans, String tip) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] p : plans) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(p[0]));
            m.put("subject_id", p[0]);
            m.put("rmb", p[1]);
            m.put("coin", p[2]);
            m.put("extra", p[3]);
            m.put("icon_text", p[4]);
            m.put("desc", p[5]);
            list.add(m);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("pay_channel", List.of(Map.of("name", "微信支付", "channel", "wechat", "selected", 1),
                Map.of("name", "支付宝", "channel", "alipay", "selected", 0)));
        reply.put("list", list);
        reply.put("tip", tip);
        return reply;
    }

    private static Object[] plan(Object[][] plans, int id) throws BackendServer.Refused {
        for (Object[] p : plans) {
            if (p[0].equals(id)) return p;
        }
        throw new BackendServer.Refused(300001, "充值档位不存在");
    }

    /**
     * Stores an unpaid order. WeChat orders go to the app's own WeChat call (payFrom 0), Alipay
     * ones to the cashier (payFrom 1); neither is reachable here.
     */
    private static synchronized Map<String, Object> createOrder(BackendServer s, BackendServer.Call c, String kind, Object[] plan)
            throws BackendServer.Refused {
        String channel = c.param("pay_channel");
        if (!channel.equals("wechat") && !channel.equals("alipay")) {
            throw new BackendServer.Refused(300002, "不支持的支付方式");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("out_trade_no", kind + System.nanoTime());
        order.put("user_id", c.me().get("user_id"));
        order.put("kind", kind);
        order.put("subject_id", plan[0]);
        order.put("pay_money", plan[1]);
        order.put("pay_channel", channel);
        order.put("status", 0);
        ORDERS.add(order);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (channel.equals("wechat")) {
            reply.put("payFrom", 0);
            reply.put("wechatInfo", Map.of("appid", "local-wxPay_appId", "partnerid", "local", "prepayid", order.get("out_trade_no"),
                    "package", "Sign=WXPay", "noncestr", Long.toHexString(s.random.nextLong()), "timestamp", System.currentTimeMillis() / 1000, "sign", "local"));
        } else {
            reply.put("payFrom", 1);
            reply.put("pay_info", Map.of("out_trade_no", order.get("out_trade_no"), "pay_money", plan[1], "channel", channel));
        }
        return reply;
    }

    private static synchronized Map<String, Object> checkOrder(BackendServer.Call c) throws BackendServer.Refused {
        for (Map<String, Object> o : ORDERS) {
            if (o.get("out_trade_no").equals(c.param("out_trade_no")) && o.get("user_id").equals(c.me().get("user_id"))) {
                return Map.of("status", o.get("status"), "status_desc", "订单未支付", "pay_money", String.valueOf(o.get("pay_money")));
            }
        }
        throw new BackendServer.Refused(300003, "订单不存在");
    }
}
