/*
 * Facebook button click: calls the row delegate's onFacebookClick and passes no account data.
 */
package com.sytazo.app.ui.auth

import android.view.View

internal class FacebookClickHandler(
        private val viewHolder: AuthAccountViewHolder
) : (View) -> Unit {

    override fun invoke(p1: View) {

        this.viewHolder.delegate
                .onFacebookClick()
    }
}
