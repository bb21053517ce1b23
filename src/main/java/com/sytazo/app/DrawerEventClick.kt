/*
 * A click handler for the drawer's event entry; the clicked view is unused, and the activity's
 * fragment manager hosts the sheet.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.ui.event.AgendaBottomSheet

/** Shows the agenda bottom sheet. */
internal class DrawerEventClick(
    private val activity: MainActivity,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Every call shows a new sheet under the tag AgendaFragment.
        AgendaBottomSheet().show(activity.getSupportFragmentManager(), "AgendaFragment")
    }
}
