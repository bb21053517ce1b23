package rxaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

// Library members under the short names the profile-privacy sheet calls them by: the child
// transaction's add and commit, and Observable.subscribeOn.

internal fun FragmentTransaction.e(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    add(containerViewId, fragment, tag)

internal fun FragmentTransaction.i(): Int = commit()

internal fun <T : Any> Observable<T>.w(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)
