/*
 * Gives the IntentLinkSpan base class a name in this package, passing context and intent through
 * unchanged.
 */
package app.gradient

import android.content.Context
import android.content.Intent
import spans.IntentLinkSpan

class IntentClickSpan(context: Context, intent: Intent) : IntentLinkSpan(context, intent)
