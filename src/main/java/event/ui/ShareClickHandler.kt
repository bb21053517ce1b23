/*
 * Builds a click listener that asks the delegate to share the holder's event.
 */
package event.ui

import android.view.View

fun ShareClickHandler(holder: EventItemBoostedViewHolder): (View) -> Unit = { holder.delegate.showShare(holder.event) }
