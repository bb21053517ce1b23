/*
 * An IOException whose message and localized message both look up the network error string through
 * the held Context on every read.
 */
package com.sytazo.app.models.exceptions

import android.content.Context
import com.sytazo.app.R
import java.io.IOException

class NetworkException(val context: Context) : IOException() {
    override fun getLocalizedMessage(): String =
        context.getString(R.string.error_network)

    override val message: String?
        get() = context.getString(R.string.error_network)
}
