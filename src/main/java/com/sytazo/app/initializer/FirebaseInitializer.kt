/*
 * A startup initializer with no dependencies that marks the app's initialize job as running, sets
 * up the default Firebase app, and then fetches the Reporter component from that app and
 * initializes it.
 */
package com.sytazo.app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp
import com.sytazo.app.application.CkApplication as app
import reporting.Reporter

class FirebaseInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        app.isInitializeJobRunning = 1
        FirebaseApp.initializeApp(context)
        // This must come after initializeApp, because getInstance reads the default app that call
        // creates.
        FirebaseApp.getInstance().get(Reporter::class.java).init()
    }

}
