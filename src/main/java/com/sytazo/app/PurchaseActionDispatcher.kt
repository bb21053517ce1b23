/*
 * An Rx Action whose kind picks the work: kind 0 hands a MainViewModel, accessors and a Purchase
 * to onSupportUsPurchased, and any other kind dispatches a LeaveEvent through an
 * EventRepositoryImpl's dispatcher.
 */
package com.sytazo.app

import com.android.billingclient.api.Purchase
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import app.di.AppComponentAccessors
import events.LeaveEvent
import io.reactivex.rxjava3.functions.Action
import app.events2.EventRepositoryImpl

class PurchaseActionDispatcher(private val kind: Int, private val target: Any, private val first: Any?, private val second: Any?) : Action {

    override fun run() {
        when (kind) {
            0 -> MainViewModel.onSupportUsPurchased(target as MainViewModel, first as AppComponentAccessors?, second as Purchase?)
            else -> {
                target as EventRepositoryImpl


                // Here first must be a non-null Event and second a non-null User, or the casts
                // throw.
                val leaveEvent = LeaveEvent(first as Event, second as User)
                target.dispatcher.dispatch(leaveEvent)
            }
        }
    }
}
