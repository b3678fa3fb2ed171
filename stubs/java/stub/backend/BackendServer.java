package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.jaldaro.app.callback.AESEncrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own backend (its HTTP API), which can't be had here. One small in-memory
 * server on 127.0.0.1 in the app's protocol: {"ret":0,"result":0,"res_info":"","data":"<AES text>"},
 * or ret 1 with an error code in result. Accounts log in by phone and SMS code (the code is printed
 * to the log, as an SMS would carry it) or by password; the Authorization header names the user.
 * Seeded users come from users.json beside this class. Paths without a handler answer ret 0 with
 * an empty object (or an empty list for the paths that the app reads as a list).
 */
public final class BackendServer {

    public interface Handler {
        Object handle(Call call) throws Refused;
    }

    /** A refused request: answered with ret 1, the error code and its message. */
    public static final class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path, its params (query, form or JSON body) and the logged-in user. */
    public final class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, Object> user;

        Call(String path, Map<String, String> params, Map<String, Object> user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public Map<String, Object> me() throws Refused {
            if (user == null) throw new Refused(99999, "请重新登录");
            return user;
        }
    }

    private static final Set<String> LIST_PATHS = new TreeSet<>(List.of(
            "/setting/app_menu", "/user/profile/photo_album", "/user/v1_2_2/select_option"));

    /** Paid requests, which an account in youth mode may not make. */
    private static final Set<String> PAID_PATHS = new TreeSet<>(List.of(
            "/index/call", "/index/call_video", "/index/v1_2_2/call/match", "/message/v1_1_0/quick_call",
            "/message/v1_1_0/gift/send", "/coin/order/create", "/vip/order/create"));

    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Handler> handlers = new HashMap<>();
    final Map<String, Integer> hits = new HashMap<>();
    final Random random = new Random();
    private HttpServer server;
    private int nextUserId = 20001;

    public BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("users.json");
        List<Map<String, Object>> seeded = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        for (Map<String, Object> u : seeded) {
            u.put("user_id", ((Number) u.get("user_id")).intValue());
            users.put((Integer) u.get("user_id"), u);
            fresh(u);
        }
        Accounts.register(this);
        Settings.register(this);
        Discover.register(this);
        Messages.register(this);
        Gifts.register(this);
        Calls.register(this);
        CallRecords.register(this);
        Money.register(this);
        Profile.register(this);
        Engage.register(this);
    }

    /** Starts on a free port of 127.0.0.1. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Signs a user in as a finished login would (for tests that begin logged in): the login reply. */
    public synchronized Map<String, Object> signIn(String phone) {
        Map<String, Object> u = Accounts.byPhone(this, phone);
        if (u == null) {
            u = newUser(phone);
            u.put("gender", 1);
            u.put("fix_profile", 0);
        }
        return Accounts.loginReply(this, u);
    }

    /** An operator bans the account of this phone for this reason; its home queue then shows the ban. */
    public synchronized void ban(String phone, String reason) {
        Accounts.byPhone(this, phone).put("prohibit", reason);
    }

    /** The last code sent to this phone, as the SMS would show it. */
    public String smsCode(String phone) {
        return captchas.get(phone);
    }

    /** How many requests this path has had. */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** The stored account of this phone, or null. */
    public synchronized Map<String, Object> user(String phone) {
        return Accounts.byPhone(this, phone);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    Map<String, Object> newUser(String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        int id = nextUserId++;
        u.put("user_id", id);
        u.put("phone", phone);
        u.put("nick_name", "user" + id);
        u.put("gender", -1);
        u.put("avatar", "");
        u.put("role", 1);
        u.put("is_vip", 0);
        u.put("total_coin", 0);
        u.put("fix_profile", 1);
        fresh(u);
        users.put(id, u);
        return u;
    }

    /** What a new account has: no VIP, online and location shown, free chat, its ID and invite link. */
    private static void fresh(Map<String, Object> u) {
        u.putIfAbsent("user_profile_id", String.valueOf(u.get("user_id")));
        u.putIfAbsent("invite_link", "https://h5.app.example/invite?code=" + u.get("user_id"));
        u.putIfAbsent("vip_expire_date", "");
        u.putIfAbsent("show_online", 1);
        u.putIfAbsent("show_location", 1);
        u.putIfAbsent("chat_coin_setting", 0);
        u.putIfAbsent("coin_setting", 0);
        u.putIfAbsent("video_coin_setting", 0);
    }

    String login(Map<String, Object> user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, (Integer) user.get("user_id"));
        return token;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            Map<String, Object> json = gson.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
            for (Map.Entry<String, Object> e : json.entrySet()) {
                Object v = e.getValue();
                params.put(e.getKey(), String.valueOf(v));
            }
        } else if ("PUT".equals(ex.getRequestMethod())) {
            params.put("body", Base64.getEncoder().encodeToString(body));
        } else {
            parseForm(text, params);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Integer uid = auth == null ? null : tokens.get(auth.replace("Bearer ", "").trim());
        Call call = new Call(path, params, uid == null ? null : users.get(uid));
        Map<String, Object> reply = new LinkedHashMap<>();
        Object data = null;
        try {
            if (call.user != null && PAID_PATHS.contains(path) && Calls.num(call.user, "teen_status") == 1) {
                throw new Refused(500001, "青少年模式下无法使用该功能");
            }
            Handler h = handlers.getOrDefault(path, handlers.get(ex.getRequestMethod()));
            data = h != null ? h.handle(call) : LIST_PATHS.contains(path) ? new ArrayList<>() : new HashMap<>();
            reply.put("ret", 0);
            reply.put("result", 0);
            reply.put("res_info", "");
            reply.put("data", encrypt(gson.toJson(data)));
        } catch (Refused r) {
            reply.put("ret", 1);
            reply.put("result", r.code);
            reply.put("res_info", r.getMessage());
        }
        byte[] out = data instanceof byte[] ? (byte[]) data : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AESEncrypt.key().getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
