// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging: the real one needs
// firebase-installations, not served): a device token made once per process, and topic subscriptions.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;
    private volatile boolean autoInitEnabled = true;
    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            // A random local string, made at once. The real token comes from the FCM servers.
            token = "local-fcm-" + UUID.randomUUID();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        // Any topic string is stored here. The real SDK rejects invalid topic names.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }
}
