// Stand-in for com.google.android.gms.location.LocationServices (play-services-location needs Google Play
// services and a device). The location reported is a setting: the static setLocation(lat, lng) (a test)
// or the system property "standin.location" ("lat,lng", a start command); by default the centre of Paris.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

public final class LocationServices {
    public static final double DEFAULT_LATITUDE = 48.8566;
    public static final double DEFAULT_LONGITUDE = 2.3522;

    private static volatile double[] location;

    private LocationServices() {
    }

    /** Stand-in hook: the location that the stand-in reports from now on (null: back to the default). */
    public static void setLocation(Double latitude, Double longitude) {
        location = latitude == null || longitude == null ? null : new double[] {latitude, longitude};
    }

    static Location currentLocation() {
        double[] at = location;
        if (at == null) {
            at = new double[] {DEFAULT_LATITUDE, DEFAULT_LONGITUDE};
            String property = System.getProperty("standin.location");
            if (property != null && property.contains(",")) {
                try {
                    String[] parts = property.split(",");
                    at = new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
                } catch (NumberFormatException ignored) {
                    // keeps the default
                }
            }
        }
        Location l = new Location(LocationManager.FUSED_PROVIDER);
        l.setLatitude(at[0]);
        l.setLongitude(at[1]);
        // Every location has a fixed accuracy of 20 metres, while the real fused provider reports
        // the accuracy of each fix.
        l.setAccuracy(20f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        // The activity or context is ignored, and every call returns a new client that is not
        // bound to it.
        return new SettingsClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }
}
