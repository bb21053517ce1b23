/*
 * Click handler that forwards a tap on the discover map view to the delegate's
 * onDiscoverPlaceClick.
 */
package place

import android.view.View

class DiscoverPlaceClickHandler(private val holder: PlaceDiscoverViewHolder) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.holder.delegate.onDiscoverPlaceClick()
    }
}
