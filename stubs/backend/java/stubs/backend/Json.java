package stubs.backend;

// Stand-in helpers of the app's REST backend: JSON field access, dates as the app's Gson writes and
// reads them (GsonProvider: "yyyy-MM-dd'T'HH:mm:ssZ"; notifications: ISO-8601 with an offset), and
// distances between coordinates.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class Json {

    private Json() {
    }

    /** Written as "2026-01-31T18:00:00+00:00": read by the app's date pattern and by ISO_OFFSET_DATE_TIME. */
    static String date(Date d) {
        if (d == null) return null;
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
                .format(d.toInstant().atOffset(ZoneOffset.UTC));
    }

    static JsonElement dateEl(Date d) {
        return d == null ? null : new JsonPrimitive(date(d));
    }

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy",
            "MMM d, yyyy h:mm:ss a", "MMM d, yyyy, h:mm:ss a", "EEE MMM dd HH:mm:ss zzz yyyy"};

    /** Reads a date the app sent in any of the forms its Gson or its paginators write; null when unreadable. */
    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        if (s.indexOf('%') >= 0) s = URLDecoder.decode(s, StandardCharsets.UTF_8);
        if (s.matches("-?\\d{9,}")) return new Date(Long.parseLong(s));
        try {
            return Date.from(OffsetDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant());
        } catch (RuntimeException ignored) {
            // try the patterns below
        }
        String t = s.replace(' ', '+').replace('\u202f', ' ');
        for (String candidate : new String[]{s, t}) {
            for (String p : PATTERNS) {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                if (!p.contains("Z") && !p.contains("X") && !p.contains("z")) f.setTimeZone(TimeZone.getTimeZone("UTC"));
                f.setLenient(false);
                ParsePosition pos = new ParsePosition(0);
                Date d = f.parse(candidate, pos);
                if (d != null && pos.getIndex() == candidate.length()) return d;
            }
        }
        return null;
    }

    /** Whether d is at or before the cursor, to the second (cursors carry no milliseconds); a null cursor lets all through. */
    static boolean notAfter(Date d, Date cursor) {
        return cursor == null || d.getTime() / 1000 <= cursor.getTime() / 1000;
    }

    /** Whether d is at or after the cursor, to the second; a null cursor lets all through. */
    static boolean notBefore(Date d, Date cursor) {
        return cursor == null || (d != null && d.getTime() / 1000 >= cursor.getTime() / 1000);
    }

    static Date date(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return new Date(e.getAsLong());
        return e.isJsonPrimitive() ? parseDate(e.getAsString()) : null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    static Double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static int integer(JsonObject o, String key, int def) {
        Double d = dbl(o, key);
        return d == null ? def : (int) Math.round(d);
    }

    /** A page size: the "count" field, or def when it is missing or not positive. */
    static int count(JsonObject o, int def) {
        int n = integer(o, "count", def);
        return n > 0 ? n : def;
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static JsonArray strings(Collection<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** Latitude and longitude of a location-like object ({latitude, longitude}, {lat, lng}), or null. */
    static double[] latLng(JsonObject o) {
        if (o == null) return null;
        Double lat = dbl(o, "latitude"), lng = dbl(o, "longitude");
        if (lat == null) lat = dbl(o, "lat");
        if (lng == null) lng = dbl(o, "lng");
        if (lat == null || lng == null) {
            JsonObject g = obj(o, "geopoint");
            if (g != null && g != o) return latLng(g);
            return null;
        }
        return new double[]{lat, lng};
    }

    /** Great-circle distance in kilometres. */
    static double km(double[] a, double[] b) {
        double r = 6371.0;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static boolean containsIgnoreCase(String hay, String needle) {
        return hay != null && needle != null && hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }
}
