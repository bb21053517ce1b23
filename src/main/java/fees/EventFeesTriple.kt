package fees

/** A link found in a message, as the messenger list carries it: (url, whether it is the user's own, date). */
typealias EventFeesTriple = Triple<*, *, *>
