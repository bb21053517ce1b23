// Stand-in for com.google.maps.android.clustering.ClusterItem (android-maps-utils, which needs the real
// play-services-maps): something with a position that clusters on a map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    default String getTitle() {
        return null;
    }

    default String getSnippet() {
        return null;
    }

    default Float getZIndex() {
        return null;
    }
}
