/*
 * Click callback that asks the fragment's companion to launch place autocomplete, returning Unit
 * so it fits Function1.
 */
package app.event.participants

import android.view.View

class ActionClick(private val fragment: CreateEventFragment) : Function1<View, Unit> {
    override fun invoke(q: View): Unit {
        CreateEventFragment.launchPlaceAutocomplete(fragment)
        return Unit
    }
}
