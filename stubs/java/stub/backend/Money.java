package stub.backend;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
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
    /** The coins each user earned (as earn credits them), by day (yyyy-MM-dd). */
    static final Map<Object, Map<String, Integer>> EARNED = new HashMap<>();

    /** Agents' back offices, by agent id: daily settlements, payout accounts, withdrawals, invite rewards. */
    static final Map<Object, List<Map<String, Object>>> AGENT_DAYS = new HashMap<>();
    static final Map<Object, List<Map<String, Object>>> AGENT_ACCOUNTS = new HashMap<>();
    static final Map<Object, List<Map<String, Object>>> AGENT_WITHDRAWALS = new HashMap<>();
    static final Map<Object, List<Map<String, Object>>> AGENT_REWARDS = new HashMap<>();
    /** Hosts' applications to bind a user they invited. */
    static final List<Map<String, Object>> HOST_INVITES = new ArrayList<>();
    /** The agent's share of its hosts' turnover. */
    private static final double AGENT_SHARE = 0.4;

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
            EARNED.computeIfAbsent(userId, k -> new HashMap<>()).merge(LocalDate.now().toString(), coins, Integer::sum);
        }
    }

    /**
     * Makes this user an agent (guild owner), as an operator would: the seeded hosts are bound to
     * it, and its back office starts with three days of settlements and the rewards of the seeded
     * users it invited (for tests).
     */
    public static void agent(BackendServer s, int userId) {
        synchronized (s) {
            Map<String, Object> me = s.users.get(userId);
            me.put("agent_flag", 1);
            me.put("guild_manage_id", userId);
            List<Map<String, Object>> days = new ArrayList<>();
            List<Map<String, Object>> rewards = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("dt", LocalDate.now().minusDays(i).toString());
                d.put("voice_turnover", 100.0 * i);
                d.put("video_turnover", 200.0 * i);
                d.put("gift_turnover", 50.0 * i);
                d.put("free_turnover", 0.0);
                d.put("msg_turnover", 10.0 * i);
                d.put("invite_recharge_rebate", 0.0);
                d.put("ctui_total_turnover", 360.0 * i);
                d.put("ctui_share_ratio", AGENT_SHARE);
                d.put("ctui_total_share", 360.0 * i * AGENT_SHARE);
                d.put("withdraw_status", "未提现");
                days.add(d);
            }
            for (Map<String, Object> u : s.users.values()) {
                if (Engage.intOf(u.get("role")) == 2) {
                    u.put("agent_id", userId);
                    u.put("binded_at", LocalDate.now().minusDays(30).toString());
                } else if (Engage.intOf(u.get("role")) == 1 && u.get("phone") == null) {
                    rewards.add(new LinkedHashMap<>(Map.of("dt", LocalDate.now().minusDays(1).toString(),
                            "user_profile_id", String.valueOf(u.get("user_id")), "nick_name", u.get("nick_name"),
                            "reward_coin", 600.0, "reward_coin_rmb", 6.0)));
                }
            }
            AGENT_DAYS.put(userId, days);
            AGENT_REWARDS.put(userId, rewards);
            AGENT_ACCOUNTS.put(userId, new ArrayList<>());
            AGENT_WITHDRAWALS.put(userId, new ArrayList<>());
        }
    }

    /** An operator approves the agent's payout accounts (for tests). */
    public static void approveAccounts(BackendServer s, int agentId) {
        synchronized (s) {
            for (Map<String, Object> a : AGENT_ACCOUNTS.get(agentId)) a.put("status", "approved");
        }
    }

    /** The withdrawals this agent applied for (for tests). */
    public static synchronized List<Map<String, Object>> agentWithdrawals(int agentId) {
        return AGENT_WITHDRAWALS.getOrDefault(agentId, List.of());
    }

    /** An operator approves this user's application to become a host (for tests). */
    public static void approveHost(BackendServer s, int userId) {
        synchronized (s) {
            s.users.get(userId).put("role", 2);
        }
    }

    /** The binding applications this host sent (for tests). */
    public static synchronized List<Map<String, Object>> hostInvites(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : HOST_INVITES) {
            if (a.get("user_id").equals(userId)) out.add(a);
        }
        return out;
    }

    static void register(BackendServer s) {
        // VipActivity reads an empty vip_expire_date as "no VIP yet"
        BackendServer.Handler profile = s.handlers.get("/user/my_profile");
        s.on("/user/my_profile", c -> {
            if (Engage.intOf(c.me().get("is_vip")) != 1) c.me().put("vip_expire_date", "");
            return profile.handle(c);
        });
        withdraw(s);
        agentOffice(s);
        hostInvite(s);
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
        // gifts are filed with their day, which the receiver's daily figures read
        BackendServer.Handler send = s.handlers.get("/message/v1_1_0/gift/send");
        s.on("/message/v1_1_0/gift/send", c -> {
            Object reply = send.handle(c);
            Gifts.SENT.get(Gifts.SENT.size() - 1).put("dt", LocalDate.now().toString());
            return reply;
        });
        s.on("/user/account/day_detail", c -> {
            Object me = c.me().get("user_id");
            String date = c.param("date");
            int minutes = 0;
            for (Map<String, Object> r : Calls.records.getOrDefault((Integer) me, List.of())) {
                if (LocalDate.ofInstant(Instant.ofEpochMilli((Long) r.get("start")), ZoneId.systemDefault())
                        .toString().equals(date)) minutes += Calls.num(r, "call_minutes");
            }
            int gifts = 0;
            for (Map<String, Object> g : Gifts.SENT) {
                if (me.equals(g.get("chat_user_id")) && date.equals(g.get("dt"))) gifts += Calls.num(g, "gift_num");
            }
            return List.of(cell("通话时长", "分钟", minutes), cell("收到礼物", "个", gifts),
                    cell("收益", "金币", EARNED.getOrDefault(me, Map.of()).getOrDefault(date, 0)));
        });
        s.on("/user/account/rank", c -> rank(s, c));
    }

    private static Map<String, Object> cell(String type, String unit, int value) {
        return Map.of("type", type, "unit", unit, "value", String.valueOf(value));
    }

    /** The hosts who earned coins this week (Monday to today), most first; the asker's own place. */
    private static Map<String, Object> rank(BackendServer s, BackendServer.Call c) throws BackendServer.Refused {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        Map<Object, Integer> week = new HashMap<>();
        for (Map.Entry<Object, Map<String, Integer>> e : EARNED.entrySet()) {
            for (Map.Entry<String, Integer> d : e.getValue().entrySet()) {
                if (!LocalDate.parse(d.getKey()).isBefore(monday)) week.merge(e.getKey(), d.getValue(), Integer::sum);
            }
        }
        List<Map<String, Object>> hosts = new ArrayList<>();
        for (Map<String, Object> u : s.users.values()) {
            if (Engage.intOf(u.get("role")) == 2 && week.getOrDefault(u.get("user_id"), 0) > 0) hosts.add(u);
        }
        hosts.sort((a, b) -> week.get(b.get("user_id")) - week.get(a.get("user_id")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : hosts.subList(0, Math.min(10, hosts.size()))) {
            list.add(Map.of("avatar", h.getOrDefault("avatar", ""), "nick_name", h.get("nick_name"),
                    "rank_text", "收益" + week.get(h.get("user_id")) + "金币"));
        }
        Map<String, Object> me = c.me();
        int place = hosts.indexOf(me) + 1;
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("nick_name", me.get("nick_name"));
        mine.put("avatar", me.getOrDefault("avatar", ""));
        mine.put("rank_text", "收益" + week.getOrDefault(me.get("user_id"), 0) + "金币");
        mine.put("extra_tip", place > 0 && place <= 10 ? "第" + place + "名" : "未上榜");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("rules", "按主播本周（周一至周日）所得收益金币排名，前10名上榜，每周一零点重新计算。");
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
        info.put("time_range", monday.format(md) + "-" + monday.plusDays(6).format(md));
        info.put("my_info", mine);
        info.put("list", list);
        return info;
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
     * Stores an unpaid order. WeChat orders and VIP Alipay orders go to the app's own SDK call
     * (payFrom 0), coin Alipay ones to the cashier (payFrom 1); none is reachable here.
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
        if (channel.equals("alipay") && kind.equals("vip")) {
            // VipActivity has no cashier path: it hands its Alipay order to the served Alipay SDK itself
            reply.put("payFrom", 0);
            reply.put("alipayInfo", "app_id=local&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + java.net.URLEncoder.encode(s.gson.toJson(Map.of("out_trade_no", order.get("out_trade_no"),
                    "total_amount", String.valueOf(plan[1]), "subject", plan[5])), StandardCharsets.UTF_8) + "&sign=local");
        } else if (channel.equals("wechat")) {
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

    /** The back office reads plain JSON {code, msg, data}; code 1 is success. */
    private static byte[] plain(BackendServer s, int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return s.gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> page(BackendServer.Call c, List<Map<String, Object>> rows) {
        int size = Math.max(c.intParam("pagesize"), 1);
        int page = Math.max(c.intParam("page"), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("per_page", size);
        data.put("current_page", page);
        data.put("rows", rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size())));
        return data;
    }

    /** The agent's bound hosts whose nickname holds the filter. */
    private static List<Map<String, Object>> hosts(BackendServer s, int agentId, String filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : s.users.values()) {
            if (Engage.intOf(u.get("agent_id")) == agentId && String.valueOf(u.get("nick_name")).contains(filter)) out.add(u);
        }
        return out;
    }

    private static double turnover(Map<String, Object> host) {
        return Engage.intOf(host.get("income_coin")) / 100.0;
    }

    private static double available(List<Map<String, Object>> days) {
        double sum = 0;
        for (Map<String, Object> d : days) {
            if ("未提现".equals(d.get("withdraw_status"))) sum += (Double) d.get("ctui_total_share");
        }
        return sum;
    }

    /** The back office of agents (agent_flag 1): it names the agent by agent_id. */
    private static void agentOffice(BackendServer s) {
        for (String path : List.of("/agentsettlement/getlist", "/agentsettlement/getsummary", "/agentsettlement/applywithdraw",
                "/hostincome/getlist", "/hostincome/getsummary", "/usermanage/getlist", "/usermanage/getsummary",
                "/agentinvitereward/getlist", "/agentinvitereward/getsummary", "/agentmanage/getwithdrawrecords",
                "/agentmanage/getpaymentaccounts", "/agentmanage/addpaymentaccount")) {
            s.on(path, c -> {
                int agentId = c.intParam("agent_id");
                if (!AGENT_DAYS.containsKey(agentId)) return plain(s, 0, "无代理权限", null);
                try {
                    return plain(s, 1, "ok", agentReply(s, c, agentId));
                } catch (BackendServer.Refused r) {
                    return plain(s, 0, r.getMessage(), null);
                }
            });
        }
    }

    private static Object agentReply(BackendServer s, BackendServer.Call c, int agentId) throws BackendServer.Refused {
        List<Map<String, Object>> days = AGENT_DAYS.get(agentId);
        List<Map<String, Object>> accounts = AGENT_ACCOUNTS.get(agentId);
        List<Map<String, Object>> rows = new ArrayList<>();
        switch (c.path) {
            case "/agentsettlement/getlist":
                return page(c, days);
            case "/agentsettlement/getsummary": {
                double total = 0;
                for (Map<String, Object> d : days) total += (Double) d.get("ctui_total_share");
                return Map.of("total_income", total, "available_income", available(days), "period_days", days.size(),
                        "period_date", days.get(days.size() - 1).get("dt") + "~" + days.get(0).get("dt"));
            }
            case "/agentsettlement/applywithdraw": {
                Map<String, Object> account = null;
                for (Map<String, Object> a : accounts) {
                    if (Engage.intOf(a.get("id")) == c.intParam("payment_account_id")) account = a;
                }
                double amount = available(days);
                if (account == null || !"approved".equals(account.get("status"))) throw new BackendServer.Refused(0, "收款账号未通过审核");
                if (amount <= 0) throw new BackendServer.Refused(0, "暂无可提现金额");
                for (Map<String, Object> d : days) {
                    if ("未提现".equals(d.get("withdraw_status"))) d.put("withdraw_status", "申请中");
                }
                Map<String, Object> w = new LinkedHashMap<>(account);
                w.put("id", AGENT_WITHDRAWALS.get(agentId).size() + 1);
                w.put("payment_method", "bank".equals(account.get("payment_method")) ? "银行卡" : "支付宝");
                w.put("withdraw_amount", amount);
                w.put("fee", 0.0);
                w.put("actual_amount", amount);
                w.put("status", "pending");
                w.put("created_at", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                AGENT_WITHDRAWALS.get(agentId).add(0, w);
                return Map.of("amount", amount, "service_charges", 0.0, "actual_amount", amount);
            }
            case "/hostincome/getlist":
                for (Map<String, Object> h : hosts(s, agentId, c.param("nick_name"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", h.get("user_id"));
                    r.put("host_id", h.get("user_id"));
                    r.put("user_profile_id", String.valueOf(h.get("user_id")));
                    r.put("nick_name", h.get("nick_name"));
                    r.put("dt", LocalDate.now().toString());
                    r.put("host_share", 1 - AGENT_SHARE);
                    r.put("total_turnover", turnover(h));
                    // the stand-in keeps one income per host: it counts as video turnover
                    r.put("voice_turnover", 0.0);
                    r.put("video_turnover", turnover(h));
                    r.put("gift_turnover", 0.0);
                    r.put("msg_turnover", 0.0);
                    r.put("free_turnover", 0.0);
                    r.put("total_share_income", turnover(h) * AGENT_SHARE);
                    r.put("host_share_income", turnover(h) * (1 - AGENT_SHARE));
                    r.put("binded_at", h.get("binded_at"));
                    r.put("guild_manage_id", agentId);
                    rows.add(r);
                }
                return page(c, rows);
            case "/hostincome/getsummary": {
                double total = 0;
                for (Map<String, Object> h : hosts(s, agentId, "")) total += turnover(h);
                return Map.of("total_turnover", total, "total_share_income", total * AGENT_SHARE,
                        "women_count", hosts(s, agentId, "").size(), "pending_income", available(days));
            }
            case "/usermanage/getlist":
                for (Map<String, Object> h : hosts(s, agentId, c.param("keyword"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", h.get("user_id"));
                    r.put("user_profile_id", String.valueOf(h.get("user_id")));
                    r.put("nick_name", h.get("nick_name"));
                    r.put("avatar", h.get("avatar"));
                    r.put("online_status", Engage.intOf(h.get("online")) == 1 ? "online" : "offline");
                    r.put("user_status", "normal");
                    r.put("contract_status", "signed");
                    r.put("charm_value", Engage.intOf(h.get("charm_value")));
                    r.put("binded_at", h.get("binded_at"));
                    r.put("guild_manage_id", agentId);
                    rows.add(r);
                }
                return page(c, rows);
            case "/usermanage/getsummary": {
                int online = 0;
                for (Map<String, Object> h : hosts(s, agentId, "")) online += Engage.intOf(h.get("online")) == 1 ? 1 : 0;
                return Map.of("total_users", hosts(s, agentId, "").size(), "active_users", online, "guild_manage_id", agentId);
            }
            case "/agentinvitereward/getlist":
                return page(c, AGENT_REWARDS.get(agentId));
            case "/agentinvitereward/getsummary": {
                double coin = 0;
                double rmb = 0;
                for (Map<String, Object> r : AGENT_REWARDS.get(agentId)) {
                    coin += (Double) r.get("reward_coin");
                    rmb += (Double) r.get("reward_coin_rmb");
                }
                return Map.of("total_reward_coin", coin, "total_reward_rmb", rmb);
            }
            case "/agentmanage/getwithdrawrecords":
                for (Map<String, Object> w : AGENT_WITHDRAWALS.get(agentId)) {
                    String day = String.valueOf(w.get("created_at")).substring(0, 10);
                    if ((c.param("start_date").isEmpty() || day.compareTo(c.param("start_date")) >= 0)
                            && (c.param("end_date").isEmpty() || day.compareTo(c.param("end_date")) <= 0)) rows.add(w);
                }
                return page(c, rows);
            case "/agentmanage/getpaymentaccounts":
                return accounts;
            default: {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("id", accounts.size() + 1);
                for (String k : List.of("payment_method", "real_name", "id_card_number", "phone", "bank_name", "account_number")) {
                    a.put(k, c.param(k).trim());
                }
                a.put("status", "pending");
                a.put("created_at", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                accounts.add(a);
                return Map.of("id", a.get("id"));
            }
        }
    }

    /**
     * A host (a woman with role 2) asks to bind a user she invited; an operator reviews it. These
     * two read plain JSON in the app's reply shape, with data not encrypted.
     */
    private static void hostInvite(BackendServer s) {
        s.on("/api/host/invite/apply", c -> {
            Map<String, Object> invited = null;
            for (Map<String, Object> u : s.users.values()) {
                if (String.valueOf(u.get("user_id")).equals(c.param("invited_profile_id").trim())) invited = u;
            }
            if (invited == null) throw new BackendServer.Refused(100040, "被邀请人不存在");
            for (Map<String, Object> a : HOST_INVITES) {
                if (a.get("user_id").equals(c.me().get("user_id")) && a.get("invited_profile_id").equals(c.param("invited_profile_id").trim())
                        && a.get("status").equals(0)) throw new BackendServer.Refused(100041, "已提交过该用户的申请，请等待审核");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", HOST_INVITES.size() + 1);
            a.put("user_id", c.me().get("user_id"));
            a.put("invited_profile_id", String.valueOf(invited.get("user_id")));
            a.put("invited_nick_name", invited.get("nick_name"));
            a.put("invited_avatar", invited.get("avatar"));
            a.put("status", 0);
            a.put("status_text", "待审核");
            a.put("created_at", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            a.put("proof_image", c.param("proof_image"));
            HOST_INVITES.add(0, a);
            return hostReply(s, Map.of("message", "邀请申请已提交，请等待管理员审核"));
        });
        s.on("/api/host/invite/list", c -> {
            List<Map<String, Object>> mine = hostInvites(Engage.intOf(c.me().get("user_id")));
            int limit = Math.max(c.intParam("limit"), 1);
            int from = Math.min((Math.max(c.intParam("page"), 1) - 1) * limit, mine.size());
            return hostReply(s, Map.of("total", mine.size(), "list", mine.subList(from, Math.min(from + limit, mine.size()))));
        });
    }

    private static byte[] hostReply(BackendServer s, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ret", 0);
        reply.put("result", 0);
        reply.put("res_info", "");
        reply.put("data", data);
        return s.gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }
}
