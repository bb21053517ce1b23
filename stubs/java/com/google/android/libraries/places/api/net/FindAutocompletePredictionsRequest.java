// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest (Places SDK).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.LocationRestriction;
import com.google.android.libraries.places.api.model.TypeFilter;
import java.util.ArrayList;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    /**
     * The request keeps its builder rather than a copy, so setters called on that builder after
     * build() change requests already built in this stub; the SDK's request is a fixed value once
     * built.
     */
    private final Builder b;

    private FindAutocompletePredictionsRequest(Builder b) {
        this.b = b;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static FindAutocompletePredictionsRequest newInstance(String query) {
        return builder().setQuery(query).build();
    }

    public String getQuery() { return b.query; }
    public LocationBias getLocationBias() { return b.locationBias; }
    public LocationRestriction getLocationRestriction() { return b.locationRestriction; }
    public LatLng getOrigin() { return b.origin; }
    public AutocompleteSessionToken getSessionToken() { return b.sessionToken; }
    public TypeFilter getTypeFilter() { return b.typeFilter; }
    public List<String> getTypesFilter() { return b.typesFilter; }
    public List<String> getCountries() { return b.countries; }

    public static final class Builder {
        private String query;
        private LocationBias locationBias;
        private LocationRestriction locationRestriction;
        private LatLng origin;
        private AutocompleteSessionToken sessionToken;
        private TypeFilter typeFilter;
        private List<String> typesFilter = new ArrayList<>();
        private List<String> countries = new ArrayList<>();

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setLocationBias(LocationBias bias) { locationBias = bias; return this; }
        public Builder setLocationRestriction(LocationRestriction restriction) { locationRestriction = restriction; return this; }
        public Builder setOrigin(LatLng origin) { this.origin = origin; return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { sessionToken = token; return this; }
        public Builder setTypeFilter(TypeFilter filter) { typeFilter = filter; return this; }
        public Builder setTypesFilter(List<String> types) { typesFilter = new ArrayList<>(types); return this; }
        public Builder setCountries(List<String> countries) { this.countries = new ArrayList<>(countries); return this; }
        public Builder setCountries(String... countries) { this.countries = new ArrayList<>(java.util.Arrays.asList(countries)); return this; }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
