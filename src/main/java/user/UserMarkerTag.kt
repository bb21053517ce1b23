package user

/** the tag of a user marker */
typealias UserMarkerTag = app.map.user.UserMarkerTag
