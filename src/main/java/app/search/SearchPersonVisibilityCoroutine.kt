/*
 * After a cancellable three-second delay, records a PERSON view for the holder's user id, passing
 * the holder's trackable value.
 */
package app.search

import search.ItemType
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.ui.search.SearchPersonViewHolder
import kotlinx.coroutines.delay

suspend fun searchPersonVisibility(holder: SearchPersonViewHolder) {
    delay(3000L)

    ViewUtils.appComponent.componentGraph.analytics.trackView(ItemType.PERSON,
        holder.user.id,
        holder.trackable)
}
