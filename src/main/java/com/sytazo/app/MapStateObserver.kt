package com.sytazo.app

import android.os.Handler
import android.os.Looper
import com.sytazo.app.ui.map.MapViewModel
import logging.Logger

/** Passes a new map state on to the activity while an event is active. */
internal class MapStateObserver(
    private val activity: MainActivity,
) : (MapViewModel.ViewMapState) -> Unit {
    override fun invoke(mapState: MapViewModel.ViewMapState) {
        // States arriving outside event mode are dropped. Others are handled 400 ms later on the
        // main looper.
        if (activity.isEventMode()) {
            Logger.log("SetEvent  + isEventActive")
            // delayed handling of the map state on the main thread
            Handler(Looper.getMainLooper()).postDelayed(
                androidx.fragment.app.h_2(23, activity, mapState),
                400L,
            )
        }
    }
}
