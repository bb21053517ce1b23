/*
 * Builds one product from a single source provider, chosen by kind. Kind 0 reads the Context
 * straight from a ContextSource's holder, kinds 1 and 3 or higher call provide() on the source,
 * and kind 2 asks a ContextFactory. The source must have the concrete type its branch casts to,
 * and each call builds a new object.
 */
package app.util

import android.content.Context
import app.binding.ContextBinding
import app.di.Provider
import app.di.factory.AssetPackManager
import app.di.factory.BinderFactory
import app.di.factory.ContextBinder
import app.di.factory.ContextFactory
import kotlin.jvm.internal.a0_2

class ServiceProvider(val source: Provider, val kind: Int) : Provider {

    override fun provide(): Any = when (kind) {
        0 -> {
            val context = (source as ContextSource).holder.data as Context
            a0_2.N(context)
            ContextService(context)
        }
        1 -> {
            val factory = source.provide() as AssetPackManager
            BinderFactory(factory)
        }
        2 -> {
            val context = (source as ContextFactory).provideContext()
            ContextBinder(context)
        }
        else -> {
            val context = source.provide() as Context
            ContextBinding(context)
        }
    }
}
