package app.ui.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.di.AppComponentAccessors

/**
 * The Epoxy model of the app's list items: a ViewBindingKotlinModel whose binding is handed to
 * bindBinding, or by default to bind, so that an item overrides whichever of the two it needs.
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
}
