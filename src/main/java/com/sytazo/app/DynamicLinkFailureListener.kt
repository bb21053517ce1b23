package com.sytazo.app

import logging.Logger
import com.google.android.gms.tasks.OnFailureListener

// variant 0 serves the main screen, any other value the deep link screen
class DynamicLinkFailureListener(private val variant: Int) : OnFailureListener {
    /**
     * Both variants currently log the same message and exception.
     */
    override fun onFailure(it: Exception) {
        when (variant) {
            0 -> {
                Logger.log("getDynamicLink:onFailure")
                Logger.logError(it)
            }

            else -> {
                Logger.log("getDynamicLink:onFailure")
                Logger.logError(it)
            }
        }
    }
}
