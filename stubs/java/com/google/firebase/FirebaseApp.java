// Stand-in for com.google.firebase.FirebaseApp (firebase-common): the real one needs the google-services
// options and the manifest's component discovery, which a Robolectric run does not have. It keeps one
// default app, its options (read from the string resources when they exist) and a small component registry.
package com.google.firebase;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final Context context;
    private final String name;
    private final FirebaseOptions options;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
            if (app == null) {
                app = initializeApp(context, FirebaseOptions.fromResource(context), DEFAULT_APP_NAME);
            }
            return app;
        }
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (APPS) {
            // An app already registered under the same name is replaced here, where Firebase
            // throws IllegalStateException for a name already in use.
            FirebaseApp created = new FirebaseApp(app, name, options);
            APPS.put(name, created);
            return created;
        }
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** A component registered with {@link #register}, else one made with its no-argument constructor. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            components.put(type, component);
        }
        return (T) component;
    }

    /** Stand-in hook: registers the instance that {@link #get} returns for a type. */
    public synchronized <T> void register(Class<T> type, T instance) {
        components.put(type, instance);
    }
}
