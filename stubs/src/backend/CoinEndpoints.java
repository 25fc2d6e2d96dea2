/*
 * Local backend stand-in: the earn-coins module (m.portal.example/zuihuiwan/apps and the offer
 * walls' servers). Games, store products, coin accounts, orders and bound phones live in
 * coin_*.json; coins are earned by installing seeded games (per device, then moved into an
 * account) and spent on products. Coins only: nothing here is paid with money.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every handler reads and changes the shared Store collections in place, so balances, stock,
 * orders and logs carry over between requests until the store is reset. register must run before
 * any handler, because it sets the store they use. Coins reach an account in one of two ways. When
 * grant gets a known bid, they go straight into the account. Otherwise they collect in the
 * device's pool, and movePool later empties that pool into an account.
 */
final class CoinEndpoints implements Endpoints {

    private static final String HOST = "m.portal.example";
    private static final String APPS = "/zuihuiwan/apps/";
    private static final int RECOMMEND_PAGE = 5;
    private static final int ORDER_PAGE = 10;
    private static final Random RANDOM = new Random();

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on(HOST, APPS + "index_ver-a1.0.0.html", this::index);
        router.on(HOST, APPS + "app_action-recommend_page-*", this::recommend);
        router.on(HOST, APPS + "app_action-all_page-*", this::allGames);
        router.on(HOST, APPS + "app.php", "action=detail", this::appDetail);
        router.on(HOST, APPS + "down.php", "action=appDown", this::appDown);
        router.on(HOST, "/zuihuiwan/apk/*", this::apk);
        router.on(HOST, APPS + "product_action-*", this::products);
        router.on(HOST, APPS + "product.php", "action=detail", this::productDetail);
        router.on(HOST, APPS + "help_action-rule.html", this::rule);
        router.on(HOST, APPS + "jifenq.php", "action=maxShow", this::maxShow);
        router.on(HOST, APPS + "user.php", "action=getMoney", this::getMoney);
        router.on(HOST, APPS + "user.php", "action=getMoneyByDevice", this::getMoneyByDevice);
        router.on(HOST, APPS + "user.php", "action=sendPoint2User", this::sendPoint);
        router.on(HOST, APPS + "user.php", "action=orderList", this::orderList);
        router.on(HOST, APPS + "user.php", "action=taskLog", this::taskLog);
        router.on(HOST, APPS + "user.php", "action=appList", this::appList);
        router.on(HOST, APPS + "user.php", "action=allAppList", this::appList);
        router.on(HOST, APPS + "user.php", "action=uploadPackage", this::uploadPackage);
        router.on(HOST, APPS + "user.php", "action=maxCoin", this::maxCoin);
        router.on(HOST, APPS + "user.php", "action=gameStatus", this::gameStatus);
        router.on(HOST, APPS + "user.php", "action=claimCoin", this::claimCoin);
        router.on(HOST, APPS + "user.php", "action=transferCoin", this::transferCoin);
        router.on(HOST, APPS + "order.php", "action=order", this::order);
        router.on(HOST, APPS + "order.php", "action=bindMobile", this::bindMobile);
        router.on(HOST, APPS + "order.php", "action=mobileAuth", this::mobileAuth);
        router.on(HOST, "/app/www/apps/ums.php", "step=ums", this::sendSms);
        router.on("so.portal.example", "/bus/zhw/notify.php", this::notifyInfo);
        router.on(HOST, "/sdk/youmi/offers", this::youmiOffers);
        router.on(HOST, "/sdk/youmi/detail", this::youmiDetail);
        router.on(HOST, "/sdk/dianru/ads", this::dianruAds);
        router.on(HOST, "/sdk/dianru/steps", this::dianruSteps);
        router.on(HOST, "/sdk/dianru/click", this::dianruEvent);
        router.on(HOST, "/sdk/dianru/jump", this::dianruEvent);
    }

    // ---- games ----

    private static JsonObject listGame(JsonObject game) {
        JsonObject g = game.deepCopy();
        g.remove("recommend");
        g.remove("taskNormal");
        g.remove("taskAdvance");
        return g;
    }

    private JsonArray games(boolean recommendedOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("coin_games")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("status").getAsInt() == 1 && (!recommendedOnly || g.get("recommend").getAsBoolean())) {
                out.add(listGame(g));
            }
        }
        return out;
    }

    private static int number(String path, String name, int fallback) {
        Matcher m = Pattern.compile(name + "-(\\d+)").matcher(path);
        return m.find() ? Integer.parseInt(m.group(1)) : fallback;
    }

    private Response index(Request r) {
        JsonObject data = new JsonObject();
        JsonArray product = new JsonArray();
        for (JsonElement e : store.array("coin_products")) {
            JsonObject p = e.getAsJsonObject();
            if ("3".equals(p.get("status").getAsString()) && product.size() < 3) {
                JsonObject item = new JsonObject();
                item.add("id", p.get("id"));
                item.add("name", p.get("name"));
                item.add("pic", p.get("pic"));
                product.add(item);
            }
        }
        data.add("product", product);
        data.add("recommend", Store.page(games(true), 1, 6, 1));
        return Response.ok(data);
    }

    private Response recommend(Request r) {
        return Response.ok(Store.page(games(true), number(r.path, "page", 1), RECOMMEND_PAGE, 1));
    }

    private Response allGames(Request r) {
        return Response.ok(Store.page(games(false), number(r.path, "page", 1), number(r.path, "rows", 30), 1));
    }

    private JsonObject game(String appId) {
        return Store.find(store.array("coin_games"), "appId", appId);
    }

    private Response appDetail(Request r) {
        JsonObject game = game(r.param("appId", ""));
        if (game == null) {
            return Response.code(25005, "游戏不存在", null);
        }
        JsonObject data = new JsonObject();
        data.add("app", listGame(game));
        data.add("taskNormal", game.get("taskNormal"));
        data.add("taskAdvance", game.get("taskAdvance"));
        return Response.ok(data);
    }

    /** The download link: counts the download and sends the client on to the game's APK. */
    private Response appDown(Request r) {
        JsonObject game = game(r.param("appId", ""));
        if (game == null) {
            return Response.text(404, "no such game");
        }
        JsonObject downloads = store.object("coin_downloads");
        String appId = game.get("appId").getAsString();
        downloads.addProperty(appId, (downloads.has(appId) ? downloads.get(appId).getAsInt() : 0) + 1);
        return Response.redirect("http://" + HOST + "/zuihuiwan/apk/" + game.get("packName").getAsString() + ".apk");
    }

    /**
     * The body is only the text "APK " followed by the request path, not an installable package,
     * even though the content type names one.
     */
    private Response apk(Request r) {
        return Response.bytes("application/vnd.android.package-archive",
                ("APK " + r.path).getBytes(StandardCharsets.UTF_8));
    }

    // ---- store ----

    private Response products(Request r) {
        String action = r.path.replaceFirst(".*product_action-([a-z]+)_.*", "$1");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("coin_products")) {
            JsonObject p = e.getAsJsonObject();
            if ("all".equals(action) || "3".equals(p.get("status").getAsString())) {
                JsonObject item = p.deepCopy();
                item.remove("keys");
                item.remove("stock");
                list.add(item);
            }
        }
        return Response.ok(Store.page(list, number(r.path, "page", 1), 6, 1));
    }

    private JsonObject account(String bid) {
        if (bid == null || bid.isEmpty()) {
            return null;
        }
        JsonObject accounts = store.object("coin_accounts");
        if (!accounts.has(bid)) {
            if (Store.find(store.array("users"), "bid", bid) == null) {
                return null;
            }
            JsonObject a = new JsonObject();
            a.addProperty("point", 0);
            a.addProperty("mobile", "");
            a.addProperty("name", "");
            a.addProperty("address", "");
            accounts.add(bid, a);
        }
        return accounts.getAsJsonObject(bid);
    }

    /** The item with the user of the session cookie (set by getMoney) and their last receiver. */
    private Response productDetail(Request r) {
        JsonObject product = Store.find(store.array("coin_products"), "id", r.param("productId", ""));
        if (product == null) {
            return Response.code(25005, "商品不存在或已下架", null);
        }
        JsonObject account = account(r.cookies.get("zhw_bid"));
        JsonObject user = new JsonObject();
        user.addProperty("point", account == null ? "" : account.get("point").getAsString());
        user.addProperty("pointName", "金币");
        user.addProperty("name", account == null ? "" : account.get("name").getAsString());
        user.addProperty("mobilePhone", account == null ? "" : account.get("mobile").getAsString());
        user.addProperty("address", account == null ? "" : account.get("address").getAsString());
        JsonObject item = product.deepCopy();
        item.remove("keys");
        item.remove("stock");
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("user", user);
        o.add("product", item);
        return Response.json(o);
    }

    private Response order(Request r) {
        JsonObject account = account(r.param("bid"));
        if (account == null) {
            return orderReply("27", "未登录", null, null);
        }
        JsonObject product = Store.find(store.array("coin_products"), "id", r.param("productId", ""));
        if (product == null) {
            return orderReply("25005", "商品不存在或已下架", null, null);
        }
        if (product.get("stock").getAsInt() <= 0) {
            return orderReply("25009", "库存不足", null, null);
        }
        String category = product.get("category").getAsString();
        JsonArray keys = product.has("keys") ? product.getAsJsonArray("keys") : new JsonArray();
        if ("3".equals(category) && keys.size() == 0) {
            return orderReply("25100", "兑换码已被兑换完了", null, null);
        }
        int price = product.get("price").getAsInt();
        int point = account.get("point").getAsInt();
        if (point < price) {
            return orderReply("-1", "金币不足", null, null);
        }
        account.addProperty("point", point - price);
        product.addProperty("stock", product.get("stock").getAsInt() - 1);
        JsonObject key = null;
        if ("3".equals(category)) {
            key = keys.remove(0).getAsJsonObject();
        }
        if ("2".equals(category)) {
            account.addProperty("name", r.param("name", ""));
            account.addProperty("mobile", account.get("mobile").getAsString().isEmpty()
                    ? r.param("mobilePhone", "") : account.get("mobile").getAsString());
            account.addProperty("address", r.param("address", ""));
        }
        JsonArray orders = store.array("coin_orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(9001 + orders.size()));
        o.addProperty("bid", r.param("bid"));
        o.add("productId", product.get("id"));
        o.add("productName", product.get("name"));
        o.addProperty("category", category);
        o.add("price", product.get("price"));
        o.add("pointName", product.get("pointName"));
        o.add("pic", product.get("pic"));
        o.addProperty("status", "1");
        o.addProperty("key_num", key == null ? "" : key.get("key_num").getAsString());
        o.addProperty("key_pass", key == null ? "" : key.get("key_pass").getAsString());
        o.addProperty("useUrl", product.has("useUrl") ? product.get("useUrl").getAsString() : "");
        o.addProperty("date", now());
        o.addProperty("express", "2".equals(category) ? "待发货" : "");
        o.addProperty("receiver", r.param("name", ""));
        o.addProperty("receiverPhone", r.param("mobilePhone", ""));
        o.addProperty("receiverAddress", r.param("address", ""));
        orders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("category", category);
        data.addProperty("msg", "2".equals(category) ? "兑换成功，请等待发货" : "兑换成功");
        data.addProperty("useUrl", o.get("useUrl").getAsString());
        return orderReply("0", "兑换成功", data, key);
    }

    private static Response orderReply(String code, String msg, JsonObject data, JsonObject key) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        if (key != null) {
            o.add("key", key);
        }
        return Response.json(o);
    }

    private Response orderList(Request r) {
        return newestOfBid(r, "coin_orders");
    }

    /** The asked page of the collection's items of the bid, newest first. */
    private Response newestOfBid(Request r, String collection) {
        JsonArray mine = new JsonArray();
        JsonArray items = store.array(collection);
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getAsJsonObject().get("bid").getAsString().equals(r.param("bid", ""))) {
                mine.add(items.get(i));
            }
        }
        return Response.ok(Store.page(mine, r.intParam("page", 1), ORDER_PAGE, 1));
    }

    private Response rule(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("rule", "<h3>金币规则</h3><p>下载安装游戏并完成任务即可获得金币，金币可在商城兑换商品。</p>");
        return Response.json(o);
    }

    private Response maxShow(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("youmi", 4);
        data.addProperty("midi", 4);
        data.addProperty("dianru", 4);
        data.addProperty("dianle", 0);
        return Response.ok(data);
    }

    // ---- coins ----

    private static JsonObject point(int point) {
        JsonObject data = new JsonObject();
        data.addProperty("point", String.valueOf(point));
        return data;
    }

    private static JsonObject coin(int coin) {
        JsonObject data = new JsonObject();
        data.addProperty("coin", coin);
        return data;
    }

    /** The balance; the bid also becomes the session of later module requests (as in notifyInfo). */
    private Response getMoney(Request r) {
        JsonObject account = account(r.param("bid"));
        if (account == null) {
            return Response.code(27, "未登录", null);
        }
        return Response.ok(point(account.get("point").getAsInt())).cookie("zhw_bid", r.param("bid"), ".portal.example");
    }

    private JsonObject device(String deviceId) {
        JsonObject devices = store.object("coin_devices");
        if (!devices.has(deviceId)) {
            JsonObject d = new JsonObject();
            d.addProperty("pool", 0);
            d.add("rewarded", new JsonArray());
            devices.add(deviceId, d);
        }
        return devices.getAsJsonObject(deviceId);
    }

    /** A signed request carries token = MD5 of its other parameters, sorted, as k=v joined by &. */
    private static boolean signed(Request r) {
        Map<String, String> sorted = new TreeMap<>(r.params);
        String token = sorted.remove("token");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return Sessions.md5(text.toString()).equals(token);
    }

    private Response getMoneyByDevice(Request r) {
        if (!signed(r)) {
            return Response.code(-2, "签名错误", null);
        }
        return Response.ok(point(device(r.param("deviceId", "")).get("pool").getAsInt()));
    }

    /** Moves the device's earned coins into the account; returns how many moved. */
    private int movePool(String deviceId, String bid, JsonObject account) {
        JsonObject device = device(deviceId);
        int pool = device.get("pool").getAsInt();
        account.addProperty("point", account.get("point").getAsInt() + pool);
        device.addProperty("pool", 0);
        for (JsonElement e : store.array("coin_tasklog")) {
            JsonObject log = e.getAsJsonObject();
            if (deviceId.equals(log.get("deviceId").getAsString()) && log.get("bid").getAsString().isEmpty()) {
                log.addProperty("bid", bid);
            }
        }
        return pool;
    }

    private Response sendPoint(Request r) {
        if (!signed(r)) {
            return Response.code(-2, "签名错误", null);
        }
        JsonObject account = account(r.param("bid"));
        if (account == null) {
            return Response.code(27, "未登录", null);
        }
        if (device(r.param("deviceId", "")).get("pool").getAsInt() <= 0) {
            return Response.code(25003, "没有可领取的积分", null);
        }
        return Response.ok(point(movePool(r.param("deviceId", ""), r.param("bid"), account)));
    }

    /** Grants a game's coins once per device: to the account, or logged out to the device. */
    private int grant(JsonObject game, String deviceId, String bid) {
        JsonObject device = device(deviceId);
        JsonArray rewarded = device.getAsJsonArray("rewarded");
        JsonPrimitive appId = game.get("appId").getAsJsonPrimitive();
        int coin = game.get("coin").getAsInt();
        if (game.get("status").getAsInt() != 1 || coin <= 0 || rewarded.contains(appId)) {
            return 0;
        }
        rewarded.add(appId);
        JsonObject account = account(bid);
        if (account != null) {
            account.addProperty("point", account.get("point").getAsInt() + coin);
        } else {
            device.addProperty("pool", device.get("pool").getAsInt() + coin);
        }
        JsonObject log = new JsonObject();
        log.addProperty("bid", account == null ? "" : bid);
        log.addProperty("deviceId", deviceId);
        log.add("appId", appId);
        log.add("appName", game.get("appName"));
        log.addProperty("coin", coin);
        log.addProperty("date", now());
        store.array("coin_tasklog").add(log);
        return coin;
    }

    private Response uploadPackage(Request r) {
        String deviceId = r.param("deviceId", "");
        for (String pkg : r.param("packages", "").split("@")) {
            JsonObject game = Store.find(store.array("coin_games"), "packName", pkg);
            if (game != null) {
                grant(game, deviceId, null);
            }
        }
        return Response.ok(coin(device(deviceId).get("pool").getAsInt()));
    }

    private Response maxCoin(Request r) {
        return Response.ok(coin(device(r.param("deviceId", "")).get("pool").getAsInt()));
    }

    private Response gameStatus(Request r) {
        JsonObject account = account(r.param("bid"));
        if (account == null) {
            return Response.code(27, "未登录", null);
        }
        device(r.param("deviceId", "")).addProperty("bid", r.param("bid"));
        return Response.ok(coin(movePool(r.param("deviceId", ""), r.param("bid"), account)));
    }

    /** The coins a game still gives this device; 0 once granted or for a game without coins. */
    private Response claimCoin(Request r) {
        JsonObject game = game(r.param("appId", ""));
        JsonObject device = device(r.param("deviceId", ""));
        int coin = game == null || game.get("status").getAsInt() != 1
                || device.getAsJsonArray("rewarded").contains(game.get("appId")) ? 0 : game.get("coin").getAsInt();
        return Response.ok(coin(coin));
    }

    private Response transferCoin(Request r) {
        JsonObject game = game(r.param("appId", ""));
        return Response.ok(coin(game == null ? 0 : grant(game, r.param("deviceId", ""), r.param("bid"))));
    }

    private Response taskLog(Request r) {
        return newestOfBid(r, "coin_tasklog");
    }

    private Response appList(Request r) {
        JsonArray games = new JsonArray();
        for (JsonElement e : store.array("coin_tasklog")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("bid").getAsString().equals(r.param("bid", ""))) {
                JsonObject g = new JsonObject();
                g.add("appId", log.get("appId"));
                g.add("appName", log.get("appName"));
                g.add("coin", log.get("coin"));
                JsonObject game = game(log.get("appId").getAsString());
                g.add("icon", game == null ? new JsonPrimitive("") : game.get("icon"));
                games.add(g);
            }
        }
        return Response.ok(Store.page(games, r.intParam("page", 1), ORDER_PAGE, 1));
    }

    private Response notifyInfo(Request r) {
        JsonObject account = account(r.param("bid"));
        if (account == null) {
            return Response.code(27, "未登录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("point", account.get("point").getAsString());
        data.addProperty("mobile", account.get("mobile").getAsString());
        return Response.ok(data).cookie("zhw_bid", r.param("bid"), ".portal.example");
    }

    // ---- phone ----

    private Response sendSms(Request r) {
        // No text message is sent here. The six-digit code is only kept in coin_sms under the
        // number, replacing any earlier code, for bindMobile and mobileAuth to check.
        String mobile = r.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return Response.code(-1, "手机号码格式错误", null);
        }
        if ("1".equals(r.param("isbind")) && boundTo(mobile) != null) {
            return Response.code(-1, "该手机号已被绑定", null);
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        store.object("coin_sms").addProperty(mobile, code);
        return Response.code(0, "验证码已发送", null);
    }

    private String boundTo(String mobile) {
        for (Map.Entry<String, JsonElement> e : store.object("coin_accounts").entrySet()) {
            if (mobile.equals(e.getValue().getAsJsonObject().get("mobile").getAsString())) {
                return e.getKey();
            }
        }
        return null;
    }

    private boolean codeMatches(String mobile, String code) {
        JsonObject sms = store.object("coin_sms");
        return sms.has(mobile) && sms.get(mobile).getAsString().equals(code);
    }

    private Response bindMobile(Request r) {
        JsonObject account = account(r.param("bid"));
        String mobile = r.param("mobile", "");
        if (account == null) {
            return Response.code(27, "未登录", null);
        }
        if (!codeMatches(mobile, r.param("code", ""))) {
            return Response.code(13, "验证码错误", null);
        }
        String owner = boundTo(mobile);
        if (owner != null && !owner.equals(r.param("bid"))) {
            return Response.code(14, "该手机号已被绑定", null);
        }
        account.addProperty("mobile", mobile);
        store.object("coin_sms").remove(mobile);
        return Response.code(12, "绑定成功", null);
    }

    private Response mobileAuth(Request r) {
        JsonObject account = account(r.param("bid"));
        String mobile = r.param("mobile", "");
        if (account == null || !mobile.equals(account.get("mobile").getAsString())
                || !codeMatches(mobile, r.param("code", ""))) {
            return Response.code(11, "验证失败", null);
        }
        store.object("coin_sms").remove(mobile);
        return Response.code(15, "验证成功", null);
    }

    // ---- offer walls' servers ----

    private Response youmiOffers(Request r) {
        return Response.ok(store.object("coin_walls").getAsJsonArray("youmi"));
    }

    private Response youmiDetail(Request r) {
        JsonObject offer = Store.find(store.object("coin_walls").getAsJsonArray("youmi"), "adId", r.param("adId", ""));
        return offer == null ? Response.code(404, "no offer", null) : Response.ok(offer);
    }

    private Response dianruAds(Request r) {
        JsonObject table = new JsonObject();
        table.add("free", new JsonArray());
        table.add("score", store.object("coin_walls").getAsJsonArray("dianru"));
        JsonObject o = new JsonObject();
        o.addProperty("unit", "金币");
        o.add("table", table);
        return Response.json(o);
    }

    private Response dianruSteps(Request r) {
        JsonObject ad = Store.find(store.object("coin_walls").getAsJsonArray("dianru"), "adid", r.param("adid", ""));
        if (ad == null) {
            return Response.text(404, "no ad");
        }
        int score = ad.get("score").getAsInt();
        JsonArray steps = new JsonArray();
        JsonObject install = new JsonObject();
        install.addProperty("note", "下载安装");
        install.addProperty("score", score / 2);
        steps.add(install);
        JsonObject play = new JsonObject();
        play.addProperty("note", "试玩" + ad.get("runtime").getAsInt() / 60 + "分钟");
        play.addProperty("score", score - score / 2);
        steps.add(play);
        JsonObject o = new JsonObject();
        o.addProperty("total", score);
        o.addProperty("current", 0);
        o.add("step", steps);
        return Response.json(o);
    }

    /**
     * Click and jump only record the event name, ad id and uid in coin_wall_events and reply with
     * empty data.
     */
    private Response dianruEvent(Request r) {
        JsonObject event = new JsonObject();
        event.addProperty("event", r.path.substring(r.path.lastIndexOf('/') + 1));
        event.addProperty("adid", r.param("adid", ""));
        event.addProperty("uid", r.param("uid", ""));
        store.array("coin_wall_events").add(event);
        return Response.ok(null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
