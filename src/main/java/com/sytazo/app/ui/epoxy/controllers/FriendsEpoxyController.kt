/*
 * Builds the friend list rows from a UserSelectionState. When any users are selected, only those
 * users are shown. Otherwise the list shows an optional count header, then either the pending
 * users or an empty-state row. Pending users are drawn as full friend rows when status is
 * "accepted" and as pending rows for any other status.
 */
package com.sytazo.app.ui.epoxy.controllers

import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyController
import app.friends.FriendHeaderModel
import app.friends.FriendsModel
import app.friends.PendingFriendModel
import app.share.ShareFriendsEmptyViewHolder
import state.UserSelectionState

class FriendsEpoxyController(private val delegate: FriendsDelegate, private val activity: FragmentActivity) : EpoxyController() {

    /**
     * The default empty state lets a build run safely before setData is called.
     */
    private var data: UserSelectionState = UserSelectionState()

    fun setData(data: UserSelectionState) {
        this.data = data
        requestModelBuild()
    }

    override fun buildModels() {
        if (data.selectedUsers.isNotEmpty()) {
            data.selectedUsers.forEach { user ->
                FriendsModel(user, delegate, activity, data.isLoading).id(user.id).also {
                    addInternal(it)
                }
            }
        } else {
            FriendHeaderModel(data.count, delegate).id("header").also {
                // The header appears only while loading, with a positive count and accepted
                // status.
                it.addIf(data.isLoading && data.count > 0 && data.status=="accepted", this)
            }

            // An error hides the pending rows even when the list has users. In that case the empty
            // row, built with hasError, is shown instead.
            if (!data.hasError && data.pendingUsers.isNotEmpty()) {
                data.pendingUsers.forEach { user ->
                    if (data.status== "accepted") {
                        FriendsModel(user, delegate, activity, data.isLoading).id(user.id).also {
                            addInternal(it)
                        }
                    }
                    else {
                        PendingFriendModel(user, activity, delegate).id(user.id).also {
                            addInternal(it)
                        }
                    }

                }
            } else {
                // Also covers the error case: any error shows this row even if pending users
                // exist; otherwise it is added only once the list has loaded empty.
                ShareFriendsEmptyViewHolder(data.hasError, delegate).id("empty").also {
                    it.addIf(data.isRefreshing || data.hasError, this)
                }
            }
        }
    }

    interface FriendsDelegate : FriendHeaderModel.FriendHeaderListener,
                                FriendsModel.OpenProfileListener,
                                PendingFriendModel.PendingFriendListener,
                                ShareFriendsEmptyViewHolder.ShareFriendsEmptyDelegate

}
