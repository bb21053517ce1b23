/*
 * RxJava mapping function that takes an emitted user, starts a repository update for it, and
 * returns the chain built from it with the presenter, activity and main-thread scheduler.
 */
package app.account

import android.app.Activity
import app.messenger.MessengerAction
import app.repository.UserRepository
import com.sytazo.app.models.User
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function

class LoginUserFunction(
    private val repository: UserRepository,
    private val presenter: MelteLinInputs,
    private val activity: Activity
) : Function<Any, Any> {
    override fun apply(user: Any): Any {
        // The cast throws ClassCastException when the input is not a User, and the result is the
        // chained object rather than the user.
        return repository.updateUser(user as User)
            .e(GradeRefreshListener(presenter))
            .g(AndroidSchedulers.mainThread())
            .b(MessengerAction(4, activity, presenter))
            .c(AccessDialogFragment(presenter))
    }
}
