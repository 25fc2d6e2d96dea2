/*
 * Local backend stand-in: what the app's start calls besides the areas' own endpoints: the CDN
 * policy, the login with saved cookies (against the sessions the login endpoints keep), and the
 * follow status of a list of users (from zone_follows), and the pictures of img.example that no
 * area serves itself (a placeholder each).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartEndpoints implements Endpoints {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("so.videohub.example", "/app/www/templates/cdn_policy_telecom.txt", this::cdnPolicy);
        router.on("m.videoapp.example", "/mobile/apps/apps.php", "module=login&func=cookieLogin", this::cookieLogin);
        router.on("m.videohub.example", "/app/www/apps/subscribe.php", "action=checkSubscribe", this::checkSubscribe);
        router.on("img.example", "/*", r -> Response.placeholderPng(r.path));
    }

    private Response cdnPolicy(Request r) {
        return Response.text(200, store.object("cdn_policy").toString());
    }

    private Response cookieLogin(Request r) {
        String b = r.cookies.getOrDefault("b", "");
        String at = r.cookies.getOrDefault("at", "");
        for (JsonElement e : store.array("sessions")) {
            JsonObject session = e.getAsJsonObject();
            if (session.get("b").getAsString().equals(b) && session.get("at").getAsString().equals(at)) {
                JsonObject user = Store.find(store.array("users"), "bid", b);
                if (user != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", 0);
                    o.add("user", LoginEndpoints.loginUser(user));
                    return Response.json(o);
                }
            }
        }
        return Response.code(-1, "请重新登录", null);
    }

    private Response checkSubscribe(Request r) {
        String fan = r.param("bid", "");
        JsonArray followed = new JsonArray();
        for (String bid : r.param("bids", "").split(",")) {
            for (JsonElement e : store.array("zone_follows")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("fan").getAsString().equals(fan) && f.get("idol").getAsString().equals(bid)) {
                    followed.add(bid);
                    break;
                }
            }
        }
        return Response.ok(followed);
    }
}
