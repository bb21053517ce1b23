/*
 * Three PublishSubjects created and owned here. Each event goes only to screens already
 * subscribed, so a screen that subscribes late never sees an old refusal or dialog request.
 */
package app.state.reducer

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * One-off events for the screens: [sources] carries the id of an event the server refused (the
 * event screen shows its error for the event it displays), [showDeleteDialog] asks the profile
 * screen to show the account deletion dialog.
 */
class UiEvents {
    @JvmField
    val sources: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val showDeleteDialog: PublishSubject<Boolean> = PublishSubject.create()

    /** A room the server no longer has (404 on GET rooms/{id}); the messenger shows it is gone. */
    @JvmField
    val roomNotFound: PublishSubject<com.sytazo.app.models.room.Room> = PublishSubject.create()
}
