package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: sign-up, login, session, password, account deletion and profile endpoints. */
final class Accounts {

    private Accounts() {
    }

    static void register(BackendServer s) {
        s.on("/auth/captcha/get", c -> {
            String phone = c.param("phone");
            if (phone.length() != 11) throw new BackendServer.Refused(100001, "手机号格式错误");
            String code = String.valueOf(1000 + s.random.nextInt(9000));
            s.captchas.put(phone, code);
            // Unlike a real SMS backend, nothing is texted: the four-digit code only goes to
            // standard output.
            System.out.println("[backend] SMS to " + phone + ": " + code);
            return new LinkedHashMap<>();
        });
        s.on("/auth/phone/check", c -> Map.of("is_register", byPhone(s, c.param("phone")) == null ? 0 : 1));
        s.on("/auth/captcha/check", c -> {
            checkCode(s, c.param("phone"), c.param("captcha"));
            Map<String, Object> u = byPhone(s, c.param("phone"));
            return loginReply(s, u == null ? s.newUser(c.param("phone")) : u);
        });
        s.on("/auth/password/login", c -> {
            Map<String, Object> u = byPhone(s, c.param("account"));
            if (u == null || !c.param("password").equals(u.get("password"))) {
                throw new BackendServer.Refused(100003, "账号或密码错误");
            }
            return loginReply(s, u);
        });
        s.on("/auth/quick", c -> {
            throw new BackendServer.Refused(100004, "本机号码登录不可用");
        });
        s.on("/auth/social", c -> {
            throw new BackendServer.Refused(100004, "第三方登录不可用");
        });
        s.on("/auth/password/set", c -> {
            String password = c.param("new_password");
            if (password.isEmpty() || !password.equals(c.param("confirm_password"))) {
                throw new BackendServer.Refused(100005, "两次输入的密码不一致");
            }
            c.me().put("password", password);
            return new LinkedHashMap<>();
        });
        // a code checked for another purpose (youth mode's forgotten password) yields a secret
        // that the follow-up request must carry
        s.on("/auth/captcha/common/check", c -> {
            checkCode(s, c.param("phone"), c.param("captcha"));
            String secret = Long.toHexString(s.random.nextLong());
            c.me().put("captcha_secret", secret);
            return Map.of("captcha_secret", secret);
        });
        // account deletion: option 1 applies (the account waits for deletion), option 0 takes
        // the application back; the home screen offers the undo while one is pending
        s.on("/auth/v1_1_8/cancel_apply", c -> {
            Map<String, Object> me = c.me();
            boolean pending = me.remove("cancel_pending") != null;
            if (c.intParam("option") == 1) me.put("cancel_pending", 1);
            return Map.of("result", c.intParam("option") == 1 || pending ? 1 : 0);
        });
        s.on("/index/pop_detail", c -> c.me().containsKey("cancel_pending")
                ? Map.of("cancel_info", "你的账号正在注销中，确定撤销注销申请吗？") : new LinkedHashMap<>());
        s.on("/auth/phone/bind", c -> {
            checkCode(s, c.param("phone"), c.param("captcha"));
            c.me().put("phone", c.param("phone"));
            return new LinkedHashMap<>();
        });
        s.on("/auth/social/bind_info", c -> {
            Map<String, Object> me = c.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] p : new String[][]{{"weixin", "微信"}, {"qq", "QQ"}}) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("provider", p[0]);
                item.put("name", p[1]);
                item.put("icon", "");
                item.put("is_bind", me.get("openid_" + p[0]) == null ? 0 : 1);
                list.add(item);
            }
            return Map.of("list", list);
        });
        s.on("/auth/logout", c -> {
            s.tokens.values().remove(c.me().get("user_id"));
            return new LinkedHashMap<>();
        });
        s.on("/user/my_profile", c -> c.me());
        s.on("/user/profile/modify", c -> {
            Map<String, Object> me = c.me();
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (!e.getKey().equals("user_id")) me.put(e.getKey(), e.getValue());
            }
            // 0 woman, 1 man; a new account has chosen none (-1) until it finishes its profile
            if (Calls.num(me, "gender") >= 0) me.put("fix_profile", 0);
            return me;
        });
    }

    static Map<String, Object> byPhone(BackendServer s, String phone) {
        for (Map<String, Object> u : s.users.values()) {
            if (phone.equals(u.get("phone"))) return u;
        }
        return null;
    }

    private static void checkCode(BackendServer s, String phone, String code) throws BackendServer.Refused {
        if (code.isEmpty() || !code.equals(s.captchas.get(phone))) {
            throw new BackendServer.Refused(100002, "验证码错误");
        }
        s.captchas.remove(phone);
    }

    static Map<String, Object> loginReply(BackendServer s, Map<String, Object> u) {
        Map<String, Object> im = new LinkedHashMap<>();
        im.put("im_account", String.valueOf(u.get("user_id")));
        im.put("im_token", "rong-" + u.get("user_id"));
        im.put("wildfire_im_token", "wf-" + u.get("user_id"));
        im.put("agora_rtm_token", "rtm-" + u.get("user_id"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("token", s.login(u));
        reply.put("fix_profile", u.getOrDefault("fix_profile", 0));
        reply.put("im_info", im);
        reply.put("user_info", u);
        return reply;
    }
}
