/*
 * Click handler that jumps the list back to its first item and then hides the back-to-top button.
 */
package com.sytazo.app

import app.util.ViewUtils
import android.view.View

class BackToTopClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.binding.recyclerViewList.layoutManager?.scrollToPosition(0)
        ViewUtils.hide(activity.binding.buttonBackToTop)
    }
}
