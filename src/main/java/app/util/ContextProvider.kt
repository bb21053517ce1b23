/*
 * A Provider whose kind selects the product: kind 0 passes on the ResourceProvider its source
 * yields, and any other kind wraps a ContextFactory source's context in a new ResourceFactory.
 */
package app.util

import app.di.Provider
import app.di.factory.ContextFactory
import app.di.factory.ResourceFactory
import kotlin.jvm.internal.a0_2

class ContextProvider(val source: Provider, val kind: Int) : Provider {

    override fun provide(): Any = when (kind) {
        0 -> {
            val resourceProvider = source.provide() as ResourceProvider
            a0_2.N(resourceProvider)
            resourceProvider
        }
        else -> {
            val context = (source as ContextFactory).provideContext()
            ResourceFactory(context)
        }
    }
}
