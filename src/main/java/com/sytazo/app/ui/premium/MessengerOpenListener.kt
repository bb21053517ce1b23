/*
 * A View click callback that ignores the clicked view and starts PremiumActivity from the holder's
 * context with the "messenger" tag.
 */
package com.sytazo.app.ui.premium

import android.view.View
import premium.MessengerBanner

class MessengerOpenListener(
    private val holder: MessengerBanner
) : (View) -> Unit {

    override fun invoke(view: View) {
        val context = holder.context
        context.startActivity(PremiumActivity.Launcher.createIntent(context, "messenger"))
    }
}
