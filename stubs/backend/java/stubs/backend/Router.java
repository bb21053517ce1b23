package stubs.backend;

// Stand-in for the routing layer of the app's REST backend: matches "METHOD a/{b}/c" patterns
// (the paths of the Retrofit interfaces in app/api) and calls the handler of the best match.

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
            int n = 0;
            for (String p : parts) {
                if (!p.startsWith("{")) n++;
            }
            this.literals = n;
        }

        Map<String, String> match(String method, String[] segs) {
            if (!this.method.equals(method) || segs.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{")) {
                    params.put(p.substring(1, p.length() - 1), segs[i]);
                } else if (!p.equals(segs[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Router get(String pattern, Handler h) { return add("GET", pattern, h); }
    Router post(String pattern, Handler h) { return add("POST", pattern, h); }
    Router put(String pattern, Handler h) { return add("PUT", pattern, h); }
    Router patch(String pattern, Handler h) { return add("PATCH", pattern, h); }
    Router delete(String pattern, Handler h) { return add("DELETE", pattern, h); }

    Router add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
        return this;
    }

    /** The matching route with the most literal segments, its path values put into req.params. */
    Handler find(String method, String[] segs, Map<String, String> paramsOut) {
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            Map<String, String> m = r.match(method, segs);
            if (m != null && (best == null || r.literals > best.literals)) {
                best = r;
                bestParams = m;
            }
        }
        if (best == null) return null;
        paramsOut.putAll(bestParams);
        return best.handler;
    }

    /** Whether some route has this path under another method (for a 405 instead of a 404). */
    boolean hasPath(String[] segs) {
        for (Route r : routes) {
            if (r.match(r.method, segs) != null) return true;
        }
        return false;
    }
}
