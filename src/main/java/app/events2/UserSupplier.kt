/*
 * Returns the User captured at construction, unchanged, on every call.
 */
package app.events2

import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Supplier

class UserSupplier(val user: User) : Supplier<User> {
    override fun get(): User {
        return user
    }
}
