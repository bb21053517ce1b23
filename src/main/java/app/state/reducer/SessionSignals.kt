package app.state.reducer

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The store's session signals, sent by EnvironmentConfig when the session changes.
 */
class SessionSignals {
    /**
     * true asks EnvironmentConfig to subscribe to the user and permission updates again.
     */
    val refreshEvents: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Session changes the realtime listeners follow.
     */
    val events = StoreEvents()
}
