package app.events

/**
 * The store reads a planning and feed pair as c (the planning) and d (the feed).
 */
val <A, B> Pair<A, B>.c: A get() = first
val <A, B> Pair<A, B>.d: B get() = second
