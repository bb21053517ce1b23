/*
 * Geographic place model that is built from an Android Address, from a Places Place, or empty for
 * mapping. It stores boxed latitude and longitude, and it computes a geohash from them only when
 * built from an Address or a Place. Annotated getters expose Firestore properties, including a
 * GeoPoint derived on each call. toMap gives a smaller four-entry map.
 */
package com.sytazo.app.models;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.PropertyName;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import geohash.GeoHashUtils;

import java.util.HashMap;
import java.util.Map;

public class Location extends Base {

    private static final String PROP_COUNTRY = "country";
    private static final String PROP_COUNTRY_CODE = "countryCode";
    private static final String PROP_GEOPOINT = "geopoint";
    private static final String PROP_LATITUDE = "latitude";
    private static final String PROP_LOCALITY = "locality";
    private static final String PROP_LONGITUDE = "longitude";

    /**
     * Starts as FR; every other string field starts empty, and the coordinates and geohash start
     * null.
     */
    private String countryCode = "FR";

    private String country = "";

    private String locality = "";

    private String address = "";

    private String locationName = "";

    private String placeId = "";

    /**
     * latitude and longitude are boxed; null means no coordinate, which hasLocationCoordinate
     * checks for both.
     */
    private Double latitude;

    private Double longitude;

    /**
     * Never recomputed by setLatitude or setLongitude, so it can disagree with coordinates changed
     * later.
     */
    private String geohash;

    /**
     * Transient and marked with Exclude, so only the value built by getGeopoint from latitude and
     * longitude is exposed under the geopoint key.
     */
    @Exclude
    private transient GeoPoint geopoint;

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    @PropertyName(PROP_COUNTRY_CODE)
    public String getCountryCode() {
        // Returns an empty string in place of a null code.
        return countryCode != null ? countryCode : "";
    }

    public String getGeohash() {
        return geohash;
    }

    @PropertyName(PROP_GEOPOINT)
    public GeoPoint getGeopoint() {
        // Builds a new GeoPoint on each call from the two coordinates, or returns null if either
        // is missing.
        return hasLocationCoordinate() ? new GeoPoint(latitude, longitude) : null;
    }

    /**
     * Needs both coordinates; a null latitude or longitude throws NullPointerException when
     * unboxed to double.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocality() {
        // With locality Lyon and countryCode FR this gives "Lyon, FR"; country is used only when
        // countryCode is null, and locality alone only when both are null.
        return countryCode != null ? locality + ", " + countryCode : country != null ? locality + ", " + country : locality;
    }

    public String getLocalityNotFormatted() {
        // Only the exact value unknown falls back to locationName; a null locality is returned as
        // null.
        return locality != null && locality.equals("unknown") ? locationName : locality;
    }

    public String getLocationName() {
        // Only null falls back to the formatted locality; the default empty string is returned as
        // it is.
        return locationName == null ? getLocality() : locationName;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPlaceId() {
        return placeId;
    }

    public boolean hasLocationCoordinate() {
        return latitude != null && longitude != null;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @PropertyName(PROP_COUNTRY_CODE)
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    @PropertyName(PROP_GEOPOINT)
    public void setGeopoint(GeoPoint geopoint) {
        this.geopoint = geopoint;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public Map<String, Object> toMap() {
        // Uses the key country_code, not the countryCode property name, and leaves out country,
        // address, name, placeId and geohash; the coordinate values may be null.
        Map<String, Object> map = new HashMap<>();
        map.put("country_code", countryCode);
        map.put(PROP_LOCALITY, locality);
        map.put(PROP_LATITUDE, latitude);
        map.put(PROP_LONGITUDE, longitude);
        return map;
    }

    /**
     * Android's Address.getLatitude and getLongitude throw IllegalStateException when no
     * coordinate is set; null country code, locality or country name keep the field defaults.
     */
    public Location(Address address) {
        if (address.getCountryCode() != null) {
            this.countryCode = address.getCountryCode();
        }
        if (address.getLocality() != null) {
            this.locality = address.getLocality();
        }
        if (address.getCountryName() != null) {
            this.country = address.getCountryName();
        }
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        // Runs after the coordinates are assigned, because this object is passed in with them
        // already set.
        this.geohash = GeoHashUtils.fromLocation(this).toString();
    }

    public Location(Place place) {
        // address and locationName take the Place values directly, even null; placeId keeps its
        // empty default when the Place has no id.
        this.address = place.getAddress();
        this.latitude = place.getLatLng().latitude;
        this.longitude = place.getLatLng().longitude;
        this.locationName = place.getName();
        this.geohash = GeoHashUtils.fromLocation(this).toString();
        if (place.getId() != null) {
            this.placeId = place.getId();
        }
    }

    /**
     * Leaves every default in place and computes no geohash.
     */
    public Location() {
    }
}
