/*
 * Mutable counters that PhotoFilterPredicate fills. Reusing one instance across passes adds up
 * their totals.
 */
package filters

/**
 * Counts of one pass of [PhotoFilterPredicate] over a list of places.
 */
class PhotoFilterState {
    var kept: Int = 0
    var dropped: Int = 0
}
