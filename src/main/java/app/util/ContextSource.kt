/*
 * Provides the Context held in a MultiHolder's data; the holder must hold a Context, or the cast
 * fails on each call.
 */
package app.util

import android.content.Context
import app.di.Provider
import kotlin.jvm.internal.a0_2

class ContextSource(val holder: MultiHolder) : Provider {
    override fun provide(): Any {
        val context = holder.data as Context
        a0_2.N(context)
        return context
    }
}
