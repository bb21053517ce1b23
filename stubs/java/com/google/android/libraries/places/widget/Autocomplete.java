// Stand-in for com.google.android.libraries.places.widget.Autocomplete (the Places SDK's search screen
// talks to a Google server). The intent it builds opens nothing here: a run answers the request with
// resultFor(placeId) as the result data (Robolectric: shadowOf(activity).receiveResult(...)), and
// getPlaceFromIntent gives that place of the stand-in's data file.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.List;

public final class Autocomplete {
    public static final String ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    private static final String EXTRA_PLACE_ID = "places/selected_place_id";

    private Autocomplete() {
    }

    /** Stand-in hook: the result data of a search in which the user picked this place. */
    public static Intent resultFor(String placeId) {
        return new Intent().putExtra(EXTRA_PLACE_ID, placeId);
    }

    public static Place getPlaceFromIntent(Intent intent) {
        String id = intent.getStringExtra(EXTRA_PLACE_ID);
        for (Place place : Places.all()) {
            if (place.getId().equals(id)) {
                return place;
            }
        }
        throw new IllegalArgumentException("Intent expected to contain a Place, but doesn't.");
    }

    public static final class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        /**
         * The fields argument is ignored in this stub, so getPlaceFromIntent returns the place
         * with all of its data, where the SDK fills in only the fields asked for.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            intent.putExtra("places/mode", mode.name());
        }

        public IntentBuilder setTypeFilter(TypeFilter filter) {
            intent.putExtra("places/type_filter", filter == null ? null : filter.name());
            return this;
        }

        public IntentBuilder setHint(String hint) {
            intent.putExtra("places/hint", hint);
            return this;
        }

        public IntentBuilder setInitialQuery(String query) {
            intent.putExtra("places/initial_query", query);
            return this;
        }

        public IntentBuilder setLocationBias(LocationBias bias) {
            if (bias instanceof RectangularBounds) {
                RectangularBounds b = (RectangularBounds) bias;
                intent.putExtra("places/bias", new double[] {b.getSouthwest().latitude, b.getSouthwest().longitude,
                        b.getNortheast().latitude, b.getNortheast().longitude});
            }
            return this;
        }

        public Intent build(Context context) {
            return new Intent(intent).setPackage(context.getPackageName());
        }
    }
}
