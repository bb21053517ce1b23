// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging: the real one needs
// firebase-installations, which is not served, to get a token): a push message's data.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final String from;
    private final String messageId;

    /**
     * The real class has no such constructor and is built with RemoteMessage.Builder.
     */
    public RemoteMessage(Map<String, String> data, String from, String messageId) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        this.from = from;
        this.messageId = messageId;
    }

    public Map<String, String> getData() { return data; }
    public String getFrom() { return from; }
    public String getMessageId() { return messageId; }
}
