/*
 * On true, logs and passes the drawer button to fadeView with false; on false, calls layoutCenter
 * instead.
 */
package com.sytazo.app

import app.ui.binding.MainBinding

class DrawerStateHandler(private val activity: MainActivity) : Function1<Boolean, Unit> {

    override fun invoke(output: Boolean) {
        if (output) {

            timber.log.Timber.d("drawerStateUpdated")
            activity.fadeView((activity.binding as MainBinding).drawerButton, false)
        } else {

            activity.layoutCenter()
        }
    }
}
