/*
 * Lets only true values through, so a filtered stream carries nothing but true.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Predicate

object TrueFilter: Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
