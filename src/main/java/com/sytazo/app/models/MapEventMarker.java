package com.sytazo.app.models;

import com.google.android.gms.maps.model.LatLng;

/**
 * Wraps an event as a map marker, fixing its position when it is created.
 */
public class MapEventMarker {

    private final LatLng mPosition;

    private final Event event;

    public MapEventMarker(Event event) {
        this.event = event;
        // Needs the event to have a location with both coordinates; a null value throws while
        // unboxing.
        mPosition = new LatLng(event.getLocation().getLatitude(), event.getLocation().getLongitude());
    }

    /**
     * Returns event.
     *
     * @return Event
     */
    public Event getEvent() {
        return event;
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
        return event.getTitle();
    }

    /**
     * Returns title text.
     *
     * @return Title text
     */
    public String getTitle() {
        return event.getTitle();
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
