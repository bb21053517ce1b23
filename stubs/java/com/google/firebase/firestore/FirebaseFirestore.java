// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is a server and its SDK
// is not served): a small working store in memory with the documents, collections, queries, snapshot
// listeners, writes and server timestamps that the app uses. Listeners hear changes on the main thread.
// The app-side store is the only one: the backend stand-in (another process) can't write here; a test,
// or a later bridge, writes through the same API (document(path).set(...)).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** path -> fields; the paths of documents, e.g. "rooms/r1/messages/m1" */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Stand-in server clock: the offset of the server's time from this device's. */
    private volatile long serverTimeOffsetMillis;

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        // The app is ignored here; the Firebase SDK keeps one instance per app.
        return INSTANCE;
    }

    /** Stand-in hook: an empty store with nobody listening, for a new run in the same JVM. */
    public static void reset() {
        synchronized (INSTANCE.documents) {
            INSTANCE.documents.clear();
        }
        INSTANCE.watchers.clear();
    }

    public CollectionReference collection(String collectionPath) {
        String path = trim(collectionPath);
        if (segments(path) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has " + segments(path));
        }
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String documentPath) {
        String path = trim(documentPath);
        if (segments(path) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + segments(path));
        }
        return new DocumentReference(this, path);
    }

    /** Drops every document of the store (a test's fresh start). */
    public Task<Void> clearPersistence() {
        // The Firebase SDK fails this task with FAILED_PRECONDITION while the instance is in use;
        // here the store is cleared at any time, and listeners hear of it.
        synchronized (documents) {
            documents.clear();
        }
        changed();
        return Tasks.forResult(null);
    }

    /**
     * Stand-in hook for documents that the real server would write (the backend stand-in hands them
     * over as JSON: BackendServer.onDocumentWrite((path, doc) -> FirebaseFirestore.getInstance()
     * .setDocumentFromJson(path, doc.toString())) in a run that has both in one JVM). ISO-8601
     * date-time strings become timestamps, like the dates the real server stores.
     */
    @SuppressWarnings("unchecked")
    public Task<Void> setDocumentFromJson(String documentPath, String json) {
        try {
            return document(documentPath).set((Map<String, Object>) fromJson(new JSONObject(json)));
        } catch (JSONException e) {
            return Tasks.forException(new FirebaseFirestoreException("Invalid JSON for " + documentPath, FirebaseFirestoreException.Code.INVALID_ARGUMENT, e));
        }
    }

    private static final Pattern ISO_DATE_TIME =
            Pattern.compile("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?(Z|[+-]\\d{2}:?\\d{2})");

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(o.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                list.add(fromJson(a.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof String && ISO_DATE_TIME.matcher((String) value).matches()) {
            try {
                return new Timestamp(Date.from(OffsetDateTime.parse(((String) value).replaceAll("([+-]\\d{2})(\\d{2})$", "$1:$2")).toInstant()));
            } catch (DateTimeParseException e) {
                return value;
            }
        }
        return value;
    }

    /** Stand-in hook: the server clock's offset, used for server timestamps. */
    public void setServerTimeOffsetMillis(long offset) {
        serverTimeOffsetMillis = offset;
    }

    static String trim(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.isEmpty() || p.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        return p;
    }

    static int segments(String path) {
        return path.split("/").length;
    }

    // ---- store, used by the references and queries ----

    Map<String, Object> read(String path) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(path);
            return data == null ? null : new LinkedHashMap<>(data);
        }
    }

    /** The documents directly inside a collection, in id order. */
    List<DocumentSnapshot> readCollection(String collectionPath) {
        List<DocumentSnapshot> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        synchronized (documents) {
            for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix, true).entrySet()) {
                String key = e.getKey();
                if (!key.startsWith(prefix)) break;
                if (key.indexOf('/', prefix.length()) < 0) {
                    out.add(new QueryDocumentSnapshot(this, key, new LinkedHashMap<>(e.getValue())));
                }
            }
        }
        return out;
    }

    void write(String path, Map<String, Object> values, boolean merge) {
        synchronized (documents) {
            Map<String, Object> data = merge && documents.containsKey(path) ? documents.get(path) : new LinkedHashMap<>();
            apply(data, values);
            documents.put(path, data);
        }
        changed();
    }

    boolean update(String path, Map<String, Object> values) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(path);
            if (data == null) {
                return false;
            }
            apply(data, values);
        }
        changed();
        return true;
    }

    void delete(String path) {
        synchronized (documents) {
            documents.remove(path);
        }
        changed();
    }

    @SuppressWarnings("unchecked")
    private void apply(Map<String, Object> data, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            // dotted keys of update() reach into nested maps
            String[] parts = e.getKey().split("\\.");
            Map<String, Object> target = data;
            // Keys are split on dots for set() too, whereas the Firebase SDK takes a key given to
            // set() as one literal field name.
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = target.get(parts[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    target.put(parts[i], next);
                }
                target = (Map<String, Object>) next;
            }
            String field = parts[parts.length - 1];
            Object value = resolve(e.getValue(), target.get(field));
            if (value instanceof FieldValue.DeleteValue) {
                // A delete sentinel also removes the field in a set() without merge; the Firebase
                // SDK throws IllegalArgumentException there.
                target.remove(field);
            } else {
                target.put(field, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object resolve(Object value, Object old) {
        if (value instanceof FieldValue.ServerTimestampValue) {
            // The timestamp is filled in at once from the device clock plus the offset; by
            // default, the Firebase SDK's snapshots show null for it until the server has written
            // it.
            return new Timestamp(new Date(System.currentTimeMillis() + serverTimeOffsetMillis));
        }
        if (value instanceof FieldValue.IncrementValue) {
            Number by = ((FieldValue.IncrementValue) value).by;
            if (old instanceof Long && by instanceof Long) return (Long) old + (Long) by;
            double base = old instanceof Number ? ((Number) old).doubleValue() : 0;
            return by instanceof Long && !(old instanceof Double) ? (Object) ((long) base + by.longValue()) : (Object) (base + by.doubleValue());
        }
        // A nested map replaces the stored one whole, so set() with merge merges only top-level
        // fields; the Firebase SDK merges nested maps field by field.
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object v = resolve(e.getValue(), null);
                if (!(v instanceof FieldValue.DeleteValue)) out.put(e.getKey(), v);
            }
            return out;
        }
        return value;
    }

    // ---- listeners ----

    ListenerRegistration watch(Runnable onChange) {
        watchers.add(onChange);
        mainHandler.post(() -> {
            if (watchers.contains(onChange)) onChange.run();
        });
        return () -> watchers.remove(onChange);
    }

    private void changed() {
        mainHandler.post(() -> {
            for (Runnable watcher : watchers) {
                if (watchers.contains(watcher)) watcher.run();
            }
        });
    }
}
