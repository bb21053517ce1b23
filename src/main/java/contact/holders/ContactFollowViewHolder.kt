/*
 * Binds one contact row of a follow list: the name, a count of other contacts, an avatar and a
 * follow button. The avatar comes from the photo, else from the thumbnail, else from a letter of
 * the name shown over the image view. The button state is chosen from contact.isFollow. When the
 * contact is not yet followed, a tap goes to ContactFollowClickHandler, which switches the card to
 * the followed look and calls delegate.follow.
 */
package contact.holders

import android.app.Activity
import app.di.AppComponent
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import images.RequestOptionsFactory
import app.ui.base.ViewBindingModel
import app.ui.binding.ProfileHeaderBinding
import holder.appComponent
import app.util.hide
import app.util.invisible
import app.util.show
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.models.Contact
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.ContactEpoxyController

data class ContactFollowViewHolder(
  val contact: Contact,
  val activity: Activity,
  val inviteLink: String,
  val from: String,
  val event: Event?,
  val isFollow: Boolean,
  val delegate: ContactEpoxyController.Delegate
): ViewBindingModel<ProfileHeaderBinding>(R.layout.viewholder_contact_follow) {


  override fun bind(viewBinding: ProfileHeaderBinding) {

    val context = viewBinding.rootLayout.context

    val displayName = contact.displayName

    viewBinding.displayNameText.text = displayName

    // One is taken from contactCount: 3 gives 2 and uses the format text, 2 gives the
    // single-contact text, and 1 or less hides the line.
    val mutualContactCount = contact.contactCount - 1

    with(viewBinding.phoneNumberText) {
      if (mutualContactCount > 0) {
        show()
        if (mutualContactCount == 1) {
          text = (appComponent as AppComponent)
              .notifier.oneOtherContactText()
        } else {
          text = String.format(
              (appComponent as AppComponent)
                  .notifier.otherContactsFormat(),
              (contact.contactCount - 1)
          )
        }
      } else {
        hide()
      }
    }

    val photo = contact.photo

    // The photo wins over the thumbnail, and either one hides the letter text.
    if (photo != null) {
      viewBinding.nameText.hide()
      Glide.with(context)
          .load(contact.photo)
          .apply(RequestOptionsFactory.avatarOptions())
          .into(viewBinding.avatarImage)
    } else {
      val thumbnail = contact.thumbnail
      if (thumbnail != null) {
        viewBinding.nameText.hide()
        Glide.with(context)
            .load(contact.thumbnail)
            .apply(RequestOptionsFactory.avatarOptions())
            .into(viewBinding.avatarImage)
      } else {
        viewBinding.nameText.show()
        val displayNameFriend = contact.displayName
        if (displayNameFriend.isNullOrEmpty()) {
          viewBinding.nameText.text = ""
        } else {
          // Only the first character of the name is shown as the fallback avatar.
          viewBinding.nameText.text = contact.displayName.substring(0, 1)
        }
        Glide.with(context)
            .load("")
            .into(viewBinding.avatarImage)
      }
    }

    if (contact.isFollow) {
      // Already followed: the animation plays and the card's listeners are cleared, so taps on it
      // do nothing.
      viewBinding.includeLayout.apply {
        quatro.hide()
        label.invisible()
        likeAnimation.show()
        likeAnimation.playAnimation()
        card.setOnClickListener(null)
        card.setOnTouchListener(null)
      }
    } else {
      viewBinding.includeLayout.apply {
        likeAnimation.hide()
        label.show()
        quatro.show()
        GradientAnimations.animateSetOne(quatro)

        // The handler gets the binding so it can change this row's views when the card is tapped.
        card.setClickAction(ContactFollowClickHandler(viewBinding, this@ContactFollowViewHolder))
      }
    }
  }

  interface ContactFollowListener {

    fun follow(contact: Contact)

  }

}
