/*
 * Turns the dialog's lifecycle callbacks into a stream that AutoDispose can end subscriptions on.
 * Each callback pushes its FragmentEvent into one BehaviorSubject. lifecycle() exposes that
 * stream, peekLifecycle() its latest value, and correspondingEvents() the shared mapper that pairs
 * a start event with the event that ends it. Events on the way up are sent after the superclass
 * call and events on the way down before it, so scoped work sees the dialog still whole when it is
 * told to stop.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A DialogFragment that reports its lifecycle to AutoDispose, like BaseFragment.
 */
abstract class BaseDialogFragment : DialogFragment(), LifecycleScopeProvider<BaseDialogFragment.FragmentEvent> {

    enum class FragmentEvent {
        ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
    }

    /**
     * Keeps only the newest event, which a new subscriber gets at once; it is empty until
     * onAttach, so peekLifecycle() returns null before then.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onPause() {
        // Sent before super.onPause, so subscriptions that end on PAUSE are disposed while the
        // dialog is still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    override fun correspondingEvents(): CorrespondingEventsFunction<FragmentEvent> = CORRESPONDING_EVENTS

    override fun peekLifecycle(): FragmentEvent? = lifecycleSubject.value

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val CORRESPONDING_EVENTS =
            LifecycleEventMapper(1) as CorrespondingEventsFunction<FragmentEvent>
    }
}
