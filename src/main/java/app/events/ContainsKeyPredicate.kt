/*
 * Passes a comments map only when it has an entry for key; the input must be a HashMap, or the
 * cast fails.
 */
package app.events

import com.sytazo.app.models.EventComment
import io.reactivex.rxjava3.functions.Predicate

class ContainsKeyPredicate(private val key: String) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as HashMap<String, HashSet<EventComment>>).containsKey(key)
    }
}
