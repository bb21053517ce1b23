/*
 * A click handler for the drawer's message entry; each click creates a fresh dialog fragment on
 * the activity's fragment manager.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.ui.room.RoomSearchDialogFragment

/**
 * Shows the room search dialog under the tag "RoomFragment".
 */
class DrawerMessageClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        RoomSearchDialogFragment().show(activity.supportFragmentManager, "RoomFragment")
    }
}
