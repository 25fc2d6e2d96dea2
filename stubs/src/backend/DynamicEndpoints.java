/*
 * Local backend stand-in: the Dynamic tab (module=dynamics, and module=paizai for the other app
 * mode): the feed, and the idol feed of the users one follows, paged by item id; portal rows,
 * unread counts, the user's character tags and games, the game search and catalogue,
 * installed-package matching, and the novice guide's tag list and log (module=appGuide). Follow
 * state lives in zone_follows.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class DynamicEndpoints implements Endpoints {

    private static final String HUB = "m.videohub.example";
    private static final String APPS = "/mobile/apps/apps.php";
    private static final int PAGE = 10;

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on(HUB, APPS, "module=dynamics&func=index", r -> feed(r, store.array("dynamic_feed")));
        router.on(HUB, APPS, "module=paizai&func=dynamicsIndex&type=index", r -> feed(r, store.array("dynamic_feed")));
        router.on(HUB, APPS, "module=dynamics&func=idols", r -> feed(r, idols(r.param("bid", ""))));
        router.on(HUB, APPS, "module=paizai&func=dynamicsIndex&type=idol", r -> feed(r, idols(r.param("bid", ""))));
        router.on(HUB, APPS, "module=paizai&func=dynamics&type=idol", r -> feed(r, idols(r.param("bid", ""))));
        router.on(HUB, APPS, "module=dynamics&func=door", r -> Response.ok(store.array("dynamic_portals")));
        router.on(HUB, APPS, "module=dynamics&func=idolList", this::idolPortals);
        router.on(HUB, APPS, "module=paizai&func=idols", this::idolPortals);
        router.on(HUB, APPS, "module=dynamics&func=status", this::status);
        router.on(HUB, APPS, "module=paizai&func=dynamicsNotify", this::status);
        router.on(HUB, APPS, "module=dynamics&func=geneTags", r -> Response.ok(tagsOf(r.param("bid", ""))));
        router.on(HUB, APPS, "module=dynamics&func=updateGeneTags", this::updateTags);
        router.on(HUB, APPS, "module=dynamics&func=geneGameList", this::gameList);
        router.on(HUB, APPS, "module=dynamics&func=geneNewGameList", this::newGames);
        router.on(HUB, APPS, "module=dynamics&func=updateGeneGame", this::updateGame);
        router.on(HUB, APPS, "module=dynamics&func=geneGameSearch", this::search);
        router.on(HUB, APPS, "module=dynamics&func=geneGameAdd", this::addGame);
        router.on(HUB, APPS, "module=dynamics&func=packageCheck", this::packageCheck);
        router.on("m.gamevideo.example", APPS, "module=appGuide&func=getTags", r -> Response.ok(store.array("dynamic_tags")));
        router.on("www.videohub.example", APPS, "module=appGuide&func=addLog", this::guideLog);
    }

    /**
     * type=down (or index/idol): the newest page of the items; type=up: the page after item did.
     * Each item's isFan says whether the asking bid follows that user.
     */
    private Response feed(Request r, JsonArray all) {
        long did = r.param("did") == null ? 0 : Long.parseLong(r.param("did"));
        boolean older = "up".equals(r.param("type")) || "dynamics".equals(r.param("func"));
        int from = 0;
        if (older) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getAsJsonObject().get("id").getAsLong() < did) {
                    from = i;
                    break;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) {
            JsonObject item = all.get(i).getAsJsonObject().deepCopy();
            fans(item, r.param("bid", ""), item.get("bid").getAsString());
            page.add(item);
        }
        return Response.ok(page);
    }

    /** Sets every isFan in e from the follows of bid: of the entry's own user, else of user (the poster). */
    private void fans(JsonElement e, String bid, String user) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                fans(x, bid, user);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String own = o.has("bid") ? o.get("bid").getAsString() : user;
            if (o.has("isFan")) {
                o.addProperty("isFan", ZoneEndpoints.follows(store, bid, own) ? 1 : 0);
            }
            for (String k : o.keySet()) {
                fans(o.get(k), bid, own);
            }
        }
    }

    /** The users bid follows, at most ten, and total (more than ten adds an "all" entry in the app). */
    private Response idolPortals(Request r) {
        String bid = r.param("bid", "");
        JsonArray out = new JsonArray();
        int total = 0;
        for (JsonElement e : store.array("zone_follows")) {
            JsonObject f = e.getAsJsonObject();
            if (!bid.equals(f.get("fan").getAsString())) {
                continue;
            }
            total++;
            if (out.size() < 10) {
                String idol = f.get("idol").getAsString();
                JsonObject user = Store.find(store.array("zone_users"), "bid", idol);
                JsonObject o = new JsonObject();
                o.addProperty("bid", Integer.parseInt(idol));
                o.addProperty("nickname", user != null && user.has("nickname") ? user.get("nickname").getAsString() : idol);
                o.addProperty("userPic", "http://img.example/avatar/" + idol + ".png");
                o.addProperty("isRecommend", 0);
                out.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", out);
        o.addProperty("total", total);
        return Response.json(o);
    }

    /** The idol feed's items whose poster bid follows. */
    private JsonArray idols(String bid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("dynamic_idols")) {
            if (ZoneEndpoints.follows(store, bid, e.getAsJsonObject().get("bid").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    /** How many feed and idol items are newer than indexDid and idolsDid; an id of 0 (none seen yet) counts them all. */
    private Response status(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("index", newer(store.array("dynamic_feed"), r.param("indexDid")));
        data.addProperty("idols", newer(idols(r.param("bid", "")), r.param("idolsDid")));
        return Response.ok(data);
    }

    private static int newer(JsonArray items, String did) {
        long seen = did == null ? 0 : Long.parseLong(did);
        int n = 0;
        for (JsonElement e : items) {
            if (seen == 0 || e.getAsJsonObject().get("id").getAsLong() > seen) {
                n++;
            }
        }
        return n;
    }

    private JsonObject gene(String part) {
        JsonObject gene = store.object("dynamic_gene");
        if (!gene.has(part)) {
            gene.add(part, new JsonObject());
        }
        return gene.getAsJsonObject(part);
    }

    private JsonArray tagsOf(String bid) {
        JsonObject tags = gene("tags");
        if (!tags.has(bid)) {
            tags.add(bid, new JsonArray());
        }
        return tags.getAsJsonArray(bid);
    }

    private JsonArray gamesOf(String bid) {
        JsonObject games = gene("games");
        if (!games.has(bid)) {
            games.add(bid, new JsonArray());
        }
        return games.getAsJsonArray(bid);
    }

    private Response updateTags(Request r) {
        String bid = r.param("bid", "");
        if (bid.isEmpty() || "0".equals(bid)) {
            return Response.code(-100, "请先登录", null);
        }
        JsonArray tags = new JsonArray();
        for (String t : r.param("tags", "").split(",")) {
            if (!t.trim().isEmpty()) {
                tags.add(t.trim());
            }
        }
        synchronized (store) {
            gene("tags").add(bid, tags);
        }
        return Response.code(0, "ok", null);
    }

    private Response gameList(Request r) {
        JsonArray games = gamesOf(r.param("bid", ""));
        return Response.ok(Store.page(games, r.intParam("page", 1), r.intParam("pageSize", 20), 1));
    }

    /** The games marked new since the last ask; they are reported once. */
    private Response newGames(Request r) {
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonElement e : gamesOf(r.param("bid", ""))) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("isNew") && g.get("isNew").getAsInt() == 1) {
                    out.add(g.deepCopy());
                    g.addProperty("isNew", 0);
                }
            }
        }
        return Response.ok(out);
    }

    private static int indexOf(JsonArray games, String gameId) {
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).getAsJsonObject().get("gameId").getAsString().equals(gameId)) {
                return i;
            }
        }
        return -1;
    }

    private static int firstUnsticked(JsonArray games) {
        int i = 0;
        while (i < games.size() && games.get(i).getAsJsonObject().get("isSticked").getAsInt() == 1) {
            i++;
        }
        return i;
    }

    /** sort=stick moves the game to the top, unstick after the pinned ones, delete removes it. */
    private Response updateGame(Request r) {
        JsonArray games = gamesOf(r.param("bid", ""));
        synchronized (store) {
            int i = indexOf(games, r.param("gameId", ""));
            if (i < 0) {
                return Response.code(-1, "没有这个游戏", null);
            }
            JsonObject game = games.remove(i).getAsJsonObject();
            String sort = r.param("sort", "");
            if ("delete".equals(sort)) {
                return Response.code(0, "ok", null);
            }
            game.addProperty("isSticked", "stick".equals(sort) ? 1 : 0);
            insert(games, "stick".equals(sort) ? 0 : firstUnsticked(games), game);
        }
        return Response.code(0, "ok", null);
    }

    private static void insert(JsonArray array, int index, JsonElement e) {
        JsonArray copy = array.deepCopy();
        while (array.size() > 0) {
            array.remove(0);
        }
        for (int i = 0; i <= copy.size(); i++) {
            if (i == index) {
                array.add(e);
            }
            if (i < copy.size()) {
                array.add(copy.get(i));
            }
        }
    }

    /** The first catalogue game of the kind (gameType) whose name holds the key. */
    private Response search(Request r) {
        String key = r.param("key", "").trim();
        String type = r.param("gameType", "");
        for (JsonElement e : store.array("dynamic_games")) {
            JsonObject g = e.getAsJsonObject();
            if (!key.isEmpty() && g.get("game").getAsString().contains(key)
                    && (type.isEmpty() || g.get("gameType").getAsString().equals(type))) {
                JsonObject game = g.deepCopy();
                game.remove("packageName");
                game.addProperty("isSticked", 0);
                game.addProperty("isViewed", 1);
                return Response.ok(game);
            }
        }
        return Response.code(0, "没有找到", null);
    }

    private Response addGame(Request r) {
        String bid = r.param("bid", "");
        JsonObject game = Store.find(store.array("dynamic_games"), "gameId", r.param("gameId", ""));
        if (game == null) {
            return Response.code(-1, "没有这个游戏", null);
        }
        JsonArray games = gamesOf(bid);
        synchronized (store) {
            if (indexOf(games, r.param("gameId", "")) >= 0) {
                return Response.code(-2, "已经添加过这个游戏了", null);
            }
            JsonObject mine = game.deepCopy();
            mine.remove("packageName");
            mine.addProperty("isSticked", 0);
            mine.addProperty("isViewed", 1);
            insert(games, firstUnsticked(games), mine);
        }
        return Response.code(0, "ok", null);
    }

    /** The catalogue games among the installed packages (a JSON array), as portal entries. */
    private Response packageCheck(Request r) {
        JsonArray installed = JsonParser.parseString(r.param("package", "[]")).getAsJsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("dynamic_games")) {
            JsonObject g = e.getAsJsonObject();
            if (installed.contains(g.get("packageName"))) {
                JsonObject p = new JsonObject();
                p.addProperty("title", g.get("game").getAsString());
                p.addProperty("icon", g.get("icon").getAsString());
                p.addProperty("openType", 3);
                JsonObject value = new JsonObject();
                value.addProperty("id", g.get("gameId").getAsInt());
                value.addProperty("url", g.get("gameUrl").getAsString());
                p.add("openValue", value);
                out.add(p);
            }
        }
        return Response.ok(out);
    }

    /** The guide's choices of a user (gender, tags, games), kept in dynamic_guide_logs. */
    private Response guideLog(Request r) {
        JsonObject log = new JsonObject();
        for (String k : new String[]{"bid", "gender", "tag", "game"}) {
            log.addProperty(k, r.param(k, ""));
        }
        store.array("dynamic_guide_logs").add(log);
        return Response.code(0, "ok", null);
    }
}
