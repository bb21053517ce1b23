/*
 * Contract for reporting a screen view with an optional screen name.
 */
package ui.verify.sheet

interface ScreenTracker {
    fun triggerScreenView(screen: String?)
}
