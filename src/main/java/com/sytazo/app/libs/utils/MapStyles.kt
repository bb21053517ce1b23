package com.sytazo.app.libs.utils

import android.content.Context
import com.google.android.gms.maps.GoogleMap

/*
 * MapHelper's map styles as calls on a Context (the map settings previews use them so).
 */

/** The style the user chose in the settings. */
fun Context.applyMapStyleFromSettings(map: GoogleMap) = MapHelper.applyMapStyleFromSettings(this, map)

/** The named raw style (map_standard, map_dark, ...); an empty name follows day and night. */
fun Context.setMapStyle(type: String, map: GoogleMap?) = MapHelper.setMapStyle(this, type, map)
