/*
 * Holds a provided local whose default, from NullSupplier, is null when nothing is provided.
 */
package app.core

import kotlin.jvm.internal.Lambda
import runtime.Locals
import runtime.ProvidedLocal

object SharedStateHolder
{
    @JvmField
    val defaultState: ProvidedLocal<Any?> =  Locals.localOf(NullSupplier)

    object NullSupplier : Lambda<Any?>(0), () -> Any? {
        override fun invoke(): Any? = null
    }
}
