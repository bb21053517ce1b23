// Stand-in for com.google.android.gms.location.LocationSettingsStates (play-services-location needs
// Google Play services): location is on and usable.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    public boolean isLocationUsable() { return true; }
    public boolean isLocationPresent() { return true; }
    public boolean isGpsUsable() { return true; }
    public boolean isGpsPresent() { return true; }
    public boolean isNetworkLocationUsable() { return true; }
    public boolean isNetworkLocationPresent() { return true; }
}
