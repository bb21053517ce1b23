/*
 * Forwards a tap on the hide button to the delegate's hideDiscover.
 */
package place

import android.view.View

class HideDiscoverHandler(private val holder: PlaceDiscoverViewHolder) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.holder.delegate.hideDiscover()
    }
}
