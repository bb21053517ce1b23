/*
 * Binds the age row of the current user's own profile, with no distance or location handling. The
 * container follows the hideBirthday setting, and when no age can be derived the text is cleared
 * while the container keeps that visibility.
 */
package app.profile

import android.view.View
import androidx.core.content.ContextCompat
import interests.InterestResources
import app.ui.base.ViewBindingModel
import app.ui.binding.AgeLocationBinding2
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.User

data class ProfileInfoViewSelfHolder(
    val user: User,
    val refresh: Int
) : ViewBindingModel<AgeLocationBinding2>(R.layout.viewholder_profile_info_self) {

    override fun bindBinding(binding: AgeLocationBinding2) {
        val context = binding.root.context

        if (user.settings?.hideBirthday == true) {
            binding.containerAges.visibility = View.GONE

        } else {
            binding.containerAges.visibility = View.VISIBLE
        }

        if (DateUtils2.getAgeFromBirthday(user).isEmpty()) {
            binding.textViewAge.text = ""
        } else {
            binding.textViewAge.text = context.getString(R.string.profile_ages)
                .format(DateUtils2.getAgeFromBirthday(user))

            // The age text takes the colour list that InterestResources maps to the user's main
            // interest.
            binding.textViewAge.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    InterestResources.getInterestColor(
                        user.interest
                    )
                )
            )
        }
    }
}
