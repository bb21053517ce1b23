/*
 * Adds no behaviour: each field is a direct reference, so subscribing here equals subscribing to
 * the store's subject. These are Publish subjects, so a screen must subscribe before the picker
 * returns or it misses the result.
 */
package app.state.reducer

import app.events.EventStateStore
import com.sytazo.app.models.Location
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.unsplash.UnsplashPhoto
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The pickers' results, under the names the screens read them by; each one is the planning
 * store's own subject, so a PhotoSelectedEvent, PlaceSelectedEvent or LocationSelectedEvent
 * reduced into the store reaches the subscribers here.
 */
class PickerEvents(store: EventStateStore) {
    @JvmField
    val unsplashPhotoPicked: PublishSubject<UnsplashPhoto> = store.photoSelected

    @JvmField
    val placePicked: PublishSubject<Place> = store.placeSelected

    @JvmField
    val locationPicked: PublishSubject<Location> = store.locationSelected
}
