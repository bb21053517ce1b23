/*
 * Binds one user row: the avatar, the name decorated according to where it is shown, and a
 * debounced tap that passes the user to the delegate. As a data class it compares by user,
 * promotion and delegate, so a new delegate instance makes diffing see a new row.
 */
package com.sytazo.app.ui.search

import android.view.View
import app.gradient.applyUserName
import app.gradient.setDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.UserRowBinding2
import avatar.AvatarLoader
import com.sytazo.app.R
import com.sytazo.app.models.User

/**
 * One user in a list of people (search results, promoted users, the friends I invited): picture
 * and name; a tap hands the user to the delegate. Promoted users are the "for you" picks of the
 * search screen.
 */
data class UserItemModel(
    val user: User,
    val isPromoted: Boolean,
    val delegate: UserItemCallbacks
) : ViewBindingModel<UserRowBinding2>(R.layout.viewholder_friends) {

    interface UserItemCallbacks {
        fun onUserClicked(user: User)
    }

    override fun bind(binding: UserRowBinding2) {
        AvatarLoader.load(binding.avatarImage, user)
        // The second argument tags the name by origin: "search_promoted" for picks, "search"
        // otherwise.
        binding.userNameText.applyUserName(user, if (isPromoted) "search_promoted" else "search")
        // No menu on these rows: the whole row opens the profile.
        binding.moreImage.visibility = View.GONE
        binding.root.setDebouncedClick { delegate.onUserClicked(user) }
    }
}
