package stubs.backend;

// Stand-in for the data layer of the app's REST backend: everything the server keeps (users,
// events, follows, rooms, notifications, places, wallets ...) in memory for one run, and the JSON
// views of it in the shapes the app's Gson models read (com.sytazo.app.models.**).
// Callers hold the store's lock (BackendServer runs each call inside synchronized (store)).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

final class Store {

    /*
     * User JSON (com.sytazo.app.models.User, the columns of its Room entity and the fields of UserDto):
     *   id, name, about, photoUrl, thumbnailUrl, email, emailVerified, anonymous, onboarded,
     *   deviceToken (list of FCM tokens), deviceIds (list), blockedUserIds (list of uids), flags (map),
     *   radius (int, km), interest, interests (list), access ("public" | "private"), birthday (dd/MM/yyyy, as the app writes it),
     *   aroundPrecision (int), settings {hideBirthday, contactableBy, showRating}, gender,
     *   statistics (UserStatistics: activityCount, followerCount, followRequestCount,
     *   participantRatingCount, participantPresentCount, participantCertified, lastMinuteLeaverCount,
     *   hostRatingCount, presenceRate, hostRatingAverage, hostCertified, invitedCount,
     *   complimentsAsHost {id: {count}}), currentFollowRequest (FollowRequest between the viewer and
     *   this user), contactable (bool), contactableError, created (date), device (Device),
     *   permissions (Permissions), roles (map role -> date, e.g. "pro"), links (SocialLinkDto map),
     *   persona, rewards.
     * The user's own fields are kept as the app sent them (auth/login, POST and PATCH users/{id});
     * the server-made ones (id, created, statistics, currentFollowRequest, blockedUserIds, roles,
     * permissions, contactable) are computed on each answer.
     */
    static final class User {
        String id;
        JsonObject doc = new JsonObject();
        Date created = new Date();
        final Set<String> blocked = new LinkedHashSet<>();
        final Set<String> fcmTokens = new LinkedHashSet<>();
        final Set<String> deviceIds = new LinkedHashSet<>();
        final Set<String> emails = new LinkedHashSet<>();
        final Map<String, Date> roles = new LinkedHashMap<>();
        JsonObject notificationSettings;
        String code;
        String referrerId;
        final Set<Integer> claimedLevels = new HashSet<>();
        Date deletionRequested;
        String deletionReason;
        int balance;
        int pendingBalance;
        String currency = "EUR";
        boolean connectedAccount;
        final Map<String, Integer> credits = new LinkedHashMap<>();
        final List<String> contacts = new ArrayList<>();
        double participantRatingCount;
        double participantPresentCount;
        int lastMinuteLeaverCount;
        int hostRatingCount;
        double hostScoreSum;
        final Map<String, Integer> compliments = new LinkedHashMap<>();
    }

    static final class Event {
        String id;
        JsonObject data;
        String creatorId;
        Date created = new Date();
        String status = "active";
        final LinkedHashMap<String, Date> participants = new LinkedHashMap<>();
        final LinkedHashMap<String, Request> requests = new LinkedHashMap<>();
        final LinkedHashMap<String, Date> skipped = new LinkedHashMap<>();
        final LinkedHashMap<String, Date> interested = new LinkedHashMap<>();
        final Set<String> muted = new LinkedHashSet<>();
        final Set<String> rated = new LinkedHashSet<>();
        final Set<String> hostRatedBy = new LinkedHashSet<>();
        final List<Leaver> leavers = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        String cancelReason;
    }

    static final class Request {
        String userId;
        Date at;
        String message;
    }

    static final class Leaver {
        String id;
        String userId;
        Date at;
        String reason;
        Boolean excused;
    }

    static final class Follow {
        String id;
        String requesterId;
        String requestedId;
        Date created;
        String status;
    }

    static final class Room {
        String id;
        String creatorId;
        Date created = new Date();
        final List<String> members = new ArrayList<>();
        final Map<String, String> statuses = new LinkedHashMap<>();
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, Date> readBy = new HashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
    }

    static final class Note {
        String id;
        String to;
        String type;
        String authorId;
        Date updated = new Date();
        JsonObject payload;
        String activityId;
        boolean read;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, Follow> follows = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final List<Note> notes = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, JsonObject> places = new LinkedHashMap<>();
    final Set<String> hiddenPlaces = new HashSet<>();
    final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    final List<JsonObject> ads = new ArrayList<>();
    final List<JsonObject> photos = new ArrayList<>();
    JsonObject fees = new JsonObject();
    JsonArray rewardLevels = new JsonArray();
    final List<String> photoDownloads = new ArrayList<>();

    /** Called with (document path, document) for each message and comment, as the real server writes them to Firestore. */
    volatile BiConsumer<String, JsonObject> documentWriter;

    /** The server's own base URL; relative image paths of the seed are resolved against it. */
    String base = "";

    private long seq;

    String absolute(String url) {
        return url == null || url.isEmpty() || url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? url : base + url.replaceFirst("^/+", "");
    }

    String newId(String prefix) {
        seq++;
        return prefix + Long.toString(System.currentTimeMillis(), 36) + Long.toString(seq, 36);
    }

    // ------------------------------------------------------------------------------------ seed

    /** Reads the seed (places, ads campaigns, image entries, fee rates, reward levels): things that exist before any user acts. */
    void loadSeed(Path file) {
        if (file == null || !Files.isRegularFile(file)) return;
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray ps = Json.arr(seed, "places");
            if (ps != null) for (JsonElement p : ps) places.put(Json.str(p.getAsJsonObject(), "id"), p.getAsJsonObject());
            JsonArray as = Json.arr(seed, "ads");
            if (as != null) for (JsonElement a : as) ads.add(a.getAsJsonObject());
            JsonArray ph = Json.arr(seed, "photos");
            if (ph != null) for (JsonElement p : ph) photos.add(p.getAsJsonObject());
            if (Json.obj(seed, "fees") != null) fees = Json.obj(seed, "fees");
            if (Json.arr(seed, "rewardLevels") != null) rewardLevels = Json.arr(seed, "rewardLevels");
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Unreadable backend seed " + file + ": " + e.getMessage(), e);
        }
    }

    // ------------------------------------------------------------------------------------ users

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw Req.fail(404, "No user " + id);
        return u;
    }

    /** Makes or finds the user with this uid; the fields the app sent are kept. */
    User login(String uid, JsonObject sent) {
        User u = users.get(uid);
        if (u == null) {
            u = new User();
            u.id = uid;
            u.code = uid.length() > 6 ? uid.substring(0, 6).toUpperCase() : uid.toUpperCase();
            while (findByCode(u.code) != null) u.code = u.code + (seq++ % 10);
            users.put(uid, u);
            // a new account has the server's default settings (the app reads them unchecked)
            u.doc.add("settings", JsonParser.parseString("{\"hideBirthday\":false,\"contactableBy\":\"friends\",\"showRating\":false}"));
            u.doc.addProperty("aroundPrecision", 1000);
            u.doc.add("interests", new JsonArray());
        }
        if (sent != null) mergeUser(u, sent, false);
        return u;
    }

    User findByCode(String code) {
        for (User u : users.values()) if (code != null && code.equalsIgnoreCase(u.code)) return u;
        return null;
    }

    private static final Set<String> SERVER_USER_FIELDS = Set.of("id", "created", "statistics",
            "currentFollowRequest", "blockedUserIds", "roles", "permissions", "contactable", "contactableError",
            "rewards", "deviceToken", "deviceIds");

    /** Copies the fields the app may set; with onlyPresent, null values clear nothing (PATCH). */
    void mergeUser(User u, JsonObject sent, boolean onlyPresent) {
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (SERVER_USER_FIELDS.contains(e.getKey())) continue;
            if (e.getValue().isJsonNull()) {
                if (!onlyPresent) u.doc.remove(e.getKey());
                continue;
            }
            u.doc.add(e.getKey(), e.getValue().deepCopy());
        }
        String email = Json.str(u.doc, "email");
        if (email != null && !email.isEmpty()) u.emails.add(email);
    }

    boolean isFriend(String a, String b) {
        if (a == null || b == null || a.equals(b)) return false;
        for (Follow f : follows.values()) {
            if ("accepted".equals(f.status) && ((f.requesterId.equals(a) && f.requestedId.equals(b))
                    || (f.requesterId.equals(b) && f.requestedId.equals(a)))) return true;
        }
        return false;
    }

    /** The latest follow request from a to b. */
    Follow followOf(String a, String b) {
        Follow found = null;
        for (Follow f : follows.values()) if (f.requesterId.equals(a) && f.requestedId.equals(b)) found = f;
        return found;
    }

    boolean blockedEither(String a, String b) {
        if (a == null || b == null) return false;
        User ua = users.get(a), ub = users.get(b);
        return (ua != null && ua.blocked.contains(b)) || (ub != null && ub.blocked.contains(a));
    }

    boolean deleted(String uid) {
        User u = users.get(uid);
        return u == null || Json.bool(u.doc, "deleted");
    }

    JsonObject statistics(User u) {
        JsonObject s = new JsonObject();
        int hosted = 0;
        for (Event e : events.values()) if (u.id.equals(e.creatorId) && !"canceled".equals(e.status)) hosted++;
        int followers = 0, followRequests = 0;
        for (Follow f : follows.values()) {
            if (!f.requestedId.equals(u.id)) continue;
            if ("accepted".equals(f.status)) followers++;
            if ("pending".equals(f.status)) followRequests++;
        }
        int invited = 0;
        for (User o : users.values()) if (u.id.equals(o.referrerId)) invited++;
        s.addProperty("activityCount", hosted);
        s.addProperty("followerCount", followers);
        s.addProperty("followRequestCount", followRequests);
        s.addProperty("participantRatingCount", u.participantRatingCount);
        s.addProperty("participantPresentCount", u.participantPresentCount);
        s.addProperty("participantCertified", u.participantRatingCount >= 5
                && u.participantPresentCount / u.participantRatingCount >= 0.9);
        s.addProperty("lastMinuteLeaverCount", u.lastMinuteLeaverCount);
        s.addProperty("hostRatingCount", (double) u.hostRatingCount);
        if (u.participantRatingCount > 0) s.addProperty("presenceRate", u.participantPresentCount / u.participantRatingCount);
        double avg = u.hostRatingCount == 0 ? 0 : u.hostScoreSum / u.hostRatingCount;
        s.addProperty("hostRatingAverage", avg);
        s.addProperty("hostCertified", u.hostRatingCount >= 5 && avg >= 4.5);
        s.addProperty("invitedCount", invited);
        JsonObject comp = new JsonObject();
        for (Map.Entry<String, Integer> c : u.compliments.entrySet()) {
            JsonObject x = new JsonObject();
            x.addProperty("count", c.getValue());
            comp.add(c.getKey(), x);
        }
        s.add("complimentsAsHost", comp);
        return s;
    }

    /** Free-account permissions: no paid option is ever unlocked here. */
    JsonObject permissions(User u) {
        JsonObject p = new JsonObject();
        p.addProperty("id", u.id);
        p.addProperty("friend", false);
        p.addProperty("extraActivityParticipants", 0);
        p.addProperty("maxActivityParticipants", 10);
        for (String k : new String[]{"hasActivityPaidOption", "hasActivityAccessOptions", "hasAppIconAccess",
                "hasActivitiesSponsoredFilter", "hasActivityParityOption", "hasProfileSocialLinksOption",
                "hasProfileSocialLinksWebOption", "hasMessengerReadAccess", "hasNewcomerOnlyOption",
                "hasTeleportAccess", "hasActivityParticipantApprovalOption"}) {
            p.addProperty(k, false);
        }
        return p;
    }

    boolean contactable(User u, String viewer) {
        if (viewer == null || viewer.equals(u.id)) return true;
        if (blockedEither(u.id, viewer)) return false;
        JsonObject settings = Json.obj(u.doc, "settings");
        String by = Json.str(settings, "contactableBy", "friends");
        if ("nobody".equals(by) || "none".equals(by)) return false;
        if ("friends".equals(by)) return isFriend(u.id, viewer);
        return true;
    }

    /** A user as seen by the viewer (null viewer: no per-viewer fields). */
    JsonObject userView(String uid, String viewer) {
        return userView(uid, viewer, true);
    }

    /** full: the profile itself (with the viewer's follow request, or for oneself tokens and permissions); else as embedded in other answers. */
    JsonObject userView(String uid, String viewer, boolean full) {
        User u = users.get(uid);
        if (u == null) return null;
        JsonObject o = u.doc.deepCopy();
        o.addProperty("id", u.id);
        o.add("created", Json.dateEl(u.created));
        o.add("statistics", statistics(u));
        JsonObject roles = new JsonObject();
        for (Map.Entry<String, Date> r : u.roles.entrySet()) roles.add(r.getKey(), Json.dateEl(r.getValue()));
        o.add("roles", roles);
        // how far (m) the map blurs a public profile's position: the server's, the app never sets it
        if (!o.has("aroundPrecision")) o.addProperty("aroundPrecision", 500);
        boolean self = uid.equals(viewer);
        if (self && full) {
            o.add("blockedUserIds", Json.strings(u.blocked));
            o.add("deviceToken", Json.strings(u.fcmTokens));
            o.add("deviceIds", Json.strings(u.deviceIds));
            o.add("permissions", permissions(u));
        } else if (self) {
            o.add("blockedUserIds", Json.strings(u.blocked));
        } else {
            o.remove("email");
            o.remove("flags");
            o.remove("device");
            o.add("blockedUserIds", new JsonArray());
            boolean ok = contactable(u, viewer);
            o.addProperty("contactable", ok);
            if (!ok) o.addProperty("contactableError", blockedEither(uid, viewer) ? "blocked" : "not_friend");
            if (full && viewer != null) {
                Follow f = followOf(viewer, uid);
                if (f != null) o.add("currentFollowRequest", followView(f, viewer, false));
            }
        }
        return o;
    }

    JsonObject followView(Follow f, String viewer, boolean withUsers) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("requestedId", f.requestedId);
        o.addProperty("requesterId", f.requesterId);
        if (withUsers) {
            o.add("requested", userView(f.requestedId, viewer, false));
            o.add("requester", userView(f.requesterId, viewer, false));
        }
        o.add("created", Json.dateEl(f.created));
        o.addProperty("status", f.status);
        return o;
    }

    // ------------------------------------------------------------------------------------ events

    Event event(String id) {
        Event e = events.get(id);
        if (e == null) throw Req.fail(404, "No activity " + id);
        return e;
    }

    static Date start(Event e) {
        return Json.date(e.data, "dateStart");
    }

    /** The end date, or three hours after the start when the event has none. */
    static Date end(Event e) {
        Date end = Json.date(e.data, "dateEnd");
        Date start = start(e);
        if (end == null && start != null) end = new Date(start.getTime() + 3 * 3600_000L);
        return end;
    }

    static boolean isPast(Event e) {
        Date end = end(e);
        return end != null && end.before(new Date());
    }

    static double[] where(Event e) {
        double[] ll = Json.latLng(Json.obj(e.data, "location"));
        return ll != null ? ll : Json.latLng(Json.obj(e.data, "meetingPoint"));
    }

    /** Whether the viewer may see the event at all (access, blocks). */
    boolean visible(Event e, String viewer) {
        if (viewer == null) return "public".equals(Json.str(e.data, "access", "public"));
        if (viewer.equals(e.creatorId) || e.participants.containsKey(viewer) || e.requests.containsKey(viewer)) return true;
        if (blockedEither(viewer, e.creatorId) || deleted(e.creatorId)) return false;
        String access = Json.str(e.data, "access", "public");
        if ("friends".equals(access)) return isFriend(viewer, e.creatorId);
        return !"private".equals(access);
    }

    /** The viewer's action status on the event: "rated" after rating, "rating_pending" once it is over. */
    String actionStatus(Event e, String uid) {
        if (e.rated.contains(uid)) return "rated";
        if (e.participants.containsKey(uid) && isPast(e) && !"canceled".equals(e.status)) return "rating_pending";
        return null;
    }

    JsonObject eventView(Event e, String viewer) {
        JsonObject o = e.data.deepCopy();
        o.addProperty("id", e.id);
        o.addProperty("creatorId", e.creatorId);
        o.add("creator", userView(e.creatorId, viewer, !e.creatorId.equals(viewer)));
        o.add("created", Json.dateEl(e.created));
        o.addProperty("status", e.status);
        boolean host = e.creatorId.equals(viewer);
        JsonObject parts = new JsonObject();
        for (String uid : e.participants.keySet()) {
            JsonObject u = userView(uid, viewer, false);
            if (u != null) parts.add(uid, u);
        }
        o.add("participants", parts);
        JsonArray last = new JsonArray();
        if (e.participants.containsKey(e.creatorId)) last.add(userView(e.creatorId, viewer, false));
        List<String> others = new ArrayList<>(e.participants.keySet());
        others.remove(e.creatorId);
        for (int i = Math.max(0, others.size() - 4); i < others.size(); i++) last.add(userView(others.get(i), viewer, false));
        o.add("lastParticipants", last);
        JsonObject reqs = new JsonObject();
        for (Request r : e.requests.values()) {
            if (host || r.userId.equals(viewer)) reqs.add(r.userId, Json.dateEl(r.at));
        }
        o.add("participationRequestUserIds", reqs);
        JsonObject skipped = new JsonObject();
        if (host) for (Map.Entry<String, Date> s : e.skipped.entrySet()) skipped.add(s.getKey(), Json.dateEl(s.getValue()));
        o.add("participationRequestSkippedUserIds", skipped);
        JsonObject muted = new JsonObject();
        for (String m : e.muted) if (m.equals(viewer)) muted.addProperty(m, true);
        o.add("mutedIds", muted);
        JsonObject statuses = new JsonObject();
        for (String uid : e.participants.keySet()) {
            String s = actionStatus(e, uid);
            if (s != null && (host || uid.equals(viewer))) statuses.addProperty(uid, s);
        }
        if (viewer != null && !statuses.has(viewer) && actionStatus(e, viewer) != null) statuses.addProperty(viewer, actionStatus(e, viewer));
        o.add("userActionStatuses", statuses);
        JsonObject st = new JsonObject();
        int hosting = 0;
        for (Event x : events.values()) if (e.creatorId.equals(x.creatorId)) hosting++;
        st.addProperty("ageAverage", ageAverage(e));
        st.addProperty("hostingCount", hosting);
        st.addProperty("participantCount", e.participants.size());
        st.addProperty("interestedCount", e.interested.size());
        st.addProperty("participationRequestCount", e.requests.size());
        st.addProperty("skippedParticipationRequestCount", e.skipped.size());
        o.add("statistics", st);
        o.addProperty("commentCount", e.comments.size());
        JsonArray lastComments = new JsonArray();
        for (int i = Math.max(0, e.comments.size() - 3); i < e.comments.size(); i++) lastComments.add(commentView(e, e.comments.get(i), viewer));
        o.add("lastComments", lastComments);
        o.addProperty("isMutable", host || e.participants.containsKey(viewer));
        o.addProperty("boostable", host && "active".equals(e.status) && !isPast(e));
        o.addProperty("isPaid", Json.bool(e.data, "isPaid"));
        String placeId = Json.str(e.data, "placeId");
        if (placeId != null && places.containsKey(placeId)) o.add("place", placeView(places.get(placeId), null));
        return o;
    }

    private int ageAverage(Event e) {
        int sum = 0, n = 0;
        for (String uid : e.participants.keySet()) {
            User u = users.get(uid);
            Date b = u == null ? null : Json.date(u.doc, "birthday");
            if (b == null) continue;
            sum += (int) ((System.currentTimeMillis() - b.getTime()) / (365.25 * 24 * 3600_000L));
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    /** EventComment: id, body, created, activityId, senderId, sender, userType, hostId, uuid. */
    JsonObject commentView(Event e, JsonObject c, String viewer) {
        JsonObject o = c.deepCopy();
        String sender = Json.str(c, "senderId");
        o.add("sender", userView(sender, viewer, false));
        o.addProperty("hostId", e.creatorId);
        o.addProperty("userType", e.creatorId.equals(sender) ? "host" : e.participants.containsKey(sender) ? "participant" : "none");
        return o;
    }

    /** EventParticipantsDTO: updated, user, id, extra {requestMessage, expiresAt}, userId. */
    JsonObject participantView(Event e, String uid, String viewer) {
        JsonObject o = new JsonObject();
        Request r = e.requests.get(uid);
        Date updated = e.participants.containsKey(uid) ? e.participants.get(uid) : r != null ? r.at : new Date();
        o.add("updated", Json.dateEl(updated));
        o.add("user", userView(uid, viewer, false));
        o.addProperty("id", e.id + "_" + uid);
        o.addProperty("userId", uid);
        if (r != null) {
            JsonObject extra = new JsonObject();
            extra.addProperty("requestMessage", r.message);
            Date start = start(e);
            extra.add("expiresAt", Json.dateEl(start));
            o.add("extra", extra);
        }
        return o;
    }

    // ------------------------------------------------------------------------------------ places

    JsonObject placeView(JsonObject p, String viewer) {
        JsonObject o = p.deepCopy();
        String id = Json.str(p, "id");
        int count = 0, withParts = 0, partCount = 0, interested = 0;
        for (Event e : events.values()) {
            if (!id.equals(Json.str(e.data, "placeId")) || "canceled".equals(e.status)) continue;
            count++;
            if (e.participants.size() > 1) withParts++;
            partCount += e.participants.size();
            interested += e.interested.size();
        }
        JsonObject st = new JsonObject();
        st.addProperty("activityCount", count);
        st.addProperty("activityCountWithParticipants", withParts);
        st.addProperty("participantCount", partCount);
        st.addProperty("interestedCount", interested);
        o.add("statistics", st);
        if (!o.has("promoted")) o.addProperty("promoted", false);
        JsonArray photos = Json.arr(o, "photos");
        if (photos != null) for (JsonElement ph : photos) {
            if (ph.isJsonObject()) ph.getAsJsonObject().addProperty("photoUrl", absolute(Json.str(ph.getAsJsonObject(), "photoUrl")));
        }
        o.addProperty("hidden", hiddenPlaces.contains(id));
        return o;
    }

    // ------------------------------------------------------------------------------------ rooms

    Room room(String id, String member) {
        Room r = rooms.get(id);
        if (r == null) throw Req.fail(404, "No room " + id);
        if (member != null && !r.members.contains(member)) throw Req.fail(403, "Not a member of room " + id);
        return r;
    }

    /** Room: id, creatorId, created, status and unreadCount of the viewer, lastMessage, lastMessageId, recipients, statuses, readBy. */
    JsonObject roomView(Room r, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("creatorId", r.creatorId);
        o.add("created", Json.dateEl(r.created));
        o.addProperty("status", r.statuses.getOrDefault(viewer, "pending"));
        o.addProperty("unreadCount", r.unread.getOrDefault(viewer, 0));
        JsonObject recipients = new JsonObject();
        for (String m : r.members) {
            JsonObject u = userView(m, viewer, false);
            if (u != null) recipients.add(m, u);
        }
        o.add("recipients", recipients);
        JsonObject statuses = new JsonObject();
        for (Map.Entry<String, String> s : r.statuses.entrySet()) statuses.addProperty(s.getKey(), s.getValue());
        o.add("statuses", statuses);
        JsonObject readBy = new JsonObject();
        for (Map.Entry<String, Date> s : r.readBy.entrySet()) readBy.add(s.getKey(), Json.dateEl(s.getValue()));
        o.add("readBy", readBy);
        if (!r.messages.isEmpty()) {
            JsonObject lastMessage = r.messages.get(r.messages.size() - 1);
            o.add("lastMessage", lastMessage.deepCopy());
            o.addProperty("lastMessageId", Json.str(lastMessage, "id"));
        }
        return o;
    }

    // ------------------------------------------------------------------------------------ notifications

    /** Makes a notification for `to` (not for the author, nor across a block). */
    void notify(String to, String type, String authorId, JsonObject payload, String activityId) {
        if (to == null || to.equals(authorId) || !users.containsKey(to) || blockedEither(to, authorId)) return;
        Note n = new Note();
        n.id = newId("n");
        n.to = to;
        n.type = type;
        n.authorId = authorId;
        n.payload = payload;
        n.activityId = activityId;
        notes.add(n);
    }

    /** "activity_ratings_start" for each event of the user that is over and not rated yet, dated at its end (as the server's scheduler would). */
    void ratingsStart(String uid) {
        for (Event e : events.values()) {
            if (!"rating_pending".equals(actionStatus(e, uid))) continue;
            boolean sent = false;
            for (Note n : notes) if (n.to.equals(uid) && "activity_ratings_start".equals(n.type) && e.id.equals(n.activityId)) sent = true;
            if (sent) continue;
            Note n = new Note();
            n.id = newId("n");
            n.to = uid;
            n.type = "activity_ratings_start";
            n.authorId = e.creatorId.equals(uid) ? null : e.creatorId;
            n.updated = end(e);
            n.payload = payload("activityId", e.id);
            n.activityId = e.id;
            notes.add(n);
        }
    }

    static JsonObject payload(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** TypedNotification as NotificationDeserializer reads it: _id, updated, type, authorId, author, payload, extras, until. */
    JsonObject noteView(Note n) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", n.id);
        o.addProperty("updated", Json.date(n.updated));
        o.addProperty("type", n.type);
        if (n.authorId != null) {
            o.addProperty("authorId", n.authorId);
            JsonObject author = userView(n.authorId, n.to, false);
            o.add("author", author == null ? JsonNull.INSTANCE : author);
        }
        if (n.payload != null) o.add("payload", n.payload.deepCopy());
        Event e = n.activityId == null ? null : events.get(n.activityId);
        if (e != null) {
            JsonObject extras = new JsonObject();
            extras.add("activity", eventView(e, n.to));
            o.add("extras", extras);
        }
        o.addProperty("read", n.read);
        return o;
    }

    /**
     * The realtime documents the real server keeps for a user's conversations: users/{uid}/rt/all
     * (RtSnapshot: rooms {id: {doc: Room, type}}) and users/{uid}/rooms/all (RtRoomStatusSnapShot:
     * rooms {id: {status, unreadCount}}).
     */
    void publishRooms(Room changed) {
        if (documentWriter == null) return;
        for (String uid : changed.members) {
            JsonObject rt = new JsonObject(), statuses = new JsonObject();
            for (Room r : rooms.values()) {
                if (!r.members.contains(uid)) continue;
                JsonObject entry = new JsonObject();
                entry.add("doc", roomView(r, uid));
                entry.addProperty("type", "deleted".equals(r.statuses.get(uid)) ? "removed" : r == changed ? "modified" : "added");
                rt.add(r.id, entry);
                JsonObject st = new JsonObject();
                st.addProperty("status", r.statuses.getOrDefault(uid, "pending"));
                st.addProperty("unreadCount", r.unread.getOrDefault(uid, 0));
                statuses.add(r.id, st);
            }
            JsonObject a = new JsonObject(), b = new JsonObject();
            a.add("rooms", rt);
            b.add("rooms", statuses);
            writeDocument("users/" + uid + "/rt/all", a);
            writeDocument("users/" + uid + "/rooms/all", b);
        }
    }

    /** balances/{uid}: AccountBalance {amount, pendingAmount, locked, currency, connectedAccountStatus}. */
    void publishBalance(User u) {
        if (documentWriter == null) return;
        JsonObject b = new JsonObject();
        b.addProperty("amount", u.balance);
        b.addProperty("pendingAmount", u.pendingBalance);
        b.addProperty("locked", false);
        b.addProperty("currency", u.currency);
        JsonObject status = new JsonObject();
        status.addProperty("chargeable", u.connectedAccount);
        status.addProperty("detailsSubmitted", u.connectedAccount);
        status.addProperty("detailsNeeded", !u.connectedAccount);
        status.addProperty("canWithdraw", u.connectedAccount);
        b.add("connectedAccountStatus", status);
        writeDocument("balances/" + u.id, b);
    }

    void writeDocument(String path, JsonObject doc) {
        BiConsumer<String, JsonObject> w = documentWriter;
        if (w != null) w.accept(path, doc.deepCopy());
    }
}
