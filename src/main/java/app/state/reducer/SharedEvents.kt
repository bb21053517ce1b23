/*
 * Holds no subjects of its own: both fields are the main state's subjects, so dispatches elsewhere
 * reach these readers. interestSelected replays the last pick to late subscribers;
 * unsplashSheetClosed, a PublishSubject, does not.
 */
package app.state.reducer

import app.events.MainState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Main-state signals that one screen sends and another reads, under the reading screens' names:
 * the interest picked in onboarding (SetTitle) and the closing of the Unsplash sheet
 * (ShowSpinner, dispatched when the sheet is dismissed).
 */
class SharedEvents(state: MainState) {
    @JvmField
    val interestSelected: BehaviorSubject<String> = state.title

    @JvmField
    val unsplashSheetClosed: PublishSubject<Boolean> = state.showSpinner
}
