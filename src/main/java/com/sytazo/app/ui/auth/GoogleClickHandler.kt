/*
 * Google button click: calls the row delegate's onGoogleClick and passes no account data.
 */
package com.sytazo.app.ui.auth

import android.view.View

internal class GoogleClickHandler(
        private val viewHolder: AuthAccountViewHolder
) : (View) -> Unit {

    override fun invoke(p1: View) {

        this.viewHolder.delegate
                .onGoogleClick()
    }
}
