/*
 * The smaller radius control does exactly what RadiusClick does: it opens a new radius dialog.
 */
package com.sytazo.app

import android.view.View
import radius.RadiusDialogFragment

class RadiusSmallClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Shows the radius dialog under the tag "RadiusTag".
        RadiusDialogFragment().show(activity.supportFragmentManager, "RadiusTag")
    }
}
