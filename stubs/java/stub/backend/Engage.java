package stub.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in backend: the engage endpoints. Daily sign-in (once a day, a streak over a 7-day
 * cycle), the task centre and its rewards, the campaign page and its intimacy rank, the wish tree,
 * free-call welfare, and the home pop-up queue with its details. Coins go to the user's total_coin.
 */
final class Engage {

    private static final int[] SIGN_COINS = {10, 20, 30, 40, 50, 60, 100};
    /** id, name, reward coins, total, unit, action; ids from 11 are newcomer tasks. */
    private static final Object[][] TASKS = {
            {1, "每日签到", 20, 1, "次", "main"},
            {2, "回复3条消息", 30, 3, "条", "msg_back"},
            {3, "视频通话1次", 50, 1, "次", "video_once"},
            {11, "完善个人资料", 50, 1, "次", "main"}};
    /** gift name, coin; a wish draws one of them per time. */
    private static final Object[][] TREE_GIFTS = {{"玫瑰", 1}, {"棒棒糖", 5}, {"告白气球", 20}, {"爱心城堡", 100}};
    private static final int WISH_COIN = 10;

    private static final Map<Integer, LocalDate> lastSign = new HashMap<>();
    private static final Map<Integer, Integer> streak = new HashMap<>();
    private static final Map<Integer, Set<Integer>> claimed = new HashMap<>();
    private static final Map<Integer, Set<String>> popped = new HashMap<>();
    private static final Map<Integer, int[]> freeCalls = new HashMap<>();
    private static final Map<Integer, Integer> rankHidden = new HashMap<>();
    private static final Map<Integer, Integer> wishes = new HashMap<>();
    private static final List<Map<String, Object>> wishLog = new ArrayList<>();

    private Engage() {
    }

    static void register(BackendServer s) {
        // the invite link joins the profile the app refreshes
        BackendServer.Handler profile = s.handlers.get("/user/my_profile");
        if (profile != null) {
            s.on("/user/my_profile", c -> {
                c.me().put("invite_link", "https://h5.app.example/invite?code=" + c.me().get("user_id"));
                return profile.handle(c);
            });
        }
        s.on("/act/signin_pop", c -> signState(id(c)));
        s.on("/act/signin", c -> {
            int id = id(c);
            LocalDate today = LocalDate.now();
            if (today.equals(lastSign.get(id))) throw new BackendServer.Refused(300001, "今天已经签到过了");
            int days = today.minusDays(1).equals(lastSign.get(id)) ? streak.get(id) + 1 : 1;
            lastSign.put(id, today);
            streak.put(id, days);
            int coins = SIGN_COINS[(days - 1) % 7];
            addCoins(c.me(), coins);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("result", 1);
            r.put("reward_icon", "");
            r.put("reward_tip", "获得" + coins + "金币");
            r.put("extra_tip", "");
            return r;
        });
        s.on("/act/daily_task/info", c -> {
            List<Map<String, Object>> daily = new ArrayList<>();
            List<Map<String, Object>> newly = new ArrayList<>();
            for (Object[] t : TASKS) {
                ((Integer) t[0] > 10 ? newly : daily).add(task(c, t));
            }
            return Map.of("daily_task", daily, "newly_task", newly);
        });
        s.on("/act/get_reward", c -> {
            Map<String, Object> t = null;
            for (Object[] row : TASKS) {
                if (row[0].equals(c.intParam("task_id"))) t = task(c, row);
            }
            if (t == null) throw new BackendServer.Refused(300002, "任务不存在");
            if ((Integer) t.get("buttong_status") == 0) throw new BackendServer.Refused(300003, "任务还未完成");
            if ((Integer) t.get("buttong_status") == 2) throw new BackendServer.Refused(300004, "奖励已领取");
            int coins = (Integer) t.get("coin");
            if (c.intParam("is_win") == 0) {
                claimed.computeIfAbsent(id(c), k -> new TreeSet<>()).add((Integer) t.get("id"));
                addCoins(c.me(), coins);
                return new LinkedHashMap<>();
            }
            return Map.of("coin", coins + "金币", "title", "任务完成", "content", t.get("name"), "task_id", String.valueOf(t.get("id")));
        });
        s.on("/act/special/index", c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            r.put("act_s_date", first.toString());
            r.put("act_e_date", first.plusMonths(1).minusDays(1).toString());
            r.put("act_recharge", "0元");
            r.put("act_rebate", "10%");
            r.put("act_rebate_list", List.of(Map.of("money", "100元", "coin", "10000", "back_coin", "1000"),
                    Map.of("money", "500元", "coin", "50000", "back_coin", "6000")));
            r.put("act_gift_list", List.of(Map.of("name", "告白气球", "coin", "20", "icon", ""),
                    Map.of("name", "爱心城堡", "coin", "100", "icon", "")));
            r.put("act_rule", "活动期间充值可获返利，亲密度前三名获得奖励");
            r.put("act_reward_list", List.of(Map.of("img", "", "text", "第一名", "describe", "专属座驾")));
            return r;
        });
        s.on("/act/special/rank", c -> {
            // pairs of a man and a host, by the coins of both, unless the man hides himself
            List<Map<String, Object>> men = new ArrayList<>();
            List<Map<String, Object>> hosts = new ArrayList<>();
            for (Map<String, Object> u : s.users.values()) {
                if (rankHidden.getOrDefault(intOf(u.get("user_id")), 0) == 1) continue;
                (intOf(u.get("gender")) == 0 ? hosts : men).add(u);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < Math.min(men.size(), hosts.size()); i++) {
                list.add(Map.of("male", person(men.get(i)), "female", person(hosts.get(i)),
                        "intimate", String.valueOf(intOf(men.get(i).get("total_coin")) + intOf(hosts.get(i).get("total_coin")))));
            }
            list.sort((a, b) -> Integer.parseInt((String) b.get("intimate")) - Integer.parseInt((String) a.get("intimate")));
            return Map.of("rank_hidden", rankHidden.getOrDefault(id(c), 0), "list", list);
        });
        s.on("/act/special/rank_switch", c -> {
            rankHidden.put(id(c), c.intParam("status") == 1 ? 1 : 0);
            return Map.of("result", 1);
        });
        s.on("/act/wish_tree/info", c -> {
            List<Map<String, Object>> tips = new ArrayList<>();
            for (Map<String, Object> w : wishLog) {
                tips.add(Map.of("nick_name", w.get("nick_name"), "tip", w.get("text")));
            }
            return Map.of("wish_coin", List.of(Map.of("coin", WISH_COIN, "times", 1),
                    Map.of("coin", WISH_COIN * 10, "times", 10), Map.of("coin", WISH_COIN * 50, "times", 50)), "tips", tips);
        });
        s.on("/act/wish_tree/wish", c -> {
            int times = c.intParam("times");
            if (times <= 0) throw new BackendServer.Refused(300005, "许愿次数错误");
            Map<String, Object> me = c.me();
            if (intOf(me.get("total_coin")) < times * WISH_COIN) throw new BackendServer.Refused(300006, "金币不足");
            addCoins(me, -times * WISH_COIN);
            int[] counts = new int[TREE_GIFTS.length];
            for (int i = 0; i < times; i++) {
                counts[s.random.nextInt(TREE_GIFTS.length)]++;
            }
            List<Map<String, Object>> won = new ArrayList<>();
            for (int i = 0; i < counts.length; i++) {
                if (counts[i] == 0) continue;
                won.add(gift(i, counts[i]));
                Map<String, Object> log = new LinkedHashMap<>(gift(i, counts[i]));
                log.put("user_id", id(c));
                log.put("nick_name", me.get("nick_name"));
                log.put("wish_time", LocalDate.now().toString());
                log.put("text", "许愿获得" + TREE_GIFTS[i][0] + "x" + counts[i]);
                wishLog.add(0, log);
            }
            wishes.merge(id(c), times, Integer::sum);
            return won;
        });
        s.on("/act/wish_tree/rule", c -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (int i = 0; i < TREE_GIFTS.length; i++) {
                gifts.add(gift(i, 1));
            }
            return Map.of("gift_list", gifts, "rules", "每次许愿花费" + WISH_COIN + "金币，随机获得下列礼物之一");
        });
        s.on("/act/wish_tree/rank", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            wishes.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                Map<String, Object> u = s.users.get(e.getKey());
                list.add(Map.of("avatar", u.getOrDefault("avatar", ""), "nick_name", u.get("nick_name"), "wish_num", e.getValue()));
            });
            return Map.of("list", list);
        });
        s.on("/act/wish_tree/history", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : wishLog) {
                if (w.get("user_id").equals(id(c))) list.add(w);
            }
            return Map.of("list", list);
        });
        s.on("/index/v1_1_4/free_call/info", c -> {
            int[] free = free(id(c));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("video_num", free[0]);
            r.put("voice_num", free[1]);
            r.put("note", "活动规则");
            r.put("rule", "新用户可获得免费通话次数，每次免费通话1分钟");
            r.put("tip", "将为你匹配一位在线主播，本次通话免费");
            r.put("error_text", "免费次数已用完");
            r.put("banner", List.of());
            return r;
        });
        s.on("/index/v1_3_0/pop_show", c -> {
            Set<String> done = popped.computeIfAbsent(id(c), k -> new TreeSet<>());
            List<Map<String, Object>> list = new ArrayList<>();
            // a banned account is told so first
            if (c.me().get("prohibit") != null) list.add(Map.of("type", "prohibit", "show", 1, "trigger_num", 0));
            List<String> types = intOf(c.me().get("gender")) == 0
                    ? List.of("host_fix_profile1", "host_fix_profile2", "host_new", "update_guild", "host_invite", "act_pop", "sign_in")
                    : List.of("new_call", "new_recharge", "act_pop", "sign_in");
            for (String type : types) {
                list.add(Map.of("type", type, "show", done.add(type) ? 1 : 0, "trigger_num", 0));
            }
            return Map.of("show_list", list);
        });
        s.on("/index/v1_3_0/pop_detail", c -> {
            String type = c.param("pop_type");
            Map<String, Object> d = new LinkedHashMap<>();
            switch (type) {
                case "new_call":
                    int[] free = free(id(c));
                    d.put("coupon_num", free[0] + free[1]);
                    d.put("coupon_minute", 1);
                    break;
                case "act_pop":
                    d.put("pop_img_path", "");
                    break;
                case "update_guild":
                    d.put("invite_code", "G" + id(c));
                    break;
                case "new_recharge":
                    d.put("discount", "5折");
                    d.put("new_price", "6");
                    d.put("old_price", "12");
                    d.put("coin_text", "600");
                    break;
                case "host_invite":
                    d.put("recharge_percent", "10%");
                    d.put("income_percent", "5%");
                    break;
                case "host_new":
                    d.put("task_list", List.of(
                            Map.of("title", "完善资料", "note", "上传头像和照片", "is_done", intOf(c.me().get("fix_profile")) == 0 ? 1 : 0),
                            Map.of("title", "完成实名认证", "note", "认证后可接听通话", "is_done", 0)));
                    break;
                case "prohibit":
                    if (c.me().get("prohibit") == null) return new LinkedHashMap<>();
                    d.put("text", c.me().get("prohibit"));
                    d.put("button_text", "联系客服");
                    break;
                case "user_avatar":
                    if (!String.valueOf(c.me().getOrDefault("avatar", "")).isEmpty()) return new LinkedHashMap<>();
                    break;
                default:
                    return new LinkedHashMap<>();
            }
            return Map.of(type, d);
        });
    }

    private static int id(BackendServer.Call c) throws BackendServer.Refused {
        return intOf(c.me().get("user_id"));
    }

    static int intOf(Object v) {
        return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : (int) Double.parseDouble(String.valueOf(v));
    }

    private static void addCoins(Map<String, Object> u, int coins) {
        u.put("total_coin", intOf(u.get("total_coin")) + coins);
    }

    private static int[] free(int id) {
        return freeCalls.computeIfAbsent(id, k -> new int[]{1, 2});
    }

    private static Map<String, Object> signState(int id) {
        LocalDate last = lastSign.get(id);
        LocalDate today = LocalDate.now();
        boolean signedToday = today.equals(last);
        int days = signedToday || today.minusDays(1).equals(last) ? streak.get(id) : 0;
        // the cycle shown holds the days signed in it so far
        int inCycle = days == 0 ? 0 : (days - 1) % 7 + 1;
        if (!signedToday && inCycle == 7) inCycle = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            list.add(Map.of("icon", "", "name", SIGN_COINS[day - 1] + "金币", "num", SIGN_COINS[day - 1],
                    "day", day, "signined", day <= inCycle ? 1 : 0));
        }
        return Map.of("signin_today", signedToday ? 1 : 0, "signin_days", days, "signin_list", list);
    }

    private static Map<String, Object> task(BackendServer.Call c, Object[] t) throws BackendServer.Refused {
        int id = (Integer) t[0];
        int total = (Integer) t[3];
        int done = 0;
        if (id == 1) done = LocalDate.now().equals(lastSign.get(id(c))) ? 1 : 0;
        if (id == 11) done = intOf(c.me().get("fix_profile")) == 0 ? 1 : 0;
        int status = claimed.getOrDefault(id(c), Set.of()).contains(id) ? 2 : done >= total ? 1 : 0;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("name", t[1]);
        r.put("icon", "");
        r.put("coin", t[2]);
        r.put("reward_desc", "+" + t[2] + "金币");
        r.put("task_done", Math.min(done, total));
        r.put("task_total", total);
        r.put("task_unit", t[4]);
        r.put("buttong_status", status);
        r.put("buttong_text", status == 0 ? "去完成" : status == 1 ? "领取" : "已领取");
        r.put("action", t[5]);
        return r;
    }

    private static Map<String, Object> gift(int i, int num) {
        return Map.of("gift_name", TREE_GIFTS[i][0], "coin", String.valueOf(TREE_GIFTS[i][1]), "num", num, "gift_icon", "");
    }

    private static Map<String, Object> person(Map<String, Object> u) {
        return Map.of("user_id", intOf(u.get("user_id")), "avatar", u.getOrDefault("avatar", ""), "nick_name", u.get("nick_name"));
    }
}
