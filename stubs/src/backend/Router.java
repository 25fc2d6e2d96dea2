/*
 * Local backend stand-in: routes a request by host and path, and by the query or form parameters
 * that a route names ("module=login&func=check"); the route naming the most parameters wins.
 * A host of "*" matches every host.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * dispatch scans every route under the router's lock and keeps the match naming the most
 * parameters, ties going to the longer path and then to the earlier-added route; a parameter named
 * without a value only has to be present. No match gives a 404.
 */
final class Router {

    interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String host;
        final String path;
        final String[][] params;
        final Handler handler;

        Route(String host, String path, String params, Handler handler) {
            this.host = host;
            this.path = path;
            List<String[]> list = new ArrayList<>();
            if (params != null && !params.isEmpty()) {
                for (String pair : params.split("&")) {
                    int eq = pair.indexOf('=');
                    list.add(eq < 0 ? new String[]{pair, null} : new String[]{pair.substring(0, eq), pair.substring(eq + 1)});
                }
            }
            this.params = list.toArray(new String[0][]);
            this.handler = handler;
        }

        boolean matches(Request r) {
            if (!"*".equals(host) && !host.equalsIgnoreCase(r.host)) {
                return false;
            }
            if (path.endsWith("*") ? !r.path.startsWith(path.substring(0, path.length() - 1)) : !path.equals(r.path)) {
                return false;
            }
            for (String[] p : params) {
                String v = r.param(p[0]);
                if (v == null || (p[1] != null && !p[1].equals(v))) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Adds a route: host ("*" for any), path (a trailing "*" matches a prefix), required parameters. */
    synchronized void on(String host, String path, String params, Handler handler) {
        routes.add(new Route(host, path, params, handler));
    }

    void on(String host, String path, Handler handler) {
        on(host, path, null, handler);
    }

    Response dispatch(Request request) throws Exception {
        Route best = null;
        synchronized (this) {
            for (Route route : routes) {
                if (route.matches(request) && (best == null || route.params.length > best.params.length
                        || (route.params.length == best.params.length && route.path.length() > best.path.length()))) {
                    best = route;
                }
            }
        }
        if (best == null) {
            return Response.text(404, "no route for " + request.host + request.path + "?" + request.query);
        }
        return best.handler.handle(request);
    }
}
