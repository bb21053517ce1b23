/*
 * Filters a list with an Rx predicate into a new list. An exception from test stops the whole
 * filter.
 */
package helpers

import io.reactivex.rxjava3.functions.Predicate

/**
 * Collection helpers taking Rx predicates.
 */
object CollectionUtils {

    /** The items of [items] that [predicate] keeps, in their order. */
    @JvmStatic
    fun <T : Any> filterWith(predicate: Predicate<T>, items: List<T>): List<T> {
        return items.filter { predicate.test(it) }
    }
}
