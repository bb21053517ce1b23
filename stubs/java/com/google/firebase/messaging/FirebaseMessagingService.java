// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging: the real one
// needs firebase-installations, not served). A run delivers a push message or a new token by calling
// onMessageReceived / onNewToken on the service (e.g. Robolectric's buildService(...).get()).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
