/*
 * Reacts to a location permission answer. On refusal it shows a short location error toast and
 * passes false to setLocationEnabled. A grant does nothing here.
 */
package app.onboarding2

import android.widget.Toast
import com.sytazo.app.R
import io.reactivex.rxjava3.functions.Consumer

class LocationErrorConsumer<T : Any>(private val fragment: OnboardingLocationFragment) : Consumer<T> {

    override fun accept(t: T) {
        val granted = t as Boolean
        if (!granted) {
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.location_error),
                Toast.LENGTH_SHORT).show()
            fragment.setLocationEnabled(false)
        }
    }
}
