/*
 * A click handler for the empty filter result button: it resets the saved event filter, then hides
 * the button.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.models.filter.FilterEvent
import app.ui.binding.MainBinding

class EmptyFilterResultClick(private val activity: MainActivity) : (View) -> Unit {
    /**
     * If the view model, its environment or its preferences are null, the reset is skipped, but
     * the button is still hidden.
     */
    override fun invoke(p1: View) {
        // A FilterEvent with all default values clears the active filter.
        (activity.viewModel as MainViewModel?)?.environment?.getSharedPreferences()
            ?.setEventFiler(FilterEvent())
        (activity.binding as MainBinding).buttonEmptyFilterResult.visibility = View.GONE
    }
}
