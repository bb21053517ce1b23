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
abstract class ViewBindingModel<T : ViewBinding>(layoutRes: Int) : ViewBindingKotlinModel<T>(layoutRes) {

    companion object {
        @JvmStatic
        fun getEnvironment(context: Context): AppComponentAccessors =
            ViewBindingKotlinModel.getEnvironment(context)
    }

    override fun bindBinding(binding: T) {
        bind(binding)
    }

    open fun bind(binding: T) {
    }

    open fun unbind(view: View) {
    }

    open fun onVisibilityStateChanged(visibilityState: Int, view: View) {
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

    override fun onViewDetachedFromWindow(view: Any) {
        super.onViewDetachedFromWindow(view)
        if (view is View) onViewDetachedFromWindow(view)
    }
}
