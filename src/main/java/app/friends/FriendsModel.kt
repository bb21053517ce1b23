/*
 * Binds one row of the friends list: it loads the avatar, styles the name and sets a background
 * chosen from the user's interest. Tapping the more icon opens FriendItemBottomSheet for this
 * user, and tapping the rest of the row hands the user to the delegate's onOpenProfile. The more
 * icon is left visible only when isCurrentUser and fromFriend are both true.
 */
package app.friends

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.gradient.applyUserName
import app.gradient.setDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.UserRowBinding2
import avatar.AvatarLoader
import app.ui.binding.UserRowBinding2 as ItemBinding
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.ui.epoxy.controllers.FriendsEpoxyController
import androidx.core.content.ContextCompat as DrawableLoader
import util.interestBackground

data class FriendsModel(
  val user: User,
  private val delegate: FriendsEpoxyController.FriendsDelegate,
  val activity: FragmentActivity,
  val isCurrentUser: Boolean,
  val fromFriend: Boolean = true
) :
  ViewBindingModel<ItemBinding>(R.layout.viewholder_friends) {

  interface OpenProfileListener {
    /**
     * Called when the row is tapped
     * @param user the user to open
     */
    fun onOpenProfile(user: User)
  }

  override fun bindBinding(binding: ItemBinding) {
    val row = binding as UserRowBinding2

    AvatarLoader.load(row.imageViewAvatar, user)
    applyUserName(row.textViewUserName, user, "friends")

    // interestBackground turns the user's interest into a drawable resource id, which getDrawable
    // then resolves with the row's context.
    row.root.background = DrawableLoader.getDrawable(
      row.root.context,
      interestBackground(user.interest)
    )

    // Hidden when either flag is false, for example isCurrentUser true with fromFriend false.
    if (!isCurrentUser || !fromFriend) {
      row.imageViewMore.visibility = View.GONE
    }

    row.imageViewMore.setDebouncedClick {
      val bundle = Bundle()
      // This key must match the one FriendItemBottomSheet reads in onCreateView.
      bundle.putSerializable("com.sytazo.app.friend.user", user)
      val friendItemDialog = FriendItemBottomSheet()
      friendItemDialog.arguments = bundle
      friendItemDialog.show(activity.supportFragmentManager, "FriendItemFragment")
    }

    row.root.setDebouncedClick {
      delegate.onOpenProfile(user)
    }
  }
}
