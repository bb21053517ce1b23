/*
 * Binds the activity title row on one's own profile: the create image gets a click action that
 * calls the delegate's onCreateClick through ProfileTitleCreateLambda, and a new lambda is made on
 * each bind.
 */
package app.profile

import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.CreateProfileBinding
import com.sytazo.app.R
import androidx.viewbinding.ViewBinding

data class ProfileActivityTitleSelfViewHolder(
    val b: Boolean = true,
    val delegate: ProfileTitleCreateListener,
    ) : ViewBindingModel<CreateProfileBinding>(R.layout.viewholder_profile_activity_self) {

    interface ProfileTitleCreateListener {
        fun onCreateClick()
    }

    override fun bindBinding(binding: CreateProfileBinding) {
        binding as CreateProfileBinding

        binding.imageViewCreate.setClickAction(ProfileTitleCreateLambda(this))

    }
}
