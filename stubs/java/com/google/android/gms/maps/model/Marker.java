// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps needs Google Play services):
// a marker that the stand-in GoogleMap keeps.
package com.google.android.gms.maps.model;

public final class Marker {
    /** What the map does when a marker is removed. */
    public interface Owner {
        void onRemoved(Marker marker);
    }

    private final String id;
    private final Owner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private float alpha;
    private float zIndex;
    private float rotation;
    private Object tag;
    private boolean infoWindowShown;
    private boolean removed;

    /**
     * The flat and draggable options are not carried over, and this class has no isFlat or
     * isDraggable, both of which the Maps SDK's Marker has.
     */
    public Marker(String id, MarkerOptions options, Owner owner) {
        this.id = id;
        this.owner = owner;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        visible = options.isVisible();
        alpha = options.getAlpha();
        zIndex = options.getZIndex();
        rotation = options.getRotation();
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latlng) {
        if (latlng == null) throw new NullPointerException("latlng cannot be null - a position is required.");
        position = latlng;
    }
    public String getTitle() { return title; }
    /**
     * Like the other setters here, this only stores the value for its getter, whereas on the Maps
     * SDK it also changes the marker drawn on the map.
     */
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    /** Stand-in hook: the marker's current image. */
    public BitmapDescriptor getIcon() { return icon; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.onRemoved(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
