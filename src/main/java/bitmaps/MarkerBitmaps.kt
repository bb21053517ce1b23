package bitmaps

/** loads the marker dot drawables into marker icons */
typealias MarkerBitmaps = ch.IconLoader
