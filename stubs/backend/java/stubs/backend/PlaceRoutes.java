package stubs.backend;

// Stand-in for the places and campaigns side of the app's REST backend (app/api/PlaceApi.kt,
// AdsService.kt) and for the Unsplash API paths of app/api/UnsplashApi.kt (search/photos and the
// download ping), answered from the seed's places, campaigns and local image entries.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class PlaceRoutes {

    private PlaceRoutes() {
    }

    static void register(Router r) {
        r.post("places/nearby", PlaceRoutes::nearby);
        r.get("places/{placeId}", q -> {
            q.me();
            return q.store.placeView(place(q), q.uid);
        });
        r.post("places/{placeId}/activities", PlaceRoutes::activities);
        r.post("places/{placeId}/photos/refresh", q -> {
            q.me();
            JsonObject p = place(q);
            JsonArray photos = Json.arr(p, "photos");
            if (photos != null && photos.size() > 1) {
                JsonElement first = photos.remove(0);
                photos.add(first);
            }
            return null;
        });
        r.post("places/{placeId}/hide", q -> {
            q.me();
            q.store.hiddenPlaces.add(Json.str(place(q), "id"));
            return null;
        });
        r.post("places/{placeId}/unHide", q -> {
            q.me();
            q.store.hiddenPlaces.remove(Json.str(place(q), "id"));
            return null;
        });
        r.post("places/{placeId}/promote", q -> {
            q.me();
            place(q).addProperty("promoted", true);
            return null;
        });
        r.post("places/{placeId}/unpromote", q -> {
            q.me();
            place(q).addProperty("promoted", false);
            return null;
        });
        r.get("features/ads", q -> {
            q.me();
            JsonArray out = new JsonArray();
            for (JsonObject a : q.store.ads) {
                JsonObject ad = a.deepCopy();
                ad.addProperty("thumbnailUrl", q.store.absolute(Json.str(ad, "thumbnailUrl")));
                JsonArray pics = new JsonArray();
                JsonArray sent = Json.arr(a, "pictureUrls");
                if (sent != null) for (JsonElement p : sent) pics.add(q.store.absolute(p.getAsString()));
                ad.add("pictureUrls", pics);
                out.add(ad);
            }
            return out;
        });

        // Unlike the Unsplash API, which rejects calls without a Client-ID or bearer
        // authorization, these Unsplash routes check no credentials at all: neither the search nor
        // the download route calls q.me().
        r.get("search/photos", PlaceRoutes::searchPhotos);
        r.get("photos/{photoId}/download", q -> {
            JsonObject p = photo(q.store, q.p("photoId"));
            q.store.photoDownloads.add(Json.str(p, "id"));
            JsonObject o = new JsonObject();
            // The answer keeps the {url} shape of Unsplash's download endpoint, but the url leads
            // to the image drawn by image() on this server rather than to an Unsplash file.
            o.addProperty("url", imageUrl(q, p, "regular"));
            return o;
        });
        r.get("unsplash-images/{file}", PlaceRoutes::image);
    }

    private static JsonObject place(Req q) {
        JsonObject p = q.store.places.get(q.p("placeId"));
        if (p == null) throw Req.fail(404, "No place " + q.p("placeId"));
        return p;
    }

    /** places/nearby {filters {radius, latitude, longitude, latLngBounds {southwest, northeast}}}: places in the bounds or the radius, nearest first. */
    private static Object nearby(Req q) {
        q.me();
        JsonObject filters = Json.obj(q.obj(), "filters");
        JsonObject bounds = Json.obj(filters, "latLngBounds");
        double[] sw = Json.latLng(Json.obj(bounds, "southwest")), ne = Json.latLng(Json.obj(bounds, "northeast"));
        double[] center = Json.latLng(filters);
        if (sw != null && ne != null) center = new double[]{(sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2};
        int radius = Json.integer(filters, "radius", 30);
        int count = Json.count(q.obj(), 100);
        List<Object[]> found = new ArrayList<>();
        for (JsonObject p : q.store.places.values()) {
            if (q.store.hiddenPlaces.contains(Json.str(p, "id"))) continue;
            double[] ll = Json.latLng(Json.obj(p, "location"));
            if (ll == null) continue;
            if (sw != null && ne != null) {
                boolean inLat = ll[0] >= sw[0] && ll[0] <= ne[0];
                boolean inLng = sw[1] <= ne[1] ? ll[1] >= sw[1] && ll[1] <= ne[1] : ll[1] >= sw[1] || ll[1] <= ne[1];
                if (!inLat || !inLng) continue;
            } else if (center != null && Json.km(center, ll) > radius) {
                continue;
            }
            found.add(new Object[]{center == null ? 0.0 : Json.km(center, ll), p});
        }
        found.sort(Comparator.comparingDouble(x -> (Double) x[0]));
        JsonArray out = new JsonArray();
        for (Object[] f : found) {
            if (out.size() >= count) break;
            JsonObject v = q.store.placeView((JsonObject) f[1], q.uid);
            v.addProperty("calculatedDistance", (int) Math.round((Double) f[0] * 1000));
            out.add(v);
        }
        return out;
    }

    /** places/{id}/activities with PaginatedParam {at, count, order}: the place's events the caller may see. */
    private static Object activities(Req q) {
        String me = q.me();
        String id = Json.str(place(q), "id");
        JsonObject param = q.obj();
        Date at = Json.date(param, "at");
        int count = Json.count(param, 10);
        boolean desc = "desc".equalsIgnoreCase(Json.str(param, "order", "asc"));
        List<Store.Event> list = new ArrayList<>();
        for (Store.Event e : q.store.events.values()) {
            if (!id.equals(Json.str(e.data, "placeId")) || "canceled".equals(e.status) || !q.store.visible(e, me)) continue;
            if ("private".equals(Json.str(e.data, "access")) && !e.participants.containsKey(me)) continue;
            Date s = Store.start(e);
            if (s == null) continue;
            if (at != null && (desc ? !Json.notAfter(s, at) : !Json.notBefore(s, at))) continue;
            list.add(e);
        }
        Comparator<Store.Event> byStart = Comparator.comparing(Store::start);
        list.sort(desc ? byStart.reversed() : byStart);
        JsonArray out = new JsonArray();
        for (Store.Event e : list) if (out.size() < count) out.add(q.store.eventView(e, me));
        return out;
    }

    // ------------------------------------------------------------------------------------ Unsplash

    private static JsonObject photo(Store store, String id) {
        for (JsonObject p : store.photos) if (id.equals(Json.str(p, "id"))) return p;
        throw Req.fail(404, "No photo " + id);
    }

    private static String imageUrl(Req q, JsonObject p, String size) {
        return q.base + "unsplash-images/" + Json.str(p, "id") + "-" + size + ".png";
    }

    /** search/photos?query&page&per_page: UnsplashSearchResponse {total, total_pages, results} over the local entries whose tags or description match. */
    private static Object searchPhotos(Req q) {
        String query = q.q("query", "").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, q.qInt("page", 1));
        // per_page has no upper bound here, whereas Unsplash caps it at 30, so a large value
        // returns that many local entries in one page.
        int perPage = Math.max(1, q.qInt("per_page", 10));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : q.store.photos) {
            boolean match = query.isEmpty() || Json.containsIgnoreCase(Json.str(p, "description"), query);
            JsonArray tags = Json.arr(p, "tags");
            if (tags != null) for (JsonElement t : tags) {
                String tag = t.getAsString().toLowerCase(Locale.ROOT);
                for (String word : query.split("\\s+")) if (!word.isEmpty() && (tag.contains(word) || word.contains(tag))) match = true;
            }
            if (match) hits.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", hits.size());
        o.addProperty("total_pages", (hits.size() + perPage - 1) / perPage);
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * perPage; i < hits.size() && i < page * perPage; i++) {
            JsonObject p = hits.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("id", Json.str(p, "id"));
            r.addProperty("width", Json.integer(p, "width", 1200));
            r.addProperty("height", Json.integer(p, "height", 800));
            r.addProperty("color", Json.str(p, "color", "#000000"));
            // Only the small and regular sizes are given, while Unsplash also returns raw, full
            // and thumb URLs in this object; both point to PNGs drawn by image() on this server.
            JsonObject urls = new JsonObject();
            urls.addProperty("small", imageUrl(q, p, "small"));
            urls.addProperty("regular", imageUrl(q, p, "regular"));
            r.add("urls", urls);
            JsonObject links = new JsonObject();
            // On Unsplash links.html is the photo's page on its website; here it is the regular
            // PNG itself, and download_location leads to this server's download route, which
            // records the id in photoDownloads.
            links.addProperty("html", q.base + "unsplash-images/" + Json.str(p, "id") + "-regular.png");
            links.addProperty("download_location", q.base + "photos/" + Json.str(p, "id") + "/download");
            r.add("links", links);
            JsonObject user = new JsonObject();
            user.addProperty("id", Json.str(p, "authorId", "local"));
            user.addProperty("name", Json.str(p, "author", "Local"));
            JsonObject userLinks = new JsonObject();
            // Unsplash puts the photographer's profile page here; this stub gives the entry's
            // small PNG instead.
            userLinks.addProperty("html", q.base + "unsplash-images/" + Json.str(p, "id") + "-small.png");
            user.add("links", userLinks);
            r.add("user", user);
            r.addProperty("description", Json.str(p, "description"));
            results.add(r);
        }
        o.add("results", results);
        return o;
    }

    /** The local image of an entry: a gradient of its colour, small (400 px wide) or regular (1080 px). */
    private static Object image(Req q) {
        String file = q.p("file");
        int dash = file.lastIndexOf('-');
        if (dash < 0 || !file.endsWith(".png")) throw Req.fail(404, "No image " + file);
        JsonObject p = photo(q.store, file.substring(0, dash));
        boolean small = file.substring(dash + 1).startsWith("small");
        int w = small ? 400 : 1080;
        int h = w * Json.integer(p, "height", 800) / Math.max(1, Json.integer(p, "width", 1200));
        Color c = Color.decode(Json.str(p, "color", "#336699"));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, c.brighter(), w, h, c.darker()));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw Req.fail(500, "Image not written: " + e.getMessage());
        }
        return new BackendServer.Raw("image/png", out.toByteArray());
    }
}
