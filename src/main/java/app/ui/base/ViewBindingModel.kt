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
        bind(binding)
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

    override fun unbind(view: Any) {
        super.unbind(view)
        if (view is View) unbind(view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: Any) {
        super.onVisibilityStateChanged(visibilityState, view)
        if (view is View) onVisibilityStateChanged(visibilityState, view)
    }

    override fun onViewDetachedFromWindow(view: Any) {
        super.onViewDetachedFromWindow(view)
        if (view is View) onViewDetachedFromWindow(view)
    }
}
