/*
 * Six fixed result categories, compared by identity as enum constants.
 */
package search

/** The kinds of result the global search shows and the analytics report. */
enum class ItemType {
    ACTIVITY,
    PLACE,
    PERSON,
    USERS,
    LOCATION,
    CREW,
}
