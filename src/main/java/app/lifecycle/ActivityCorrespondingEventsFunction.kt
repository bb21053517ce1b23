/*
 * Maps each activity lifecycle event to the event that ends a subscription bound at it, so
 * AutoDispose can scope BaseActivity streams.
 */
package app.lifecycle

import app.ui.base.BaseActivity.LifecycleEvent
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleEndedException

/**
 * For an activity's lifecycle event, the event that ends a subscription begun there: what starts in
 * onCreate ends in onDestroy, onStart in onStop, onResume in onPause. Nothing can be bound after
 * onDestroy.
 */
class ActivityCorrespondingEventsFunction : CorrespondingEventsFunction<LifecycleEvent> {

    override fun apply(event: LifecycleEvent): LifecycleEvent = when (event) {
        LifecycleEvent.CREATE -> LifecycleEvent.DESTROY
        LifecycleEvent.START -> LifecycleEvent.STOP
        LifecycleEvent.RESUME -> LifecycleEvent.PAUSE
        // A subscription bound between pause and stop ends at stop, and one bound after stop ends
        // at destroy.
        LifecycleEvent.PAUSE -> LifecycleEvent.STOP
        LifecycleEvent.STOP -> LifecycleEvent.DESTROY
        // Throwing LifecycleEndedException makes a bind after destroy fail at once instead of
        // waiting for an event that no longer comes.
        LifecycleEvent.DESTROY -> throw LifecycleEndedException("Cannot bind to Activity lifecycle after destroy.")
    }
}
