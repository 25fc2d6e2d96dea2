/*
 * Local backend stand-in: the personal zone's endpoints (zone info, idols and fans, follow /
 * unfollow, flowers, rewards, gifts, income, playlists "paidan", recommended installs) and the
 * update server that the update-SDK stand-in asks. Data: stubs/data/zone_*.json; accounts are
 * read from users.json when the login area has them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ZoneEndpoints implements Endpoints {

    private static final String APPS = "/mobile/apps/apps.php";
    private static final String SITE = "m.videosite.example";
    private static final String HUB = "m.videohub.example";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on(SITE, APPS, "module=space&func=info", this::info);
        router.on(SITE, APPS, "module=space&func=idols", r -> relationList(r, true));
        router.on(SITE, APPS, "module=space&func=fans", r -> relationList(r, false));
        router.on(SITE, APPS, "module=space&func=fanState", this::fanState);
        router.on(SITE, APPS, "module=space&func=videos", this::myVideos);
        router.on(SITE, APPS, "module=space&func=dynamics", this::dynamics);
        router.on(HUB, "/app/www/apps/subscribe.php", "action=addSubscribe", r -> subscribe(r, true));
        router.on(HUB, "/app/www/apps/subscribe.php", "action=cancelSubRemote", r -> subscribe(r, false));

        router.on(SITE, APPS, "module=flower&func=home", this::flowerHome);
        router.on(SITE, APPS, "module=flower&func=history", this::flowerHistory);
        router.on(SITE, APPS, "module=flower&func=data", this::flowerData);
        router.on(SITE, APPS, "module=flower&func=exchange", this::flowerExchange);
        router.on(SITE, APPS, "module=reward&func=list", r -> records(r, "zone_rewards"));
        router.on(SITE, APPS, "module=gift&func=list", r -> records(r, "zone_gifts"));
        router.on(SITE, APPS, "module=income&func=info", this::income);

        router.on(SITE, APPS, "module=paidan&func=titles", this::paidanTitles);
        router.on(SITE, APPS, "module=paidan&func=works", this::paidanWorks);
        router.on(HUB, "/apps/paidan.php", "action", this::paidanAction);

        router.on(HUB, APPS, "module=recommend&func=apps", this::recommendApps);
        router.on(HUB, APPS, "module=feedback&func=add", this::feedbackAdd);
        router.on(HUB, APPS, "module=feedback&func=list", this::feedbackList);
        router.on("update.umeng.example", "/api/check_update", this::checkUpdate);
        router.on("update.umeng.example", "/apk/*", this::apk);
    }

    // ---------------------------------------------------------------- users and relations

    /** The zone profile of bid (zone_users merged over the account in users.json), or null. */
    private JsonObject profile(String bid) {
        JsonObject zone = Store.find(store.array("zone_users"), "bid", bid);
        JsonObject account = findAccount(bid);
        if (zone == null && account == null) {
            return null;
        }
        JsonObject p = new JsonObject();
        p.addProperty("bid", bid);
        if (account != null) {
            for (String k : new String[]{"nickname", "email", "phone", "gender", "userPic", "bindQQ", "bindWeChat", "bindWeibo"}) {
                if (account.has(k)) {
                    p.add(k, account.get(k));
                }
            }
        }
        if (zone != null) {
            for (String k : zone.keySet()) {
                if (!p.has(k)) {
                    p.add(k, zone.get(k));
                }
            }
        }
        return p;
    }

    private JsonObject findAccount(String bid) {
        JsonElement users = store.array("users");
        for (JsonElement e : users.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            JsonObject u = o.has("user") && o.get("user").isJsonObject() ? o.getAsJsonObject("user") : o;
            if (u.has("bid") && u.get("bid").getAsString().equals(bid)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Who asks: the "b" cookie, else the user whose session cookies (b, at, t) sign to the atoken,
     * else the visitor / fromBid parameter.
     */
    private String viewer(Request r) {
        String b = r.cookies.get("b");
        if (b != null && !b.isEmpty()) {
            return b;
        }
        String signer = Sessions.signer(store, r.param("atoken"));
        if (signer != null) {
            return signer;
        }
        String v = r.param("visitor");
        return v != null ? v : r.param("fromBid");
    }

    /** Whether fan follows idol in the stored follows. */
    static boolean follows(Store store, String fan, String idol) {
        for (JsonElement e : store.array("zone_follows")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "fan").equals(fan) && str(o, "idol").equals(idol)) {
                return true;
            }
        }
        return false;
    }

    private int count(String field, String bid) {
        int n = 0;
        for (JsonElement e : store.array("zone_follows")) {
            if (str(e.getAsJsonObject(), field).equals(bid)) {
                n++;
            }
        }
        return n;
    }

    private Response info(Request r) {
        String bid = r.param("bid");
        JsonObject p = profile(bid);
        if (p == null) {
            return Response.code(-1, "用户不存在", null);
        }
        p.addProperty("fansCount", count("idol", bid));
        p.addProperty("idolCount", count("fan", bid));
        p.addProperty("workCount", videosOf(bid).size());
        JsonObject income = Store.find(store.array("zone_income"), "bid", bid);
        p.addProperty("benefit", income == null ? "0" : income.get("monthTotal").getAsString());
        String v = viewer(r);
        p.addProperty("isfans", v != null && follows(store, v, bid));
        return Response.ok(p);
    }

    /** A page of the idols (or fans) of bid, each with its counts; 20 a page from page 1. */
    private Response relationList(Request r, boolean idols) {
        String bid = r.param("bid");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("zone_follows")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, idols ? "fan" : "idol").equals(bid)) {
                JsonObject p = profile(str(o, idols ? "idol" : "fan"));
                if (p != null) {
                    p.addProperty("fansCount", count("idol", str(p, "bid")));
                    p.addProperty("workCount", videosOf(str(p, "bid")).size());
                    all.add(p);
                }
            }
        }
        int size = r.intParam("pageSize", r.intParam("rows", 20));
        return page(r, all, size);
    }

    /** Whether bid is a fan of each of bids (a JSON array): {"code":0,"data":{"x":1,...}}. */
    private Response fanState(Request r) {
        String bid = r.param("bid");
        JsonObject data = new JsonObject();
        for (JsonElement e : JsonParser.parseString(r.param("bids", "[]")).getAsJsonArray()) {
            if (!e.isJsonNull()) {
                data.addProperty(e.getAsString(), follows(store, bid, e.getAsString()) ? 1 : 0);
            }
        }
        return Response.ok(data);
    }

    /** Follow (bid) or unfollow (rbid) for the signed-in viewer. */
    private Response subscribe(Request r, boolean add) {
        String me = viewer(r);
        String target = add ? r.param("bid") : r.param("rbid", r.param("bid"));
        if (me == null || me.isEmpty()) {
            return Response.code(-100, "请先登录", null);
        }
        if (target == null || profile(target) == null) {
            return Response.code(-1, "用户不存在", null);
        }
        if (me.equals(target)) {
            return Response.code(-2, "不能粉自己哦", null);
        }
        JsonArray follows = store.array("zone_follows");
        synchronized (store) {
            if (add) {
                if (follows(store, me, target)) {
                    return Response.code(8401, "已经是TA的粉丝了", null);
                }
                JsonObject o = new JsonObject();
                o.addProperty("fan", me);
                o.addProperty("idol", target);
                follows.add(o);
            } else {
                for (int i = follows.size() - 1; i >= 0; i--) {
                    JsonObject o = follows.get(i).getAsJsonObject();
                    if (str(o, "fan").equals(me) && str(o, "idol").equals(target)) {
                        follows.remove(i);
                    }
                }
            }
        }
        return Response.code(0, "ok", null);
    }

    // ---------------------------------------------------------------- videos and playlists

    /** bid's videos (the video screen's video_videos), as the playlist rows read them. */
    private JsonArray videosOf(String bid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("video_videos")) {
            if (str(e.getAsJsonObject(), "bid").equals(bid)) {
                out.add(row(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A video as a playlist row: id, title, uploader, plays, public (status 1), uploader type, picture, pick. */
    private static JsonObject row(JsonObject v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(str(v, "id")));
        o.addProperty("title", str(v, "title"));
        o.addProperty("nickname", str(v, "nickname"));
        o.addProperty("click", str(v, "click"));
        o.addProperty("status", v.has("audit") ? v.get("audit").getAsInt() : 1);
        o.addProperty("type", v.has("userType") ? v.get("userType").getAsInt() : 0);
        o.addProperty("big", str(v, "big"));
        o.addProperty("isClass", v.has("isClass") ? v.get("isClass").getAsInt() : 0);
        return o;
    }

    /** The feed items (dynamic_feed) that bid posted, newest first, 20 a page. */
    private Response dynamics(Request r) {
        String bid = r.param("bid", "");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("dynamic_feed")) {
            if (str(e.getAsJsonObject(), "bid").equals(bid)) {
                all.add(e);
            }
        }
        return Response.ok(Store.page(all, r.intParam("page", 1), 20, 1));
    }

    private Response myVideos(Request r) {
        JsonArray all = videosOf(r.param("bid"));
        return page(r, all, 10);
    }

    /** A page of bid's playlists, 10 a page. */
    private Response paidanTitles(Request r) {
        String bid = r.param("bid");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("zone_paidan")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "bid").equals(bid)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", str(p, "id"));
                t.addProperty("title", str(p, "title"));
                all.add(t);
            }
        }
        return Response.ok(Store.page(all, r.intParam("page", 1), 10, 1));
    }

    /** A page of the videos in playlist pid, 10 a page, with their total. */
    private Response paidanWorks(Request r) {
        JsonObject p = Store.find(store.array("zone_paidan"), "id", r.param("pid"));
        if (p == null) {
            return Response.code(-1, "拍单不存在", null);
        }
        JsonArray all = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("works")) {
            JsonObject v = Store.find(store.array("video_videos"), "id", id.getAsString());
            if (v != null) {
                all.add(row(v));
            }
        }
        return page(r, all, 10);
    }

    /**
     * /apps/paidan.php: create (bid, title), rename (pid, title), saveAsset (pid, work) and
     * removeWorks (pid, id). A pid that is a user's bid is that user's favourites, made on first use.
     */
    private Response paidanAction(Request r) {
        String action = r.param("action");
        JsonArray lists = store.array("zone_paidan");
        synchronized (store) {
            if ("create".equals(action)) {
                String title = r.param("title", "").trim();
                if (title.isEmpty() || r.param("bid") == null) {
                    return Response.code(-1, "拍单名称不能为空", null);
                }
                JsonObject p = new JsonObject();
                p.addProperty("id", "p" + (System.nanoTime() % 1000000000L));
                p.addProperty("bid", r.param("bid"));
                p.addProperty("title", title);
                p.add("works", new JsonArray());
                lists.add(p);
                return Response.code(0, "ok", new JsonPrimitive(str(p, "id")));
            }
            JsonObject p = Store.find(lists, "id", r.param("pid"));
            if (p == null && ("saveAsset".equals(action)) && profile(r.param("pid", "")) != null) {
                p = new JsonObject();
                p.addProperty("id", r.param("pid"));
                p.addProperty("bid", r.param("pid"));
                p.addProperty("title", "我的收藏");
                p.add("works", new JsonArray());
                lists.add(p);
            }
            if (p == null) {
                return Response.code(-1, "拍单不存在", null);
            }
            JsonArray works = p.getAsJsonArray("works");
            if ("rename".equals(action)) {
                String title = r.param("title", "").trim();
                if (title.isEmpty()) {
                    return Response.code(-1, "拍单名称不能为空", null);
                }
                p.addProperty("title", title);
            } else if ("saveAsset".equals(action)) {
                if (Store.find(store.array("video_videos"), "id", r.param("work", "")) == null) {
                    return Response.code(-1, "视频不存在", null);
                }
                JsonPrimitive w = new JsonPrimitive(r.param("work", ""));
                if (!works.contains(w)) {
                    works.add(w);
                }
            } else if ("removeWorks".equals(action)) {
                if (!works.remove(new JsonPrimitive(r.param("id", "")))) {
                    return Response.code(-1, "该视频不在拍单中", null);
                }
            } else {
                return Response.code(-1, "unknown action", null);
            }
        }
        return Response.code(0, "ok", null);
    }

    // ---------------------------------------------------------------- flowers, rewards, gifts, income

    /** The user's entry in collection (zone_flowers or the video screen's video_wallets), made with 0 in field when absent. */
    static JsonObject account(Store store, String collection, String field, String bid) {
        JsonObject f = Store.find(store.array(collection), "bid", bid);
        if (f == null) {
            f = new JsonObject();
            f.addProperty("bid", bid);
            f.addProperty(field, 0);
            store.array(collection).add(f);
        }
        return f;
    }

    private JsonObject flowerAccount(String bid) {
        return account(store, "zone_flowers", "flower", bid);
    }

    /** Coins the given flowers are worth: one for every 10. */
    private static int moneyOf(int flowers) {
        return flowers / 10;
    }

    private Response flowerHome(Request r) {
        String bid = r.param("bid");
        JsonObject f = flowerAccount(bid);
        boolean fresh = true;
        for (JsonElement e : store.array("zone_flower_history")) {
            if (str(e.getAsJsonObject(), "bid").equals(bid)) {
                fresh = false;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("fresh", fresh ? 1 : 0);
        data.addProperty("flower", f.get("flower").getAsInt());
        return Response.ok(data);
    }

    /** Exchange records of bid, newest first; type 1 only the finished ones. 10 a page. */
    private Response flowerHistory(Request r) {
        String bid = r.param("bid");
        int type = r.intParam("type", 0);
        JsonArray all = new JsonArray();
        JsonArray history = store.array("zone_flower_history");
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (str(h, "bid").equals(bid) && (type == 0 || h.get("status").getAsInt() != 0)) {
                all.add(h);
            }
        }
        return page(r, all, 10);
    }

    private Response flowerData(Request r) {
        JsonObject f = flowerAccount(r.param("bid"));
        int flowers = f.get("flower").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("flower", flowers);
        o.addProperty("entryMoney", moneyOf(flowers));
        return Response.json(o);
    }

    /**
     * Exchanges the flowers for coins: refused (-2) under 100 flowers; up to 1000 flowers it is
     * paid at once (audit 1) into the wallet, above that it waits for review (audit 0).
     */
    private Response flowerExchange(Request r) {
        String bid = r.param("bid");
        synchronized (store) {
            JsonObject f = flowerAccount(bid);
            int flowers = f.get("flower").getAsInt();
            if (flowers < 100) {
                return Response.code(-2, "花朵不足100朵", null);
            }
            int audit = flowers <= 1000 ? 1 : 0;
            f.addProperty("flower", flowers % 10);
            if (audit == 1) {
                JsonObject w = account(store, "video_wallets", "coin", bid);
                w.addProperty("coin", w.get("coin").getAsInt() + moneyOf(flowers));
            }
            JsonObject h = new JsonObject();
            h.addProperty("bid", bid);
            h.addProperty("num", moneyOf(flowers));
            h.addProperty("status", audit);
            h.addProperty("statusInfo", audit == 1 ? "(已到账)" : "(审核中)");
            h.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            store.array("zone_flower_history").add(h);
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("audit", audit);
            o.addProperty("entryMoney", moneyOf(flowers));
            return Response.json(o);
        }
    }

    /**
     * Rewards or gifts bid received (type 0) or sent (type 1), newest first, 20 a page: those sent
     * on the video screen (the videos' broadcast lines, type 2 reward / 1 gift) before the older
     * ones kept in the zone's own collection.
     */
    private Response records(Request r, String collection) {
        String bid = r.param("bid", "");
        boolean sent = r.intParam("type", 0) == 1;
        int lineType = "zone_rewards".equals(collection) ? 2 : 1;
        JsonArray all = new JsonArray();
        for (JsonElement e : store.array("video_videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.has("broadcast")) {
                continue;
            }
            JsonArray lines = v.getAsJsonArray("broadcast");
            for (int i = lines.size() - 1; i >= 0; i--) {
                JsonObject b = lines.get(i).getAsJsonObject();
                if (b.get("type").getAsInt() != lineType) {
                    continue;
                }
                String from = str(b, "bid");
                String to = str(v, "bid");
                if ((sent ? from : to).equals(bid)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("from", from);
                    row.addProperty("to", to);
                    row.addProperty("num", b.get("num").getAsInt());
                    row.addProperty("name", str(b, "giftName"));
                    row.addProperty("time", str(b, "time"));
                    all.add(row);
                }
            }
        }
        JsonArray list = store.array(collection);
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (str(o, sent ? "from" : "to").equals(bid)) {
                all.add(o.deepCopy());
            }
        }
        for (JsonElement e : all) {
            JsonObject row = e.getAsJsonObject();
            JsonObject other = profile(str(row, sent ? "to" : "from"));
            row.addProperty("nickname", other == null ? "" : str(other, "nickname"));
        }
        return page(r, all, 20);
    }

    private Response income(Request r) {
        JsonObject in = Store.find(store.array("zone_income"), "bid", r.param("bid"));
        JsonObject data = new JsonObject();
        data.addProperty("monthTotal", in == null ? 0 : in.get("monthTotal").getAsDouble());
        data.addProperty("sydrIncome", in == null ? "0" : str(in, "sydrIncome"));
        data.add("months", in == null ? new JsonArray() : in.getAsJsonArray("months"));
        return Response.ok(data);
    }

    // ---------------------------------------------------------------- installs and updates

    private Response recommendApps(Request r) {
        JsonArray all = store.array("zone_recommend_apps");
        return page(r, all, 10);
    }

    /** Stores a feedback message of uid (content required, contact optional). */
    private Response feedbackAdd(Request r) {
        String content = r.param("content", "").trim();
        if (content.isEmpty() || r.param("uid", "").isEmpty()) {
            return Response.code(-1, "内容不能为空", null);
        }
        JsonObject f = new JsonObject();
        f.addProperty("uid", r.param("uid"));
        f.addProperty("content", content);
        f.addProperty("contact", r.param("contact", ""));
        f.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        f.addProperty("reply", "");
        store.array("zone_feedback").add(f);
        return Response.code(0, "ok", null);
    }

    private Response feedbackList(Request r) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.array("zone_feedback")) {
            if (str(e.getAsJsonObject(), "uid").equals(r.param("uid", ""))) {
                mine.add(e);
            }
        }
        return Response.ok(mine);
    }

    /** The newest stored version against the caller's version_code: update "Yes" or "No". */
    private Response checkUpdate(Request r) {
        JsonObject latest = null;
        for (JsonElement e : store.array("zone_versions")) {
            JsonObject v = e.getAsJsonObject();
            if (latest == null || v.get("version").getAsInt() > latest.get("version").getAsInt()) {
                latest = v;
            }
        }
        int current = r.intParam("version_code", 0);
        JsonObject o = latest == null ? new JsonObject() : latest.deepCopy();
        o.addProperty("update", latest != null && latest.get("version").getAsInt() > current ? "Yes" : "No");
        return Response.json(o);
    }

    /** The package of a stored version: a small placeholder file named after it. */
    private Response apk(Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        for (JsonElement e : store.array("zone_versions")) {
            if (str(e.getAsJsonObject(), "path").endsWith("/" + name)) {
                // The body is 64 KiB of zeros that starts with the text tag, not a ZIP archive, so
                // Android cannot install it as a package, unlike the package file a real update
                // server sends.
                byte[] body = new byte[64 * 1024];
                byte[] tag = ("package " + name).getBytes(StandardCharsets.UTF_8);
                System.arraycopy(tag, 0, body, 0, tag.length);
                return Response.bytes("application/vnd.android.package-archive", body);
            }
        }
        return Response.text(404, "no such package");
    }

    // ---------------------------------------------------------------- helpers

    /** {"code":0,"data":the asked page of all (size a page, from page 1),"total":all's size}. */
    private static Response page(Request r, JsonArray all, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", Store.page(all, r.intParam("page", 1), size, 1));
        o.addProperty("total", all.size());
        return Response.json(o);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
