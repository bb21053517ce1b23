// Stand-in for com.facebook.FacebookSdk (Facebook SDK: logs in and reports app events through Facebook's
// servers, which can't be reached here): holds the application context and settings only.
package com.facebook;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile String applicationId = "local-facebook-app";
    private static volatile boolean autoLogAppEventsEnabled = false;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        // Only stores the context; the real one also reads the app's manifest settings.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        // Gives null before sdkInitialize, where the real SDK throws.
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
