package tuples

/** the user, the centre and the filter of a radius change, as a Triple */
typealias EventFeesTriple<A, B, C> = Triple<A, B, C>
