/*
 * A click handler for the drawer's profile button; each click creates and shows a new sheet
 * instance.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.ui.profile.BottomSheetMain

/**
 * Shows the profile sheet under the tag "MainFragment".
 */
class DrawerProfileClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        BottomSheetMain().show(activity.supportFragmentManager, "MainFragment")
    }
}
