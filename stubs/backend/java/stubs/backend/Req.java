package stubs.backend;

// Stand-in for the request context of the app's REST backend: the caller (from the bearer token),
// the path values, the query and the JSON body of one call.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Req {

    /** An answer with an HTTP status other than 2xx; the body is the app's ApiError shape. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final Map<String, String> query;
    final JsonElement body;
    final String uid;
    final Store store;
    /** "http://host:port/" as the caller reached the server (for links the answers carry). */
    String base = "";

    Req(String method, String path, Map<String, String> query, JsonElement body, String uid, Store store) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.uid = uid;
        this.store = store;
    }

    String p(String name) {
        return params.get(name);
    }

    String q(String name, String def) {
        String v = query.get(name);
        return v == null ? def : v;
    }

    int qInt(String name, int def) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The body as an object; an empty object when there is none. */
    JsonObject obj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The signed-in caller's uid, or a 401 when the call carries no usable token. */
    String me() {
        if (uid == null) throw new Fail(401, "Missing or invalid bearer token");
        if (!store.users.containsKey(uid)) throw new Fail(401, "Unknown user " + uid + ": call auth/login first");
        return uid;
    }

    static Fail fail(int status, String message) {
        return new Fail(status, message);
    }

    static JsonArray array() {
        return new JsonArray();
    }
}
