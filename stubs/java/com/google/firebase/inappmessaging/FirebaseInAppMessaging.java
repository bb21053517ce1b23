// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (campaigns come from Google's
// servers): there are no campaigns here, so no message is ever shown.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private volatile boolean suppressed;
    private volatile boolean dataCollection = true;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(Boolean suppress) {
        suppressed = Boolean.TRUE.equals(suppress);
    }

    public boolean areMessagesSuppressed() {
        return suppressed;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        dataCollection = enabled;
    }

    public boolean isAutomaticDataCollectionEnabled() {
        return dataCollection;
    }

    /**
     * Does nothing here. The real SDK checks the event against fetched campaigns and may show a
     * message.
     */
    public void triggerEvent(String eventName) {
    }
}
