// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps draws with Google Play services,
// which can't run here): draws nothing but keeps what the app gives it — markers, circles, the camera
// position, the style, padding and listeners — so that the app's own map code runs. Camera moves tell
// the camera listeners like the real map (move started, move, idle). Tests drive it through the
// stand-in hooks (click, clickMarker, getMarkers, getMapStyle).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Marker> markers = new LinkedHashMap<>();
    private final Map<String, Circle> circles = new LinkedHashMap<>();
    private final UiSettings uiSettings;
    private int nextId;
    private CameraPosition camera;
    private MapStyleOptions style;
    private int mapType;
    private boolean myLocationEnabled;
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    private int[] padding = new int[4];
    int viewWidth = 1080;
    int viewHeight = 1920;

    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(GoogleMapOptions options) {
        GoogleMapOptions o = options == null ? new GoogleMapOptions() : options;
        camera = o.camera != null ? o.camera : CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
        mapType = o.mapType;
        uiSettings = new UiSettings(o.compassEnabled, o.mapToolbarEnabled);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public final void animateCamera(CameraUpdate update) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /**
     * The duration is ignored: every move lands at once, unlike the real map, which animates over
     * that time.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /**
     * Empty here because moves finish at once, so there is never an animation to stop or a
     * callback to cancel; the real map stops the animation and calls onCancel.
     */
    public final void stopAnimation() {
    }

    private void moveTo(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition to = update.move.apply(camera, viewWidth - padding[0] - padding[2], viewHeight - padding[1] - padding[3]);
        float zoom = Math.max(minZoom, Math.min(maxZoom, to.zoom));
        camera = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        mainHandler.post(() -> {
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (callback != null) callback.onFinish();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public final Projection getProjection() {
        return new Projection(camera, viewWidth, viewHeight);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + (nextId++), options, m -> markers.remove(m.getId()));
        markers.put(marker.getId(), marker);
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle("c" + (nextId++), options, c -> circles.remove(c.getId()));
        circles.put(circle.getId(), circle);
        return circle;
    }

    public final void clear() {
        markers.clear();
        circles.clear();
    }

    /** Parses the style like the real map: false when it is not a JSON array. */
    public final boolean setMapStyle(MapStyleOptions options) {
        if (options != null) {
            try {
                new JSONArray(options.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        style = options;
        return true;
    }

    public final int getMapType() { return mapType; }
    public final void setMapType(int type) { mapType = type; }
    public final boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * Only stores the flag; the real map throws a SecurityException when the app has no location
     * permission.
     */
    public final void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public final float getMinZoomLevel() { return minZoom; }
    public final float getMaxZoomLevel() { return maxZoom; }
    public final void setMinZoomPreference(float zoom) { minZoom = clampZoom(zoom); }
    public final void setMaxZoomPreference(float zoom) { maxZoom = clampZoom(zoom); }
    public final void resetMinMaxZoomPreference() { minZoom = MIN_ZOOM; maxZoom = MAX_ZOOM; }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding = new int[] {left, top, right, bottom};
    }

    public final void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }
    public final void setOnCameraMoveListener(OnCameraMoveListener listener) { cameraMoveListener = listener; }
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Fires on the next main-loop turn because nothing is drawn, whereas the real map waits
        // until the map has rendered.
        if (callback != null) mainHandler.post(callback::onMapLoaded);
    }

    // ---- stand-in hooks for tests ----

    /** The markers on the map, in the order they were added. */
    public final List<Marker> getMarkers() { return new ArrayList<>(markers.values()); }

    /** The circles on the map. */
    public final List<Circle> getCircles() { return new ArrayList<>(circles.values()); }

    /** The style last set, or null. */
    public final MapStyleOptions getMapStyle() { return style; }

    /** A tap on the map at a point. */
    public final void click(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A tap on a marker: the listener first, then (unless it consumed the tap) the default centring. */
    public final void clickMarker(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
            moveTo(CameraUpdateFactory.newLatLng(marker.getPosition()), OnCameraMoveStartedListener.REASON_GESTURE, null);
        }
    }

    /** A pan by the user to a point. */
    public final void dragTo(LatLng target) {
        moveTo(CameraUpdateFactory.newLatLng(target), OnCameraMoveStartedListener.REASON_GESTURE, null);
    }
}
