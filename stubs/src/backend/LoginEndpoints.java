/*
 * Local backend stand-in: accounts. Login (password checked against users.json, session cookies
 * b / p / t / at / n set and the session kept in "sessions"), the account check, register, QQ
 * login, my info and its edits (nickname, gender, password, email, phone, avatar), binding and
 * unbinding third parties, and the message-centre count. Passwords arrive as lower-case MD5 hex;
 * a seeded account keeps its plain "password", a registered or changed one its "passwordHash".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.UUID;

final class LoginEndpoints implements Endpoints {

    private static final String APPS = "/mobile/apps/apps.php";
    private static final String APP = "m.videoapp.example";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on(APP, APPS, "module=login", this::login);
        router.on("www.videoapp.example", "/bus/urs/usercheck.php", "metadata", this::userCheck);
        router.on("*", APPS, "module=register&func=register", this::registerAccount);
        router.on("*", APPS, "module=register&func=bindThird", this::bindThird);
        router.on("m.videosite.example", APPS, "module=qq&func=appLogin", this::qqAppLogin);
        router.on("m.videosite.example", APPS, "module=qq&func=appCallback", this::qqAppCallback);
        router.on(APP, APPS, "module=qq&func=session", this::qqSession);
        router.on(APP, APPS, "module=user&func=myInfo", this::myInfo);
        router.on(APP, APPS, "module=user&func=checkNickname", this::checkNickname);
        router.on(APP, APPS, "module=user&func=editNickname", this::editNickname);
        router.on(APP, APPS, "module=user&func=editGender", this::editGender);
        router.on(APP, APPS, "module=user&func=editPassword", this::editPassword);
        router.on(APP, APPS, "module=user&func=bindEmail", this::bindEmail);
        router.on(APP, APPS, "module=user&func=bindPhone", this::bindPhone);
        router.on(APP, APPS, "module=user&func=unbindThird", this::unbindThird);
        router.on(APP, APPS, "module=user&func=uploadAvatar", this::uploadAvatar);
        router.on(APP, APPS, "module=message&func=count", this::messageCount);
        router.on("img.example", "/avatar/*", this::avatar);
    }

    // ---------------------------------------------------------------- login and sessions

    private Response login(Request r) {
        String account = r.param("account", "").trim();
        JsonObject user = findByAccount(account);
        if (account.isEmpty() || user == null) {
            return Response.code(-2, "账号不存在", null);
        }
        if (!passwordMatches(user, r.param("password", ""))) {
            return Response.code(-1, "账号或密码错误", null);
        }
        return withSession(r, user, "登录成功");
    }

    /**
     * {"code":0,"msg":msg,"user":{...}} with the cookies of a new session of user, for the site of
     * the host asked (m.videoapp.example: .videoapp.example).
     */
    private Response withSession(Request r, JsonObject user, String msg) {
        String bid = str(user, "bid");
        String at = UUID.randomUUID().toString().replace("-", "");
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject session = new JsonObject();
        session.addProperty("b", bid);
        session.addProperty("at", at);
        session.addProperty("t", t);
        store.array("sessions").add(session);

        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        o.add("user", loginUser(user));
        String domain = r.host.substring(r.host.indexOf('.'));
        return Response.json(o).cookie("b", bid, domain).cookie("at", at, domain).cookie("t", t, domain)
                .cookie("p", Sessions.md5(bid + at).substring(0, 16), domain)
                .cookie("n", encode(str(user, "nickname")), domain);
    }

    /** The "user" object of a login reply, as UserInfo reads it. */
    static JsonObject loginUser(JsonObject user) {
        JsonObject u = new JsonObject();
        u.addProperty("bid", str(user, "bid"));
        u.addProperty("nickname", str(user, "nickname"));
        u.addProperty("email", str(user, "email"));
        u.addProperty("gender", str(user, "gender"));
        u.addProperty("thumbFileName", str(user, "userPic"));
        u.addProperty("normal", str(user, "userPic"));
        u.addProperty("sid", str(user, "sid"));
        return u;
    }

    private Response userCheck(Request r) {
        String account;
        try {
            account = str(JsonParser.parseString(r.param("metadata")).getAsJsonObject(), "email").trim();
        } catch (RuntimeException e) {
            return Response.code(-1, "参数错误", null);
        }
        JsonObject user = account.isEmpty() ? null : findByAccount(account);
        JsonObject o = new JsonObject();
        o.addProperty("code", user == null ? "6001" : "6002");
        o.addProperty("bid", user == null ? "" : str(user, "bid"));
        o.addProperty("msg", user == null ? "账号可以使用" : "账号已存在");
        return Response.json(o);
    }

    /** encode=1: the password is already the MD5 hex the login sends. */
    private Response registerAccount(Request r) {
        String account = r.param("account", "").trim();
        String password = r.param("password", "");
        String nickname = r.param("nickname", "").trim();
        if (account.isEmpty() || password.isEmpty() || nickname.isEmpty()) {
            return Response.code(-1, "账号、密码和昵称都不能为空", null);
        }
        if (findByAccount(account) != null) {
            return Response.code(6002, "账号已存在", null);
        }
        if (Store.find(store.array("users"), "nickname", nickname) != null) {
            return Response.code(-1, "昵称已被使用", null);
        }
        JsonObject user = newUser(nickname);
        user.addProperty("account", account);
        user.addProperty("passwordHash", password);
        user.addProperty("gender", r.intParam("gender", 0));
        user.addProperty("tags", r.param("tag", ""));
        user.addProperty("games", r.param("game", ""));
        JsonObject data = new JsonObject();
        data.addProperty("bid", str(user, "bid"));
        data.addProperty("account", account);
        data.addProperty("password", password);
        return Response.ok(data);
    }

    // ---------------------------------------------------------------- QQ login

    private Response qqAppLogin(Request r) {
        if (r.param("appId", "").isEmpty()) {
            return Response.code(-1, "应用未登记", null);
        }
        return Response.ok(null);
    }

    /**
     * The account bound to the QQ openid; a first QQ login makes one. Its session is the account
     * site's: a redirect with a one-time ticket to m.videoapp.example sets the cookies there.
     */
    private Response qqAppCallback(Request r) {
        String openid = r.param("openid", "");
        if (r.param("appId", "").isEmpty() || openid.isEmpty() || r.param("access_token", "").isEmpty()) {
            return Response.code(-1, "QQ授权失败", null);
        }
        JsonObject user = findBound("qq", openid);
        if (user == null) {
            user = newUser("QQ用户" + (store.array("users").size() + 1));
            setBound(user, "qq", openid);
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        store.object("qq_tickets").addProperty(ticket, str(user, "bid"));
        return Response.redirect("http://" + APP + APPS + "?module=qq&func=session&ticket=" + ticket);
    }

    private Response qqSession(Request r) {
        JsonElement bid = store.object("qq_tickets").remove(r.param("ticket", ""));
        JsonObject user = bid == null ? null : findByBid(bid.getAsString());
        return user == null ? Response.code(-1, "QQ授权失败", null) : withSession(r, user, "登录成功");
    }

    // ---------------------------------------------------------------- my info and its edits

    private Response myInfo(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        if (user == null) {
            return Response.code(-1, "用户不存在", null);
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"bid", "nickname", "userPic", "email", "phone"}) {
            d.addProperty(k, str(user, k));
        }
        d.addProperty("gender", user.has("gender") ? user.get("gender").getAsInt() : 0);
        d.addProperty("bindQQ", isBound(user, "qq"));
        d.addProperty("bindWeChat", isBound(user, "weChat"));
        d.addProperty("bindWeibo", isBound(user, "weibo"));
        d.addProperty("resetPassword", user.has("password") || user.has("passwordHash"));
        JsonObject zone = Store.find(store.array("zone_users"), "bid", str(user, "bid"));
        d.addProperty("des", zone == null ? "" : str(zone, "des"));
        d.addProperty("userType", zone == null || !zone.has("userType") ? 0 : zone.get("userType").getAsInt());
        int fans = 0;
        int idols = 0;
        for (JsonElement e : store.array("zone_follows")) {
            JsonObject f = e.getAsJsonObject();
            fans += str(f, "idol").equals(str(user, "bid")) ? 1 : 0;
            idols += str(f, "fan").equals(str(user, "bid")) ? 1 : 0;
        }
        d.addProperty("fansCount", fans);
        d.addProperty("idolCount", idols);
        JsonObject income = Store.find(store.array("zone_income"), "bid", str(user, "bid"));
        d.addProperty("benefit", income == null || !income.has("monthTotal") ? "0" : income.get("monthTotal").getAsString());
        return Response.ok(d);
    }

    private Response checkNickname(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        String refusal = nicknameRefusal(user, r.param("nickname", "").trim());
        return refusal == null ? Response.ok(null) : Response.code(-1, refusal, null);
    }

    private Response editNickname(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        String nickname = r.param("nickname", "").trim();
        String refusal = nicknameRefusal(user, nickname);
        if (refusal != null) {
            return Response.code(-1, refusal, null);
        }
        user.addProperty("nickname", nickname);
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "修改成功");
        o.addProperty("nickname", nickname);
        return Response.json(o);
    }

    private String nicknameRefusal(JsonObject user, String nickname) {
        if (user == null) {
            return "用户不存在";
        }
        if (nickname.isEmpty() || nickname.length() > 16) {
            return "昵称需为1到16个字";
        }
        JsonObject other = Store.find(store.array("users"), "nickname", nickname);
        return other != null && other != user ? "该昵称已被使用" : null;
    }

    private Response editGender(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        int gender = r.intParam("gender", 0);
        if (user == null || (gender != 1 && gender != 2)) {
            return Response.code(-1, user == null ? "用户不存在" : "性别不正确", null);
        }
        user.addProperty("gender", gender);
        return Response.ok(null);
    }

    /** The old password must match, unless the account never had one. */
    private Response editPassword(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        String newPassword = r.param("newPassword", "");
        if (user == null) {
            return Response.code(-1, "用户不存在", null);
        }
        boolean hasPassword = user.has("password") || user.has("passwordHash");
        if (hasPassword && !passwordMatches(user, r.param("oldPassword", ""))) {
            return Response.code(-1, "原密码错误", null);
        }
        if (!newPassword.matches("[0-9a-f]{32}")) {
            return Response.code(-1, "新密码不正确", null);
        }
        user.remove("password");
        user.addProperty("passwordHash", newPassword);
        return Response.ok(null);
    }

    private Response bindEmail(Request r) {
        return bindAccount(r, "email", "[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}", "邮箱格式不正确", "该邮箱已被其他账号绑定");
    }

    private Response bindPhone(Request r) {
        return bindAccount(r, "phone", "1\\d{10}", "手机号不正确", "该手机号已被其他账号绑定");
    }

    /** Binds the parameter field (an account name, matching pattern, no other account's) to bid's user. */
    private Response bindAccount(Request r, String field, String pattern, String badFormat, String taken) {
        JsonObject user = findByBid(r.param("bid"));
        String value = r.param(field, "").trim();
        if (user == null) {
            return Response.code(-1, "用户不存在", null);
        }
        if (!value.matches(pattern)) {
            return Response.code(-1, badFormat, null);
        }
        JsonObject other = findByAccount(value);
        if (other != null && other != user) {
            return Response.code(-1, taken, null);
        }
        user.addProperty(field, value);
        return Response.ok(null);
    }

    private Response uploadAvatar(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        byte[] picture = r.files.get("avatar");
        if (user == null || picture == null || picture.length == 0) {
            return Response.code(-1, user == null ? "用户不存在" : "没有图片", null);
        }
        String name = str(user, "bid") + "-" + System.currentTimeMillis() + ".png";
        store.object("b_avatars").addProperty(name, java.util.Base64.getEncoder().encodeToString(picture));
        String url = "http://img.example/avatar/" + name;
        user.addProperty("userPic", url);
        JsonObject data = new JsonObject();
        data.addProperty("userPic", url);
        return Response.ok(data);
    }

    /** An uploaded avatar, else a plain square in a colour of its own. */
    private Response avatar(Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject avatars = store.object("b_avatars");
        if (avatars.has(name)) {
            return Response.bytes("image/png", java.util.Base64.getDecoder().decode(avatars.get(name).getAsString()));
        }
        return Response.placeholderPng(name);
    }

    // ---------------------------------------------------------------- third parties

    /** type weibo, weChat or qqSDK binds openid to bid (6002: bound to another account); mechineCode records it. */
    private Response bindThird(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        String type = r.param("type", "");
        String openid = r.param("openid", "");
        if (user == null) {
            return Response.code(-1, "用户不存在", null);
        }
        if ("mechineCode".equals(type)) {
            user.addProperty("machineCode", openid);
            return Response.ok(null);
        }
        String platform = "qqSDK".equals(type) ? "qq" : type;
        if (!platform.equals("qq") && !platform.equals("weChat") && !platform.equals("weibo")) {
            return Response.code(-1, "不支持的绑定类型", null);
        }
        if (openid.isEmpty() || r.param("access_token", "").isEmpty()) {
            return Response.code(-1, "授权信息不完整", null);
        }
        JsonObject other = findBound(platform, openid);
        if (other != null && other != user) {
            return Response.code(6002, "该账号已绑定过其他用户，请先用它登录后解除绑定", null);
        }
        setBound(user, platform, openid);
        return Response.ok(null);
    }

    private Response unbindThird(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        String platform = r.param("type", "");
        if (user == null) {
            return Response.code(-1, "用户不存在", null);
        }
        if (!platform.equals("qq") && !platform.equals("weChat") && !platform.equals("weibo")) {
            return Response.code(-1, "不支持的类型", null);
        }
        if (!isBound(user, platform)) {
            return Response.code(-1, "尚未绑定", null);
        }
        user.remove(platform + "Openid");
        user.addProperty(flag(platform), false);
        return Response.ok(null);
    }

    // ---------------------------------------------------------------- message centre

    /** The unread count (only those after "since", ms, when given) and the latest comment. */
    private Response messageCount(Request r) {
        JsonObject user = findByBid(r.param("bid"));
        if (user == null) {
            return Response.code(-1, "用户不存在", null);
        }
        long since = Long.parseLong(r.param("since", "0"));
        int count = 0;
        String comment = "";
        if (user.has("messages")) {
            for (JsonElement e : user.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("read").getAsBoolean() && m.get("time").getAsLong() > since) {
                    count++;
                    comment = str(m, "comment");
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("msgCount", count);
        data.addProperty("comment", comment);
        return Response.ok(data);
    }

    // ---------------------------------------------------------------- users.json

    private JsonObject findByBid(String bid) {
        return bid == null ? null : Store.find(store.array("users"), "bid", bid);
    }

    /** By account name, email, phone or bid. */
    private JsonObject findByAccount(String account) {
        for (String field : new String[]{"account", "email", "phone", "bid"}) {
            JsonObject u = Store.find(store.array("users"), field, account);
            if (u != null && !account.isEmpty()) {
                return u;
            }
        }
        return null;
    }

    private JsonObject findBound(String platform, String openid) {
        return Store.find(store.array("users"), platform + "Openid", openid);
    }

    private static boolean isBound(JsonObject user, String platform) {
        return user.has(platform + "Openid") && !str(user, platform + "Openid").isEmpty();
    }

    /** The openid, and the bindQQ / bindWeChat / bindWeibo flag the zone reads. */
    private static void setBound(JsonObject user, String platform, String openid) {
        user.addProperty(platform + "Openid", openid);
        user.addProperty(flag(platform), true);
    }

    private static String flag(String platform) {
        return "bind" + ("qq".equals(platform) ? "QQ" : Character.toUpperCase(platform.charAt(0)) + platform.substring(1));
    }

    private JsonObject newUser(String nickname) {
        JsonArray users = store.array("users");
        long bid = 10000;
        for (JsonElement e : users) {
            bid = Math.max(bid, Long.parseLong(str(e.getAsJsonObject(), "bid")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("bid", String.valueOf(bid + 1));
        user.addProperty("nickname", nickname);
        user.addProperty("gender", 0);
        user.addProperty("userPic", "http://img.example/avatar/" + (bid + 1) + ".png");
        users.add(user);
        return user;
    }

    private static boolean passwordMatches(JsonObject user, String hash) {
        String expected = user.has("passwordHash") ? str(user, "passwordHash")
                : (user.has("password") ? Sessions.md5(str(user, "password")) : null);
        return expected != null && expected.equalsIgnoreCase(hash);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }
}
