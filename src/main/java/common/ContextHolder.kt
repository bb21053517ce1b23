/*
 * Stores the given context's application context, or the context itself when that is null.
 */
package common

import android.content.Context

/**
 * Keeps the application context (never an activity) for work that outlives a screen.
 */
class ContextHolder(context: Context) {
    val context: Context = context.applicationContext ?: context
}
