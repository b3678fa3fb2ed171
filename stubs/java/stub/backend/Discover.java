/*
 * Serves the discover endpoints from memory: each handler registered on the BackendServer reads
 * its users map and keeps follows, visitors, remarks, moments, likes and comments in static
 * collections that all calls share. Call register only after the users are loaded, because it
 * clears moments and comments and seeds them again from each user's "moment" text, and only after
 * "/user/my_profile" is registered, because it wraps that handler. The TV wall and the gift lists
 * take gift kinds from the "/message/v1_2_8/gift/list" handler and read Gifts.SENT under a lock on
 * Gifts.class. Every paged list holds 20 entries a page.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend: the endpoints of the discover screens (home lists, entrances, TV gift wall and
 * banners, search, profiles, rankings, moments and their comments, follows, fans and visitors).
 * Moments are seeded from the "moment" text of users.json. The entrance and banner pictures are
 * plain PNGs beside this class (entrance/NAME.png), served under /app-media/entrance/.
 */
final class Discover {

    static final Map<Integer, Set<Integer>> follows = new HashMap<>();
    static final Map<Integer, Set<Integer>> visitors = new HashMap<>();
    static final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
    static final List<Map<String, Object>> moments = new ArrayList<>();
    static final Map<Integer, Set<Integer>> likes = new HashMap<>();
    static final List<Map<String, Object>> comments = new ArrayList<>();
    private static final String[] PICTURES = {"rank", "weekly_star", "daily_task", "voice_match", "video_match", "invite",
            "free_call", "banner"};

    private Discover() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        moments.clear();
        comments.clear();
        for (Map<String, Object> u : s.users.values()) {
            if (u.get("moment") != null) addMoment(u, (String) u.get("moment"));
        }
        for (String name : PICTURES) {
            s.on("/app-media/entrance/" + name + ".png", c -> picture("entrance/" + name));
        }
        s.on("/index/v1_3_3/main_exrance", c -> Map.of("list", List.of(
                entrance(s, "rank", "排行榜"), entrance(s, "weekly_star", "周星榜"), entrance(s, "daily_task", "每日任务"),
                entrance(s, "voice_match", "语音速配"), entrance(s, "video_match", "视频速配"), entrance(s, "invite", "邀请有奖"),
                entrance(s, "free_call", "免费通话"))));
        // the TV wall: the latest gifts sent, one line each
        s.on("/index/v1_2_7/tv_wall", c -> {
            Map<Object, Object> names = kinds(s, c);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (Gifts.class) {
                for (int i = Gifts.SENT.size() - 1; i >= 0 && list.size() < 10; i--) {
                    Map<String, Object> sent = Gifts.SENT.get(i);
                    Map<String, Object> from = s.users.get((Integer) sent.get("user_id"));
                    Map<String, Object> to = s.users.get((Integer) sent.get("chat_user_id"));
                    Map<?, ?> gift = (Map<?, ?>) names.get(sent.get("gift_id"));
                    if (from == null || to == null || gift == null) continue;
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("avatar", from.get("avatar"));
                    w.put("gift_img", String.valueOf(gift.get("image_host")) + gift.get("icon"));
                    w.put("content", from.get("nick_name") + " 送给 " + to.get("nick_name") + " " + gift.get("name") + "×" + sent.get("gift_num"));
                    w.put("is_top", 0);
                    list.add(w);
                }
            }
            return Map.of("list", list);
        });
        // the Me-tab banner: the profile of the host with the most charm
        s.on("/index/banner", c -> {
            Map<String, Object> top = null;
            for (Map<String, Object> u : s.users.values()) {
                if (num(u.get("role")) == 2 && (top == null || num(u.get("charm_value")) > num(top.get("charm_value")))) top = u;
            }
            if (top == null) return Map.of("list", List.of());
            return Map.of("list", List.of(Map.of("poster", s.baseUrl() + "/app-media/entrance/banner.png", "jump_type", 2,
                    "user_id", top.get("user_id"))));
        });
        s.on("/index/v1_2_1/host/list", c -> page(c, userList(s, c, true)));
        s.on("/index/v1_2_1/user/list", c -> page(c, userList(s, c, false)));
        s.on("/user/v1_2_2/select_option", c -> List.of(
                option("年龄", "age", "18-25", "26-35", "36-45"),
                Map.of("title", "在线", "type", "online", "option", List.of(Map.of("name", "仅看在线", "value", "1", "selected", 0)))));
        s.on("/user/v1_2_3/search", c -> {
            String key = c.param("keyword").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> u : s.users.values()) {
                if (u != c.user && (String.valueOf(u.get("user_id")).equals(key)
                        || String.valueOf(u.get("nick_name")).toLowerCase().contains(key))) {
                    found.add(item(c, u));
                }
            }
            return Map.of("users", found, "total", found.size());
        });
        s.on("/index/user/detail", c -> {
            Map<String, Object> u = user(s, c.intParam("profile_user_id"));
            if (c.user != null && u != c.user) {
                visitors.computeIfAbsent((Integer) u.get("user_id"), k -> new LinkedHashSet<>()).add((Integer) c.user.get("user_id"));
            }
            Map<String, Object> d = item(c, u);
            d.put("is_liked", d.get("is_followed"));
            d.put("fans_num", fans(s, (Integer) u.get("user_id")).size());
            d.put("show_charm", 1);
            d.put("show_rich", 1);
            return d;
        });
        s.on("/index/v1_1_4/user/detail_extra", c -> {
            Map<String, Object> u = user(s, c.intParam("profile_user_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("gifts", received(s, c, u));
            d.put("tags", List.of());
            d.put("moment_images", List.of());
            return d;
        });
        s.on("/index/v1_1_4/user/gift_list", c -> {
            Map<String, Object> u = user(s, c.intParam("profile_user_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("avatar", u.get("avatar"));
            d.put("nick_name", u.get("nick_name"));
            List<?> gifts = received(s, c, u);
            long count = 0;
            long coins = 0;
            for (Object g : gifts) {
                count += num(((Map<?, ?>) g).get("gift_num"));
                coins += num(((Map<?, ?>) g).get("gift_num")) * num(((Map<?, ?>) g).get("gift_coin"));
            }
            d.put("gift_num", String.valueOf(count));
            d.put("gift_coin", String.valueOf(coins));
            d.put("list", gifts);
            return d;
        });
        s.on("/user/follow", c -> {
            Integer me = (Integer) c.me().get("user_id");
            Integer other = (Integer) user(s, c.intParam("profile_user_id")).get("user_id");
            Set<Integer> mine = follows.computeIfAbsent(me, k -> new LinkedHashSet<>());
            if (c.intParam("op") == 1) mine.add(other); else mine.remove(other);
            return Map.of("tip", "");
        });
        // the Me tab's counters and level badge, from the follows, visitors and moments kept here
        BackendServer.Handler profile = s.handlers.get("/user/my_profile");
        s.on("/user/my_profile", c -> {
            Integer me = (Integer) c.me().get("user_id");
            c.me().put("follow_num", follows.getOrDefault(me, Set.of()).size());
            c.me().put("fans_num", fans(s, me).size());
            c.me().put("visit_num", visitors.getOrDefault(me, Set.of()).size());
            c.me().put("trends_num", moments.stream().filter(m -> me.equals(m.get("user_id"))).count());
            c.me().put("level", Calls.level(c.me()));
            return profile.handle(c);
        });
        s.on("/user/follow_list", c -> page(c, items(s, c, follows.getOrDefault((Integer) c.me().get("user_id"), Set.of()))));
        s.on("/user/fans_list", c -> page(c, items(s, c, fans(s, (Integer) c.me().get("user_id")))));
        s.on("/user/visitor_list", c -> page(c, items(s, c, visitors.getOrDefault((Integer) c.me().get("user_id"), Set.of()))));
        s.on("/user/remark/save", c -> {
            int target = c.intParam("target_user_id");
            user(s, target);
            String name = c.param("remark_name").trim();
            Map<Integer, String> mine = remarks.computeIfAbsent((Integer) c.me().get("user_id"), k -> new HashMap<>());
            if (name.isEmpty()) mine.remove(target); else mine.put(target, name);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("target_user_id", target);
            d.put("remark_name", name);
            return d;
        });
        s.on("/index/rank/list", c -> {
            String key = c.intParam("rank_type") == 2 ? "rich_value" : "charm_value";
            String hideKey = c.intParam("rank_type") == 2 ? "rich_rank_hidden" : "charm_rank_hidden";
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : s.users.values()) {
                if (num(u.get(key)) <= 0 || num(u.get(hideKey)) == 1) continue;
                if (c.intParam("rank_type") == 3 && num(u.get("role")) != 2) continue;
                Map<String, Object> r = item(c, u);
                r.put("value", String.valueOf(num(u.get(key))));
                list.add(r);
            }
            list.sort(Comparator.comparingLong(r -> -Long.parseLong((String) r.get("value"))));
            Map<String, Object> hidden = new LinkedHashMap<>();
            hidden.put("charm_rank_hidden", c.user == null ? 0 : num(c.user.get("charm_rank_hidden")));
            hidden.put("rich_rank_hidden", c.user == null ? 0 : num(c.user.get("rich_rank_hidden")));
            return Map.of("rank_hidden", hidden, "list", list);
        });
        s.on("/index/user/set_config", c -> {
            c.me().put("rich_rank_hidden", c.intParam("rich_rank_hidden"));
            c.me().put("charm_rank_hidden", c.intParam("charm_rank_hidden"));
            return Map.of("result", 1);
        });
        s.on("/moment/user_list", c -> {
            int owner = c.intParam("profile_user_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = moments.size() - 1; i >= 0; i--) {
                Map<String, Object> m = moments.get(i);
                if (owner == 0 || owner == (Integer) m.get("user_id")) list.add(moment(s, c, m));
            }
            return page(c, list);
        });
        s.on("/moment/detail", c -> moment(s, c, momentById(c.intParam("moment_id"))));
        s.on("/moment/like", c -> {
            Map<String, Object> m = momentById(c.intParam("moment_id"));
            Set<Integer> who = likes.computeIfAbsent((Integer) m.get("moment_id"), k -> new LinkedHashSet<>());
            if (c.intParam("option") == 1) who.add((Integer) c.me().get("user_id")); else who.remove(c.me().get("user_id"));
            return Map.of("tip", "");
        });
        s.on("/moment/like/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer id : likes.getOrDefault(c.intParam("moment_id"), Set.of())) list.add(item(c, user(s, id)));
            return Map.of("list", list, "total", list.size());
        });
        s.on("/moment/comment", c -> {
            Map<String, Object> m = momentById(c.intParam("moment_id"));
            String text = c.param("content").trim();
            if (text.isEmpty()) throw new BackendServer.Refused(300002, "请输入评论内容");
            Map<String, Object> reply = c.intParam("reply_comment_id") == 0 ? null : commentById(c.intParam("reply_comment_id"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("comment_id", comments.isEmpty() ? 1 : (Integer) comments.get(comments.size() - 1).get("comment_id") + 1);
            r.put("moment_id", m.get("moment_id"));
            r.put("user_id", c.me().get("user_id"));
            r.put("content", reply == null ? text : "回复@" + user(s, (Integer) reply.get("user_id")).get("nick_name") + "：" + text);
            r.put("pub_time", "刚刚");
            comments.add(r);
            return Map.of("tip", "");
        });
        s.on("/moment/comment/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : commentsOf(c.intParam("moment_id"))) {
                Map<String, Object> d = item(c, user(s, (Integer) r.get("user_id")));
                d.putAll(r);
                list.add(d);
            }
            int total = list.size();
            return Map.of("list", page(c, list).get("list"), "total", total);
        });
        s.on("/moment/comment/delete", c -> {
            Map<String, Object> r = commentById(c.intParam("comment_id"));
            Object me = c.me().get("user_id");
            if (!me.equals(r.get("user_id")) && !me.equals(momentById((Integer) r.get("moment_id")).get("user_id"))) {
                throw new BackendServer.Refused(300004, "无权删除该评论");
            }
            comments.remove(r);
            return Map.of("tip", "");
        });
        s.on("/index/report", c -> {
            momentById(c.intParam("report_moment_id"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("report_moment_id", c.intParam("report_moment_id"));
            r.put("reason", c.param("reason"));
            ((List<Object>) c.me().computeIfAbsent("reports", k -> new ArrayList<>())).add(r);
            return Map.of("tip", "举报成功");
        });
    }

    static Map<String, Object> addMoment(Map<String, Object> author, String words) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("moment_id", moments.size() + 1);
        m.put("user_id", author.get("user_id"));
        m.put("words", words);
        m.put("pub_time", "刚刚");
        moments.add(m);
        return m;
    }

    private static Map<String, Object> moment(BackendServer s, BackendServer.Call c, Map<String, Object> m) throws BackendServer.Refused {
        Map<String, Object> d = item(c, user(s, (Integer) m.get("user_id")));
        d.putAll(m);
        Set<Integer> who = likes.getOrDefault((Integer) m.get("moment_id"), Set.of());
        d.put("like_num", who.size());
        d.put("comment_num", commentsOf((Integer) m.get("moment_id")).size());
        d.put("is_liked", c.user != null && who.contains(c.user.get("user_id")) ? 1 : 0);
        d.put("images", List.of());
        d.put("thumb_images", List.of());
        d.put("show_comment", 1);
        d.put("online_status", String.valueOf(d.get("online_status")));
        d.put("show_online", 1);
        d.put("moment_type", 1);
        return d;
    }

    private static Map<String, Object> momentById(int id) throws BackendServer.Refused {
        for (Map<String, Object> m : moments) {
            if ((Integer) m.get("moment_id") == id) return m;
        }
        throw new BackendServer.Refused(300001, "动态不存在");
    }

    private static Map<String, Object> commentById(int id) throws BackendServer.Refused {
        for (Map<String, Object> r : comments) {
            if ((Integer) r.get("comment_id") == id) return r;
        }
        throw new BackendServer.Refused(300003, "评论不存在");
    }

    /** The comments of a moment, newest first. */
    private static List<Map<String, Object>> commentsOf(int momentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if ((Integer) comments.get(i).get("moment_id") == momentId) out.add(comments.get(i));
        }
        return out;
    }

    private static Map<String, Object> user(BackendServer s, int id) throws BackendServer.Refused {
        Map<String, Object> u = s.users.get(id);
        if (u == null) throw new BackendServer.Refused(200001, "用户不存在");
        return u;
    }

    /** The public fields of a user as the list beans read them, seen by the caller. */
    private static Map<String, Object> item(BackendServer.Call c, Map<String, Object> u) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : List.of("user_id", "nick_name", "gender", "age", "city", "avatar", "role", "is_vip",
                "self_intro", "charm_value", "rich_value", "coin_setting", "video_coin_setting", "online_status", "online")) {
            if (u.get(k) != null) d.put(k, u.get(k) instanceof Number ? num(u.get(k)) : u.get(k));
        }
        d.put("charm_value", String.valueOf(num(u.get("charm_value"))));
        d.put("rich_value", String.valueOf(num(u.get("rich_value"))));
        d.put("user_profile_id", String.valueOf(u.get("user_id")));
        d.put("profile_id", String.valueOf(u.get("user_id")));
        d.put("im_account", String.valueOf(u.get("user_id")));
        d.put("show_online", 1);
        Integer me = c.user == null ? null : (Integer) c.user.get("user_id");
        d.put("is_followed", me != null && follows.getOrDefault(me, Set.of()).contains(u.get("user_id")) ? 1 : 0);
        String remark = me == null ? null : remarks.getOrDefault(me, Map.of()).get(u.get("user_id"));
        if (remark != null) d.put("remark_name", remark);
        return d;
    }

    private static List<Map<String, Object>> items(BackendServer s, BackendServer.Call c, Set<Integer> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : ids) {
            if (s.users.get(id) != null) list.add(item(c, s.users.get(id)));
        }
        return list;
    }

    private static Set<Integer> fans(BackendServer s, Integer id) {
        Set<Integer> out = new LinkedHashSet<>();
        for (Map.Entry<Integer, Set<Integer>> e : follows.entrySet()) {
            if (e.getValue().contains(id)) out.add(e.getKey());
        }
        return out;
    }

    /** Hosts (role 2) or other users, with the search drawer's filters (age "a-b", online "1"). */
    private static List<Map<String, Object>> userList(BackendServer s, BackendServer.Call c, boolean hosts) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] age = c.param("age").split("-");
        for (Map<String, Object> u : s.users.values()) {
            if (u == c.user || (num(u.get("role")) == 2) != hosts) continue;
            if (age.length == 2 && (num(u.get("age")) < Long.parseLong(age[0]) || num(u.get("age")) > Long.parseLong(age[1]))) continue;
            if (c.param("online").equals("1") && num(u.get("online_status")) != 1) continue;
            list.add(item(c, u));
        }
        return list;
    }

    /** The gift kinds the gift panel offers, by id. */
    private static Map<Object, Object> kinds(BackendServer s, BackendServer.Call c) throws BackendServer.Refused {
        Map<Object, Object> names = new HashMap<>();
        for (Object g : (List<?>) ((Map<?, ?>) s.handlers.get("/message/v1_2_8/gift/list").handle(c)).get("gift_list")) {
            names.put(((Map<?, ?>) g).get("id"), g);
        }
        return names;
    }

    /** The gifts this user got, one entry a kind: those seeded with the user, then those sent to the user. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> received(BackendServer s, BackendServer.Call c, Map<String, Object> u) throws BackendServer.Refused {
        Map<Object, Map<String, Object>> wall = new LinkedHashMap<>();
        for (Object g : (List<?>) u.getOrDefault("gifts", List.of())) {
            wall.put(((Map<?, ?>) g).get("gift_name"), new LinkedHashMap<>((Map<String, Object>) g));
        }
        Map<Object, Object> kinds = kinds(s, c);
        synchronized (Gifts.class) {
            for (Map<String, Object> sent : Gifts.SENT) {
                Map<?, ?> kind = (Map<?, ?>) kinds.get(sent.get("gift_id"));
                if (kind == null || !sent.get("chat_user_id").equals(u.get("user_id"))) continue;
                Map<String, Object> g = wall.computeIfAbsent(kind.get("name"), k -> new LinkedHashMap<>(Map.of("gift_name", k,
                        "gift_img", String.valueOf(kind.get("image_host")) + kind.get("icon"), "gift_num", 0, "gift_coin", kind.get("coin"))));
                g.put("gift_num", num(g.get("gift_num")) + num(sent.get("gift_num")));
            }
        }
        return new ArrayList<>(wall.values());
    }

    private static Map<String, Object> page(BackendServer.Call c, List<Map<String, Object>> all) {
        int page = Math.max(1, c.intParam("page"));
        int from = Math.min(all.size(), (page - 1) * 20);
        return Map.of("list", all.subList(from, Math.min(all.size(), from + 20)));
    }

    private static Map<String, Object> entrance(BackendServer s, String type, String name) {
        return Map.of("type", type, "name", name, "img", s.baseUrl() + "/app-media/entrance/" + type + ".png");
    }

    /** A plain picture beside this class (PATH.png): a solid shape, some carrying their word. */
    static byte[] picture(String path) {
        try (java.io.InputStream in = Discover.class.getResourceAsStream(path + ".png")) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> option(String title, String type, String... values) {
        List<Map<String, Object>> opts = new ArrayList<>();
        for (String v : values) opts.add(Map.of("name", v, "value", v, "selected", 0));
        return Map.of("title", title, "type", type, "option", opts);
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }
}
