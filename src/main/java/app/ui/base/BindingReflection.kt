/*
 * Reflection helpers shared by binding models: a thread-safe cache of bind(View) methods keyed by
 * model class, and a search for the nearest parameterized superclass.
 */
package app.ui.base

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

object BindingReflection {

    // Caches the binding class's bind(View) method per model class
    val methodCache = ConcurrentHashMap<Class<*>, Method>()

    /**
     * Recurses up the superclass chain until a superclass carries type arguments; for a model
     * extending ViewBindingKotlinModel<X>, it returns that ViewBindingKotlinModel<X> type.
     */
    fun findParameterizedSuperclass(klass: Class<*>): ParameterizedType {
        val superclass = klass.genericSuperclass
        val parameterizedSuperclass = superclass as? ParameterizedType
        return parameterizedSuperclass
            ?: findParameterizedSuperclass(
                superclass as Class<*>
            )
    }
}
