/*
 * Any click, whatever the view, calls the activity's handleViewClick.
 */
package com.sytazo.app

import android.view.View

class ViewClickHandler(private val activity: MainActivity) : Function1<View, Unit> {

    override fun invoke(output: View) {
        activity.handleViewClick()
    }
}
