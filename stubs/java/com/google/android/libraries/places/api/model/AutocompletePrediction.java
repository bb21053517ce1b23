// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import java.util.List;
import java.util.Locale;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final Integer distanceMeters;
    private final List<Place.Type> placeTypes;
    private final String query;

    AutocompletePrediction(String placeId, String primaryText, String secondaryText, Integer distanceMeters,
                           List<Place.Type> placeTypes, String query) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.distanceMeters = distanceMeters;
        this.placeTypes = placeTypes;
        this.query = query;
    }

    /** Stand-in: the prediction for a place of the data file. */
    public static AutocompletePrediction of(Place place, String query, Integer distanceMeters) {
        String name = place.getName();
        String address = place.getAddress();
        String secondary = address.startsWith(name + ", ") ? address.substring(name.length() + 2) : address;
        return new AutocompletePrediction(place.getId(), name, secondary, distanceMeters, place.getTypes(), query);
    }

    public String getPlaceId() { return placeId; }
    public Integer getDistanceMeters() { return distanceMeters; }
    public List<Place.Type> getPlaceTypes() { return placeTypes; }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) { return styled(primaryText, matchStyle); }
    public SpannableString getSecondaryText(CharacterStyle matchStyle) { return styled(secondaryText, matchStyle); }
    public SpannableString getFullText(CharacterStyle matchStyle) { return styled(primaryText + ", " + secondaryText, matchStyle); }

    /** Marks where the query matches, like the real predictions do. */
    private SpannableString styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        // Only the first place where the whole trimmed query appears is styled, and accents are
        // compared as written. So a query that Places matched word by word or without accents gets
        // no span, whereas the Places SDK styles each substring the service reports as matched.
        if (style != null && query != null && !query.trim().isEmpty()) {
            int at = text.toLowerCase(Locale.ROOT).indexOf(query.trim().toLowerCase(Locale.ROOT));
            if (at >= 0) {
                s.setSpan(CharacterStyle.wrap(style), at, at + query.trim().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }
}
