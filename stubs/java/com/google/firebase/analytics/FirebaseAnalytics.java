// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (the real one sends to Google Analytics
// through Google Play services): keeps the events and user properties of this process, for a test to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<String> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private volatile String userId;
    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            // Only the name is kept and the params bundle is dropped, though Analytics sends it
            // with the event.
            events.add(name);
        }
    }

    public void setUserId(String id) {
        userId = id;
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Stand-in hook: names of the events logged so far. */
    public synchronized List<String> loggedEvents() {
        return new ArrayList<>(events);
    }

    /** Stand-in hook: the user properties set so far. */
    public synchronized Map<String, String> userProperties() {
        return new HashMap<>(userProperties);
    }

    public String userId() {
        return userId;
    }
}
