// Stand-in for com.google.android.gms.maps.GoogleMapOptions (play-services-maps needs Google Play services).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    CameraPosition camera;
    boolean compassEnabled = true;
    boolean mapToolbarEnabled = true;
    boolean liteMode;
    boolean useViewLifecycleInFragment;
    int mapType = GoogleMap.MAP_TYPE_NORMAL;

    public GoogleMapOptions camera(CameraPosition camera) { this.camera = camera; return this; }
    public GoogleMapOptions compassEnabled(boolean enabled) { compassEnabled = enabled; return this; }
    public GoogleMapOptions mapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; return this; }
    public GoogleMapOptions liteMode(boolean enabled) { liteMode = enabled; return this; }
    public GoogleMapOptions useViewLifecycleInFragment(boolean use) { useViewLifecycleInFragment = use; return this; }
    public GoogleMapOptions mapType(int mapType) { this.mapType = mapType; return this; }

    public CameraPosition getCamera() { return camera; }
    /**
     * These never give null here, as unset flags hold fixed defaults; the real class returns null
     * for an option never set.
     */
    public Boolean getCompassEnabled() { return compassEnabled; }
    public Boolean getMapToolbarEnabled() { return mapToolbarEnabled; }
    public Boolean getLiteMode() { return liteMode; }
    public int getMapType() { return mapType; }
}
