/*
 * Local backend stand-in: the video screen's endpoints. Video cards and assets, interaction data
 * and counters, comments (paged list, insert), following the author, playlists ("paidan", shared
 * with the zone's zone_paidan / zone_follows), flowers / rewards / gifts with the sender's
 * balance (flowers from zone_flowers, coins from video_wallets), the 720p status (never bought
 * here), recommendations, game info, the hy address resolver, reports, and the streams, pictures
 * and caption files of the videos. Data: stubs/data/video_*.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * register ties hosts, paths and selecting parameters to handlers that read and edit Store's
 * in-memory collections in place. The user comes from the atoken parameter through
 * Sessions.signer; handlers answer -100 when no session signs, -1 for an unknown video, user or
 * bad argument, and -2 for a short balance, a bad comment length or following oneself. Counters,
 * lists and balances change only inside synchronized(store), so a balance check and its debit form
 * one step. Rewards and video gifts credit the coins taken to the receiver's video_wallets entry;
 * flowers only leave the sender's stock.
 */
final class VideoEndpoints implements Endpoints {

    private static final String APPS = "/mobile/apps/apps.php";
    private static final String PORTAL = "m.videoportal.example";
    private static final String SITE = "m.videosite.example";
    private static final String HUB = "m.videohub.example";
    private static final String PLATFORM = "m.platform.example";
    private static final String STATS = "stats.platform.example";
    /** Size of every served video stream. */
    static final int STREAM_SIZE = 256 * 1024;

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on(HUB, "/api/videoApp_action-getCardById_key-API_KEY_PLACEHOLDER_cid-*", this::card);
        router.on(PORTAL, APPS, "module=auxplayer&func=asset", this::asset);
        router.on(PORTAL, "/mobile/apps/apps_module-auxplayer_func-interactionData_*", this::interactionData);
        router.on(PORTAL, APPS, "module=auxplayer&func=assetCount", this::assetCount);
        router.on(PORTAL, "/api/videoApp_action-getComment_*", this::comments);
        router.on(PORTAL, "/bus/comment/insert.php", this::insertComment);
        router.on(PORTAL, "/apps/subscribe.php", "action=addSubscribe", this::subscribe);
        router.on(SITE, "/mobile/apps/home_action-paidanList.html", this::paidanList);
        router.on(SITE, "/apps/paidan.php", "action", this::paidanAction);
        router.on(HUB, APPS, "module=paidan&func=status", this::paidanStatus);
        router.on(SITE, APPS, "module=auxplayer&func=gameInfo", this::gameInfo);
        router.on(SITE, "/mobile/apps/apps_module-auxplayer_func-downloadRecommed_*", this::recommend);
        router.on(PLATFORM, APPS, "module=gift&func=wallet", this::wallet);
        router.on(PLATFORM, "/bus/property/sendFlower.php", this::sendFlower);
        router.on(PLATFORM, "/app/www/apps/getReward.php", "action=rewardMoney", this::rewardMoney);
        router.on(STATS, "/apps/gift.php", "action=gift&mod=list", r -> Response.ok(store.array("video_gifts")));
        router.on(STATS, "/apps/gift.php", "action=gift&mod=sendvalidate", r -> gift(r, false));
        router.on(STATS, "/apps/gift.php", "action=gift&mod=send", r -> gift(r, true));
        router.on(PLATFORM, APPS, "module=imMy&func=friendGift", this::friendGift);
        router.on(PLATFORM, APPS, "module=imMy&func=friendReward", this::friendReward);
        router.on(HUB, APPS, "module=gift&func=getVideoStatus", this::videoStatus);
        router.on(HUB, "/api/videoApp.php", "action=reportVideo", this::report);
        router.on("so.videohub.example", "/hy/resolve", this::hyResolve);
        router.on(HUB, "/v/*", this::stream);
        router.on(PORTAL, "/pic/*", this::picture);
        router.on(PORTAL, "/info/*", this::infoFile);
    }

    // ---------------------------------------------------------------- helpers

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static void add(JsonObject o, String k, int delta) {
        o.addProperty(k, num(o, k) + delta);
    }

    /** The user whose session signed the request (atoken), or null. */
    private String signer(Request r) {
        return Sessions.signer(store, r.param("atoken"));
    }

    private JsonObject user(String bid) {
        return Store.find(store.array("users"), "bid", bid);
    }

    private JsonObject video(String id) {
        return id == null ? null : Store.find(store.array("video_videos"), "id", id);
    }

    /** The "a-b_c-d" segments of a static address, after the given prefix and up to ".html". */
    private static JsonObject segments(String path, String prefix) {
        JsonObject o = new JsonObject();
        String rest = path.substring(prefix.length()).replace(".html", "");
        for (String part : rest.split("_")) {
            int dash = part.indexOf('-');
            if (dash > 0) {
                o.addProperty(part.substring(0, dash), part.substring(dash + 1));
            }
        }
        return o;
    }

    private static JsonObject metadata(Request r, String name) {
        try {
            return JsonParser.parseString(r.param(name, "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The fields of a video that VideoInfo reads. */
    private static JsonObject videoInfo(JsonObject v) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "bid", "nickname", "userType", "gameid", "isClass", "quality", "big",
                "videoBigPic", "flv", "flv720", "infoFile", "url", "hyId", "audit", "share", "fileSize"}) {
            if (v.has(k)) {
                o.add(k, v.get(k));
            }
        }
        return o;
    }

    private int fansOf(String bid) {
        int n = 0;
        for (JsonElement e : store.array("zone_follows")) {
            if (str(e.getAsJsonObject(), "idol").equals(bid)) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- videos

    /** A card: the video as a one-element array; an unknown id gives []. */
    private Response card(Request r) {
        JsonObject v = video(r.path.replaceAll(".*_cid-", "").replace(".html", ""));
        JsonArray out = new JsonArray();
        if (v != null) {
            out.add(videoInfo(v));
        }
        return Response.json(out);
    }

    private Response asset(Request r) {
        JsonObject v = video(r.param("assetId"));
        if (v == null) {
            return Response.code(-1, "视频不存在", null);
        }
        JsonObject a = v.getAsJsonObject("asset").deepCopy();
        a.addProperty("id", str(v, "id"));
        a.addProperty("bid", str(v, "bid"));
        a.addProperty("nickName", str(v, "nickname"));
        a.addProperty("gameid", str(v, "gameid"));
        a.addProperty("title", str(v, "title"));
        a.addProperty("fansNum", fansOf(str(v, "bid")));
        return Response.ok(a);
    }

    private int commentTotal(String cid) {
        int n = 0;
        for (JsonElement e : store.array("video_comments")) {
            if (str(e.getAsJsonObject(), "cid").equals(cid)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject total(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("total", n);
        return o;
    }

    private Response interactionData(Request r) {
        String id = str(segments(r.path, "/mobile/apps/apps_module-auxplayer_func-interactionData_"), "assetId");
        JsonObject v = video(id);
        if (v == null) {
            return Response.code(-1, "视频不存在", null);
        }
        synchronized (store) {
            add(v, "click", 1);
        }
        JsonObject d = new JsonObject();
        d.addProperty("isFans", ZoneEndpoints.follows(store, signer(r), str(v, "bid")));
        d.add("click", total(num(v, "click")));
        d.add("flower", total(num(v, "flower")));
        d.add("reward", total(num(v, "reward")));
        JsonObject gift = total(num(v, "gift"));
        gift.add("showGiftList", v.has("showGiftList") ? v.get("showGiftList") : new JsonArray());
        d.add("gift", gift);
        d.add("comment", total(commentTotal(id)));
        d.addProperty("shareNum", num(v, "shareNum"));
        d.addProperty("shareSucNum", num(v, "shareSucNum"));
        d.add("broadcast", v.has("broadcast") ? v.get("broadcast") : new JsonArray());
        return Response.ok(d);
    }

    private Response assetCount(Request r) {
        JsonObject v = video(r.param("assetId"));
        if (v == null) {
            return Response.code(-1, "视频不存在", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("comment", commentTotal(str(v, "id")));
        d.addProperty("click", num(v, "click"));
        return Response.ok(d);
    }

    /** Comments of a video, newest first, 10 a page (segment page-N, from 1). */
    private Response comments(Request r) {
        JsonObject q = segments(r.path, "/api/videoApp_action-getComment_");
        String cid = str(q, "cid");
        int page = q.has("page") ? Integer.parseInt(str(q, "page")) : 1;
        JsonArray all = new JsonArray();
        JsonArray list = store.array("video_comments");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (str(list.get(i).getAsJsonObject(), "cid").equals(cid)) {
                all.add(list.get(i));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", Store.page(all, page, 10, 1));
        o.addProperty("total", all.size());
        return Response.json(o);
    }

    /** A comment of 4 to 500 characters by the signed-in user; a reply names its comment. */
    private Response insertComment(Request r) {
        String me = signer(r);
        JsonObject m = metadata(r, "metadata");
        if (me == null || user(me) == null) {
            return Response.code(-100, "请先登录", null);
        }
        if (m == null || video(str(m, "cid")) == null) {
            return Response.code(-1, "视频不存在", null);
        }
        String text = str(m, "comment").trim();
        if (text.length() < 4 || text.length() > 500) {
            return Response.code(-2, "评论需要4到500个字", null);
        }
        JsonObject c = new JsonObject();
        synchronized (store) {
            JsonArray list = store.array("video_comments");
            c.addProperty("id", "c" + (list.size() + 1) + "_" + (System.nanoTime() % 100000));
            c.addProperty("cid", str(m, "cid"));
            c.addProperty("bid", me);
            c.addProperty("nick", str(user(me), "nickname"));
            c.addProperty("avatar", str(user(me), "userPic"));
            c.addProperty("comment", text);
            c.addProperty("time", System.currentTimeMillis() / 1000);
            JsonObject replied = str(m, "replyID").isEmpty() ? null : Store.find(list, "id", str(m, "replyID"));
            if (replied != null) {
                c.addProperty("replyID", str(replied, "id"));
                c.addProperty("replyNick", str(replied, "nick"));
                c.addProperty("replyComment", str(replied, "comment"));
            }
            list.add(c);
        }
        return Response.code(0, "评论成功", c);
    }

    /** The signed-in user becomes a fan of bid (8401 when already one). */
    private Response subscribe(Request r) {
        String me = signer(r);
        String idol = r.param("bid", "");
        if (me == null) {
            return Response.code(-100, "请先登录", null);
        }
        if (user(idol) == null) {
            return Response.code(-1, "用户不存在", null);
        }
        if (me.equals(idol)) {
            return Response.code(-2, "不能粉自己哦", null);
        }
        synchronized (store) {
            if (ZoneEndpoints.follows(store, me, idol)) {
                return Response.code(8401, "已经是TA的粉丝了", null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("fan", me);
            o.addProperty("idol", idol);
            store.array("zone_follows").add(o);
        }
        return Response.code(0, "ok", null);
    }

    // ---------------------------------------------------------------- playlists

    /** Every playlist with its owner and works; the app keeps the user's own. */
    private Response paidanList(Request r) {
        return Response.ok(store.array("zone_paidan"));
    }

    /** saveAsset (work) into, or removeWorks (id) out of, playlist pid; a user's id names the default one. */
    private Response paidanAction(Request r) {
        String action = r.param("action");
        String pid = r.param("pid", "");
        synchronized (store) {
            JsonArray lists = store.array("zone_paidan");
            JsonObject p = Store.find(lists, "id", pid);
            if (p == null && "saveAsset".equals(action) && user(pid) != null) {
                p = new JsonObject();
                p.addProperty("id", pid);
                p.addProperty("bid", pid);
                p.addProperty("title", "我的收藏");
                p.add("works", new JsonArray());
                lists.add(p);
            }
            if (p == null) {
                return Response.code(-1, "拍单不存在", null);
            }
            JsonArray works = p.getAsJsonArray("works");
            if ("saveAsset".equals(action)) {
                String work = r.param("work", "");
                if (video(work) == null) {
                    return Response.code(-1, "视频不存在", null);
                }
                for (JsonElement w : works) {
                    if (w.getAsString().equals(work)) {
                        return Response.code(0, "ok", null);
                    }
                }
                works.add(work);
            } else if ("removeWorks".equals(action)) {
                boolean removed = false;
                for (int i = works.size() - 1; i >= 0; i--) {
                    if (works.get(i).getAsString().equals(r.param("id", ""))) {
                        works.remove(i);
                        removed = true;
                    }
                }
                if (!removed) {
                    return Response.code(-1, "该视频不在拍单中", null);
                }
            } else {
                return Response.code(-1, "unknown action", null);
            }
        }
        return Response.code(0, "ok", null);
    }

    /** Whether any playlist of bid holds the video, and which. */
    private Response paidanStatus(Request r) {
        String bid = r.param("bid", "");
        String asset = r.param("assetId", "");
        JsonObject d = new JsonObject();
        d.addProperty("collected", false);
        d.addProperty("id", "");
        for (JsonElement e : store.array("zone_paidan")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "bid").equals(bid)) {
                for (JsonElement w : p.getAsJsonArray("works")) {
                    if (w.getAsString().equals(asset)) {
                        d.addProperty("collected", true);
                        d.addProperty("id", str(p, "id"));
                    }
                }
            }
        }
        return Response.ok(d);
    }

    private Response gameInfo(Request r) {
        JsonObject g = Store.find(store.array("video_games"), "gameid", r.param("gameId", ""));
        return g == null ? Response.code(-1, "游戏不存在", null) : Response.ok(g);
    }

    /** Other videos of the game, for the download dialog. */
    private Response recommend(Request r) {
        JsonObject q = segments(r.path, "/mobile/apps/apps_module-auxplayer_func-downloadRecommed_");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("video_videos")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "gameid").equals(str(q, "gameId")) && !str(v, "id").equals(str(q, "assetId"))) {
                out.add(videoInfo(v));
            }
        }
        return Response.ok(out);
    }

    // ---------------------------------------------------------------- flowers, rewards, gifts

    /** A balance a user gives from: flowers (zone_flowers) or coins (video_wallets). */
    private enum Purse {
        FLOWER("zone_flowers", "flower", "鲜花"), COIN("video_wallets", "coin", "爱拍币");

        final String collection;
        final String field;
        final String name;

        Purse(String collection, String field, String name) {
            this.collection = collection;
            this.field = field;
            this.name = name;
        }
    }

    /** The user's entry in the purse's collection, made with nothing in it when absent. */
    private JsonObject purse(Purse purse, String bid) {
        return ZoneEndpoints.account(store, purse.collection, purse.field, bid);
    }

    private JsonObject flowers(String bid) {
        return purse(Purse.FLOWER, bid);
    }

    private JsonObject coins(String bid) {
        return purse(Purse.COIN, bid);
    }

    private Response wallet(Request r) {
        String me = signer(r);
        if (me == null) {
            return Response.code(-100, "请先登录", null);
        }
        JsonObject d = new JsonObject();
        synchronized (store) {
            d.addProperty("flower", num(flowers(me), "flower"));
            d.addProperty("coin", num(coins(me), "coin"));
        }
        return Response.ok(d);
    }

    /** One line of a video's broadcast bar, with the time it is sent; type 1 gift, 2 reward, 3 flower. */
    private void broadcast(JsonObject video, String from, int type, String name, String img, int count) {
        if (!video.has("broadcast")) {
            video.add("broadcast", new JsonArray());
        }
        JsonObject b = new JsonObject();
        b.addProperty("bid", from);
        b.addProperty("nickName", str(user(from), "nickname"));
        b.addProperty("type", type);
        b.addProperty("giftName", name);
        b.addProperty("img", img);
        b.addProperty("num", count);
        b.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        video.getAsJsonArray("broadcast").add(b);
    }

    /** Flowers from the signer's stock to the video (metadata id, num). */
    private Response sendFlower(Request r) {
        return giveToVideo(r, "metadata", "num", Purse.FLOWER, "flower", 3);
    }

    /** Coins from the signer to the video (data id, money). */
    private Response rewardMoney(Request r) {
        return giveToVideo(r, "data", "money", Purse.COIN, "reward", 2);
    }

    /**
     * The amount (field amountKey of the JSON parameter metaParam, whose id is the video) from the
     * signer's purse to the video: counted under counter and run over the video as type; coins
     * go to the video's author.
     */
    private Response giveToVideo(Request r, String metaParam, String amountKey, Purse purse, String counter, int type) {
        String me = signer(r);
        JsonObject m = metadata(r, metaParam);
        if (me == null) {
            return Response.code(-100, "请先登录", null);
        }
        JsonObject v = m == null ? null : video(str(m, "id"));
        int amount = m == null ? 0 : num(m, amountKey);
        if (v == null || amount <= 0) {
            return Response.code(-1, "参数错误", null);
        }
        synchronized (store) {
            JsonObject w = purse(purse, me);
            if (num(w, purse.field) < amount) {
                return Response.code(-2, purse.name + "不够了", null);
            }
            add(w, purse.field, -amount);
            if (purse == Purse.COIN) {
                add(coins(str(v, "bid")), "coin", amount);
            }
            add(v, counter, amount);
            broadcast(v, me, type, purse.name, "", amount);
        }
        return Response.code(0, "ok", null);
    }

    /** Validate (enough coins for num of giftId) or send (pay the video's author, count, run over the video). */
    private Response gift(Request r, boolean send) {
        String me = signer(r);
        JsonObject m = metadata(r, "metadata");
        if (me == null) {
            return Response.code(-100, "请先登录", null);
        }
        JsonObject g = m == null ? null : Store.find(store.array("video_gifts"), "giftId", str(m, "giftId"));
        int count = m == null ? 0 : num(m, "num");
        if (g == null || count <= 0 || user(str(m, "toBid")) == null) {
            return Response.code(-1, "参数错误", null);
        }
        int price = num(g, "price") * count;
        synchronized (store) {
            JsonObject w = coins(me);
            if (num(w, "coin") < price) {
                return Response.code(-2, "爱拍币不够了", null);
            }
            if (!send) {
                return Response.code(0, "ok", null);
            }
            JsonObject v = video(str(m, "assetId"));
            if (v == null) {
                return Response.code(-1, "视频不存在", null);
            }
            add(w, "coin", -price);
            add(coins(str(v, "bid")), "coin", price);
            add(v, "gift", count);
            if (!v.has("showGiftList")) {
                v.add("showGiftList", new JsonArray());
            }
            JsonObject shown = new JsonObject();
            shown.addProperty("nickName", str(user(me), "nickname"));
            shown.addProperty("giftName", str(g, "giftName"));
            shown.addProperty("img", str(g, "small"));
            shown.addProperty("num", count);
            v.getAsJsonArray("showGiftList").add(shown);
            broadcast(v, me, 1, str(g, "giftName"), str(g, "small"), count);
        }
        return Response.code(0, "ok", null);
    }

    /** A gift to an IM friend, paid in coins. */
    private Response friendGift(Request r) {
        String me = signer(r);
        JsonObject g = Store.find(store.array("video_gifts"), "giftId", r.param("giftId", ""));
        int count = r.intParam("giftNum", 0);
        if (me == null) {
            return Response.code(-100, "请先登录", null);
        }
        if (g == null || count <= 0 || user(r.param("toBid", "")) == null) {
            return Response.code(-1, "参数错误", null);
        }
        synchronized (store) {
            JsonObject w = coins(me);
            if (num(w, "coin") < num(g, "price") * count) {
                return Response.code(-2, "爱拍币不够了", null);
            }
            add(w, "coin", -num(g, "price") * count);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("gift", str(g, "giftName"));
        return Response.json(o);
    }

    /** Coins to an IM friend. */
    private Response friendReward(Request r) {
        String me = signer(r);
        int money = r.intParam("money", 0);
        String to = r.param("toBid", "");
        if (me == null) {
            return Response.code(-100, "请先登录", null);
        }
        if (money <= 0 || user(to) == null) {
            return Response.code(-1, "参数错误", null);
        }
        synchronized (store) {
            JsonObject w = coins(me);
            if (num(w, "coin") < money) {
                return Response.code(-2, "爱拍币不够了", null);
            }
            add(w, "coin", -money);
            add(coins(to), "coin", money);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("money", money);
        return Response.json(o);
    }

    /** The 720p entitlement's end time; nothing is sold here, so it is never in force. */
    private Response videoStatus(Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("endTime", 0);
        return Response.ok(d);
    }

    private Response report(Request r) {
        if (video(r.param("cid")) == null) {
            return Response.code(-1, "视频不存在", null);
        }
        JsonObject reports = store.object("video_reports");
        synchronized (store) {
            add(reports, r.param("cid"), 1);
        }
        return Response.code(0, "ok", null);
    }

    private Response hyResolve(Request r) {
        for (JsonElement e : store.array("video_videos")) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "hyId") != 0 && String.valueOf(num(v, "hyId")).equals(r.param("id"))) {
                return Response.text(200, str(v, "flv"));
            }
        }
        return Response.text(404, "");
    }

    // ---------------------------------------------------------------- files

    /** A video stream: STREAM_SIZE bytes derived from its name. */
    private Response stream(Request r) {
        if (!r.path.endsWith(".flv") && !r.path.endsWith(".mp4")) {
            return Response.text(404, "no stream " + r.path);
        }
        byte[] all = new byte[STREAM_SIZE];
        int seed = r.path.hashCode();
        for (int i = 0; i < all.length; i++) {
            seed = seed * 1103515245 + 12345;
            all[i] = (byte) (seed >>> 16);
        }
        return Response.bytes("video/mp4", all);
    }

    /** A cover picture: a 1x1 PNG. */
    private Response picture(Request r) {
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        return Response.bytes("image/png", png);
    }

    /** The caption file of a video: its "captions" array. */
    private Response infoFile(Request r) {
        JsonObject v = video(r.path.replaceAll(".*/", "").replace(".json", ""));
        return v == null || !v.has("captions") ? Response.text(404, "") : Response.json(v.get("captions"));
    }
}
