/*
 * Serves the event routes that register binds on a Router. The handlers find the caller through
 * q.me() and look events up in the shared Store. They check access through readable, hosted or
 * member, change the event's participant, request, interest, comment and leaver records, and send
 * notices through store.notify. They answer with a Store view, a list of views or null, and refuse
 * a request by throwing Req.fail with an HTTP status.
 */
package stubs.backend;

// Stand-in for the events side of the app's REST backend (app/api/ActivityService.kt and
// UserApi me/planning): create, edit, read, feed and planning by distance and date, search,
// participation and requests, leave, cancel, interest, mute, host switch, participants, comments,
// leavers and ratings.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class EventRoutes {

    private EventRoutes() {
    }

    /** Fields of Event the server owns; what the app sends under these names is not taken. */
    private static final Set<String> SERVER_FIELDS = Set.of("id", "creatorId", "creator", "created", "status",
            "participants", "lastParticipants", "participationRequestUserIds", "participationRequestSkippedUserIds",
            "mutedIds", "userActionStatuses", "statistics", "commentCount", "lastComments", "isMutable", "boostable",
            "boosted", "bookingCount", "place", "authBlockedUserIds", "creatorUpcomingActivities", "promoted");

    static void register(Router r) {
        r.post("activities/create", EventRoutes::create);
        r.patch("activities/{id}", EventRoutes::update);
        r.post("activities/{id}", q -> {
            String me = q.me();
            Store.Event e = readable(q, me);
            JsonObject o = q.store.eventView(e, me);
            JsonArray upcoming = new JsonArray();
            for (Store.Event x : q.store.events.values()) {
                if (x != e && x.creatorId.equals(e.creatorId) && "active".equals(x.status) && !Store.isPast(x)
                        && q.store.visible(x, me) && upcoming.size() < 3) upcoming.add(shallow(q.store, x, me));
            }
            o.add("creatorUpcomingActivities", upcoming);
            return o;
        });
        r.post("me/feed", EventRoutes::feed);
        r.post("me/feed/{facetId}", EventRoutes::feedFacet);
        r.post("me/planning", EventRoutes::planning);
        r.post("me/planning/{facetId}", EventRoutes::planningFacet);
        r.post("activities/s", EventRoutes::search);
        r.post("users/{userId}/activities", EventRoutes::userActivities);
        r.post("activities/{id}/participate", EventRoutes::participate);
        r.post("activities/{id}/participation-request", EventRoutes::request);
        r.delete("activities/{id}/participation-request", q -> {
            String me = q.me();
            Store.Event e = q.store.event(q.p("id"));
            if (e.requests.remove(me) == null) throw Req.fail(404, "No participation request to cancel");
            e.skipped.remove(me);
            return null;
        });
        r.post("activities/{id}/participation-request/{requesterId}/accept", EventRoutes::accept);
        r.post("activities/{id}/participation-request/{requesterId}/skip", q -> {
            Store.Event e = hosted(q);
            String who = q.p("requesterId");
            if (!e.requests.containsKey(who)) throw Req.fail(404, "No participation request from " + who);
            e.skipped.put(who, new Date());
            return null;
        });
        r.post("activities/{id}/leave", EventRoutes::leave);
        r.post("activities/{id}/cancel", q -> {
            Store.Event e = hosted(q);
            if ("canceled".equals(e.status)) throw Req.fail(409, "Already canceled");
            e.status = "canceled";
            e.cancelReason = Json.str(q.obj(), "reason");
            postAttachedComment(q, e);
            for (String p : e.participants.keySet()) {
                q.store.notify(p, "activity_canceled", e.creatorId, Store.payload("activityId", e.id), e.id);
            }
            for (String p : e.requests.keySet()) {
                q.store.notify(p, "activity_canceled", e.creatorId, Store.payload("activityId", e.id), e.id);
            }
            return null;
        });
        r.post("activities/{id}/mute", q -> {
            Store.Event e = member(q);
            e.muted.add(q.uid);
            return null;
        });
        r.post("activities/{id}/unmute", q -> {
            Store.Event e = member(q);
            e.muted.remove(q.uid);
            return null;
        });
        r.post("activities/{id}/interested", q -> {
            String me = q.me();
            Store.Event e = readable(q, me);
            if (e.participants.containsKey(me)) throw Req.fail(409, "Already participating");
            if (e.interested.putIfAbsent(me, new Date()) == null) {
                q.store.notify(e.creatorId, "activity_interested_new", me, activityPayload(e), e.id);
            }
            return null;
        });
        r.post("activities/{id}/uninterested", q -> {
            String me = q.me();
            q.store.event(q.p("id")).interested.remove(me);
            return null;
        });
        r.post("activities/{id}/dm-participants", q -> {
            Store.Event e = hosted(q);
            JsonObject message = Json.obj(q.obj(), "message");
            String body = message == null ? Json.str(q.obj(), "body") : Json.str(message, "body");
            if (body == null || body.trim().isEmpty()) throw Req.fail(400, "message.body is required");
            for (String p : e.participants.keySet()) {
                if (p.equals(e.creatorId) || q.store.blockedEither(p, e.creatorId)) continue;
                Store.Room room = SocialRoutes.roomFor(q.store, e.creatorId, List.of(p));
                JsonObject m = new JsonObject();
                m.addProperty("body", body);
                JsonObject meta = new JsonObject();
                meta.addProperty("activityId", e.id);
                m.add("metadata", meta);
                SocialRoutes.postMessage(q.store, room, e.creatorId, m);
            }
            return null;
        });
        r.post("activities/{id}/switch-host/{participantId}", q -> {
            Store.Event e = hosted(q);
            String to = q.p("participantId");
            if (!e.participants.containsKey(to) || to.equals(e.creatorId)) throw Req.fail(400, to + " is not a participant");
            e.creatorId = to;
            q.store.notify(to, "activity_host_promoted", q.uid, activityPayload(e), e.id);
            return null;
        });
        r.post("activities/{id}/participants/{participantId}/remove", q -> {
            Store.Event e = hosted(q);
            String who = q.p("participantId");
            if (who.equals(e.creatorId) || e.participants.remove(who) == null) throw Req.fail(404, who + " is not a participant");
            String reason = Json.str(q.obj(), "reason");
            JsonObject payload = Store.payload("activityId", e.id);
            if (reason != null) payload.addProperty("reason", reason);
            q.store.notify(who, "activity_participant_removed", e.creatorId, payload, e.id);
            return null;
        });
        r.post("activities/{id}/users", q -> participants(q));
        r.post("activities/{id}/users/status/{status}", EventRoutes::participantsByStatus);
        r.get("activities/{id}/comments", EventRoutes::comments);
        r.post("activities/{id}/comments", q -> {
            String me = q.me();
            Store.Event e = readable(q, me);
            String body = Json.str(q.obj(), "body");
            return postComment(q.store, e, me, body, Json.str(q.obj(), "uuid"));
        });
        r.delete("activities/{id}/comments/{commentId}", q -> {
            String me = q.me();
            Store.Event e = q.store.event(q.p("id"));
            JsonObject c = null;
            for (JsonObject x : e.comments) if (q.p("commentId").equals(Json.str(x, "id"))) c = x;
            if (c == null) throw Req.fail(404, "No comment " + q.p("commentId"));
            if (!me.equals(Json.str(c, "senderId")) && !me.equals(e.creatorId)) throw Req.fail(403, "Not your comment");
            e.comments.remove(c);
            return null;
        });
        r.get("activities/{id}/leavers", q -> {
            Store.Event e = hosted(q);
            JsonArray out = new JsonArray();
            for (Store.Leaver l : e.leavers) {
                if (l.excused != null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", l.id);
                o.add("leaver", q.store.userView(l.userId, q.uid, false));
                o.add("leftAt", Json.dateEl(l.at));
                o.addProperty("reason", l.reason == null ? "" : l.reason);
                out.add(o);
            }
            return out;
        });
        r.post("activities/{id}/leavers/rate", q -> {
            Store.Event e = hosted(q);
            JsonArray ratings = Json.arr(q.obj(), "ratings");
            if (ratings == null) throw Req.fail(400, "ratings is required");
            for (JsonElement x : ratings) {
                JsonObject rt = x.getAsJsonObject();
                for (Store.Leaver l : e.leavers) {
                    if (!l.id.equals(Json.str(rt, "leavingId")) || l.excused != null) continue;
                    l.excused = !rt.has("excused") || Json.bool(rt, "excused");
                    if (!l.excused) q.store.user(l.userId).lastMinuteLeaverCount++;
                }
            }
            return null;
        });
        r.post("activity/{id}/host/rate", EventRoutes::rateHost);
        r.post("activity/{id}/participants/rate", EventRoutes::rateParticipants);
    }

    // ------------------------------------------------------------------------------------ create / edit / read

    private static Object create(Req q) {
        String me = q.me();
        JsonObject sent = q.obj();
        priceFromHost(q.store, sent);
        if (Json.str(sent, "title", "").trim().isEmpty()) throw Req.fail(400, "title is required");
        if (Json.date(sent, "dateStart") == null) throw Req.fail(400, "dateStart is required");
        if (!q.store.user(me).connectedAccount) refusePaid(sent);
        Store.Event e = new Store.Event();
        String id = Json.str(sent, "id");
        e.id = id == null || id.isEmpty() || q.store.events.containsKey(id) ? q.store.newId("a") : id;
        e.creatorId = me;
        e.data = clean(sent);
        if (!e.data.has("access")) e.data.addProperty("access", "public");
        if (!e.data.has("participantApprovalType")) e.data.addProperty("participantApprovalType", "auto-accept");
        if (Json.integer(e.data, "participantMax", 0) <= 0) e.data.addProperty("participantMax", 10);
        e.participants.put(me, new Date());
        q.store.events.put(e.id, e);
        if (!"private".equals(Json.str(e.data, "access"))) {
            Set<String> told = new HashSet<>();
            for (Store.Follow f : q.store.follows.values()) {
                if (!"accepted".equals(f.status)) continue;
                String other = f.requestedId.equals(me) ? f.requesterId : f.requesterId.equals(me) ? f.requestedId : null;
                if (other != null && told.add(other)) q.store.notify(other, "friend_created_activity", me, activityPayload(e), e.id);
            }
        }
        return q.store.eventView(e, me);
    }

    private static Object update(Req q) {
        Store.Event e = hosted(q);
        if ("canceled".equals(e.status)) throw Req.fail(409, "A canceled activity cannot be edited");
        JsonObject sent = q.obj();
        priceFromHost(q.store, sent);
        if (!q.store.user(e.creatorId).connectedAccount) refusePaid(sent);
        Date before = Store.start(e);
        JsonObject merged = e.data.deepCopy();
        for (Map.Entry<String, JsonElement> x : clean(sent).entrySet()) merged.add(x.getKey(), x.getValue());
        if (Json.str(merged, "title", "").trim().isEmpty()) throw Req.fail(400, "title is required");
        if (Json.integer(merged, "participantMax", 10) < e.participants.size()) throw Req.fail(400, "participantMax is below the participant count");
        e.data = merged;
        Date after = Store.start(e);
        if (before != null && after != null && before.getTime() / 1000 != after.getTime() / 1000) {
            for (String p : e.participants.keySet()) q.store.notify(p, "activity_edited_date_start", e.creatorId, activityPayload(e), e.id);
        }
        return q.store.eventView(e, q.uid);
    }

    private static JsonObject clean(JsonObject sent) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> x : sent.entrySet()) {
            if (!SERVER_FIELDS.contains(x.getKey()) && !x.getValue().isJsonNull()) d.add(x.getKey(), x.getValue().deepCopy());
        }
        return d;
    }

    /**
     * The server prices an event from its host's price (priceCreator, which the event form sends
     * alone): participants pay it with the platform fees (price), and the event is paid.
     */
    private static void priceFromHost(Store store, JsonObject sent) {
        int host = Json.integer(sent, "priceCreator", 0);
        if (host <= 0) return;
        JsonObject fees = MoneyRoutes.fees(store, "activity", host, Json.str(sent, "priceCurrency", "EUR"), true);
        sent.addProperty("isPaid", true);
        sent.addProperty("price", Json.integer(fees, "priceWithFees", 0));
    }

    /**
     * Paid participation is paid out to the host's linked (chargeable) account: a host without one
     * can't ask a price. Paying itself is never available here (MoneyRoutes answers unpaid).
     */
    private static void refusePaid(JsonObject sent) {
        if (Json.bool(sent, "isPaid") || Json.integer(sent, "price", 0) > 0) {
            throw Req.fail(403, "Paid activities are not available");
        }
    }

    /** An event the caller may read: 404 across a block, 403 for a friends-only event of a non-friend. */
    static Store.Event readable(Req q, String me) {
        Store.Event e = q.store.event(q.p("id"));
        if (q.store.blockedEither(me, e.creatorId) && !e.participants.containsKey(me)) throw Req.fail(404, "No activity " + e.id);
        if (!q.store.visible(e, me) && !"private".equals(Json.str(e.data, "access"))) throw Req.fail(403, "This activity is for the host's friends");
        return e;
    }

    private static Store.Event hosted(Req q) {
        String me = q.me();
        Store.Event e = q.store.event(q.p("id"));
        if (!me.equals(e.creatorId)) throw Req.fail(403, "Only the host can do this");
        return e;
    }

    private static Store.Event member(Req q) {
        String me = q.me();
        Store.Event e = q.store.event(q.p("id"));
        if (!e.participants.containsKey(me) && !me.equals(e.creatorId)) throw Req.fail(403, "Not a participant");
        return e;
    }

    private static JsonObject shallow(Store store, Store.Event e, String viewer) {
        JsonObject o = store.eventView(e, viewer);
        o.remove("lastComments");
        return o;
    }

    /** PayloadActivity: the event and its count of participants, the host not among them. */
    static JsonObject activityPayload(Store.Event e) {
        JsonObject p = Store.payload("activityId", e.id);
        p.addProperty("count", e.participants.size() - (e.participants.containsKey(e.creatorId) ? 1 : 0));
        return p;
    }

    // ------------------------------------------------------------------------------------ feed, planning, search

    /** The events the filter (FilterEvent) lets through for the viewer, by start date. */
    private static List<Store.Event> filtered(Req q, String me, JsonObject filters) {
        double[] at = Json.latLng(Json.obj(filters, "location"));
        if (at == null) at = Json.latLng(Json.obj(filters, "meetingPoint"));
        int radius = Json.integer(filters, "radius", 30);
        Date from = Json.date(filters, "from"), to = Json.date(filters, "to");
        Set<String> interests = set(Json.arr(filters, "interests"));
        Set<String> types = set(Json.arr(filters, "types"));
        Set<String> fees = set(Json.arr(filters, "participationFee"));
        Set<String> statuses = set(Json.arr(filters, "statuses"));
        if (statuses == null || statuses.isEmpty()) statuses = Set.of("active");
        boolean hideSponsored = Json.bool(filters, "hideSponsored");
        Date now = new Date();
        List<Store.Event> out = new ArrayList<>();
        for (Store.Event e : q.store.events.values()) {
            if (!statuses.contains(e.status) || !q.store.visible(e, me)) continue;
            if ("private".equals(Json.str(e.data, "access")) && !me.equals(e.creatorId) && !e.participants.containsKey(me)) continue;
            Date start = Store.start(e), end = Store.end(e);
            if (start == null) continue;
            if (from == null && to == null && end != null && end.before(now)) continue;
            if (from != null && end != null && end.before(from)) continue;
            if (to != null && start.after(to)) continue;
            if (interests != null && !interests.isEmpty() && !interests.contains(Json.str(e.data, "interest", ""))) continue;
            String type = Json.str(e.data, "type");
            if (types != null && !types.isEmpty() && !types.contains("all") && type != null && !types.contains(type)) continue;
            if (fees != null && !fees.isEmpty() && !fees.contains("all")) {
                boolean paid = Json.bool(e.data, "isPaid");
                if (!(paid ? fees.contains("paid") : fees.contains("free"))) continue;
            }
            if (hideSponsored && Json.bool(e.data, "promoted")) continue;
            if (at != null) {
                double[] where = Store.where(e);
                if (where == null || Json.km(at, where) > radius) continue;
            }
            out.add(e);
        }
        out.sort(Comparator.comparing(Store::start));
        return out;
    }

    private static Set<String> set(JsonArray a) {
        if (a == null) return null;
        Set<String> s = new LinkedHashSet<>();
        for (JsonElement e : a) if (e.isJsonPrimitive()) s.add(e.getAsString());
        return s;
    }

    private static boolean isFriendEvent(Store store, Store.Event e, String me) {
        return !me.equals(e.creatorId) && store.isFriend(me, e.creatorId);
    }

    private static boolean isProEvent(Store store, Store.Event e) {
        Store.User host = store.users.get(e.creatorId);
        return host != null && host.roles.containsKey("pro");
    }

    /** me/feed: FeedDTO with promotedActivityIds, friendActivityIds, otherActivityIds, mapActivityIds, activities. */
    private static Object feed(Req q) {
        String me = q.me();
        JsonObject filters = Json.obj(q.obj(), "filters");
        List<Store.Event> events = filtered(q, me, filters);
        JsonObject dto = new JsonObject();
        JsonArray promoted = new JsonArray(), friends = new JsonArray(), others = new JsonArray(), map = new JsonArray(), all = new JsonArray();
        for (Store.Event e : events) {
            map.add(e.id);
            if (Json.bool(e.data, "promoted")) promoted.add(e.id);
            else if (isFriendEvent(q.store, e, me)) friends.add(e.id);
            else others.add(e.id);
            all.add(q.store.eventView(e, me));
        }
        dto.add("promotedActivityIds", promoted);
        dto.add("friendActivityIds", friends);
        dto.add("otherActivityIds", others);
        dto.add("mapActivityIds", map);
        dto.add("activities", all);
        return dto;
    }

    /** me/feed/{facet}: one section of the feed ("friends", "pros"/"promoted", else all), paged by start date. */
    private static Object feedFacet(Req q) {
        String me = q.me();
        JsonObject param = q.obj();
        String facet = q.p("facetId").toLowerCase(Locale.ROOT);
        List<Store.Event> events = filtered(q, me, Json.obj(param, "filters"));
        events.removeIf(e -> facet.startsWith("friend") ? !isFriendEvent(q.store, e, me)
                : facet.startsWith("pro") || facet.startsWith("sponsor") ? !(Json.bool(e.data, "promoted") || isProEvent(q.store, e))
                : facet.startsWith("other") && isFriendEvent(q.store, e, me));
        return page(q.store, events, param, me);
    }

    /** Pages a start-date-sorted list with PaginatedParam {at, count, order, all}. */
    private static JsonArray page(Store store, List<Store.Event> events, JsonObject param, String me) {
        Date at = Json.date(param, "at");
        int count = Json.count(param, 20);
        boolean desc = "desc".equalsIgnoreCase(Json.str(param, "order", "asc"));
        List<Store.Event> list = new ArrayList<>(events);
        list.sort(Comparator.comparing(Store::start));
        if (desc) java.util.Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (Store.Event e : list) {
            Date s = Store.start(e);
            if (at != null && (desc ? !Json.notAfter(s, at) : !Json.notBefore(s, at))) continue;
            if (!Json.bool(param, "all") && out.size() >= count) break;
            out.add(store.eventView(e, me));
        }
        return out;
    }

    private static final String[] FACETS = {"hosting", "participating", "requested", "interested", "waiting-for-review", "past"};

    private static boolean inFacet(Store store, Store.Event e, String me, String facet) {
        boolean past = Store.isPast(e);
        boolean active = "active".equals(e.status);
        switch (facet) {
            case "hosting":
                return me.equals(e.creatorId) && active && !past;
            case "participating":
                return !me.equals(e.creatorId) && e.participants.containsKey(me) && active && !past;
            case "requested":
                return e.requests.containsKey(me) && active && !past;
            case "interested":
                return e.interested.containsKey(me) && active && !past;
            case "waiting-for-review":
                return "rating_pending".equals(store.actionStatus(e, me));
            case "past":
                return past && e.participants.containsKey(me) && !"canceled".equals(e.status);
            default:
                return false;
        }
    }

    /** me/planning: Planning {facets [{facetId, total, ids}], activities}. */
    private static Object planning(Req q) {
        String me = q.me();
        JsonObject planning = new JsonObject();
        JsonArray facets = new JsonArray();
        Map<String, Store.Event> shown = new java.util.LinkedHashMap<>();
        for (String f : FACETS) {
            JsonArray ids = new JsonArray();
            for (Store.Event e : q.store.events.values()) {
                if (!inFacet(q.store, e, me, f)) continue;
                ids.add(e.id);
                if (!"past".equals(f)) shown.put(e.id, e);
            }
            JsonObject facet = new JsonObject();
            facet.addProperty("facetId", f);
            facet.addProperty("total", ids.size());
            facet.add("ids", ids);
            facets.add(facet);
        }
        planning.add("facets", facets);
        JsonArray activities = new JsonArray();
        List<Store.Event> list = new ArrayList<>(shown.values());
        list.sort(Comparator.comparing(Store::start, Comparator.nullsLast(Comparator.naturalOrder())));
        for (Store.Event e : list) activities.add(q.store.eventView(e, me));
        planning.add("activities", activities);
        return planning;
    }

    /** me/planning/{facet} with PaginatedParam<FilterFacet> {at, count, order, filters {participationType, from, to}}. */
    private static Object planningFacet(Req q) {
        String me = q.me();
        String facet = q.p("facetId");
        JsonObject param = q.obj();
        JsonObject filters = Json.obj(param, "filters");
        String type = Json.str(filters, "participationType");
        Date from = Json.date(filters, "from"), to = Json.date(filters, "to");
        List<Store.Event> list = new ArrayList<>();
        for (Store.Event e : q.store.events.values()) {
            if (!inFacet(q.store, e, me, facet)) continue;
            if ("hosting".equals(type) && !me.equals(e.creatorId)) continue;
            if ("participating".equals(type) && me.equals(e.creatorId)) continue;
            Date s = Store.start(e);
            if (from != null && (s == null || s.before(from))) continue;
            if (to != null && (s == null || s.after(to))) continue;
            if (s != null) list.add(e);
        }
        if (from != null || to != null) param.addProperty("all", true);
        return page(q.store, list, param, me);
    }

    /** activities/s {filters {text, location}}: upcoming events whose title, description or place name has the text, nearest first. */
    private static Object search(Req q) {
        String me = q.me();
        JsonObject filters = Json.obj(q.obj(), "filters");
        String text = Json.str(filters, "text", "").trim();
        double[] at = Json.latLng(Json.obj(filters, "location"));
        List<Store.Event> list = new ArrayList<>();
        for (Store.Event e : filtered(q, me, new JsonObject())) {
            JsonObject loc = Json.obj(e.data, "location");
            if (text.isEmpty() || Json.containsIgnoreCase(Json.str(e.data, "title"), text)
                    || Json.containsIgnoreCase(Json.str(e.data, "description"), text)
                    || Json.containsIgnoreCase(Json.str(loc, "locationName"), text)
                    || Json.containsIgnoreCase(Json.str(loc, "locality"), text)) list.add(e);
        }
        if (at != null) {
            list.sort(Comparator.comparingDouble(e -> Store.where(e) == null ? Double.MAX_VALUE : Json.km(at, Store.where(e))));
        }
        JsonArray out = new JsonArray();
        for (Store.Event e : list) if (out.size() < 30) out.add(q.store.eventView(e, me));
        return out;
    }

    /** users/{id}/activities: the events the user hosts or joins that the caller may see, upcoming first. */
    private static Object userActivities(Req q) {
        String me = q.me();
        String uid = q.store.user(q.p("userId")).id;
        if (q.store.blockedEither(me, uid)) throw Req.fail(404, "No user " + uid);
        List<Store.Event> upcoming = new ArrayList<>(), past = new ArrayList<>();
        for (Store.Event e : q.store.events.values()) {
            if (!e.participants.containsKey(uid) || "canceled".equals(e.status) || !q.store.visible(e, me)) continue;
            if (Store.start(e) == null) continue;
            (Store.isPast(e) ? past : upcoming).add(e);
        }
        upcoming.sort(Comparator.comparing(Store::start));
        past.sort(Comparator.comparing(Store::start).reversed());
        JsonArray out = new JsonArray();
        for (Store.Event e : upcoming) out.add(q.store.eventView(e, me));
        for (Store.Event e : past) if (out.size() < 30) out.add(q.store.eventView(e, me));
        return out;
    }

    // ------------------------------------------------------------------------------------ participation

    /** Whether the user may join: active, not over, not full, limitations (genders, age, newcomer). */
    private static void checkJoinable(Store store, Store.Event e, String me) {
        if (!"active".equals(e.status)) throw Req.fail(409, "This activity is " + e.status);
        if (Store.isPast(e)) throw Req.fail(409, "This activity is over");
        if (e.participants.containsKey(me)) throw Req.fail(409, "Already participating");
        if (store.blockedEither(me, e.creatorId)) throw Req.fail(403, "Blocked");
        if (Json.bool(e.data, "isPaid")) throw Req.fail(402, "Payment required");
        if (e.participants.size() >= Json.integer(e.data, "participantMax", 10)) throw Req.fail(409, "This activity is full");
        JsonObject lim = Json.obj(e.data, "limitations");
        Store.User u = store.user(me);
        Set<String> genders = set(Json.arr(lim, "genders"));
        if (genders != null && !genders.isEmpty() && !genders.contains(Json.str(u.doc, "gender", ""))) {
            throw Req.fail(403, "This activity is limited to other genders");
        }
        JsonObject age = Json.obj(lim, "age");
        Date birthday = Json.date(u.doc, "birthday");
        if (age != null && birthday != null) {
            int years = (int) ((System.currentTimeMillis() - birthday.getTime()) / (365.25 * 24 * 3600_000L));
            if (years < Json.integer(age, "min", 0) || years > Json.integer(age, "max", 200)) throw Req.fail(403, "This activity is limited to another age range");
        }
        if (Json.bool(lim, "newcomer")) {
            for (Store.Event x : store.events.values()) {
                if (x != e && x.participants.containsKey(me) && Store.isPast(x)) throw Req.fail(403, "This activity is for newcomers");
            }
        }
    }

    private static Object participate(Req q) {
        String me = q.me();
        Store.Event e = readable(q, me);
        checkJoinable(q.store, e, me);
        if ("host-approval".equals(Json.str(e.data, "participantApprovalType"))) throw Req.fail(403, "The host approves participants: send a participation request");
        join(q.store, e, me);
        q.store.notify(e.creatorId, "activity_participant_joined", me, activityPayload(e), e.id);
        return null;
    }

    private static void join(Store store, Store.Event e, String uid) {
        e.participants.put(uid, new Date());
        e.requests.remove(uid);
        e.skipped.remove(uid);
        e.interested.remove(uid);
    }

    private static Object request(Req q) {
        String me = q.me();
        Store.Event e = readable(q, me);
        checkJoinable(q.store, e, me);
        if (!"host-approval".equals(Json.str(e.data, "participantApprovalType"))) throw Req.fail(409, "This activity needs no request: participate");
        if (e.requests.containsKey(me)) throw Req.fail(409, "A request is already pending");
        Store.Request r = new Store.Request();
        r.userId = me;
        r.at = new Date();
        r.message = Json.str(q.obj(), "message");
        e.requests.put(me, r);
        q.store.notify(e.creatorId, "activity_participation_requested", me, activityPayload(e), e.id);
        return q.store.participantView(e, me, me);
    }

    private static Object accept(Req q) {
        Store.Event e = hosted(q);
        String who = q.p("requesterId");
        if (!e.requests.containsKey(who)) throw Req.fail(404, "No participation request from " + who);
        if (e.participants.size() >= Json.integer(e.data, "participantMax", 10)) throw Req.fail(409, "This activity is full");
        join(q.store, e, who);
        q.store.notify(who, "activity_participation_request_accepted", e.creatorId, activityPayload(e), e.id);
        return null;
    }

    private static Object leave(Req q) {
        String me = q.me();
        Store.Event e = q.store.event(q.p("id"));
        if (me.equals(e.creatorId)) throw Req.fail(409, "The host cannot leave: cancel or switch host");
        if (!e.participants.containsKey(me)) throw Req.fail(404, "Not a participant");
        postAttachedComment(q, e);
        e.participants.remove(me);
        Date start = Store.start(e);
        Date limit = Json.date(e.data, "dateLeavingLimit");
        boolean late = limit != null ? new Date().after(limit) : start != null && start.getTime() - System.currentTimeMillis() < 24 * 3600_000L;
        if (late) {
            Store.Leaver l = new Store.Leaver();
            l.id = q.store.newId("l");
            l.userId = me;
            l.at = new Date();
            l.reason = Json.str(q.obj(), "reason", "");
            e.leavers.add(l);
        }
        q.store.notify(e.creatorId, "activity_participant_left", me, activityPayload(e), e.id);
        return null;
    }

    /** Leave and cancel may carry {comment: EventComment}: its body is posted on the wall. */
    private static void postAttachedComment(Req q, Store.Event e) {
        JsonObject c = Json.obj(q.obj(), "comment");
        String body = Json.str(c, "body");
        if (body != null && !body.trim().isEmpty()) postComment(q.store, e, q.uid, body, Json.str(c, "uuid"));
    }

    // ------------------------------------------------------------------------------------ participants

    private static Object participants(Req q) {
        String me = q.me();
        Store.Event e = readable(q, me);
        boolean host = me.equals(e.creatorId);
        JsonObject dto = new JsonObject();
        JsonArray facets = new JsonArray();
        JsonArray users = new JsonArray();
        facets.add(facet(q.store, e, "participating", new ArrayList<>(e.participants.keySet()), users, me));
        List<String> req = new ArrayList<>();
        for (String r : e.requests.keySet()) if (host || r.equals(me)) req.add(r);
        facets.add(facet(q.store, e, "participation_requested", req, users, me));
        facets.add(facet(q.store, e, "interested", new ArrayList<>(e.interested.keySet()), users, me));
        dto.add("facets", facets);
        dto.add("userActivities", users);
        return dto;
    }

    private static JsonObject facet(Store store, Store.Event e, String status, List<String> uids, JsonArray users, String me) {
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        f.addProperty("total", uids.size());
        JsonArray ids = new JsonArray();
        for (String uid : uids) {
            if (ids.size() == 6) break; // a facet lists its first 6, in the order they came; the app asks for the rest by status
            JsonObject p = store.participantView(e, uid, me);
            if (p.get("user") == null || p.get("user").isJsonNull()) continue;
            ids.add(p.get("id"));
            users.add(p);
        }
        f.add("ids", ids);
        return f;
    }

    private static Object participantsByStatus(Req q) {
        String me = q.me();
        Store.Event e = readable(q, me);
        String status = q.p("status");
        List<String> uids = new ArrayList<>();
        if (status.startsWith("participat") && !status.contains("request")) uids.addAll(e.participants.keySet());
        else if (status.contains("request")) {
            for (String r : e.requests.keySet()) if (me.equals(e.creatorId) || r.equals(me)) uids.add(r);
        } else if (status.startsWith("interest")) uids.addAll(e.interested.keySet());
        else throw Req.fail(400, "Unknown participant status " + status);
        JsonObject param = q.obj();
        Date at = Json.date(param, "at");
        int count = Json.count(param, 20);
        boolean all = Json.bool(param, "all");
        List<JsonObject> views = new ArrayList<>();
        for (String uid : uids) {
            JsonObject p = q.store.participantView(e, uid, me);
            if (p.get("user") == null || p.get("user").isJsonNull()) continue;
            views.add(p);
        }
        views.sort(Comparator.comparing(p -> Json.date(p, "updated")));
        JsonArray out = new JsonArray();
        for (JsonObject p : views) {
            Date u = Json.date(p, "updated");
            if (!all && at != null && !u.after(at)) continue;
            if (!all && out.size() >= count) break;
            out.add(p);
        }
        return out;
    }

    // ------------------------------------------------------------------------------------ comments

    static JsonObject postComment(Store store, Store.Event e, String me, String body, String uuid) {
        if (body == null || body.trim().isEmpty()) throw Req.fail(400, "body is required");
        if ("host-approval".equals(Json.str(e.data, "participantApprovalType")) && !e.participants.containsKey(me)) {
            throw Req.fail(403, "Only participants can comment");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId("c"));
        c.addProperty("body", body.trim());
        c.add("created", Json.dateEl(new Date()));
        c.addProperty("activityId", e.id);
        c.addProperty("senderId", me);
        c.addProperty("isDirty", false);
        if (uuid != null) c.addProperty("uuid", uuid);
        e.comments.add(c);
        JsonObject view = store.commentView(e, c, null);
        store.writeDocument("activities/all/activities/" + e.id + "/comments/" + Json.str(c, "id"), view);
        Set<String> told = new LinkedHashSet<>(e.participants.keySet());
        told.add(e.creatorId);
        for (String to : told) {
            if (e.muted.contains(to)) continue;
            JsonObject payload = Store.payload("activityId", e.id, "commentId", Json.str(c, "id"));
            payload.add("comment", store.commentView(e, c, to));
            payload.addProperty("count", e.comments.size());
            store.notify(to, "activity_comments_new", me, payload, e.id);
        }
        return store.commentView(e, c, me);
    }

    /** comments?at: the newest first, those at or before the "at" cursor (to the second), 20 a page. */
    private static Object comments(Req q) {
        String me = q.me();
        Store.Event e = readable(q, me);
        Date at = Json.parseDate(q.q("at", null));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : e.comments) {
            if (q.store.blockedEither(me, Json.str(c, "senderId"))) continue;
            Date created = Json.date(c, "created");
            if (created != null && Json.notAfter(created, at)) list.add(c);
        }
        java.util.Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonObject c : list) if (out.size() < 20) out.add(q.store.commentView(e, c, me));
        return out;
    }

    // ------------------------------------------------------------------------------------ ratings

    private static Object rateHost(Req q) {
        String me = q.me();
        Store.Event e = q.store.event(q.p("id"));
        if (me.equals(e.creatorId) || !e.participants.containsKey(me)) throw Req.fail(403, "Only participants rate the host");
        if (!Store.isPast(e)) throw Req.fail(409, "The activity is not over");
        if (!e.hostRatedBy.add(me)) throw Req.fail(409, "Already rated");
        e.rated.add(me);
        JsonObject rating = Json.obj(q.obj(), "rating");
        Store.User host = q.store.user(e.creatorId);
        JsonArray scores = Json.arr(rating, "criteriaScores");
        double sum = 0;
        int n = 0;
        if (scores != null) for (JsonElement s : scores) {
            sum += Json.integer(s.getAsJsonObject(), "score", 5);
            n++;
        }
        host.hostRatingCount++;
        host.hostScoreSum += n == 0 ? 5 : sum / n;
        JsonArray compliments = Json.arr(rating, "compliments");
        if (compliments != null) for (JsonElement c : compliments) host.compliments.merge(c.getAsString(), 1, Integer::sum);
        return null;
    }

    private static Object rateParticipants(Req q) {
        String me = q.me();
        Store.Event e = q.store.event(q.p("id"));
        if (!e.participants.containsKey(me)) throw Req.fail(403, "Not a participant");
        if (!Store.isPast(e)) throw Req.fail(409, "The activity is not over");
        JsonArray ratings = Json.arr(q.obj(), "ratings");
        if (ratings == null) throw Req.fail(400, "ratings is required");
        for (JsonElement x : ratings) {
            JsonObject r = x.getAsJsonObject();
            String pid = Json.str(r, "participantId");
            if (pid == null || pid.equals(me) || !e.participants.containsKey(pid)) continue;
            Store.User u = q.store.user(pid);
            u.participantRatingCount++;
            boolean present = !r.has("present") || Json.bool(r, "present");
            if (present || Json.bool(r, "excused")) u.participantPresentCount++;
        }
        e.rated.add(me);
        return null;
    }
}
