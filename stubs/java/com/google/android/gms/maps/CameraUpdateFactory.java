// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps needs Google Play services).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, GoogleMap.clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((from, w, h) -> cameraPosition);
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, GoogleMap.clampZoom(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, GoogleMap.clampZoom(from.zoom + amount), from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Fits the bounds to the map's current size less its padding, which is 1080 by 1920 before
        // any layout; the real map throws when it has not been laid out yet.
        return new CameraUpdate((from, w, h) -> fit(bounds, w - 2 * padding, h - 2 * padding, from));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((from, w, h) -> fit(bounds, width - 2 * padding, height - 2 * padding, from));
    }

    /** The largest zoom at which the bounds fit in the given pixels, centred on them. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, CameraPosition from) {
        double[] sw = Projection.worldPoint(bounds.southwest, 0);
        double[] ne = Projection.worldPoint(bounds.northeast, 0);
        double dx = ne[0] - sw[0];
        if (dx < 0) dx += 256.0;
        double dy = Math.abs(sw[1] - ne[1]);
        double zx = dx <= 0 ? GoogleMap.MAX_ZOOM : Math.log(Math.max(1, width) / dx) / Math.log(2);
        double zy = dy <= 0 ? GoogleMap.MAX_ZOOM : Math.log(Math.max(1, height) / dy) / Math.log(2);
        // Keeps the current tilt and bearing, whereas the real newLatLngBounds update resets both
        // to 0.
        return new CameraPosition(bounds.getCenter(), GoogleMap.clampZoom((float) Math.min(zx, zy)), from.tilt, from.bearing);
    }
}
