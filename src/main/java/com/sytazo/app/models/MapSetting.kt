/*
 * Mutable holder for a marker type number and a map style string.
 */
package com.sytazo.app.models

class MapSetting (
    var markerType: Int = 1,
    var mapStyle: String = "",
)
