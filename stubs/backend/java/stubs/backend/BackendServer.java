/*
 * Serves every request through one handler. serve trims slashes from the path, URL-decodes each
 * segment while keeping "+" as it is, parses the query and the JSON body, records "METHOD path",
 * and builds a Req with the uid from uidOf. The route classes fill the Router once, at
 * construction. A matching handler runs under the store's lock, so handlers on the four pool
 * threads never overlap. Its result is written as JSON (204 when null) or as raw bytes. A Req.Fail
 * becomes its status with a JSON error, and any other runtime exception becomes a 500.
 */
package stubs.backend;

// Stands in for the app's own REST backend (the server behind the Retrofit services of app/api:
// ActivityService, UserApi, FollowService, PaymentApi, PlaceApi, RoomService, ReportService,
// AdsService) and for the two Unsplash API paths the app calls (UnsplashApi), which cannot be had.
// It keeps its state in memory for one run, on a loopback port, with the JDK's HTTP server and Gson.
// Auth: "Authorization: Bearer uid:<uid>" (the sign-in stand-in's tokens) names the caller.
// Payments and purchases always answer unpaid; nothing here grants premium or paid access, but a
// test's own call to grantPermissionsForTest.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Router router = new Router();
    private final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Open while a test holds the answers to the chat messages posted (holdMessagesForTest). */
    private volatile java.util.concurrent.CountDownLatch heldMessages;

    private BackendServer(int port, Path seed) throws IOException {
        if (!java.nio.file.Files.isRegularFile(seed)) {
            System.err.println("backend stand-in: no seed at " + seed + " (no places, ads or images); set -Dbackend.seed");
        }
        store.loadSeed(seed);
        UserRoutes.register(router);
        EventRoutes.register(router);
        SocialRoutes.register(router);
        PlaceRoutes.register(router);
        MoneyRoutes.register(router);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        store.base = baseUrl();
    }

    /** A running server on a free loopback port, seeded from stubs/backend/seed.json (or -Dbackend.seed). */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, seedFile());
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not start: " + e.getMessage(), e);
        }
    }

    private static Path seedFile() {
        String p = System.getProperty("backend.seed");
        if (p != null) return Path.of(p);
        Path here = Path.of("stubs", "backend", "seed.json").toAbsolutePath();
        if (java.nio.file.Files.isRegularFile(here)) return here;
        try {
            // from target/test-classes (or another class folder) up to the project's stubs/backend
            Path classes = Path.of(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path dir = classes; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs").resolve("backend").resolve("seed.json");
                if (java.nio.file.Files.isRegularFile(candidate)) return candidate;
            }
        } catch (Exception ignored) {
            // fall through to the working-directory path
        }
        return here;
    }

    /** "http://127.0.0.1:PORT/", the base URL for the app's Retrofit clients (backend and Unsplash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Adds a user who signed up before this run (the people a test or start command meets), with the
     * profile fields the app would have sent; returns the uid.
     */
    public String addUser(String uid, String profileJson) {
        synchronized (store) {
            store.login(uid, JsonParser.parseString(profileJson).getAsJsonObject());
        }
        return uid;
    }

    /**
     * Adds an event its host created before this run (it may be over by now), with the users who had
     * joined it; returns its id.
     */
    public String addEvent(String hostUid, String eventJson, String... participantUids) {
        synchronized (store) {
            Store.Event e = new Store.Event();
            e.id = store.newId("a");
            e.creatorId = hostUid;
            e.data = JsonParser.parseString(eventJson).getAsJsonObject();
            e.participants.put(hostUid, new java.util.Date());
            for (String p : participantUids) e.participants.put(p, new java.util.Date());
            store.events.put(e.id, e);
            return e.id;
        }
    }

    /** Booster credits the user got before this run (a reward, a premium month): count more of the product. */
    public void addCredits(String uid, String product, int count) {
        synchronized (store) {
            store.user(uid).credits.merge(product, count, Integer::sum);
        }
    }

    /**
     * Test hook (only a test's own call grants these; no setting, seed or start option does, and each
     * test's backend starts without): grants the user these paid options or roles, as the real server
     * would after a purchase. A name among the flags of me/permissions (e.g.
     * "hasProfileSocialLinksOption", "hasActivityPaidOption", "hasTeleportAccess", "hasAppIconAccess")
     * is answered true from now on, there and in the user's own profile ("permissions"); any other
     * name is a role of the profile's "roles" (e.g. "premium", "pro").
     */
    public void grantPermissionsForTest(String uid, String... names) {
        synchronized (store) {
            Store.User u = store.user(uid);
            for (String name : names) {
                if (Store.PAID_OPTIONS.contains(name)) u.permissionsForTest.add(name);
                else u.roles.putIfAbsent(name, new java.util.Date());
            }
        }
    }

    /**
     * Test hook (only a test's own call holds them): from holdMessagesForTest(true) on, each POST
     * rooms/{roomId}/messages waits before it is handled, as on a slow network, until
     * holdMessagesForTest(false) lets them through (or 30 s have passed).
     */
    public void holdMessagesForTest(boolean hold) {
        java.util.concurrent.CountDownLatch held = heldMessages;
        heldMessages = hold ? (held != null ? held : new java.util.concurrent.CountDownLatch(1)) : null;
        if (!hold && held != null) held.countDown();
    }

    /** The reports received so far (events, users, comments), as JSON. */
    public String reports() {
        synchronized (store) {
            return GSON.toJson(store.reports);
        }
    }

    /**
     * Receives (document path, document) for each Firestore document the real server would write:
     * chat messages (rooms/{roomId}/messages/{id}), event comments
     * (activities/all/activities/{id}/comments/{id}), a user's conversations (users/{uid}/rt/all,
     * users/{uid}/rooms/all) and wallet (balances/{uid}), so that a start command or a test running
     * the app in the same JVM can set them in the app's Firestore stand-in.
     */
    public void onDocumentWrite(BiConsumer<String, JsonObject> writer) {
        store.documentWriter = writer;
    }

    /**
     * A user as the backend holds them, for a test to check what the app saved: the profile as the user
     * sees it (roles, device tokens and ids included), with "referrerId", "notificationSettings" and the
     * login "emails";
     * null for an unknown uid.
     */
    public String user(String uid) {
        synchronized (store) {
            JsonObject o = store.userView(uid, uid);
            if (o == null) return null;
            Store.User u = store.users.get(uid);
            o.addProperty("referrerId", u.referrerId);
            o.add("notificationSettings", UserRoutes.notificationSettings(u));
            o.add("emails", Json.strings(u.emails));
            return GSON.toJson(o);
        }
    }

    /** The requests received so far, "METHOD path" each, oldest first. */
    public java.util.List<String> requests() {
        return new java.util.ArrayList<>(requests);
    }

    /** The notifications the backend holds for a user, newest last, each with its "read" flag, as JSON. */
    public String notifications(String uid) {
        synchronized (store) {
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (Store.Note n : store.notes) {
                if (!n.to.equals(uid)) continue;
                JsonObject o = store.noteView(n);
                o.addProperty("read", n.read);
                out.add(o);
            }
            return GSON.toJson(out);
        }
    }

    /**
     * A payment from one user to another that the payment provider settled outside the app (the
     * stand-in takes no payment itself): the receiver's wallet is credited; returns the transaction id.
     */
    public String settlePayment(String fromUid, String toUid, int amount) {
        synchronized (store) {
            return MoneyRoutes.settle(store, fromUid, toUid, amount);
        }
    }

    /** The requests users sent of the given kind (e.g. "in-app-payment-request"), as JSON. */
    public String requests(String kind) {
        synchronized (store) {
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (com.google.gson.JsonObject r : store.reports) if (kind.equals(Json.str(r, "kind"))) out.add(r);
            return out.toString();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------ dispatch

    private void serve(HttpExchange ex) throws IOException {
        int status;
        Object result;
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String rawPath = ex.getRequestURI().getRawPath();
            String path = rawPath.replaceAll("^/+|/+$", "");
            String[] raw = path.split("/");
            String[] segs = new String[raw.length];
            for (int i = 0; i < raw.length; i++) segs[i] = URLDecoder.decode(raw[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonElement body = readBody(ex.getRequestBody());
            requests.add(method + " " + path);
            Req req = new Req(method, path, query, body, uidOf(ex.getRequestHeaders().getFirst("Authorization")), store);
            String host = ex.getRequestHeaders().getFirst("Host");
            req.base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            java.util.concurrent.CountDownLatch held = heldMessages;
            if (held != null && "POST".equals(method) && segs.length == 3 && "rooms".equals(segs[0]) && "messages".equals(segs[2])) {
                try {
                    held.await(30, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            Router.Handler h = router.find(method, segs, req.params);
            if (h == null) {
                throw Req.fail(router.hasPath(segs) ? 405 : 404, "No route " + method + " " + path);
            }
            synchronized (store) {
                result = h.handle(req);
            }
            status = result == null ? 204 : 200;
            if (result instanceof Raw) {
                Raw page = (Raw) result;
                ex.getResponseHeaders().set("Content-Type", page.contentType);
                ex.sendResponseHeaders(200, page.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(page.bytes);
                }
                ex.close();
                return;
            }
        } catch (Req.Fail f) {
            status = f.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", f.status);
            err.addProperty("message", f.getMessage());
            result = err;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject err = new JsonObject();
            err.addProperty("code", 500);
            err.addProperty("message", String.valueOf(e));
            result = err;
        }
        byte[] out = result == null ? new byte[0]
                : (result instanceof JsonElement ? GSON.toJson((JsonElement) result) : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** A non-JSON answer (an image, a page). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The uid of "Bearer uid:<uid>"; a bare token is taken as the uid itself. */
    static String uidOf(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        if (t.startsWith("uid:")) t = t.substring(4);
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            // "+" is kept as is: Retrofit does not encode it, and the date cursors carry "+hh:mm" offsets
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonElement readBody(InputStream in) throws IOException {
        byte[] b = in.readAllBytes();
        if (b.length == 0) return null;
        String s = new String(b, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return null;
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw Req.fail(400, "Body is not JSON: " + e.getMessage());
        }
    }
}
