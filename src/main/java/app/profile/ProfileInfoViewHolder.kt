/*
 * Binds the age and location row of another user's profile: the distance from the signed-in user
 * when both have coordinates, the age line coloured by the user's interest, and the visibility of
 * the location and age containers. Age visibility is first set from the hideBirthday setting, then
 * forced to GONE when no age can be derived, so the later check wins.
 */
package app.profile

import android.view.View
import androidx.core.content.ContextCompat
import interests.InterestResources
import app.ui.base.ViewBindingModel
import app.ui.binding.AgeLocationBinding
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.User

data class ProfileInfoViewHolder(
    val user: User,
    val refresh: Int
) : ViewBindingModel<AgeLocationBinding>(R.layout.viewholder_profile_info) {

    override fun bindBinding(binding: AgeLocationBinding) {
        val context = binding.root.context

        // Distance is computed only when the session user has a location with coordinates and the
        // profiled user's location also has coordinates.
        getEnvironment(context).session().user?.location?.let { currentUserLocation ->
            if (currentUserLocation.hasLocationCoordinate()) {
                val location = user.location
                if (location?.hasLocationCoordinate() == true && currentUserLocation.latitude != null) {
                    val lat1 = currentUserLocation.latitude.toDouble()
                    val lon1 = currentUserLocation.longitude.toDouble()
                    val lat2 = location.latitude.toDouble()
                    val lon2 = location.longitude.toDouble()
                    val distanceMeters = LocationUtils.distanceMeters(lat1, lon1, lat2, lon2)
                    // At 1000 metres or more the text is the metre figure divided by 1000 followed
                    // by " km"; 800 metres, for example, shows "< 1km".
                    val textToShow =
                        if (distanceMeters >= 1000) {
                            (distanceMeters / 1000).toString() + " km"
                        } else {
                            "< 1km"
                        }
                    binding.textViewDistance.text = textToShow
                }
            }
        }

        // A user without a location has the whole location row hidden.
        if (user.location == null) {
            binding.locationContainer.visibility = View.GONE
        }

        if (user.settings?.hideBirthday == true) {
            binding.containerAges.visibility = View.GONE

        } else {
            binding.containerAges.visibility = View.VISIBLE
        }

        if (DateUtils2.getAgeFromBirthday(user).isEmpty()) {
            binding.textViewAge.text = ""
            binding.containerAges.visibility = View.GONE
        } else {
            binding.textViewAge.text = context.getString(R.string.profile_ages)
                .format(DateUtils2.getAgeFromBirthday(user))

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
