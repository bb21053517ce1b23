/*
 * Records a PLACE view for the holder's place after three seconds; cancelling during the delay
 * skips it.
 */
package app.search

import search.ItemType
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.ui.search.PlaceViewHolder
import kotlinx.coroutines.delay

suspend fun placeVisibility(holder: PlaceViewHolder) {
    delay(3000L)

    ViewUtils.appComponent.componentGraph.analytics.trackView(ItemType.PLACE,
        holder.place.placeId,
        true)
}
