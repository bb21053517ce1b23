/*
 * Each click starts PlaceSearchActivity through an explicit intent built from the fragment's
 * context. It calls startActivity rather than a result-based launch, so this class receives
 * nothing back from the search screen.
 */
package app.event.participants

import android.content.Intent
import android.view.View
import com.sytazo.app.ui.place.search.PlaceSearchActivity

class PlaceSearchLauncher(private val fragment: CreateEventFragment) : Function1<View, Unit> {

    override fun invoke(q: View): Unit {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                PlaceSearchActivity::class.java
            )
        )
        return Unit
    }

}
