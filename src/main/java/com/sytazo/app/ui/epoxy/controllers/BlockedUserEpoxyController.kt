/*
 * Turns the blocked users in the latest FriendsUiState into one row each, keyed by user id.
 * setData stores the state and schedules a rebuild, and a null state or null list yields no rows.
 */
package com.sytazo.app.ui.epoxy.controllers

import app.friends.BlockedUserModel
import app.friends.FriendsUiState
import com.airbnb.epoxy.EpoxyController

class BlockedUserEpoxyController(
    private val delegate: BlockedUserDelegate
) : EpoxyController() {

    private var data: FriendsUiState? = null

    override fun buildModels() {
        data?.blockedUsers?.forEach {
            BlockedUserModel(it, delegate).id(it.id).addTo(this)
        }
    }

    fun setData(data: FriendsUiState?) {
        this.data = data
        requestModelBuild()
    }

    interface BlockedUserDelegate : BlockedUserModel.UnblockListener

}
