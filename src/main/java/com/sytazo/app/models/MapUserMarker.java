package com.sytazo.app.models;

import com.google.android.gms.maps.model.LatLng;

/**
 * Wraps a user as a map marker, fixing its position when it is created.
 */
public class MapUserMarker {

    private final LatLng mPosition;

    private final User coUser;

    public MapUserMarker(User coUser) {
        this.coUser = coUser;
        // Needs the user to have a location with both coordinates; a null value throws while
        // unboxing.
        mPosition = new LatLng(coUser.getLocation().getLatitude(), coUser.getLocation().getLongitude());
    }

    /**
     * Returns user.
     *
     * @return User
     */
    public User getCoUser() {
        return coUser;
    }

    /**
     * Returns position.
     *
     * @return Position
     */
    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * Returns snippet text.
     *
     * @return Snippet text
     */
    public String getSnippet() {
        return coUser.getName();
    }

    /**
     * Returns title text.
     *
     * @return Title text
     */
    public String getTitle() {
        return coUser.getName();
    }

    /**
     * Returns zIndex.
     *
     * @return ZIndex
     */
    public Float getZIndex() {
        // Null leaves the z-index to the map's default.
        return null;
    }
}
