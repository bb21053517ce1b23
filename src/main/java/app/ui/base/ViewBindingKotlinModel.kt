/*
 * Base Epoxy model for items rendered through a ViewBinding of type T. It finds T's static
 * bind(View) by reflection once per model class, stores the resulting binding on the item view as
 * a tag, and passes it to the subclass's bindBinding. getEnvironment reaches the app's component
 * accessors from any Context.
 */
package app.ui.base

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.di.AppComponentAccessors
import com.airbnb.epoxy.EpoxyModel
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import java.lang.reflect.Method

/** A base Epoxy model for items which are rendered through a ViewBinding. */
abstract class ViewBindingKotlinModel<T : ViewBinding>(
    val layoutRes: Int
) : EpoxyModel<Any>() {


    companion object {
        fun getEnvironment(context: Context): AppComponentAccessors {
            // Requires the application context to be a CkApplication whose appComponent is already
            // set; if it is null, the !! throws.
            return (context.applicationContext as CkApplication).appComponent!!.environment()
        }
    }

    // Static bind(View) of the ViewBinding class given as this model's type argument
    val bindMethod: Lazy<Method> = lazy {
        // The cache is keyed by the concrete model class, so each subclass does the lookup once
        // and every instance of it shares the result.
        val klass = javaClass
        synchronized(BindingReflection::class.java) {
            val cache = BindingReflection.methodCache
            cache.get(klass) ?: run {
                // The first type argument must be a concrete class; for example, Foo :
                // ViewBindingKotlinModel<ItemFooBinding>(...) gives ItemFooBinding.
                val bindingClass = BindingReflection.findParameterizedSuperclass(klass)
                    .actualTypeArguments[0] as Class<*>

                val method =
                    bindingClass.getDeclaredMethod("bind", View::class.java)
                        ?: throw IllegalStateException(
                            "The binder class ${klass.canonicalName} should have a method bind(View)"
                        )
                // putIfAbsent returns the entry that was already there, or null when this call
                // stored it; in that case the method just found is used.
                cache.putIfAbsent(klass, method) ?: method
            }
        }
    }

    abstract fun bindBinding(binding: T)

    final override fun getDefaultLayout(): Int = layoutRes

    /**
     * The holder is the item View. The binding is reused from its tag, so bind(View) runs through
     * reflection only the first time a view is bound. It is invoked with a null receiver because
     * it is static.
     */
    final override fun bind(holder: Any) {
        val itemView = (holder as View)
        val binding: T =
            itemView.getTag(R.id.epoxy_viewbinding) as? T
                ?: (bindMethod.value.invoke(null, itemView) as T).also {
                    itemView.setTag(R.id.epoxy_viewbinding, it)
                }
        bindBinding(binding)
    }
}
