/*
 * Each tap on the radius control opens a new radius dialog under the tag "RadiusTag".
 */
package com.sytazo.app

import android.view.View
import radius.RadiusDialogFragment

class RadiusClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        RadiusDialogFragment().show(activity.supportFragmentManager, "RadiusTag")
    }
}
