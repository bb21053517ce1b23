/*
 * Email button click: passes the row account's email to the delegate's onEmailClick and ignores
 * the clicked view.
 */
package com.sytazo.app.ui.auth

import android.view.View

internal class EmailClickHandler(
        private val viewHolder: AuthAccountViewHolder
) : (View) -> Unit {

    override fun invoke(p1: View) {

        this.viewHolder.delegate
                .onEmailClick(
                    this.viewHolder.account
                        .email
                )
    }
}
