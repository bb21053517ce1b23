package collection

/** A small-footprint set (androidx ArraySet), as the shared preferences use it for string sets. */
typealias CompactSet<E> = androidx.collection.ArraySet<E>
