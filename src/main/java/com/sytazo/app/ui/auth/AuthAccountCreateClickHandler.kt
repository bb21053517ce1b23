/*
 * Click listener for the create-new row that passes that row's account to its delegate's
 * onCreateNew.
 */
package com.sytazo.app.ui.auth

import android.view.View

internal class AuthAccountCreateClickHandler(
        private val viewHolder: AuthAccountCreateViewHolder
) : (View) -> Unit {

    override fun invoke(p1: View) {

        this.viewHolder.delegate
                .onCreateNew(
                    this.viewHolder.account
                )
    }
}
