package com.sytazo.app.libs.map.place

/** The place search screen's name for the tag a place marker carries (written by the map part). */
typealias PlaceMarkerTag = app.map.PlaceMarkerTag
