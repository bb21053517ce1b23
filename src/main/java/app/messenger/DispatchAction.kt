/*
 * An RxJava Action whose run() performs one of nine side effects chosen by kind. Each branch casts
 * _subscriber and _downstream to the types it expects, such as an IAPService with a Purchase for
 * kind 0 or an EventRepositoryImpl with an event id String for kind 2. The three constructor
 * arguments must agree, because a mismatched pair only shows up as a ClassCastException when run()
 * executes. Nothing is returned; each branch acts through the services, view models or LiveData it
 * is handed.
 */
package app.messenger

import android.app.Activity
import android.widget.Toast
import app.account.DatePickerHelper
import app.di.AppComponent
import app.di.AppComponentAccessors
import app.events2.EventRepositoryImpl
import app.planning.action.EventUpdateAction
import app.gradient.LiveDataUtils
import app.util.ViewUtils
import com.android.billingclient.api.Purchase
import com.sytazo.app.R
import com.sytazo.app.global.IAPService
import com.sytazo.app.models.Contact
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.refresh
import com.sytazo.app.ui.event.ParticipantListViewModel
import com.sytazo.app.ui.event.RemoveParticipantAction
import com.sytazo.app.ui.friends.FriendsViewModel
import com.sytazo.app.ui.map.MapViewModel
import io.reactivex.rxjava3.functions.Action

class DispatchAction(value: Int, subscriber: Any, downstream: Any) : Action {
    val _downstream: Any = downstream

    override fun run() {
        val kind: Int = this.kind
        if (kind != 0) {
            if (kind != 0x1) {
                if (kind != 0x2) {
                    if (kind != 0x3) {
                        if (kind != 0x4) {
                            if (kind != 0x5) {
                                if (kind != 0x6) {
                                    // Reached for every kind outside 0..7, for example 8 or -1;
                                    // kind 7 alone takes the else branch.
                                    if (kind != 0x7) {
                                        (_subscriber as AppComponentAccessors).sharedPreferences.setContactBookIds((_downstream as Contact).bookId.toString())
                                    } else {
                                        val pair: Pair<*, *> = _subscriber as Pair<*, *>
                                        val model: MapViewModel = _downstream as MapViewModel
                                        // The prompt needs the pair's Boolean to be true and its
                                        // Event to be full. Only then is currentUser read, and it
                                        // must be non-null there, since !! throws. Premium users
                                        // get no prompt.
                                        if ((pair.second as Boolean) && (pair.first as Event).isFull()) {
                                            val currentUser: User = model.currentUser!!
                                            if (!currentUser.isPremium) {
                                                model.showInterestFullPremium.postValue(true)
                                            }
                                        }
                                    }
                                } else {
                                    FriendsViewModel.access(_subscriber as FriendsViewModel, _downstream as User)
                                }
                            } else {
                                val viewModel: ParticipantListViewModel.ViewModel = _subscriber as ParticipantListViewModel.ViewModel
                                val pair2: Pair<*, *> = _downstream as Pair<*, *>
                                // Hands the pair to a RemoveParticipantAction applied to
                                // mNestedData, then signals success by posting 1 to mShowSuccess.
                                LiveDataUtils.applyAndRepost(viewModel.mNestedData, RemoveParticipantAction(pair2))
                                viewModel.mShowSuccess.postValue(1)
                            }
                        } else {
                            val activity: Activity = _subscriber as Activity
                            // Duration 0 is Toast.LENGTH_SHORT. After the toast the profile is
                            // refreshed, and the picker dialog is dismissed if one exists.
                            Toast.makeText(activity, activity.getString(R.string.birthday_toast_success), 0).show()
                            (ViewUtils.apply as AppComponent).componentGraph.profileService.refresh()
                            (_downstream as DatePickerHelper).dialog?.dismiss()
                        }
                    } else {
                        val repository: EventRepositoryImpl = _subscriber as EventRepositoryImpl
                        val event: Event = _downstream as Event
                        // The event gets a muted entry only when a session user with an id exists.
                        // The EventUpdateAction is dispatched either way, with the event unchanged
                        // if no id was found.
                        val user: User? = repository.session.currentUser
                        if (user != null) {
                            val id: String? = user.id
                            if (id != null) {
                                event.mutedIds.put(id, true)
                            }
                        }
                        repository.userStore.dispatch(EventUpdateAction(event))
                    }
                } else {
                    (_subscriber as EventRepositoryImpl).eventService.fetchEvent(_downstream as String)
                }
            } else {
                (_subscriber as GradeRefreshListener).userSubject.onNext(_downstream as User)
            }
        } else {
            (_subscriber as IAPService).handleUnmatchedPurchase(_downstream as Purchase)
        }
    }

    val kind: Int = value
    val _subscriber: Any = subscriber
}
