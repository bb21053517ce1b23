// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps needs Google Play
// services): a marker image, kept as a bitmap, a resource id or a default-marker hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** Stand-in hook: the image, when it came from a bitmap. */
    public Bitmap getBitmap() { return bitmap; }

    /** Stand-in hook: the drawable resource, when it came from one (else 0). */
    public int getResourceId() { return resourceId; }
}
