/*
 * Reacts to a nullable click flag: only true opens the screen, while false and null do nothing.
 */
package com.sytazo.app

/** The "create" cell of the event list opens the event creation screen. */
class CreateEventClickObserver(private val activity: MainActivity) : (Boolean?) -> Unit {
    override fun invoke(clicked: Boolean?) {
        if (clicked == true) {
            activity.openCreateEvent()
        }
    }
}
