/*
 * Drives every screen fragment through the same steps. onCreate looks up the view model once,
 * onCreateView inflates the binding through the subclass's inflater, and onDestroyView drops it
 * again, so binding is usable only in between. Each lifecycle callback also pushes a SectionType
 * into one BehaviorSubject, which AutoDispose reads through lifecycle(), peekLifecycle() and the
 * shared corresponding-events mapper. Upward events are sent after the superclass call and
 * downward ones before it, so scoped work ends while the view and fragment are still intact.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleScopeProvider
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Base fragment of the screens hosted in an activity: inflates its binding with the inflater the
 * subclass gives, takes the view model named by RequiresViewModel from its activity (so the pages
 * of one activity share it), and reports its lifecycle to AutoDispose.
 */
abstract class BaseFragment<ViewModelType : BaseViewModel, ViewBindingType : ViewBinding> :
    Fragment(), LifecycleScopeProvider<BaseFragment.SectionType> {

    /**
     * The fragment lifecycle events that scope subscriptions.
     */
    enum class SectionType {
        ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
    }

    var viewModel: ViewModelType? = null

    private var _binding: ViewBindingType? = null

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    val binding: ViewBindingType
        /**
         * The JVM name keeps this getter from clashing with the getBinding() function below, which
         * Java callers use; outside the view's lifetime _binding is null and the !! throws.
         */
        @JvmName("requireBinding")
        get() = _binding!!

    /** The binding, as the click dispatchers (and the Java screens) call it. */
    fun getBinding(): ViewBindingType = binding

    private val lifecycleSubject: BehaviorSubject<SectionType> = BehaviorSubject.create()

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(SectionType.ATTACH)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(SectionType.CREATE)
        // A view model set before onCreate is kept; without a RequiresViewModel annotation on the
        // subclass it stays null.
        if (viewModel == null) {
            val clazz = javaClass.getAnnotation(RequiresViewModel::class.java)?.value
            if (clazz != null) {
                val factory = (requireActivity().application as CkApplication).viewModelFactory
                // Scoped to the activity, so two fragments of one activity asking for the same
                // class get the same instance; the cast to ViewModelType is unchecked.
                viewModel = ViewModelProvider(requireActivity(), factory).get(clazz.java) as ViewModelType
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = getBindingInflater().invoke(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(SectionType.CREATE_VIEW)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(SectionType.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(SectionType.RESUME)
    }

    override fun onPause() {
        lifecycleSubject.onNext(SectionType.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(SectionType.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(SectionType.DESTROY_VIEW)
        // Cleared only after DESTROY_VIEW is sent, so work disposed on that event can still reach
        // the binding, and a fragment kept on the back stack does not hold its old views.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(SectionType.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(SectionType.DETACH)
        super.onDetach()
    }

    override fun lifecycle(): Observable<SectionType> = lifecycleSubject.hide()

    override fun correspondingEvents(): CorrespondingEventsFunction<SectionType> = CORRESPONDING_EVENTS

    override fun peekLifecycle(): SectionType? = lifecycleSubject.value

    open fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val CORRESPONDING_EVENTS =
            LifecycleEventMapper(0) as CorrespondingEventsFunction<SectionType>
    }
}
