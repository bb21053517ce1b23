/*
 * Wraps a Kotlin user check as a Java Predicate, for example for UserIdEquals.
 */
package app.events

import com.sytazo.app.models.User
import java.util.function.Predicate

class UserIdPredicate(private val predicate: (User) -> Boolean) : Predicate<User> {
    override fun test(t: User): Boolean {
        return predicate(t)
    }
}
