/*
 * Forwards a tap on the discover card title to the same onDiscoverPlaceClick as the map.
 */
package place

import android.view.View

class DiscoverTitleClickHandler(private val holder: PlaceDiscoverViewHolder) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.holder.delegate.onDiscoverPlaceClick()
    }
}
