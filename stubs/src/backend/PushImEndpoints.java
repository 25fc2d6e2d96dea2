/*
 * Local backend stand-in: push and IM. The app's IM calls (module=imMy: the user's IM token,
 * friends, adding a friend, an official account, group membership), the IM server's connect
 * (nav.im.example, which takes only tokens issued here) and group join, the message centre's
 * list, and the video card a push (or the recorder's transit screen) opens, one of the videos in
 * video_videos.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class PushImEndpoints implements Endpoints {

    private static final String APPS = "/mobile/apps/apps.php";
    private static final String HUB = "m.videohub.example";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on(HUB, APPS, "module=imMy&func=getToken", this::token);
        router.on("nav.im.example", "/connect", this::connect);
        router.on("nav.im.example", "/group/join", this::joinGroup);
        router.on(HUB, APPS, "module=imMy&func=friendList", this::friendList);
        router.on(HUB, APPS, "module=imMy&func=addFriend", this::addFriend);
        router.on(HUB, APPS, "module=imMy&func=officialInfo", this::officialInfo);
        router.on(HUB, APPS, "module=imMy&func=isGroupMember", this::groupMember);
        router.on("m.videoapp.example", APPS, "module=message&func=list", this::messageList);
        router.on(HUB, "/api/videohubApp_action-getCardById_key-YOUR_API_KEY_cid-*", this::card);
    }

    private JsonObject user(String bid) {
        return bid == null ? null : Store.find(store.array("users"), "bid", bid);
    }

    /** A new IM token for a known user; it replaces the user's earlier one. */
    private Response token(Request r) {
        JsonObject user = user(r.param("bid"));
        if (user == null) {
            return Response.code(1, "用户不存在", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.object("pushim_tokens").addProperty(r.param("bid"), token);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return Response.ok(data);
    }

    /** The IM server: 200 with the user of a token issued here, 31004 for any other token. */
    private Response connect(Request r) {
        String token = r.param("token", "");
        JsonObject reply = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : store.object("pushim_tokens").entrySet()) {
            if (e.getValue().getAsString().equals(token)) {
                reply.addProperty("code", 200);
                reply.addProperty("userId", e.getKey());
                return Response.json(reply);
            }
        }
        reply.addProperty("code", 31004);
        return Response.json(reply);
    }

    private static JsonObject friend(JsonObject user) {
        JsonObject f = new JsonObject();
        f.add("bid", user.get("bid"));
        f.add("nickname", user.get("nickname"));
        f.addProperty("portrait", user.has("userPic") ? user.get("userPic").getAsString() : "");
        f.addProperty("userType", 0);
        return f;
    }

    private JsonArray friendsOf(String bid) {
        JsonObject all = store.object("pushim_friends");
        if (!all.has(bid)) {
            all.add(bid, new JsonArray());
        }
        return all.getAsJsonArray(bid);
    }

    private Response friendList(Request r) {
        if (user(r.param("bid")) == null) {
            return Response.code(1, "用户不存在", null);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : friendsOf(r.param("bid"))) {
            JsonObject u = user(e.getAsString());
            if (u != null) {
                out.add(friend(u));
            }
        }
        return Response.ok(out);
    }

    /** Code 0: now friends (both ways); 1: were friends already; 2: no such user or oneself. */
    private Response addFriend(Request r) {
        String bid = r.param("bid");
        String fid = r.param("fid");
        JsonObject other = user(fid);
        if (user(bid) == null || other == null || bid.equals(fid)) {
            return Response.code(2, "无法添加该用户", null);
        }
        JsonArray mine = friendsOf(bid);
        for (JsonElement e : mine) {
            if (e.getAsString().equals(fid)) {
                return Response.code(1, "已经是好友", friend(other));
            }
        }
        mine.add(fid);
        friendsOf(fid).add(bid);
        return Response.ok(friend(other));
    }

    private Response officialInfo(Request r) {
        JsonObject o = Store.find(store.array("pushim_officials"), "bid", r.param("bid", ""));
        return o == null ? Response.code(1, "官方账号不存在", null) : Response.ok(o);
    }

    private Response groupMember(Request r) {
        JsonObject group = Store.find(store.array("pushim_groups"), "gid", r.param("gid", ""));
        if (group == null) {
            return Response.code(1, "群不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isMember", isMember(group, r.param("bid")) ? 1 : 0);
        return Response.ok(data);
    }

    private static boolean isMember(JsonObject group, String bid) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (e.getAsString().equals(bid)) {
                return true;
            }
        }
        return false;
    }

    /** The IM server: 200 once userId is in the stored group, 404 for an unknown group. */
    private Response joinGroup(Request r) {
        JsonObject reply = new JsonObject();
        JsonObject group = Store.find(store.array("pushim_groups"), "gid", r.param("groupId", ""));
        if (group == null) {
            reply.addProperty("code", 404);
            return Response.json(reply);
        }
        if (!isMember(group, r.param("userId"))) {
            group.getAsJsonArray("members").add(r.param("userId"));
        }
        reply.addProperty("code", 200);
        return Response.json(reply);
    }

    /** The user's messages (of the type asked for, when given), newest first; all are read then. */
    private Response messageList(Request r) {
        JsonObject user = user(r.param("bid"));
        if (user == null) {
            return Response.code(1, "用户不存在", null);
        }
        String type = r.param("type");
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (user.has("messages")) {
            for (JsonElement e : user.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (type == null || !m.has("type") || m.get("type").getAsString().equals(type)) {
                    list.add(m.deepCopy());
                    m.addProperty("read", true);
                }
            }
        }
        list.sort((x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        JsonArray newestFirst = new JsonArray();
        for (JsonObject m : list) {
            newestFirst.add(m);
        }
        return Response.ok(newestFirst);
    }

    /** The video of a card id (from the video area's videos) as a one-element array; an unknown one gives []. */
    private Response card(Request r) {
        String id = r.path.replaceAll(".*_cid-", "").replace(".html", "");
        JsonArray out = new JsonArray();
        JsonObject video = Store.find(store.array("video_videos"), "id", id);
        if (video != null) {
            out.add(video);
        }
        return Response.json(out);
    }
}
