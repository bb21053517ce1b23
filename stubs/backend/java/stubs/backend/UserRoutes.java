/*
 * Maps the user routes onto handlers. Most handlers find the caller through q.me(), then read or
 * change a Store.User record and its JSON doc in the shared Store, and answer with a JSON view or
 * null. Some defaults are filled in only when first needed. login adds the doc fields that are
 * missing, notificationSettings creates empty emails and push maps before it hands out a copy, and
 * deletionFlag keeps flags.deletionPending in step with the deletion request. Rewards depend on
 * invitedCount, which counts the users whose referrerId names the caller. setReferrer accepts one
 * referrer per user and refuses a different one after that.
 */
package stubs.backend;

// Stand-in for the user side of the app's REST backend (app/api/UserApi.kt): sign-in, profiles,
// user search, settings, e-mails, account deletion, referrals and rewards, flags, links, device
// tokens, contacts and the notification centre.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Router r) {
        r.post("auth/login", UserRoutes::login);
        r.get("users/{userId}", q -> {
            q.me();
            Store.User u = q.store.user(q.p("userId"));
            if (q.store.deleted(u.id) && !u.id.equals(q.uid)) throw Req.fail(404, "No user " + u.id);
            JsonObject view = q.store.userView(u.id, q.uid);
            // a profile always carries its lists and maps, empty when the user set none
            if (!view.has("interests")) view.add("interests", new JsonArray());
            if (!view.has("flags")) view.add("flags", new JsonObject());
            return view;
        });
        r.patch("users/{userId}", q -> saveUser(q, true));
        r.post("users/{userId}", q -> saveUser(q, false));
        r.post("users", UserRoutes::usersAround);
        r.get("me/permissions", q -> q.store.permissions(q.store.user(q.me())));
        r.get("me/settings/notifications", q -> notificationSettings(q.store.user(q.me())));
        r.put("me/settings/notifications", q -> {
            Store.User u = q.store.user(q.me());
            JsonObject sent = Json.obj(q.obj(), "notifications");
            if (sent == null) sent = q.obj();
            JsonObject current = notificationSettings(u);
            for (String k : new String[]{"emails", "push"}) {
                JsonObject part = Json.obj(sent, k);
                if (part != null) for (Map.Entry<String, JsonElement> e : part.entrySet()) current.getAsJsonObject(k).add(e.getKey(), e.getValue());
            }
            u.notificationSettings = current;
            return null;
        });
        r.post("me/emails", q -> {
            Store.User u = q.store.user(q.me());
            String email = Json.str(q.obj(), "email");
            if (email == null || !email.contains("@")) throw Req.fail(400, "A valid email is required");
            u.emails.add(email);
            if (Json.str(u.doc, "email") == null) u.doc.addProperty("email", email);
            return null;
        });
        r.post("me/account-deletion", q -> {
            Store.User u = q.store.user(q.me());
            String email = Json.str(q.obj(), "email");
            if (email != null && !u.emails.isEmpty() && !u.emails.contains(email)) throw Req.fail(400, "The email does not match the account");
            u.deletionRequested = new Date();
            u.deletionReason = Json.str(q.obj(), "reason");
            u.doc.add("deletion", Json.dateEl(u.deletionRequested));
            deletionFlag(u, true);
            return null;
        });
        r.post("me/account-deletion/cancel", q -> {
            Store.User u = q.store.user(q.me());
            if (u.deletionRequested == null) throw Req.fail(409, "No deletion to cancel");
            u.deletionRequested = null;
            u.doc.remove("deletion");
            deletionFlag(u, false);
            return null;
        });
        r.post("me/referrals", q -> {
            Store.User u = q.store.user(q.me());
            String referrer = Json.str(q.obj(), "referrerId");
            setReferrer(q.store, u, referrer);
            return null;
        });
        r.post("me/referrer/{code}", q -> {
            Store.User u = q.store.user(q.me());
            Store.User ref = q.store.findByCode(q.p("code"));
            if (ref == null) ref = q.store.users.get(q.p("code"));
            if (ref == null || ref.id.equals(u.id)) throw Req.fail(404, "Unknown referral code");
            setReferrer(q.store, u, ref.id);
            return q.store.userView(ref.id, u.id);
        });
        r.post("me/pro", q -> {
            Store.User u = q.store.user(q.me());
            u.roles.putIfAbsent("pro", new Date());
            return null;
        });
        r.post("me/flags", q -> {
            Store.User u = q.store.user(q.me());
            JsonObject flags = Json.obj(u.doc, "flags");
            if (flags == null) {
                flags = new JsonObject();
                u.doc.add("flags", flags);
            }
            JsonObject flag = Json.obj(q.obj(), "flag");
            if (flag != null && Json.str(flag, "key") != null) {
                flags.add(Json.str(flag, "key"), flag.get("value"));
            } else {
                for (Map.Entry<String, JsonElement> e : q.obj().entrySet()) flags.add(e.getKey(), e.getValue());
            }
            return null;
        });
        // the sent links (SocialLinkDto: platform -> link) are kept checked, as SocialLink objects (User.links)
        r.post("me/links", q -> {
            Store.User u = q.store.user(q.me());
            JsonObject links = Json.obj(q.obj(), "links");
            if (links == null) throw Req.fail(400, "links is required");
            JsonObject current = Json.obj(u.doc, "links");
            if (current == null) current = new JsonObject();
            for (Map.Entry<String, JsonElement> e : links.entrySet()) {
                if (e.getValue().isJsonNull()) current.remove(e.getKey());
                else current.add(e.getKey(), verifyLink(e.getKey(), e.getValue().getAsString().trim()));
            }
            u.doc.add("links", current);
            q.store.publishUser(u);
            return null;
        });
        r.post("me/links/verify", q -> {
            q.me();
            String platform = Json.str(q.obj(), "platform", "");
            String link = Json.str(q.obj(), "link", "").trim();
            return verifyLink(platform, link);
        });
        r.post("fcm-token/{token}", q -> {
            q.store.user(q.me()).fcmTokens.add(q.p("token"));
            return new JsonObject();
        });
        r.delete("fcm-token/{token}", q -> {
            q.store.user(q.me()).fcmTokens.remove(q.p("token"));
            return null;
        });
        r.post("device-ids/{token}", q -> {
            q.store.user(q.me()).deviceIds.add(q.p("token"));
            return new JsonObject();
        });
        r.get("me/notifications", UserRoutes::notifications);
        r.post("me/notifications/read", q -> {
            String me = q.me();
            for (Store.Note n : q.store.notes) if (n.to.equals(me)) n.read = true;
            return null;
        });
        r.get("me/contacts", q -> contacts(q.store, q.store.user(q.me())));
        r.post("me/contacts/sync", q -> {
            Store.User u = q.store.user(q.me());
            JsonArray sent = Json.arr(q.obj(), "contacts");
            if (sent == null) throw Req.fail(400, "contacts is required");
            for (JsonElement c : sent) {
                String v = c.isJsonPrimitive() ? c.getAsString() : c.toString();
                if (!u.contacts.contains(v)) u.contacts.add(v);
            }
            return contacts(q.store, u);
        });
        r.get("me/rewards", q -> rewards(q.store, q.store.user(q.me())));
        r.post("me/rewards/{level}", q -> claim(q.store, q.store.user(q.me()), q.p("level")));
        r.post("me/friends/dm-friends", q -> {
            // {friendIds: [User], key: "invite_to_activity", payload: {activityLink, activityId}}: a direct message to each friend
            String me = q.me();
            JsonObject b = q.obj();
            JsonArray friends = Json.arr(b, "friendIds");
            if (friends == null) throw Req.fail(400, "friendIds is required");
            JsonObject payload = Json.obj(b, "payload");
            String link = Json.str(payload, "activityLink");
            if (link == null || link.isEmpty()) throw Req.fail(400, "payload.activityLink is required");
            for (JsonElement f : friends) {
                String id = f.isJsonObject() ? Json.str(f.getAsJsonObject(), "id") : f.getAsString();
                if (id == null || !q.store.isFriend(me, id) || q.store.blockedEither(me, id)) continue;
                Store.Room room = SocialRoutes.roomFor(q.store, me, List.of(id));
                JsonObject m = new JsonObject();
                m.addProperty("body", link);
                JsonObject meta = payload.deepCopy();
                meta.addProperty("key", Json.str(b, "key"));
                m.add("metadata", meta);
                SocialRoutes.postMessage(q.store, room, me, m);
            }
            return null;
        });
        r.post("users/{userId}/block", q -> {
            String me = q.me();
            String other = q.store.user(q.p("userId")).id;
            if (other.equals(me)) throw Req.fail(400, "Cannot block yourself");
            q.store.user(me).blocked.add(other);
            for (Store.Follow f : q.store.follows.values()) {
                if ((f.requesterId.equals(me) && f.requestedId.equals(other)) || (f.requesterId.equals(other) && f.requestedId.equals(me))) {
                    if ("accepted".equals(f.status) || "pending".equals(f.status)) f.status = "canceled";
                }
            }
            return null;
        });
        r.post("users/{userId}/unblock", q -> {
            q.store.user(q.me()).blocked.remove(q.p("userId"));
            return null;
        });
    }

    private static Object login(Req q) {
        if (q.uid == null) throw Req.fail(401, "Missing or invalid bearer token");
        boolean existed = q.store.users.containsKey(q.uid);
        JsonObject sent = q.obj().deepCopy();
        if (existed) {
            // a returning user keeps the profile the server has; only device facts are refreshed
            JsonObject keep = new JsonObject();
            for (String k : new String[]{"device", "emailVerified"}) if (sent.has(k)) keep.add(k, sent.get(k));
            sent = keep;
        }
        Store.User u = q.store.login(q.uid, sent);
        if (!u.doc.has("onboarded")) u.doc.addProperty("onboarded", false);
        if (!u.doc.has("access")) u.doc.addProperty("access", "public");
        if (!u.doc.has("radius")) u.doc.addProperty("radius", 30);
        if (!u.doc.has("interests")) u.doc.add("interests", new JsonArray());
        if (!u.doc.has("flags")) u.doc.add("flags", new JsonObject());
        if (!u.doc.has("settings")) u.doc.add("settings", JsonParser.parseString("{\"hideBirthday\":false,\"contactableBy\":\"friends\",\"showRating\":false}"));
        JsonObject auth = new JsonObject();
        auth.addProperty("exists", existed);
        auth.add("auth", q.store.userView(u.id, u.id));
        auth.add("accounts", new JsonArray());
        return auth;
    }

    private static Object saveUser(Req q, boolean patch) {
        String me = q.me();
        if (!me.equals(q.p("userId"))) throw Req.fail(403, "Only your own profile can be edited");
        Store.User u = q.store.user(me);
        JsonObject sent = q.obj();
        if (patch && Json.str(sent, "name") != null && Json.str(sent, "name").trim().isEmpty()) throw Req.fail(400, "name is required");
        q.store.mergeUser(u, sent, patch);
        return q.store.userView(me, me);
    }

    /** POST users {latitude, longitude, radius}: the people around that point, nearest first. */
    private static Object usersAround(Req q) {
        String me = q.me();
        JsonObject b = q.obj();
        double[] at = Json.latLng(b);
        int radius = Json.integer(b, "radius", 30);
        List<Object[]> found = new ArrayList<>();
        for (Store.User u : q.store.users.values()) {
            if (u.id.equals(me) || q.store.deleted(u.id) || q.store.blockedEither(me, u.id)) continue;
            if (!Json.bool(u.doc, "onboarded")) continue;
            double[] ll = Json.latLng(Json.obj(u.doc, "location"));
            double d = 0;
            if (at != null) {
                if (ll == null) continue;
                d = Json.km(at, ll);
                if (d > radius) continue;
            }
            found.add(new Object[]{d, u.id});
        }
        found.sort((x, y) -> Double.compare((Double) x[0], (Double) y[0]));
        JsonArray out = new JsonArray();
        for (Object[] f : found) out.add(q.store.userView((String) f[1], me));
        return out;
    }

    /** flags.deletionPending: what the profile editor reads to offer cancelling a requested deletion. */
    private static void deletionFlag(Store.User u, boolean pending) {
        JsonObject flags = Json.obj(u.doc, "flags");
        if (flags == null) {
            flags = new JsonObject();
            u.doc.add("flags", flags);
        }
        if (pending) flags.addProperty("deletionPending", true);
        else flags.remove("deletionPending");
    }

    static JsonObject notificationSettings(Store.User u) {
        if (u.notificationSettings == null) {
            JsonObject s = new JsonObject();
            s.add("emails", new JsonObject());
            s.add("push", new JsonObject());
            u.notificationSettings = s;
        }
        return u.notificationSettings.deepCopy();
    }

    private static void setReferrer(Store store, Store.User u, String referrer) {
        if (referrer == null || referrer.equals(u.id) || !store.users.containsKey(referrer)) throw Req.fail(404, "Unknown referrer");
        if (u.referrerId != null && !u.referrerId.equals(referrer)) throw Req.fail(409, "A referrer is already set");
        u.referrerId = referrer;
    }

    private static JsonObject verifyLink(String platform, String link) {
        JsonObject o = new JsonObject();
        String host = switch (platform.toLowerCase(Locale.ROOT)) {
            case "facebook" -> "facebook.com/";
            case "instagram" -> "instagram.com/";
            case "snapchat" -> "snapchat.com/add/";
            case "tiktok" -> "tiktok.com/@";
            default -> null;
        };
        String profile = null;
        if (host != null) {
            int i = link.indexOf(host);
            if (i >= 0) profile = link.substring(i + host.length()).replaceAll("[/?#].*$", "");
            else if (!link.contains("/") && !link.contains(" ")) profile = link.replaceFirst("^@", "");
        } else if (link.matches("(?i)https?://[^\\s/]+\\.[^\\s]+")) {
            profile = link;
        }
        boolean valid = profile != null && !profile.isEmpty();
        o.addProperty("isValid", valid);
        o.addProperty("link", valid && host != null ? "https://www." + host + profile : link);
        if (valid) o.addProperty("profileId", profile);
        return o;
    }

    /** me/notifications?at&count: the newest first, those at or before the "at" cursor (to the second). */
    private static Object notifications(Req q) {
        String me = q.me();
        Date at = Json.parseDate(q.q("at", null));
        int count = q.qInt("count", 20);
        if (count <= 0) count = 20;
        q.store.ratingsStart(me);
        List<Store.Note> mine = new ArrayList<>();
        for (Store.Note n : q.store.notes) {
            if (n.to.equals(me) && Json.notAfter(n.updated, at)) mine.add(n);
        }
        mine.sort((a, b) -> b.updated.compareTo(a.updated));
        JsonArray out = new JsonArray();
        for (int i = 0; i < mine.size() && i < count; i++) out.add(q.store.noteView(mine.get(i)));
        return out;
    }

    /** ContactDTO per synced contact: id, contactBookIds, contactCount, userId (the user with that e-mail, phone or id), isFriend. */
    private static JsonArray contacts(Store store, Store.User me) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < me.contacts.size(); i++) {
            String c = me.contacts.get(i);
            String key = c.trim().toLowerCase(Locale.ROOT);
            JsonObject o = new JsonObject();
            o.addProperty("id", c);
            JsonArray book = new JsonArray();
            book.add((long) i);
            o.add("contactBookIds", book);
            int count = 0;
            for (Store.User u : store.users.values()) if (u.contacts.contains(c)) count++;
            o.addProperty("contactCount", count);
            Store.User match = null;
            for (Store.User u : store.users.values()) {
                if (u == me || store.deleted(u.id)) continue;
                boolean byEmail = false;
                for (String e : u.emails) if (e.equalsIgnoreCase(key)) byEmail = true;
                String phone = Json.str(u.doc, "phoneNumber");
                if (byEmail || u.id.equals(c) || (phone != null && phone.replaceAll("\\D", "").equals(key.replaceAll("\\D", "")) && !key.replaceAll("\\D", "").isEmpty())) {
                    match = u;
                    break;
                }
            }
            if (match != null) {
                o.addProperty("userId", match.id);
                o.addProperty("isFriend", store.isFriend(me.id, match.id));
            } else {
                o.addProperty("isFriend", false);
            }
            out.add(o);
        }
        return out;
    }

    static int invitedCount(Store store, Store.User u) {
        int n = 0;
        for (Store.User o : store.users.values()) if (u.id.equals(o.referrerId)) n++;
        return n;
    }

    /** Rewards: code, referee (the one who invited me), invitedCount, rewards (levels from the seed with used/enabled). */
    private static JsonObject rewards(Store store, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("code", u.code);
        o.add("referee", u.referrerId == null ? null : store.userView(u.referrerId, u.id, false));
        int invited = invitedCount(store, u);
        o.addProperty("invitedCount", invited);
        JsonArray list = new JsonArray();
        for (JsonElement e : store.rewardLevels) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            int level = Json.integer(r, "level", 0);
            r.addProperty("used", u.claimedLevels.contains(level));
            r.addProperty("enabled", invited >= Json.integer(r, "invitedCount", Integer.MAX_VALUE));
            list.add(r);
        }
        o.add("rewards", list);
        return o;
    }

    private static Object claim(Store store, Store.User u, String levelText) {
        int level;
        try {
            level = Integer.parseInt(levelText);
        } catch (NumberFormatException e) {
            throw Req.fail(400, "Bad level " + levelText);
        }
        JsonObject reward = null;
        for (JsonElement e : store.rewardLevels) if (Json.integer(e.getAsJsonObject(), "level", -1) == level) reward = e.getAsJsonObject();
        if (reward == null) throw Req.fail(404, "No reward level " + level);
        if (u.claimedLevels.contains(level)) throw Req.fail(409, "Reward already claimed");
        if (invitedCount(store, u) < Json.integer(reward, "invitedCount", Integer.MAX_VALUE)) throw Req.fail(403, "Not enough invited friends");
        u.claimedLevels.add(level);
        String credit = Json.str(reward, "credit");
        if (credit != null) u.credits.merge(credit, Json.integer(reward, "creditCount", 1), Integer::sum);
        return null;
    }
}
