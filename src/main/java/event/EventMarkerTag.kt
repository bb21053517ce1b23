package event

/** the tag of an event marker */
typealias EventMarkerTag = app.map.marker.EventMarkerTag
