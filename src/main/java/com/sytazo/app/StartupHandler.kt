/*
 * Calls openAuth on the activity only when given true.
 */
package com.sytazo.app

class StartupHandler(private val activity: MainActivity) : Function1<Boolean, Unit> {

    override fun invoke(invoke: Boolean) {
        if (invoke) {

            activity.openAuth()
        }
    }
}
