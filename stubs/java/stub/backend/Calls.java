package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the endpoints of the calls screens. */
public final class Calls {

    /** Call records by user id, newest first. */
    static final Map<Integer, List<Map<String, Object>>> records = new LinkedHashMap<>();
    /** The call each user has open: host id, type (0 voice, 1 video), channel, start time. */
    static final Map<Integer, Map<String, Object>> open = new LinkedHashMap<>();
    /** The host last offered to each user by a match, a quick call or a daily call. */
    static final Map<Integer, Integer> offered = new LinkedHashMap<>();

    private Calls() {
    }

    /** For a test: this user's open call began so many minutes ago (the stand-in counts real time). */
    public static void began(int userId, int minutesAgo) {
        open.get(userId).put("start", System.currentTimeMillis() - minutesAgo * 60_000L);
    }

    static void register(BackendServer s) {
        s.on("/index/v1_2_0/call_status/check", c -> Map.of("call_status", 0, "tip", ""));
        s.on("/index/v1_3_0/freecall/check_num", c -> Map.of("free_call_coupon", Engage.freeCalls(c.me())));
        s.on("/index/call_video", c -> request(s, c, 1));
        s.on("/index/call", c -> request(s, c, 0));
        s.on("/index/v1_2_2/call/answer", c -> {
            Map<String, Object> caller = s.users.get(c.intParam("caller_user_id"));
            if (caller == null) throw new BackendServer.Refused(100001, "通话已结束");
            Map<String, Object> call = new LinkedHashMap<>();
            call.put("host_user_id", caller.get("user_id"));
            call.put("type", c.intParam("call_type"));
            call.put("start", System.currentTimeMillis());
            open.put((Integer) c.me().get("user_id"), call);
            return new LinkedHashMap<>();
        });
        s.on("/auth/agora/rtc_token", c -> Map.of("rtc_token", "rtc-" + c.param("channel_name"),
                "channel_name", c.param("channel_name"), "uid", c.me().get("user_id"),
                "expire_at", System.currentTimeMillis() / 1000 + 3600));
        s.on("/index/v1_2_2/call/match", c -> {
            Map<String, Object> me = phoneBound(c);
            Map<String, Object> host = next(s, me);
            int type = c.intParam("call_type") == 1 ? 1 : 0;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("coin", open(me, host, type));
            reply.put("support_face", 0);
            reply.put("tip", "已为你匹配到" + host.get("nick_name") + "，等待接听...");
            reply.put("user_info", userInfo(host));
            return reply;
        });
        s.on("/message/v1_1_0/quick_call", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> host = next(s, me);
            int type = c.intParam("call_type") == 1 ? 1 : 0;
            int price = num(host, type == 1 ? "video_coin_setting" : "coin_setting");
            if (num(me, "total_coin") < price) throw new BackendServer.Refused(100009, "余额不足，请先充值");
            open(me, host, type);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("coin_setting", price);
            reply.put("coin", price);
            reply.put("support_face", 0);
            reply.put("user_info", userInfo(host));
            return reply;
        });
        s.on("/message/v1_1_0/quick_call/info", c -> quickCallInfo(s, c.me()));
        s.on("/index/v1_2_0/video/calling_info", c -> callingInfo(s, c, 1));
        s.on("/index/v1_2_0/voice/calling_info", c -> callingInfo(s, c, 0));
        s.on("/index/hangup", c -> hangup(s, c));
        s.on("/index/hangup_call", c -> hangup(s, c));
        s.on("/index/hangup_video", c -> hangup(s, c));
    }

    /** The caller, who must have bound a phone to place a call. */
    private static Map<String, Object> phoneBound(BackendServer.Call c) throws BackendServer.Refused {
        Map<String, Object> me = c.me();
        if (String.valueOf(me.getOrDefault("phone", "")).isEmpty()) {
            throw new BackendServer.Refused(100010, "请先绑定手机号");
        }
        return me;
    }

    /** Opens the caller's call with this host (filed in the records at hang-up); returns its price. */
    private static int open(Map<String, Object> me, Map<String, Object> host, int type) {
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("host_user_id", host.get("user_id"));
        call.put("type", type);
        call.put("coin", num(host, type == 1 ? "video_coin_setting" : "coin_setting"));
        call.put("start", System.currentTimeMillis());
        open.put((Integer) me.get("user_id"), call);
        return num(call, "coin");
    }

    /** A call request: the host must exist and the caller must hold a minute's price (or a free coupon). */
    private static Object request(BackendServer s, BackendServer.Call c, int type) throws BackendServer.Refused {
        Map<String, Object> me = phoneBound(c);
        Map<String, Object> host = c.param("host_user_id").isEmpty() ? next(s, me) : s.users.get(c.intParam("host_user_id"));
        if (host == null) throw new BackendServer.Refused(100001, "用户不存在");
        int price = num(host, type == 1 ? "video_coin_setting" : "coin_setting");
        boolean free = c.intParam("use_free") == 1 && Engage.freeCalls(me) > 0;
        if (free) {
            me.put("free_call_coupon", Engage.freeCalls(me) - 1);
        } else if (num(me, "total_coin") < price) {
            throw new BackendServer.Refused(100009, "余额不足，请先充值");
        }
        open(me, host, type);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("permit", 1);
        reply.put("coin", price);
        reply.put("support_face", 0);
        reply.put("user_info", userInfo(host));
        return reply;
    }

    /** The inbox's quick-call panel: the online users of the other gender, who may take a quick call. */
    private static Object quickCallInfo(BackendServer s, Map<String, Object> me) {
        List<String> avatars = new ArrayList<>();
        for (Map<String, Object> u : s.users.values()) {
            if (u != me && num(u, "online") == 1 && num(u, "gender") != num(me, "gender")) {
                avatars.add(String.valueOf(u.getOrDefault("avatar", "")));
            }
        }
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("avatars", avatars);
        video.put("title", "心动视频");
        video.put("playerNum", avatars.size());
        video.put("text", "随机视频，即刻接通");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("show", avatars.isEmpty() ? 0 : 1);
        reply.put("video", video);
        reply.put("voice", Map.of("title", "心动语音", "text", "随机语音，即刻接通"));
        return reply;
    }

    /** The next online user of the other gender after the one offered last. */
    private static Map<String, Object> next(BackendServer s, Map<String, Object> me) throws BackendServer.Refused {
        List<Map<String, Object>> hosts = new ArrayList<>();
        for (Map<String, Object> u : s.users.values()) {
            if (u != me && num(u, "online") == 1 && num(u, "gender") != num(me, "gender")) hosts.add(u);
        }
        if (hosts.isEmpty()) throw new BackendServer.Refused(100001, "暂无在线用户，请稍后再试");
        Integer last = offered.get((Integer) me.get("user_id"));
        int i = 0;
        while (i < hosts.size() && !hosts.get(i).get("user_id").equals(last)) i++;
        Map<String, Object> host = hosts.get(i < hosts.size() ? (i + 1) % hosts.size() : 0);
        offered.put((Integer) me.get("user_id"), (Integer) host.get("user_id"));
        return host;
    }

    /**
     * The other side of a call as the call screen shows it: the peer's profile, its level (one per
     * 100 of the value that the screen names: charm for gender 0, wealth otherwise), the price of
     * the call (the open call's, else the peer's) and the caller's remark.
     */
    private static Object callingInfo(BackendServer s, BackendServer.Call c, int type) throws BackendServer.Refused {
        Map<String, Object> peer = s.users.get(c.intParam("chat_user_id"));
        if (peer == null) throw new BackendServer.Refused(100001, "用户不存在");
        Map<String, Object> info = userInfo(peer);
        info.put("level", level(peer));
        info.put("show_charm", 1);
        info.put("show_rich", 1);
        info.put("close_value", Gifts.close(c.me().get("user_id"), peer.get("user_id")));
        Map<String, Object> call = open.get((Integer) c.me().get("user_id"));
        info.put("coin_setting", (call != null ? num(call, "coin")
                : num(peer, type == 1 ? "video_coin_setting" : "coin_setting")) + "金币/分钟");
        String remark = Discover.remarks.getOrDefault((Integer) c.me().get("user_id"), Map.of()).get(peer.get("user_id"));
        if (remark != null) info.put("remark_name", remark);
        return info;
    }

    /** Ends the caller's open call and files it in both users' records. */
    private static Object hangup(BackendServer s, BackendServer.Call c) throws BackendServer.Refused {
        Map<String, Object> me = c.me();
        Map<String, Object> call = open.remove((Integer) me.get("user_id"));
        int minutes = 0;
        if (call != null) {
            long started = c.params.containsKey("channel_id") ? (Long) call.get("start") : System.currentTimeMillis();
            minutes = (int) ((System.currentTimeMillis() - started) / 60000);
            call.put("call_minutes", minutes);
            call.put("channel_id", c.param("channel_id"));
            records.computeIfAbsent((Integer) me.get("user_id"), k -> new ArrayList<>()).add(0, call);
        }
        return Map.of("call_minutes", minutes);
    }

    static Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"user_id", "nick_name", "avatar", "gender", "age", "city", "is_vip", "self_intro"}) {
            if (u.get(k) != null) info.put(k, u.get(k));
        }
        info.put("im_account", String.valueOf(u.get("user_id")));
        return info;
    }

    /** One level per 100 of charm for gender 0, of wealth otherwise. */
    static int level(Map<String, Object> u) {
        return num(u, num(u, "gender") == 0 ? "charm_value" : "rich_value") / 100;
    }

    static int num(Map<String, Object> u, String key) {
        Object v = u.get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(String.valueOf(v));
    }
}
