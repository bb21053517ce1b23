// Stand-in for com.google.android.gms.maps.MapsInitializer (play-services-maps needs Google Play
// services): initialising always succeeds, with the renderer asked for.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private static volatile Renderer renderer = Renderer.LEGACY;

    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS (0). */
    public static synchronized int initialize(Context context) {
        return 0;
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (preferredRenderer != null) {
            renderer = preferredRenderer;
        }
        if (callback != null) {
            Renderer chosen = renderer;
            // Reports exactly the renderer asked for; the real SDK may report LEGACY even when
            // LATEST was preferred.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(chosen));
        }
        return 0;
    }
}
