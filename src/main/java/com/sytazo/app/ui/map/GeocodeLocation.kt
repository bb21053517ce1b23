/*
 * Takes a Pair whose first item is a LatLng, makes sure MapHelper holds a Geocoder, and posts m1_2
 * built from that point to a new background HandlerThread.
 */
package com.sytazo.app.ui.map

import android.location.Geocoder
import android.os.Handler
import android.os.HandlerThread
import androidx.appcompat.widget.m1_2
import app.di.AppComponent
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.libs.utils.MapHelper
import holder.ComponentHolder as ViewUtils
import kotlin.Pair
import io.reactivex.rxjava3.functions.Consumer

internal object GeocodeLocation : Consumer<Any> {
    override fun accept(t: Any) {
        val tLatLng = (t as Pair<*, *>).first as LatLng

        // The Geocoder is built once from the app component's context and reused by later calls.
        if (MapHelper.geocoder == null)
            MapHelper.geocoder = Geocoder((ViewUtils.component as AppComponent).context())

        // A new thread named getAddr is started on each call, so the posted work runs off the
        // caller's thread.
        val handlerThread = HandlerThread("getAddr")
        handlerThread.start()
        Handler(handlerThread.looper).post(m1_2(tLatLng, 23))
    }
}
