/*
 * Refreshes the activity's data on every boolean signal, ignoring its value.
 */
package com.sytazo.app

class RefreshHandler(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = activity.refreshData()
}
