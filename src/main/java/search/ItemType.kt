package search

/**
 * The kinds of search results: events, places and people. Analytics reports the name.
 */
enum class ItemType {
    ACTIVITY,
    PLACE,
    PERSON
}
