/*
 * Writes each received string into the create-event place field; the cast throws if the binding is
 * another type.
 */
package app.event.participants

import app.ui.binding.CreateEventBinding

class SearchQueryBinder(val fragment: CreateEventFragment) : Function1<String, Unit> {
    override fun invoke(p1: String): Unit {
        (fragment.binding as CreateEventBinding).placeValue.text = p1
        return Unit
    }
}
