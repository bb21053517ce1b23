/*
 * Adapts a Kotlin comment check, such as CommentIdEquals, so it can be passed where a Java
 * Predicate is expected.
 */
package app.events

import com.sytazo.app.models.EventComment
import java.util.function.Predicate

class CommentIdPredicate(private val predicate: (EventComment) -> Boolean) :
    Predicate<EventComment> {
    override fun test(t: EventComment): Boolean {
        return predicate(t)
    }
}
