// Stand-in for com.google.android.libraries.places.api.model.LocationBias (Places SDK: a Google server).
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
