// Stand-in for com.google.android.libraries.places.api.model.LocationRestriction (Places SDK: a Google server).
package com.google.android.libraries.places.api.model;

public interface LocationRestriction {
}
