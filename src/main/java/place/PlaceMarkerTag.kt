package place

/** the tag of a place marker */
typealias PlaceMarkerTag = app.map.PlaceMarkerTag
