/*
 * Local backend stand-in: search (results, pages of one kind, popular keys, all games), the
 * rankings menu and each ranking, the rank page of a video's game, the discover pages (hot
 * videos, portal), the tasks and the task site, and the H5 modules (their list with each
 * package's md5, and the packages, zipped from the module's files). Data: stubs/data/discover_*.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DiscoverEndpoints implements Endpoints {

    private static final String APPS = "/mobile/apps/apps.php";
    private static final String SO = "so.videohub.example";
    private static final String HUB = "m.videohub.example";
    /** Items per page of search results and lists. */
    static final int PAGE_SIZE = 6;
    /** Games shown beside the results before "more". */
    static final int GAME_ROW = 5;

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on(SO, APPS, "module=search&func=index", this::search);
        router.on(SO, APPS, "module=search&func=detail", this::searchDetail);
        router.on(SO, APPS, "module=search&func=hotKeys", r -> Response.ok(store.array("discover_hotkeys")));
        router.on(SO, APPS, "module=search&func=games", this::allGames);
        router.on(HUB, APPS, "module=rank&func=menu", r -> Response.ok(store.object("discover_ranks").get("menu")));
        router.on(HUB, APPS, "module=rank&func=list", this::rankList);
        router.on(HUB, APPS, "module=paizai&func=rankList", this::gameRankPage);
        router.on(HUB, APPS, "module=discover&func=hot", this::hotVideos);
        router.on(HUB, APPS, "module=discover&func=portal", r -> Response.ok(store.array("discover_portal")));
        router.on(HUB, APPS, "module=task&func=list", this::tasks);
        router.on(HUB, "/mobile/task/index.html", this::taskSite);
        router.on(HUB, APPS, "module=h5module&func=list", this::moduleList);
        router.on(HUB, "/h5module/*", this::modulePackage);
    }

    // ---------------------------------------------------------------- search

    private Response search(Request r) {
        String key = r.param("key", "").trim();
        if (key.isEmpty()) {
            return Response.code(1, "请输入关键词", null);
        }
        JsonObject data = new JsonObject();
        JsonObject matchGame = Store.find(store.array("discover_games"), "title", key);
        JsonObject matchHr = Store.find(users(), "nickname", key);
        data.addProperty("type", matchGame != null ? 2 : matchHr != null ? 1 : 0);
        if (matchGame != null) {
            data.add("matchGame", matchGame);
        }
        if (matchHr != null) {
            data.add("matchHr", matchHr);
        }
        JsonArray games = matching(store.array("discover_games"), key, "title");
        JsonObject game = new JsonObject();
        game.add("data", Store.page(games, 1, GAME_ROW, 1));
        game.addProperty("moreUrl", games.size() > GAME_ROW ? "http://" + SO + APPS + "?module=search&func=games&key=" + key : "");
        data.add("game", game);
        JsonArray videos = videos(key, false);
        data.add("video", Store.page(videos, 1, PAGE_SIZE, 1));
        data.addProperty("videoTotal", videos.size());
        JsonArray users = matching(users(), key, "nickname");
        data.add("user", Store.page(users, 1, PAGE_SIZE, 1));
        data.addProperty("userTotal", users.size());
        return Response.ok(data);
    }

    private Response searchDetail(Request r) {
        String key = r.param("key", "").trim();
        if (key.isEmpty()) {
            return Response.code(1, "请输入关键词", null);
        }
        String type = r.param("type", "video");
        JsonArray all = "user".equals(type) ? matching(users(), key, "nickname")
                : videos(key, "appVideo".equals(type));
        return list(all, r.intParam("page", 1));
    }

    private Response allGames(Request r) {
        return list(matching(store.array("discover_games"), r.param("key", "").trim(), "title"), r.intParam("page", 1));
    }

    /**
     * The users as search results show them: the zone's profiles, with their fans and works
     * counted and their latest work.
     */
    private JsonArray users() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("zone_users")) {
            JsonObject zone = e.getAsJsonObject();
            String bid = str(zone, "bid");
            JsonObject u = new JsonObject();
            u.addProperty("bid", bid);
            u.addProperty("nickname", str(zone, "nickname"));
            u.addProperty("userPic", str(zone, "userPic"));
            u.addProperty("userType", str(zone, "userType"));
            u.addProperty("detail", str(zone, "des"));
            int fans = 0;
            for (JsonElement f : store.array("zone_follows")) {
                fans += bid.equals(str(f.getAsJsonObject(), "idol")) ? 1 : 0;
            }
            u.addProperty("fansCount", String.valueOf(fans));
            int works = 0;
            for (JsonElement v : store.array("zone_videos")) {
                if (bid.equals(str(v.getAsJsonObject(), "bid"))) {
                    works++;
                    JsonObject newVideo = new JsonObject();
                    newVideo.addProperty("title", str(v.getAsJsonObject(), "title"));
                    u.add("newVideo", newVideo);
                }
            }
            u.addProperty("assetCount", works);
            out.add(u);
        }
        return out;
    }

    /** Videos whose title or author contains the key; gameOnly keeps the videos of games. */
    private JsonArray videos(String key, boolean gameOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("discover_videos")) {
            JsonObject v = e.getAsJsonObject();
            boolean match = contains(v, "title", key) || contains(v, "nickname", key);
            if (match && (!gameOnly || !str(v, "game").isEmpty())) {
                out.add(v);
            }
        }
        return out;
    }

    private static JsonArray matching(JsonArray items, String key, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (!key.isEmpty() && contains(e.getAsJsonObject(), field, key)) {
                out.add(e);
            }
        }
        return out;
    }

    /** {code, msg, data: the page, total}. */
    private static Response list(JsonArray all, int page) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", Store.page(all, page, PAGE_SIZE, 1));
        o.addProperty("total", all.size());
        return Response.json(o);
    }

    // ---------------------------------------------------------------- rankings, discover, tasks

    /** A ranking by its id, as the menu's addresses name it. */
    private Response rankList(Request r) {
        JsonObject rank = store.object("discover_ranks").getAsJsonObject("lists").getAsJsonObject(r.param("id", ""));
        if (rank == null) {
            return Response.code(1, "榜单不存在", null);
        }
        return list(rankItems(rank), r.intParam("page", 1));
    }

    /** The rank page of a video's game (gameId of video_games): the entries of its rankings, as HTML. */
    private Response gameRankPage(Request r) {
        JsonObject game = Store.find(store.array("video_games"), "gameid", r.param("gameId", ""));
        if (game == null) {
            return Response.code(1, "游戏不存在", null);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>排行榜</title></head><body><h1>")
                .append(str(game, "name")).append("排行榜</h1><ol>");
        for (Map.Entry<String, JsonElement> e : store.object("discover_ranks").getAsJsonObject("lists").entrySet()) {
            if (str(e.getValue().getAsJsonObject(), "game").equals(str(game, "name"))) {
                for (JsonElement item : rankItems(e.getValue().getAsJsonObject())) {
                    JsonObject o = item.getAsJsonObject();
                    html.append("<li>").append(str(o, "title")).append(" ").append(str(o, "nickname"))
                            .append(" ").append(str(o, "playCount")).append("</li>");
                }
            }
        }
        return Response.html(html.append("</ol></body></html>").toString());
    }

    /** A ranking's entries: users by fans, videos by plays (of one game when the ranking names it), or games. */
    private JsonArray rankItems(JsonObject rank) {
        String kind = str(rank, "kind");
        List<JsonObject> items = new ArrayList<>();
        JsonArray source = "user".equals(kind) ? users() : store.array("game".equals(kind) ? "discover_games" : "discover_videos");
        for (JsonElement e : source) {
            JsonObject o = e.getAsJsonObject();
            if (!rank.has("game") || str(rank, "game").equals(str(o, "game"))) {
                items.add(o);
            }
        }
        String by = "user".equals(kind) ? "fansCount" : "video".equals(kind) ? "playCount" : null;
        if (by != null) {
            items.sort((a, b) -> Long.compare(num(b, by), num(a, by)));
        }
        JsonArray all = new JsonArray();
        items.forEach(all::add);
        return all;
    }

    private Response hotVideos(Request r) {
        JsonArray hot = new JsonArray();
        for (JsonElement e : store.array("discover_videos")) {
            if (e.getAsJsonObject().has("hot") && e.getAsJsonObject().get("hot").getAsBoolean()) {
                hot.add(e);
            }
        }
        return list(hot, r.intParam("page", 1));
    }

    /** Tasks still running (state working) or ended, by their end time. */
    private Response tasks(Request r) {
        boolean working = !"end".equals(r.param("state"));
        return Response.ok(tasks(working));
    }

    private JsonArray tasks(boolean working) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("discover_tasks")) {
            if ((num(e.getAsJsonObject(), "endTime") > now) == working) {
                out.add(e);
            }
        }
        return out;
    }

    private Response taskSite(Request r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>任务</title></head><body><h1>任务</h1><ul>");
        for (JsonElement e : tasks(true)) {
            JsonObject t = e.getAsJsonObject();
            html.append("<li><a href=\"").append(str(t, "url")).append("\">").append(str(t, "title"))
                    .append("</a> ").append(str(t, "detail")).append("</li>");
        }
        return Response.html(html.append("</ul></body></html>").toString());
    }

    // ---------------------------------------------------------------- H5 modules

    /** Each module's name, package address and the md5 of its package (or the md5 stored for it). */
    private Response moduleList(Request r) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("discover_h5modules")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("name", str(m, "name"));
            o.addProperty("md5", m.has("md5") ? str(m, "md5") : Sessions.md5(zip(m)));
            o.addProperty("url", "http://" + HUB + "/h5module/" + str(m, "name") + ".zip");
            out.add(o);
        }
        return Response.ok(out);
    }

    private Response modulePackage(Request r) throws IOException {
        String file = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject m = file.endsWith(".zip") ? Store.find(store.array("discover_h5modules"), "name", file.substring(0, file.length() - 4)) : null;
        if (m == null) {
            return Response.text(404, "no module " + file);
        }
        return Response.bytes("application/zip", zip(m));
    }

    /** The module's files zipped, with fixed times so the same files give the same md5. */
    private static byte[] zip(JsonObject module) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> f : module.getAsJsonObject("files").entrySet()) {
                ZipEntry entry = new ZipEntry(f.getKey());
                entry.setTime(1451606400000L);
                zip.putNextEntry(entry);
                zip.write(f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static boolean contains(JsonObject o, String field, String key) {
        return str(o, field).toLowerCase().contains(key.toLowerCase());
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static long num(JsonObject o, String field) {
        try {
            return Long.parseLong(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
