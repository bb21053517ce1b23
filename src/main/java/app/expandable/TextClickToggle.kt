package app.expandable

import android.view.View

/**
 * A simple Kotlin {@code Function1<View, Unit>} lambda-like class to dispatch click on TextView to toggle expansion.
 */
class TextClickToggle(private val owner: ExpandableText) : (View) -> Unit {
    /**
     * Delegates to the shared toggle, so a tap on the text behaves the same as a tap on the arrow
     * or the label.
     */
    override fun invoke(view: View) {
        ExpandableText.toggleExpansion(owner)
    }
}
