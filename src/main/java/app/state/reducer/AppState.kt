package app.state.reducer

import app.events.MainState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide signals as the main screen reads them. Some are the main state's own subjects under
 * the screen's names; the others are sent by the store's dispatch or by the app's lifecycle.
 */
class AppState(state: MainState) {
    /** A location request (SetEnabled). */
    @JvmField
    val triggerLocation: PublishSubject<Boolean> = state.enabled

    /** The map settings changed (MapSettingsChangedEvent). */
    @JvmField
    val mapStyleUpdates: PublishSubject<Boolean> = state.mapSettingsChanged

    /** The slide offset of the event bottom sheet (SetText carries offset and height). */
    @JvmField
    val bottomSheetSlideOffset: Observable<Float> = state.text.map { it.first!! }

    /** The device reported a mock location (MockLocationAction). */
    @JvmField
    val mockLocationDetected: PublishSubject<Boolean> = PublishSubject.create()

    /** The app came back to the foreground. */
    @JvmField
    val appResumed: PublishSubject<Boolean> = PublishSubject.create()

    /** true: the session is no longer valid and the user must be signed out. */
    @JvmField
    val forceSignOut: PublishSubject<Boolean> = PublishSubject.create()

    /** The user asked to sign out. */
    @JvmField
    val signOutRequest: PublishSubject<Boolean> = PublishSubject.create()

    /** Whether the network connection was lost (true) or is back (false). */
    @JvmField
    val connectivityChanged: PublishSubject<Boolean> = PublishSubject.create()
}
