/*
 * Each call returns a new BehaviorSubject, typed as Any.
 */
package app.ui.base

import io.reactivex.rxjava3.subjects.BehaviorSubject

object SubjectFactory : () -> Any {
    override fun invoke(): Any = BehaviorSubject.create<Any>()
}
