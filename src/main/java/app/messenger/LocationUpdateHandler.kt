/*
 * Reacts to one location result. Mock fixes raise MockLocationAction, real fixes clear the error
 * status and enter the tracker's geocoding pipeline, and errors set the error status. Updates are
 * stopped after either outcome, so each request yields one handled result.
 */
package app.messenger

import actions.LocationStatusAction
import actions.MockLocationAction
import app.location2.LocationController
import app.location2.LocationResult2
import logging.Logger
import java.util.Date

class LocationUpdateHandler(val tracker: LocationTracker) : (LocationResult2) -> Unit {
    override fun invoke(locationResult: LocationResult2) {
        locationResult.location?.let { location ->
            Logger.log("locationUpdated + trigger + locationService")
            Logger.log("locationUpdated + Lat = ${location.latitude}")
            Logger.log("locationUpdated + Long = ${location.longitude}")
            Logger.log("location received time + ${Date()}")
            if (location.isFromMockProvider) {
                tracker.eventBus.dispatch(MockLocationAction())
            } else {
                tracker.eventBus.dispatch(LocationStatusAction(false))
                tracker.locationSubject.onNext(location)
            }
            // If a result carries both a location and an error, both blocks run and updates are
            // stopped twice.
            LocationController.stopUpdates()
        }
        locationResult.error?.let {
            tracker.eventBus.dispatch(LocationStatusAction(true))
            LocationController.stopUpdates()
        }
    }
}
