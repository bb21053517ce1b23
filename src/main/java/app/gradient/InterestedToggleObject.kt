/*
 * An object method over the top-level toggleInterested that adapts the caller's two-argument
 * delegate into the lambda that function takes.
 */
package app.gradient

import android.app.Activity
import android.widget.CheckBox
import com.airbnb.lottie.LottieAnimationView
import com.sytazo.app.models.Event

/**
 * The interested toggle of InterestedToggle.kt under the object name that callers write
 * (InterestedToggle.toggleInterested(...)).
 */
object InterestedToggle {
    // Passes the checkbox's new state and the event to the callback, with the like animation
    fun toggleInterested(
        activity: Activity,
        myEvent: Event,
        interestedCheckBox: CheckBox,
        lotte: LottieAnimationView,
        delegate: (Boolean, Event) -> Unit
    ) {
        // Both values reach the delegate as reported, with nothing checked, stored or reordered on
        // the way.
        app.gradient.toggleInterested(activity, myEvent, interestedCheckBox, lotte) { interested, toggled ->
            delegate(interested, toggled)
        }
    }
}
