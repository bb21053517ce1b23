package app.expandable

import android.view.View

/**
 * Simple holder used as a Kotlin-style lambda to toggle expansion when the action (e.g. "see more") is clicked.
 */
class ActionClickToggle(private val owner: ExpandableText) : (View) -> Unit {
    /**
     * Same toggle as the text and icon handlers; the clicked view itself is ignored.
     */
    override fun invoke(view: View) {
        ExpandableText.toggleExpansion(owner)
    }
}
