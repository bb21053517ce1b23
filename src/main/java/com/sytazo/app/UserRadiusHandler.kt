/*
 * Writes a non-null user's radius as text into both the main and the drawer radius labels; a null
 * user leaves them unchanged.
 */
package com.sytazo.app

import com.sytazo.app.models.User
import app.ui.binding.MainBinding

class UserRadiusHandler(private val activity: MainActivity) : Function1<User?, Unit> {

    override fun invoke(user: User?) {
        if (user != null) {

            val radius = user.radius
            (activity.binding as MainBinding).radiusText.text = radius.toString()
            (activity.binding as MainBinding).drawerRadiusText.text = radius.toString()

        }
    }
}
