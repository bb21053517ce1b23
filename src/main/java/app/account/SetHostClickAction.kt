/*
 * On click, wraps the user in a one-item Observable and flat-maps it to a completable with
 * LoginUserFunction, built from the repository, the owner helper and the activity. The chain goes
 * through g() with the main-thread scheduler and is subscribed with DispatchAction(owner, 2) for
 * completion and HideLoadingOnError(owner) for errors. The resulting disposable is passed to e()
 * on the owner's CompositeDisposable.
 */
package app.account

import android.app.Activity
import android.view.View
import com.sytazo.app.models.User
import app.events2.DispatchAction
import app.repository.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable

class SetHostClickAction(
    private val owner: DatePickerHelper,
    private val activity: Activity,
    private val hostRepository: UserRepository,
    private val user: User
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.disposables.e(
            ObservableFlatMapCompletableCompletable(
                Observable.just(user),
                LoginUserFunction(
                    hostRepository,
                    owner,
                    activity
                )
            )
                .g(AndroidSchedulers.mainThread())
                .subscribe(
                    DispatchAction(owner, 2),
                    HideLoadingOnError(owner)
                )
        )
    }
}
