package app.ui.base

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.di.AppComponentAccessors

/**
 * The Epoxy model of the app's list items: a ViewBindingKotlinModel whose binding is handed to
 * bindBinding, or by default to bind, so that an item overrides whichever of the two it needs.
 * The item's view callbacks (unbind, visibility, detach) are given the item's View.
 *
 * @param T the ViewBinding class of the item's layout (its static bind(View) makes the binding)
 */
abstract class ViewBindingModel<T : ViewBinding>(layout: Int) : ViewBindingKotlinModel<T>(layout) {

    companion object {
        @JvmStatic
        fun getEnvironment(context: Context): AppComponentAccessors =
            ViewBindingKotlinModel.getEnvironment(context)
    }

    override fun bindBinding(binding: T) {
        bind(binding.root)
        bind(binding)
        binding.bind()
    }

    open fun bind(binding: T) {
        onBind(binding)
    }

    /** The item's binding, for the items that take it as a plain ViewBinding (called by bind). */
    open fun onBind(binding: ViewBinding) {
    }

    /** The item's view was unbound (called by unbind). */
    open fun onUnbind(view: View) {
    }

    /** The item's visibility state changed (called by onVisibilityStateChanged). */
    open fun onStateChanged(state: Int, view: View) {
    }

    /** An event of the list (e.g. 1 = start the item's animation) for the item's view. */
    open fun onEvent(viewType: Int, view: View) {
    }

    open fun unbind(view: View) {
        onUnbind(view)
    }

    open fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        onStateChanged(visibilityState, view)
    }

    open fun onViewDetachedFromWindow(view: View) {
    }

    /** The item's view is being recycled (Epoxy unbinds it): items holding a player or a subscription release it here. */
    open fun onViewRecycled(view: View) {
    }

    override fun unbind(view: Any) {
        super.unbind(view)
        if (view is View) {
            unbind(view)
            onViewRecycled(view)
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: Any) {
        super.onVisibilityStateChanged(visibilityState, view)
        if (view is View) onVisibilityStateChanged(visibilityState, view)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: Any
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
        onVisibilityChanged(percentVisibleHeight, view)
    }

    /** The share of the item's height that is visible, in percent (0 to 100). */
    open fun onVisibilityChanged(percentVisible: Float, view: Any) {
        if (view is View) onVisibilityChanged(percentVisible, view)
    }

    /** The same, for the items that take their View. */
    open fun onVisibilityChanged(visiblePercent: Float, view: View) {
    }

    /** For the items that bind with their binding as receiver; called after bind(binding). */
    open fun T.bind() {
    }

    /** For the items that bind from their root view; called before bind(binding). */
    open fun bind(view: View) {
    }

    override fun onViewDetachedFromWindow(view: Any) {
        super.onViewDetachedFromWindow(view)
        if (view is View) onViewDetachedFromWindow(view)
    }
}
