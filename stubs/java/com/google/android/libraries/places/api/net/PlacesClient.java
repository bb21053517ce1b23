// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (the Places API is a Google
// server): searches the places of the data file shipped with the stand-in (api/places.json).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
