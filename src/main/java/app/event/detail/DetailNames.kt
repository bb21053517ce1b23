package app.event.detail

import android.widget.TextView
import app.di.AppComponent
import app.messenger.EnvironmentConfig
import app.state.reducer.ActionReducer
import app.ui.binding.FilterFormBinding
import app.ui.binding.PlaceDetailsBinding
import holder.ComponentHolder
import strings.capitalizeFirst

/*
 * The names the event page's detail rows use for views, calls and values that the app has under
 * other names.
 */

/** The title above the event's location ("where", "meeting point" or "place spot"). */
val PlaceDetailsBinding.locationLabel: TextView
    get() = textViewlocation

/** The event's address, under the "where" title. */
val FilterFormBinding.textViewAddress: TextView
    get() = textViewWhere

/** The session, which holds the current user (and their position), as the store's current state. */
fun ActionReducer.currentState(): EnvironmentConfig =
    (ComponentHolder.component as AppComponent).componentGraph().currentUser()

/** The "at 18:30" line with its first letter capitalised. */
fun String.o1(): String = capitalizeFirst()
