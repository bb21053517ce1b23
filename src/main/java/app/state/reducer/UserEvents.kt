/*
 * A single PublishSubject of user ids; a profile screen must be subscribed when the 400 arrives to
 * receive it.
 */
package app.state.reducer

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * One-off events about users for the screens: [error400Ids] carries the id of a user the server refused (400), so
 * the profile screen that shows that user can show its error.
 */
class UserEvents {
    @JvmField
    val error400Ids: PublishSubject<String> = PublishSubject.create()
}
