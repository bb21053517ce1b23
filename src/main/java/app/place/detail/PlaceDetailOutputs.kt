package app.place.detail

import androidx.lifecycle.LiveData
import com.sytazo.app.models.Event
import com.sytazo.app.models.place.Place

/**
 * LiveData outputs the place detail screen observes.
 */
interface PlaceDetailOutputs {

    /** Emits whenever state to rebuild current screen. */
    fun viewState(): LiveData<ViewState>

    /** Emits when the [HeaderState] changes. */
    fun headerState(): LiveData<HeaderState>

    /** Emits when current index of picture. */
    fun onPicturePositionChanged(): LiveData<Int>

    /** Emits when the place info should be opened for the given [Place]. */
    fun openPlaceInfo(): LiveData<Place>

    /** Emits when should open the selected [Event] */
    fun openEvent(): LiveData<Event>

    /** Emits when the share event option should open. */
    fun showShare(): LiveData<Event>

    /** Emits when the event creation screen should open for the given [Place]. */
    fun openCreate(): LiveData<Place>
}
