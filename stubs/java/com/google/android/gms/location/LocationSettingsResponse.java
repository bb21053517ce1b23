// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location needs
// Google Play services).
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states = new LocationSettingsStates();

    LocationSettingsResponse() {
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
