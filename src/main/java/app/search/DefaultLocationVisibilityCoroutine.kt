/*
 * After a cancellable three-second delay, records a PLACE view of the holder's place in analytics;
 * cancelling earlier records nothing.
 */
package app.search

import search.ItemType
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.ui.search.DefaultLocationViewHolder
import kotlinx.coroutines.delay

suspend fun defaultLocationVisibility(holder: DefaultLocationViewHolder) {
    delay(3000L)
    ViewUtils.appComponent.componentGraph.analytics.trackView(ItemType.PLACE,
        holder.place.placeId,
        true)
}
