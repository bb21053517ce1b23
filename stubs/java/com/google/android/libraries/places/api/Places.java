// Stand-in for com.google.android.libraries.places.api.Places (the Places API is a Google server): its
// client answers from a small data file of invented places around Paris (places.json beside this file).
// A prediction matches when every word of the query is in the place's name or address; results are the
// ones inside the location bias first, then by distance from the origin (or the bias's centre).
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Location;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Places {
    /** PlacesStatusCodes.NOT_FOUND */
    private static final int NOT_FOUND = 9012;
    private static volatile String apiKey;
    private static List<Place> data;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        // The key is stored as given and is not checked. A null key leaves Places uninitialized
        // here, whereas the Places SDK rejects a null or empty key.
        apiKey = key;
    }

    public static void initialize(Context context, String key, Locale locale) {
        // The locale is ignored here, while the Places SDK uses it for the language of its
        // results.
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void deinitialize() {
        apiKey = null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalClient();
    }

    /** The places of the data file. */
    public static synchronized List<Place> all() {
        if (data == null) {
            List<Place> places = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                if (in == null) {
                    throw new IllegalStateException("places.json is missing from the class path");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    List<Place.Type> types = new ArrayList<>();
                    JSONArray t = o.optJSONArray("types");
                    for (int j = 0; t != null && j < t.length(); j++) {
                        try {
                            types.add(Place.Type.valueOf(t.getString(j).toUpperCase(Locale.ROOT)));
                        } catch (IllegalArgumentException e) {
                            types.add(Place.Type.OTHER);
                        }
                    }
                    places.add(new Place(o.getString("id"), o.getString("name"), o.getString("address"),
                            new LatLng(o.getDouble("lat"), o.getDouble("lng")), types));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("could not read places.json", e);
            }
            data = places;
        }
        return data;
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static float distance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }

    private static boolean inside(RectangularBounds bounds, LatLng p) {
        return p.latitude >= bounds.getSouthwest().latitude && p.latitude <= bounds.getNortheast().latitude
                && p.longitude >= bounds.getSouthwest().longitude && p.longitude <= bounds.getNortheast().longitude;
    }

    private static final class LocalClient implements PlacesClient {
        /**
         * Tasks.forResult gives a task that is already complete, unlike the Places SDK, whose
         * tasks finish later after a network call. So the result is ready as soon as this returns,
         * and no network failure can occur.
         */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : fold(request.getQuery().trim());
            RectangularBounds bias = request.getLocationBias() instanceof RectangularBounds ? (RectangularBounds) request.getLocationBias() : null;
            RectangularBounds restriction = request.getLocationRestriction() instanceof RectangularBounds
                    ? (RectangularBounds) request.getLocationRestriction() : null;
            LatLng origin = request.getOrigin();
            LatLng centre = origin != null ? origin : bias != null
                    ? new LatLng((bias.getSouthwest().latitude + bias.getNortheast().latitude) / 2,
                    (bias.getSouthwest().longitude + bias.getNortheast().longitude) / 2) : null;
            List<Place> found = new ArrayList<>();
            for (Place place : all()) {
                if (query.isEmpty()) break;
                boolean city = place.getTypes().contains(Place.Type.LOCALITY);
                // Only CITIES and ESTABLISHMENT narrow the results here; any other type filter
                // lets every place through, unlike the Places SDK, which applies those filters
                // too.
                if (request.getTypeFilter() == TypeFilter.CITIES && !city) continue;
                if (request.getTypeFilter() == TypeFilter.ESTABLISHMENT && city) continue;
                if (restriction != null && !inside(restriction, place.getLatLng())) continue;
                String text = fold(place.getName() + " " + place.getAddress());
                boolean all = true;
                for (String word : query.split("\\s+")) {
                    if (!text.contains(word)) {
                        all = false;
                        break;
                    }
                }
                if (all) found.add(place);
            }
            found.sort(Comparator.<Place>comparingInt(p -> bias != null && inside(bias, p.getLatLng()) ? 0 : 1)
                    .thenComparingDouble(p -> centre == null ? 0 : distance(centre, p.getLatLng())));
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Place place : found) {
                Integer meters = origin == null ? null : Math.round(distance(origin, place.getLatLng()));
                predictions.add(AutocompletePrediction.of(place, request.getQuery(), meters));
                if (predictions.size() == 5) break;
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            // The request's list of fields is ignored and the whole Place is returned, while the
            // Places SDK fills only the fields that the request asks for.
            for (Place place : all()) {
                if (place.getId().equals(request.getPlaceId())) {
                    return Tasks.forResult(FetchPlaceResponse.newInstance(place));
                }
            }
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND: " + request.getPlaceId())));
        }
    }
}
