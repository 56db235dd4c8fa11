// Stands in for the app's servers (part of the local stand-in server): accounts, codes, VIP time and the share program.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * UserNetWorkService's account calls against the stored users (salted password hashes, one login
 * token per user, which logout drops), the SMS codes (kept in the server log in place of an SMS),
 * the ad-free time of a device and the device share program (points, cash-outs).
 */
final class UserApi {
    private static final String[] HIDDEN = {"salt", "pwd_hash", "points_log", "invited_by", "token", "device"};
    private final Store store;
    private final Random random = new Random();

    UserApi(Store store) {
        this.store = store;
    }

    void register(Map<String, HttpApi.Route> r) {
        r.put("api.php/user/login", this::login);
        r.put("api.php/user/register", this::registerUser);
        r.put("api.php/user/getMobileCode", q -> sendCode(q.str("mobile"), false));
        r.put("api.php/user/getRetrievePwdCode", q -> sendCode(q.str("mobile"), true));
        r.put("api.php/user/retrievePwd", q -> {
            JsonObject u = Store.find(store.users, "user_phone", q.str("user_name"));
            if (u == null || !codeMatches(q)) {
                return Req.fail(400, u == null ? "账号不存在" : "验证码错误");
            }
            setPassword(u, q.str("user_pwd"));
            return Req.ok("密码已重置");
        });
        r.put("api.php/user/logout", q -> loggedIn(q, u -> {
            u.remove("token");
            return Req.ok("已退出登录");
        }));
        r.put("api.php/user/getUserInfo", q -> loggedIn(q, u -> Req.ok(view(u))));
        r.put("api.php/user/info_update", q -> loggedIn(q, u -> {
            for (String k : new String[]{"user_nick_name", "user_email", "user_qq", "user_weixin", "user_alipay", "alipay_name"}) {
                u.addProperty(k, q.str(k));
            }
            return Req.ok("修改成功");
        }));
        r.put("api.php/user/pwd_update", q -> loggedIn(q, u -> {
            if (!hash(u, q.str("old_pwd")).equals(u.get("pwd_hash").getAsString())) {
                return Req.fail(400, "原密码错误");
            }
            if (!q.str("new_pwd").equals(q.str("new_pwd2")) || q.str("new_pwd").length() < 6) {
                return Req.fail(400, "两次输入的新密码不一致或少于6位");
            }
            setPassword(u, q.str("new_pwd"));
            u.remove("token");
            return Req.ok("密码已修改，请重新登录");
        }));
        r.put("api.php/user/pointsRecord", q -> loggedIn(q, u -> Req.ok(u.has("points_log") ? u.get("points_log") : new JsonArray())));
        r.put("api.php/user/invitation", q -> loggedIn(q, u -> invite(u, q.str("invitation_code"))));
        r.put("api.php/user/invitationRecord", q -> loggedIn(q, u -> {
            JsonArray out = new JsonArray();
            for (JsonObject other : store.users) {
                if (other.has("invited_by") && other.get("invited_by").getAsInt() == u.get("user_id").getAsInt()) {
                    out.add(view(other));
                }
            }
            return Req.ok(out);
        }));
        r.put("api.php/user/cashRecord", q -> loggedIn(q, u -> Req.ok(share(q.deviceId()).get("cash"))));
        r.put("api.php/provide/vip_query", this::vipQuery);
        r.put("api.php/provide/vip_compute", q -> {
            String device = q.deviceId();
            synchronized (store) {
                long now = System.currentTimeMillis();
                long until = Math.max(now, store.vipUntil.getOrDefault(device, 0L));
                store.vipUntil.put(device, until + store.seed.get("vip_reward_seconds").getAsLong() * 1000);
            }
            return vipQuery(q);
        });
        r.put("api.php/provide/share_list", q -> Req.ok(share(q.str("share_id")).get("invited")));
        r.put("api.php/provide/generalization_info", q -> {
            JsonObject s = share(q.str("share_id"));
            JsonObject out = new JsonObject();
            out.add("point", s.get("point"));
            out.addProperty("number", s.getAsJsonArray("invited").size());
            return Req.ok(out);
        });
        r.put("api.php/provide/cash_list", q -> Req.ok(share(q.str("share_id")).get("cash")));
        r.put("api.php/provide/generalization_cash", this::cash);
        r.put("share", this::sharePage);
    }

    /** Runs action for the user of the request's token, or refuses. */
    private JsonObject loggedIn(Req q, java.util.function.Function<JsonObject, JsonObject> action) {
        JsonObject u = q.user();
        if (u == null) {
            return Req.fail(401, "登录已失效，请重新登录");
        }
        synchronized (store) {
            return action.apply(u);
        }
    }

    private static String hash(JsonObject u, String password) {
        return ServerCrypto.passwordHash(u.get("salt").getAsString(), password);
    }

    private void setPassword(JsonObject u, String password) {
        u.addProperty("salt", Integer.toHexString(random.nextInt(0x10000)));
        u.addProperty("pwd_hash", hash(u, password));
    }

    /** A user in the User shape, without the password fields; an unset profile field is "". */
    static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String k : HIDDEN) {
            v.remove(k);
        }
        for (String k : new String[]{"user_portrait", "user_email", "user_qq", "user_weixin", "user_alipay", "alipay_name"}) {
            if (!v.has(k)) {
                v.addProperty(k, "");
            }
        }
        return v;
    }

    private JsonObject login(Req q) {
        JsonObject u = Store.find(store.users, "user_phone", q.str("user_phone"));
        if (u == null || !hash(u, q.str("user_pwd")).equals(u.get("pwd_hash").getAsString())) {
            return Req.fail(400, "账号或密码错误");
        }
        synchronized (store) {
            // A valid token stays, so a second login (the re-check before a password change) keeps
            // the first one working. The device is remembered for the chat's names.
            if (!u.has("token") || ServerCrypto.jwtSubject(u.get("token").getAsString()) == null) {
                u.addProperty("token", ServerCrypto.jwt("user:" + u.get("user_id").getAsInt(), 30L * 24 * 3600));
            }
            for (JsonObject other : store.users) {
                if (other.has("device") && q.deviceId().equals(other.get("device").getAsString())) {
                    other.remove("device");
                }
            }
            u.addProperty("device", q.deviceId());
            JsonObject v = view(u);
            v.add("token", u.get("token"));
            return Req.ok(v);
        }
    }

    private JsonObject registerUser(Req q) {
        String phone = q.str("user_phone");
        if (!phone.matches("1\\d{10}") || q.str("user_pwd").length() < 6) {
            return Req.fail(400, "手机号或密码格式有误");
        }
        synchronized (store) {
            if (Store.find(store.users, "user_phone", phone) != null) {
                return Req.fail(400, "该手机号已注册");
            }
            if (!codeMatches(q)) {
                return Req.fail(400, "验证码错误");
            }
            JsonObject u = new JsonObject();
            u.addProperty("user_id", store.users.stream().mapToInt(x -> x.get("user_id").getAsInt()).max().orElse(0) + 1);
            u.addProperty("user_phone", phone);
            u.addProperty("user_nick_name", "用户" + phone.substring(7));
            u.addProperty("user_reg_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            u.addProperty("invitation_code", Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase());
            u.addProperty("user_points", 0);
            setPassword(u, q.str("user_pwd"));
            store.users.add(u);
            store.codes.remove(phone);
        }
        return Req.ok("注册成功");
    }

    /** Makes a 6-digit code for a phone; the SMS is written to the server log. */
    private JsonObject sendCode(String phone, boolean mustExist) {
        JsonObject v = new JsonObject();
        if (!phone.matches("1\\d{10}") || mustExist && Store.find(store.users, "user_phone", phone) == null) {
            v.addProperty("code", 400);
            v.addProperty("msg", mustExist ? "账号不存在" : "手机号格式有误");
            return v;
        }
        String key = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (store) {
            store.codes.put(phone, new String[]{key, code});
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        store.log("sms", sms);
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        v.addProperty("code", 200);
        v.addProperty("msg", "验证码已发送");
        v.add("data", data);
        return v;
    }

    private boolean codeMatches(Req q) {
        String[] sent = store.codes.get(q.str("user_phone").isEmpty() ? q.str("user_name") : q.str("user_phone"));
        return sent != null && sent[0].equals(q.str("verify_key")) && sent[1].equals(q.str("mobile_code"));
    }

    /** Uses another user's invitation code, once per user: both get points. */
    private JsonObject invite(JsonObject u, String code) {
        JsonObject inviter = Store.find(store.users, "invitation_code", code);
        if (u.has("invited_by")) {
            return Req.fail(400, "已填写过邀请码");
        }
        if (inviter == null || inviter == u) {
            return Req.fail(400, "邀请码无效");
        }
        u.add("invited_by", inviter.get("user_id"));
        addPoints(inviter, "邀请好友", 50);
        addPoints(u, "填写邀请码", 20);
        return Req.ok("邀请成功");
    }

    private JsonObject vipQuery(Req q) {
        if (!ServerCrypto.hex("MD5", q.str("timestamp")).equals(q.str("random_value"))) {
            return Req.fail(403, "校验失败");
        }
        long left = (store.vipUntil.getOrDefault(q.deviceId(), 0L) - System.currentTimeMillis()) / 1000;
        JsonObject vip = new JsonObject();
        vip.addProperty("is_vip", left > 0 ? 1 : 0);
        vip.addProperty("vip_time", Math.max(0, left));
        return Req.ok(vip);
    }

    /** The share record of a device: points, the people it invited, its cash-outs. */
    private JsonObject share(String device) {
        synchronized (store) {
            JsonObject shares = store.seed.has("shares") ? store.seed.getAsJsonObject("shares") : new JsonObject();
            store.seed.add("shares", shares);
            if (!shares.has(device)) {
                JsonObject s = new JsonObject();
                s.addProperty("point", 0);
                s.add("invited", new JsonArray());
                s.add("cash", new JsonArray());
                shares.add(device, s);
            }
            return shares.getAsJsonObject(device);
        }
    }

    /** The page a share QR code opens: counts the visit for the sharing device (10 points) and links the app. */
    private HttpApi.Raw sharePage(Req q) {
        String device = q.str("share_id");
        if (device.isEmpty()) {
            return HttpApi.Raw.text(404, "no share");
        }
        JsonObject s = share(device);
        synchronized (store) {
            JsonObject visit = new JsonObject();
            visit.addProperty("name", "访客" + (s.getAsJsonArray("invited").size() + 1));
            visit.addProperty("tips", "通过分享链接访问");
            visit.addProperty("share_time", System.currentTimeMillis() / 1000);
            s.getAsJsonArray("invited").add(visit);
            s.addProperty("point", s.get("point").getAsInt() + 10);
        }
        String app = store.seed.getAsJsonObject("version").get("app_url").getAsString();
        return new HttpApi.Raw(200, "text/html; charset=utf-8",
                ("<html><body><a href=\"" + app + "\">下载应用</a></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Cashes 100 points per yuan out to the given account. */
    private JsonObject cash(Req q) {
        JsonObject s = share(q.str("share_id"));
        synchronized (store) {
            int point = s.get("point").getAsInt();
            if (point < 100 || q.str("alipay").isEmpty()) {
                return Req.fail(400, point < 100 ? "积分不足100，无法提现" : "请填写收款账号");
            }
            JsonObject c = new JsonObject();
            c.addProperty("cash_money", point / 100.0);
            c.addProperty("cash_point", point);
            c.addProperty("cash_status", 0);
            c.addProperty("cash_time", System.currentTimeMillis() / 1000);
            s.getAsJsonArray("cash").add(c);
            s.addProperty("point", 0);
        }
        return Req.ok("提现申请已提交");
    }

    private void addPoints(JsonObject u, String type, int points) {
        u.addProperty("user_points", u.get("user_points").getAsDouble() + points);
        if (!u.has("points_log")) {
            u.add("points_log", new JsonArray());
        }
        JsonObject log = new JsonObject();
        log.addProperty("plog_id", String.valueOf(store.nextId()));
        log.addProperty("plog_type", type);
        log.addProperty("plog_points", "+" + points);
        log.addProperty("plog_time", System.currentTimeMillis() / 1000);
        u.getAsJsonArray("points_log").add(log);
    }
}
