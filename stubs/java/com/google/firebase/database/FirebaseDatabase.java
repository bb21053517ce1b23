// Stand-in for com.google.firebase.database.FirebaseDatabase (the Realtime Database is a server and its
// SDK is not served): values by path in memory, value listeners on the main thread, and the special
// ".info/serverTimeOffset" (the stand-in server's clock offset, 0 unless set with setServerTimeOffset).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final String SERVER_TIME_OFFSET = ".info/serverTimeOffset";

    private final Map<String, Object> values = new HashMap<>();
    private final Map<ValueEventListener, Object[]> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
        values.put(SERVER_TIME_OFFSET, 0L);
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /**
     * The URL is ignored and every URL gives the one shared instance, unlike the SDK, which keeps
     * one database per URL.
     */
    public static FirebaseDatabase getInstance(String url) {
        return INSTANCE;
    }

    /** Stand-in hook: an empty database with nobody listening, for a new run in the same JVM. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.listeners.clear();
            INSTANCE.values.clear();
            INSTANCE.values.put(SERVER_TIME_OFFSET, 0L);
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, trim(path));
    }

    /** Stand-in hook: the offset of the server's clock from this device's, in milliseconds. */
    public void setServerTimeOffset(long millis) {
        write(SERVER_TIME_OFFSET, millis);
    }

    static String trim(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    synchronized Object read(String path) {
        return values.get(path);
    }

    void write(String path, Object value) {
        synchronized (this) {
            if (value == null) values.remove(path); else values.put(path, value);
        }
        notifyListeners(path);
    }

    synchronized void listen(DatabaseReference ref, String path, ValueEventListener listener) {
        listeners.put(listener, new Object[] {ref, path});
        mainHandler.post(() -> deliver(listener));
    }

    void once(DatabaseReference ref, String path, ValueEventListener listener) {
        Object value = read(path);
        mainHandler.post(() -> listener.onDataChange(new DataSnapshot(ref, value)));
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(String path) {
        Map<ValueEventListener, Object[]> now;
        synchronized (this) {
            now = new HashMap<>(listeners);
        }
        for (Map.Entry<ValueEventListener, Object[]> e : now.entrySet()) {
            // Only listeners on exactly this path are told of the write, unlike the SDK, which
            // also tells listeners on its ancestors and descendants.
            if (Objects.equals(e.getValue()[1], path)) {
                mainHandler.post(() -> deliver(e.getKey()));
            }
        }
    }

    private void deliver(ValueEventListener listener) {
        Object[] entry;
        synchronized (this) {
            entry = listeners.get(listener);
        }
        if (entry != null) {
            listener.onDataChange(new DataSnapshot((DatabaseReference) entry[0], read((String) entry[1])));
        }
    }
}
