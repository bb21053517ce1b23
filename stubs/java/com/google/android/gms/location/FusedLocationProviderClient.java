// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location needs
// Google Play services and a device): reports the location set by LocationServices' setting. Updates come
// at the request's interval (at least once), on the given looper or as a PendingIntent broadcast.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<Object, Runnable> running = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(LocationServices.currentLocation());
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        // Priority and cancellation token are ignored, and the task is already complete when
        // returned, unlike the real call, which waits for a fix.
        return Tasks.forResult(LocationServices.currentLocation());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        start(callback, handler, request, () -> {
            callback.onLocationAvailability(new LocationAvailability(true));
            callback.onLocationResult(LocationResult.create(Collections.singletonList(LocationServices.currentLocation())));
        });
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        start(pendingIntent, new Handler(Looper.getMainLooper()), request, () -> {
            Intent fill = new Intent();
            LocationResult.create(Collections.singletonList(LocationServices.currentLocation())).putInto(fill);
            try {
                pendingIntent.send(context, 0, fill);
            } catch (PendingIntent.CanceledException e) {
                stop(pendingIntent);
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        stop(callback);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        stop(pendingIntent);
        return Tasks.forResult(null);
    }

    private synchronized void start(Object key, Handler handler, LocationRequest request, Runnable deliver) {
        stop(key);
        int[] left = {request.getNumUpdates()};
        // Intervals under one second are raised to one second, and the fastest interval and
        // smallest displacement are ignored, where the real provider honours them.
        long interval = Math.max(1000L, request.getInterval());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                synchronized (FusedLocationProviderClient.this) {
                    if (running.get(key) != this) return;
                }
                deliver.run();
                if (--left[0] > 0) {
                    handler.postDelayed(this, interval);
                } else {
                    stop(key);
                }
            }
        };
        running.put(key, tick);
        handler.post(tick);
    }

    private synchronized void stop(Object key) {
        running.remove(key);
    }
}
