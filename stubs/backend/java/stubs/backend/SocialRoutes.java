package stubs.backend;

// Stand-in for the social side of the app's REST backend (app/api/FollowService.kt, RoomService.kt,
// ReportService.kt): follows and follow requests, friends, user search, blocked users, referees,
// conversations (rooms) and their messages, and reports.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SocialRoutes {

    private SocialRoutes() {
    }

    static void register(Router r) {
        r.post("users/{userId}/follow", q -> follow(q, q.p("userId")));
        r.post("shared-contacts/{contactId}/follow", q -> {
            String me = q.me();
            String contact = q.p("contactId");
            for (Store.User u : q.store.users.values()) {
                if (u.id.equals(me) || q.store.deleted(u.id)) continue;
                boolean match = u.id.equals(contact);
                for (String e : u.emails) if (e.equalsIgnoreCase(contact)) match = true;
                // a phone number matches as the contacts' sync matched it: by its digits
                String phone = Json.str(u.doc, "phoneNumber");
                String digits = contact.replaceAll("\\D", "");
                if (phone != null && !digits.isEmpty() && phone.replaceAll("\\D", "").equals(digits)) match = true;
                if (match) return follow(q, u.id);
            }
            throw Req.fail(404, "No user for contact " + contact);
        });
        r.post("users/{userId}/unfollow", q -> {
            String me = q.me();
            String other = q.p("userId");
            boolean any = false;
            for (Store.Follow f : q.store.follows.values()) {
                boolean between = (f.requesterId.equals(me) && f.requestedId.equals(other))
                        || (f.requesterId.equals(other) && f.requestedId.equals(me) && "accepted".equals(f.status));
                if (between && ("accepted".equals(f.status) || "pending".equals(f.status))) {
                    f.status = "canceled";
                    any = true;
                }
            }
            if (!any) throw Req.fail(404, "Not following " + other);
            return null;
        });
        r.get("me/follow-requests", SocialRoutes::followRequests);
        r.post("follow-requests/{requestId}/accept", q -> {
            Store.Follow f = request(q, true);
            f.status = "accepted";
            q.store.notify(f.requesterId, "follow_request_accepted", f.requestedId, Store.payload("requestId", f.id), null);
            return q.store.followView(f, q.uid, true);
        });
        r.post("follow-requests/{requestId}/decline", q -> {
            request(q, true).status = "declined";
            return null;
        });
        r.post("follow-requests/{requestId}/cancel", q -> {
            request(q, false).status = "canceled";
            return null;
        });
        r.post("me/friends/search", q -> {
            String me = q.me();
            String text = q.q("text", "").trim();
            int limit = Math.max(1, q.qInt("limit", 25));
            JsonArray out = new JsonArray();
            for (Store.User u : q.store.users.values()) {
                if (out.size() >= limit) break;
                if (!q.store.isFriend(me, u.id) || q.store.deleted(u.id)) continue;
                if (text.isEmpty() || Json.containsIgnoreCase(Json.str(u.doc, "name"), text)) out.add(q.store.userView(u.id, me));
            }
            return out;
        });
        r.post("users/s", SocialRoutes::searchUsers);
        r.get("users/{userId}/friends", SocialRoutes::friends);
        r.get("me/blocked-users", q -> {
            Store.User me = q.store.user(q.me());
            JsonArray out = new JsonArray();
            for (String b : me.blocked) {
                Store.User u = q.store.users.get(b);
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("name", Json.str(u.doc, "name", ""));
                o.addProperty("thumbnailUrl", Json.str(u.doc, "thumbnailUrl", Json.str(u.doc, "photoUrl")));
                out.add(o);
            }
            return out;
        });
        r.get("me/referees", q -> {
            String me = q.me();
            JsonArray out = new JsonArray();
            for (Store.User u : q.store.users.values()) {
                if (me.equals(u.referrerId) && !q.store.deleted(u.id)) out.add(q.store.userView(u.id, me));
            }
            return out;
        });

        r.get("rooms", q -> {
            String me = q.me();
            List<Store.Room> mine = new ArrayList<>();
            for (Store.Room room : q.store.rooms.values()) {
                if (room.members.contains(me) && !"deleted".equals(room.statuses.get(me))) mine.add(room);
            }
            Comparator<Store.Room> byLast = Comparator.comparing(SocialRoutes::lastActivity);
            mine.sort("asc".equalsIgnoreCase(q.q("order", "desc")) ? byLast : byLast.reversed());
            JsonArray out = new JsonArray();
            for (Store.Room room : mine) out.add(q.store.roomView(room, me));
            return out;
        });
        r.get("rooms/{roomId}", q -> q.store.roomView(q.store.room(q.p("roomId"), q.me()), q.uid));
        r.delete("rooms/{roomId}", q -> setStatus(q, "deleted"));
        r.post("rooms/{roomId}/decline", q -> setStatus(q, "rejected"));
        r.post("rooms/{roomId}/accept", q -> setStatus(q, "accepted"));
        r.post("rooms/{roomId}/archive", q -> setStatus(q, "archived"));
        r.post("rooms/{roomId}/unarchive", q -> setStatus(q, "accepted"));
        r.post("rooms/{roomId}/read", q -> {
            Store.Room room = q.store.room(q.p("roomId"), q.me());
            room.unread.put(q.uid, 0);
            room.readBy.put(q.uid, new Date());
            q.store.publishRooms(room);
            return null;
        });
        r.post("rooms/{roomId}/messages", q -> {
            Store.Room room = q.store.room(q.p("roomId"), q.me());
            JsonObject m = Json.obj(q.obj(), "message");
            if (m == null) m = q.obj();
            return postMessage(q.store, room, q.uid, m);
        });
        r.post("rooms/join", q -> {
            String me = q.me();
            JsonArray ids = Json.arr(q.obj(), "recipientIds");
            if (ids == null) ids = Json.arr(q.obj(), "userIds");
            if (ids == null || ids.size() == 0) throw Req.fail(400, "recipientIds is required");
            List<String> others = new ArrayList<>();
            for (JsonElement e : ids) {
                String id = e.getAsString();
                if (id.equals(me)) continue;
                q.store.user(id);
                if (q.store.blockedEither(me, id)) throw Req.fail(403, "Blocked");
                Store.User other = q.store.users.get(id);
                if (!q.store.contactable(other, me)) throw Req.fail(403, "This user cannot be contacted");
                others.add(id);
            }
            if (others.isEmpty()) throw Req.fail(400, "No recipient besides yourself");
            Store.Room room = roomFor(q.store, me, others);
            if ("deleted".equals(room.statuses.get(me)) || "archived".equals(room.statuses.get(me))) room.statuses.put(me, "accepted");
            q.store.publishRooms(room);
            return q.store.roomView(room, me);
        });
        r.delete("rt", q -> {
            q.me();
            return null;
        });

        r.post("activities/{id}/report", q -> report(q, "activity", q.store.event(q.p("id")).id));
        r.post("users/{userId}/report", q -> report(q, "user", q.store.user(q.p("userId")).id));
        r.post("activities/{id}/comments/{commentId}/report", q -> {
            Store.Event e = q.store.event(q.p("id"));
            boolean found = false;
            for (JsonObject c : e.comments) if (q.p("commentId").equals(Json.str(c, "id"))) found = true;
            if (!found) throw Req.fail(404, "No comment " + q.p("commentId"));
            return report(q, "comment", e.id + "/" + q.p("commentId"));
        });
    }

    // ------------------------------------------------------------------------------------ follows

    private static Object follow(Req q, String target) {
        String me = q.me();
        Store.User other = q.store.user(target);
        if (other.id.equals(me)) throw Req.fail(400, "Cannot follow yourself");
        if (q.store.blockedEither(me, other.id)) throw Req.fail(403, "Blocked");
        Store.Follow f = q.store.followOf(me, other.id);
        if (f != null && ("accepted".equals(f.status) || "pending".equals(f.status))) return q.store.followView(f, me, true);
        f = new Store.Follow();
        f.id = q.store.newId("f");
        f.requesterId = me;
        f.requestedId = other.id;
        f.created = new Date();
        f.status = "private".equals(Json.str(other.doc, "access")) ? "pending" : "accepted";
        q.store.follows.put(f.id, f);
        q.store.notify(other.id, "follow_request_new", me, Store.payload("requestId", f.id), null);
        return q.store.followView(f, me, true);
    }

    /** A follow request the caller may answer (received) or cancel (sent), still pending. */
    private static Store.Follow request(Req q, boolean received) {
        String me = q.me();
        Store.Follow f = q.store.follows.get(q.p("requestId"));
        if (f == null) throw Req.fail(404, "No follow request " + q.p("requestId"));
        if (!me.equals(received ? f.requestedId : f.requesterId)) throw Req.fail(403, "Not your follow request");
        if (!"pending".equals(f.status)) throw Req.fail(409, "The request is " + f.status);
        return f;
    }

    /** me/follow-requests?at&status&count&order[&type]: pending ones received (or by type: sent, received), other statuses both ways; newest first. */
    private static Object followRequests(Req q) {
        String me = q.me();
        String status = q.q("status", null);
        String type = q.q("type", null);
        if (type == null) type = "pending".equals(status) ? "received" : "all";
        boolean sent = type.startsWith("sent") || type.startsWith("requester") || type.startsWith("out") || type.equals("following");
        boolean received = type.startsWith("received") || type.equals("requested") || type.startsWith("in") || type.equals("followers");
        Date at = Json.parseDate(q.q("at", null));
        int count = Math.max(1, q.qInt("count", 20));
        boolean asc = "asc".equalsIgnoreCase(q.q("order", "desc"));
        List<Store.Follow> list = new ArrayList<>();
        for (Store.Follow f : q.store.follows.values()) {
            boolean mine = sent ? me.equals(f.requesterId) : received ? me.equals(f.requestedId)
                    : me.equals(f.requesterId) || me.equals(f.requestedId);
            if (!mine) continue;
            if (status != null && !status.equals(f.status)) continue;
            if (status == null && !("pending".equals(f.status) || "accepted".equals(f.status))) continue;
            if (q.store.blockedEither(f.requesterId, f.requestedId) || q.store.deleted(me.equals(f.requesterId) ? f.requestedId : f.requesterId)) continue;
            if (!(asc ? Json.notBefore(f.created, at) : Json.notAfter(f.created, at))) continue;
            list.add(f);
        }
        Comparator<Store.Follow> byDate = Comparator.comparing(f -> f.created);
        list.sort(asc ? byDate : byDate.reversed());
        JsonArray out = new JsonArray();
        for (Store.Follow f : list) if (out.size() < count) out.add(q.store.followView(f, me, true));
        return out;
    }

    /** users/{id}/friends?at&count&order: accepted follow requests from or to the user, one per other user. */
    private static Object friends(Req q) {
        String me = q.me();
        String uid = q.store.user(q.p("userId")).id;
        if (q.store.blockedEither(me, uid)) throw Req.fail(404, "No user " + uid);
        Date at = Json.parseDate(q.q("at", null));
        int count = Math.max(1, q.qInt("count", 20));
        boolean asc = "asc".equalsIgnoreCase(q.q("order", "desc"));
        List<Store.Follow> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        List<Store.Follow> all = new ArrayList<>(q.store.follows.values());
        all.sort(Comparator.comparing((Store.Follow f) -> f.created).reversed());
        for (Store.Follow f : all) {
            if (!"accepted".equals(f.status)) continue;
            String other = f.requesterId.equals(uid) ? f.requestedId : f.requestedId.equals(uid) ? f.requesterId : null;
            if (other == null || q.store.deleted(other) || q.store.blockedEither(me, other) || !seen.add(other)) continue;
            if (!(asc ? Json.notBefore(f.created, at) : Json.notAfter(f.created, at))) continue;
            list.add(f);
        }
        if (asc) java.util.Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (Store.Follow f : list) if (out.size() < count) out.add(q.store.followView(f, me, true));
        return out;
    }

    /** users/s {filters {text, location}}: users whose name has the text, nearest first when a location is given. */
    private static Object searchUsers(Req q) {
        String me = q.me();
        JsonObject filters = Json.obj(q.obj(), "filters");
        String text = Json.str(filters, "text", "").trim();
        double[] at = Json.latLng(Json.obj(filters, "location"));
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : q.store.users.values()) {
            if (u.id.equals(me) || q.store.deleted(u.id) || q.store.blockedEither(me, u.id)) continue;
            if (!text.isEmpty() && !Json.containsIgnoreCase(Json.str(u.doc, "name"), text)) continue;
            list.add(u);
        }
        if (at != null) {
            list.sort(Comparator.comparingDouble(u -> {
                double[] ll = Json.latLng(Json.obj(u.doc, "location"));
                return ll == null ? Double.MAX_VALUE : Json.km(at, ll);
            }));
        }
        JsonArray out = new JsonArray();
        for (Store.User u : list) if (out.size() < 30) out.add(q.store.userView(u.id, me));
        return out;
    }

    // ------------------------------------------------------------------------------------ rooms

    private static Date lastActivity(Store.Room room) {
        if (room.messages.isEmpty()) return room.created;
        Date d = Json.date(room.messages.get(room.messages.size() - 1), "created");
        return d == null ? room.created : d;
    }

    private static Object setStatus(Req q, String status) {
        Store.Room room = q.store.room(q.p("roomId"), q.me());
        room.statuses.put(q.uid, status);
        if ("deleted".equals(status) || "rejected".equals(status)) room.unread.put(q.uid, 0);
        q.store.publishRooms(room);
        return null;
    }

    /** The room of exactly these members, made when missing: accepted for its creator and for friends, pending for others. */
    static Store.Room roomFor(Store store, String me, List<String> others) {
        Set<String> members = new LinkedHashSet<>();
        members.add(me);
        members.addAll(others);
        for (Store.Room room : store.rooms.values()) {
            if (new HashSet<>(room.members).equals(members)) return room;
        }
        Store.Room room = new Store.Room();
        room.id = store.newId("r");
        room.creatorId = me;
        room.members.addAll(members);
        for (String m : members) {
            room.statuses.put(m, m.equals(me) || store.isFriend(me, m) ? "accepted" : "pending");
            room.unread.put(m, 0);
        }
        store.rooms.put(room.id, room);
        for (String m : others) store.notify(m, "rooms_new_conversation", me, Store.payload("roomId", room.id), null);
        return room;
    }

    /** Message: id, tempId, body, senderId, created, roomId, messageStatus, metadata. */
    static JsonObject postMessage(Store store, Store.Room room, String me, JsonObject sent) {
        String body = Json.str(sent, "body");
        if (body == null || body.trim().isEmpty()) throw Req.fail(400, "message.body is required");
        for (String m : room.members) {
            if (m.equals(me)) continue;
            if (store.blockedEither(me, m)) throw Req.fail(403, "Blocked");
            if ("rejected".equals(room.statuses.get(m))) throw Req.fail(403, "The conversation was declined");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("id", store.newId("m"));
        msg.addProperty("tempId", Json.str(sent, "tempId", ""));
        msg.addProperty("body", body);
        msg.addProperty("senderId", me);
        msg.add("created", Json.dateEl(new Date()));
        msg.addProperty("roomId", room.id);
        msg.addProperty("messageStatus", "sent");
        JsonObject meta = Json.obj(sent, "metadata");
        if (meta != null) msg.add("metadata", meta.deepCopy());
        room.messages.add(msg);
        for (String m : room.members) {
            if (m.equals(me)) continue;
            room.unread.merge(m, 1, Integer::sum);
            if ("deleted".equals(room.statuses.get(m))) room.statuses.put(m, store.isFriend(me, m) ? "accepted" : "pending");
        }
        room.readBy.put(me, new Date());
        if ("deleted".equals(room.statuses.get(me))) room.statuses.put(me, "accepted");
        store.writeDocument("rooms/" + room.id + "/messages/" + Json.str(msg, "id"), msg);
        store.publishRooms(room);
        return msg.deepCopy();
    }

    // ------------------------------------------------------------------------------------ reports

    private static Object report(Req q, String kind, String target) {
        String me = q.me();
        JsonObject r = new JsonObject();
        r.addProperty("id", q.store.newId("rp"));
        r.addProperty("kind", kind);
        r.addProperty("targetId", target);
        r.addProperty("reporterId", me);
        r.addProperty("type", Json.str(q.obj(), "type"));
        r.addProperty("reason", Json.str(q.obj(), "reason"));
        r.add("created", Json.dateEl(new Date()));
        q.store.reports.add(r);
        return null;
    }
}
