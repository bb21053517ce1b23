package event.ui

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.AppComponent
import app.di.AppComponentAccessors
import app.events.EventStateStore
import app.repository.EventRepository
import app.ui.binding.EventCardBinding
import app.ui.binding.EventItemBinding2
import app.ui.binding.SearchBarBinding
import com.airbnb.lottie.LottieAnimationView
import com.sytazo.app.R
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.Event
import holder.ComponentHolder
import io.reactivex.rxjava3.core.Observable

/*
 * The names the event list's cards use for views, dependencies and calls that the app has under
 * other names.
 */

/** The boosted card's content container, which takes the interest's background. */
val EventCardBinding.container: ConstraintLayout
    get() = containerConstraint

/** The card around the boosted card's banner, shown only when the event has a banner. */
val EventCardBinding.cardBorder: View
    get() = root.findViewById(R.id.bannerContainer)

/** The promoted card's content container, which takes the interest's background. */
val EventItemBinding2.interestContainer: ConstraintLayout
    get() = constraintContainer

/** The promoted card's locality line. */
val EventItemBinding2.localityText: TextView
    get() = root.findViewById(R.id.textViewLocation)

/** The "become a pro" card's button (the view with id editTextSearch). */
val SearchBarBinding.editTextSearch: View
    get() = searchButton

/** The dependencies, under the name the event card reads them by. */
val AppComponent.repositories: AppComponentAccessors
    get() = repositories()

/** The events of the store, as the promoted card follows them. */
val RealTimeService.eventChannel: EventStateStore
    get() = (ComponentHolder.component as AppComponent).componentGraph().store().eventStore

/** The event [eventId], again on every change. */
fun EventStateStore.getEvent(eventId: String): Observable<Event> = observeEvent(eventId)

/** Records that the event card [eventId] of the list [from] was seen (analytics list_item_viewed). */
fun EventRepository.markViewed(from: String, eventId: String) =
    (ComponentHolder.component as AppComponent).componentGraph().analytics().trackEventListItemViewed(from, eventId)

/** Records that the promoted card [eventId] of the list [from] was seen (analytics list_item_viewed). */
fun RealTimeService.eventViewedListItem(from: String, eventId: String) =
    (ComponentHolder.component as AppComponent).componentGraph().analytics().trackEventListItemViewed(from, eventId)

/** The interested toggle of app.gradient, with the boosted card's argument names. */
fun toggleInterested(
    activity: Activity,
    event: Event,
    checkbox: CheckBox,
    animationView: LottieAnimationView,
    delegate: (Boolean, Event) -> Unit
) = app.gradient.toggleInterested(activity, event, checkbox, animationView) { interested, toggled ->
    delegate(interested, toggled)
}
