/*
 * Click callback that starts PlaceSearchActivity with an explicit intent; requireContext throws if
 * the fragment is not attached.
 */
package app.event.participants

import android.content.Intent
import android.view.View
import com.sytazo.app.ui.place.search.PlaceSearchActivity

class PlaceSearchClick(val fragment: CreateEventFragment) : Function1<View, Unit> {
    override fun invoke(p1: View): Unit {
        fragment.startActivity(Intent(fragment.requireContext(), PlaceSearchActivity::class.java))
        return Unit
    }
}
