/*
 * Epoxy controller that builds one user row per user, keyed by user id, and passes row clicks to
 * the delegate. setData replaces the whole list and schedules a rebuild.
 */
package com.sytazo.app.ui.referral

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.User
import com.sytazo.app.ui.search.UserItemModel

class RefereesAdapter(private val delegate: RefereesCallbacks) : EpoxyController() {

    private var referees: List<User> = ArrayList()

    fun setData(referees: List<User>) {
        this.referees = referees
        requestModelBuild()
    }

    override fun buildModels() {
        referees.forEach { user ->
            UserItemModel(user, false, delegate)
                .id(user.id)
                .addTo(this)
        }
    }

    interface RefereesCallbacks : UserItemModel.UserItemCallbacks
}
