/*
 * A startup initializer with no dependencies that sets up the Maps SDK with the latest renderer
 * and the Places SDK with the app's maps key, then creates a Places client. The class is also a
 * coroutine scope on the IO dispatcher, tied to its own job.
 */
package com.sytazo.app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.maps.MapsInitializer
import com.google.android.libraries.places.api.Places
import com.sytazo.app.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MapInitializer : Initializer<Unit>, CoroutineScope {
    @JvmField
    val job = Job()

    /**
     * Each read joins the IO dispatcher to the one job field, so cancelling job cancels every
     * coroutine started in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        // No callback is passed, so nothing reports which renderer was actually chosen.
        MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, null)
        Places.initialize(context, context.getString(R.string.google_maps_key))
        Places.createClient(context)
    }
}
