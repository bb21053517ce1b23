// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK: a Google server): a
// place of the stand-in's data file (places.json beside PlacesClient's stand-in).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

public final class Place {
    public enum Field { ADDRESS, ID, LAT_LNG, NAME, TYPES, VIEWPORT }

    public enum Type {
        ART_GALLERY, BAR, BOOK_STORE, BOWLING_ALLEY, CAFE, ESTABLISHMENT, FOOD, GYM, LOCALITY, MOVIE_THEATER,
        PARK, POLITICAL, RESTAURANT, STORE, SWIMMING_POOL, OTHER
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final List<Type> types;

    public Place(String id, String name, String address, LatLng latLng, List<Type> types) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.types = types;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }
    public List<Type> getTypes() { return types; }
}
