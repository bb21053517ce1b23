package snap

/** Snaps the horizontal list of share apps item by item. */
typealias ItemSnapHelper = app.livedata.PagerSnapHelper
