/*
 * The typealiases add no type of their own, so each name stays fully interchangeable with the
 * class it points to. The two classes are small stream steps whose types chain:
 * NearestPlaceMapper's output is NearestPlaceAction's input. The mapper wraps a nearest marker
 * that may be null into a list of zero or one, and the action selects the first marker if there is
 * one.
 */
package com.sytazo.app

/*
 * The names MainActivity gives its stream steps, listeners and callbacks, joined to the classes of
 * this package that do that work.
 */

/** the map start-up step, once the data refresh and the map are both ready */
typealias MapReadyConsumer = BottomSheetInitHandler

/** sorts a new event list by distance before it is drawn */
typealias EventListMapper = DistanceSortMapper

/** in places mode passes camera moves; takes the event list for the card carousel */
typealias MainStreamCallbacks = MapCameraIdleHandler

/** shows the content of the selected segment (1 events, 2 places, 3 people) */
internal typealias SegmentConsumer = MapStateConsumer<Any>

/** passes camera moves while in events mode */
typealias CameraMovePredicate = LatLngPredicate<Any>

/** the card position of the event marker nearest to the camera target */
typealias NearestEventMapper = NearestEventIndexFunction<Any, Any>

/** scrolls the card carousel to the nearest event */
typealias NearestEventAction = ScrollToPositionConsumer<Any>


/** the event card carousel's layout (cards at 85% of the width) */
typealias MapLayoutManager = HorizontalCardLayoutManager

/** selects the marker of the card scrolled into view */
typealias EventMapScrollListener = MapScrollListener

/** animates the segmented selector's circles (width of an image view) */
typealias CircleSizeUpdater = WidthAnimationListener

/** applies the window insets to the map screen (mode 0) */
internal typealias WindowInsetsHandler = WindowInsetsListener

/** binds the premium offer banner once its stub is inflated (mode 0) */
internal typealias PremiumStubInflateListener = StubInflateListener

/** binds the place card once its stub is inflated */
internal typealias PlaceCardStubInflateListener = CarouselInflateListener

/**
 * The place marker nearest to the camera target, as a list of none or one (a stream item can't be
 * null).
 */
class NearestPlaceMapper(activity: MainActivity) : io.reactivex.rxjava3.functions.Function<com.google.android.gms.maps.model.LatLng, List<com.google.android.gms.maps.model.Marker>> {
    /**
     * Built once, at construction, from the activity, and reused for every target this mapper
     * receives.
     */
    private val nearest = LatLngToPlaceMapper(activity)

    /**
     * listOfNotNull turns a null result into an empty list; for example, when no marker is found
     * the step emits [] and the action after it does nothing.
     */
    override fun apply(target: com.google.android.gms.maps.model.LatLng): List<com.google.android.gms.maps.model.Marker> =
        listOfNotNull(nearest.apply(target))
}

/** shows the card of the nearest place, when there is one */
class NearestPlaceAction(activity: MainActivity) : io.reactivex.rxjava3.functions.Consumer<List<com.google.android.gms.maps.model.Marker>> {
    private val select = MarkerSelectHandler(activity)

    override fun accept(markers: List<com.google.android.gms.maps.model.Marker>) {
        // firstOrNull handles the empty list, and since the mapper above yields at most one
        // marker, at most one selection happens.
        markers.firstOrNull()?.let { select.accept(it) }
    }
}
