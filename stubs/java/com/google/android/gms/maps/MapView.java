// Stand-in for com.google.android.gms.maps.MapView (play-services-maps draws with Google Play services):
// an empty frame whose getMapAsync hands over a stand-in GoogleMap; the lifecycle calls are accepted.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map;
    private boolean created;

    public MapView(Context context) {
        this(context, (GoogleMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(null);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new GoogleMap(null);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        map = new GoogleMap(options);
    }

    /**
     * Hands over the map on the next main-loop turn even without onCreate, whereas the real view
     * needs its lifecycle calls forwarded first.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.viewWidth = w;
            map.viewHeight = h;
        }
    }

    public void onCreate(Bundle savedInstanceState) { created = true; }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { created = false; }
    public void onLowMemory() { }
    public void onSaveInstanceState(Bundle outState) { }
}
