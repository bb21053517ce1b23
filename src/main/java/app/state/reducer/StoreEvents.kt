/*
 * Keeps the PublishSubject private, so only emit can send. observe returns a hidden view, and
 * emissions before a subscription are lost.
 */
package app.state.reducer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A stream of session changes (sign-in, user switch) that the realtime listeners follow: each
 * emission makes RealTimeService drop its listeners and register them again for the current user.
 */
class StoreEvents {
    private val subject: PublishSubject<Boolean> = PublishSubject.create()

    fun observe(): Observable<Boolean> = subject.hide()

    fun emit(value: Boolean) {
        subject.onNext(value)
    }
}
