/*
 * Builds the share list from the stored InviteUsersState: an app-sharing row, then either the
 * invited users, an empty or loading row, or the selected users. setData stores the state and
 * requests a rebuild only when its title is set. buildModels reads nothing but that stored state,
 * and each row reports actions through Delegate.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.Event
import app.share.InviteUsersState
import app.share.ShareAppItemsModel
import app.share.ShareFriendsEmptyViewHolder
import app.share.ShareFriendsViewHolder

class ShareEventEpoxyController(
    private val delegate: Delegate,
    private val activity: Activity,
    private val from: String,
    private val event: Event?
) : EpoxyController() {
    // *** private variables
    private var nestedData = InviteUsersState(null)

    interface Delegate : ShareFriendsViewHolder.ShareFriendsDelegate, ShareFriendsEmptyViewHolder.ShareFriendsEmptyDelegate

    override fun buildModels() {
        // A non-empty subtitle is preferred over a non-empty title, and an empty string is used
        // otherwise; for example, a null subtitle and title "Invite" give "Invite".
        val title = if(!nestedData.subtitle.isNullOrEmpty()) {
            nestedData.subtitle!!
        } else if(!nestedData.title.isNullOrEmpty()) {
            nestedData.title!!
        } else {
            ""
        }

        ShareAppItemsModel(activity, title, from, event).also {
            it.id("social app")
            // This row is added through addIf() with whether the invited list is empty, unlike the
            // rows that call addInternal.
            it.addIf(nestedData.invitedUsers.isEmpty(), this)
        }

        // Invited users take priority, so once any exist the selected users are not shown. Each
        // pair is a user and its loading flag, and the user id keys the row.
        if (nestedData.invitedUsers.isNotEmpty()) {
            for (pair in nestedData.invitedUsers) {
                val user = pair.first
                val isLoading = pair.second
                ShareFriendsViewHolder(user, isLoading, delegate).also {
                    it.id(user.id)
                    addInternal(it)
                }
            }
        } else if (nestedData.selectedUsers.isEmpty() || nestedData.isLoading) {
            ShareFriendsEmptyViewHolder(nestedData.isLoading, delegate).also { emptyVH ->
                emptyVH.id("empty")
                emptyVH.addIf(nestedData.isEmpty, this)
            }
        } else {
            for (pair in nestedData.selectedUsers) {
                val user = pair.first
                val isLoading = pair.second
                ShareFriendsViewHolder(user, isLoading, delegate).also {
                    it.id(user.id)
                    addInternal(it)
                }
            }
            return
        }
    }

    fun setData(nestedData: InviteUsersState) {
        this.nestedData = nestedData
        // With a null title the state is stored but no rebuild is requested, so it shows only when
        // some later build runs.
        nestedData.title ?: return
        requestModelBuild()
    }
}
