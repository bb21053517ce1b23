/*
 * Builds one of two objects from two providers, chosen by kind. Kind 0 needs first to be a
 * ContextSource, reads its Context directly and calls second at once; any other kind passes
 * second, wrapped by ProviderUtils, to ServiceFactory.
 */
package app.util

import android.content.Context
import app.di.Provider
import app.di.ProviderUtils
import app.di.factory.AssetPackManager
import app.di.factory.ServiceFactory
import kotlin.jvm.internal.a0_2

class PairProvider(val first: Provider, val second: Provider, val kind: Int) : Provider {

    override fun provide(): Any = when (kind) {
        0 -> {
            val context = (first as ContextSource).holder.data as Context
            a0_2.N(context)
            ServiceBinding(context, second.provide() as ContextHolder)
        }
        else -> {
            val context = first.provide() as AssetPackManager
            ServiceFactory(context, ProviderUtils.wrap(second))
        }
    }
}
