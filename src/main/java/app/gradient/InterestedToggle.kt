/*
 * Handles a tap on an event's interested checkbox. The box is disabled first so that repeated taps
 * can't fire while the tap is handled. If the event allows interest, checking the box calls the
 * callback with true and plays the Lottie animation, while unchecking passes false straight
 * through. If interest isn't allowed, a toast explains why, and the box is unchecked and
 * re-enabled. That branch is the only place where this function re-enables the box.
 */
package app.gradient

import android.animation.Animator
import android.app.Activity
import android.widget.CheckBox
import android.widget.Toast
import app.account.showOkSheet
import holder.appInstance
import app.common.hideAnimationView
import app.common.showAnimationView
import app.di.AppComponentProvider
import com.airbnb.lottie.LottieAnimationView
import com.sytazo.app.R
import com.sytazo.app.models.Event

inline fun toggleInterested(
    activity: Activity,
    event: Event,
    checkBox: CheckBox,
    lottieView: LottieAnimationView,
    crossinline toggleInterested: (Boolean, Event) -> Unit
) {
    checkBox.isEnabled = false
    if (event.isInterestedEnable) {
        if (checkBox.isChecked) toggleInterested(true, event).also {
            lottieView.showAnimationView()
            lottieView.playAnimation()
            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The listener removes itself at the end, so the next toggle doesn't add a
                    // second listener alongside it.
                    lottieView.removeAnimatorListener(this)
                    lottieView.hideAnimationView()
                    if ((appInstance as AppComponentProvider).appComponent.userSettings().interestedShown) (appInstance as AppComponentProvider).appComponent.userSettings()
                        .setInterestedShown()
                    else {
                        activity.showOkSheet()
                    }
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })
        } else {
            toggleInterested(checkBox.isChecked, event)
        }
    } else {
        // An active event that isn't past gets the participant message; any other status or a past
        // event gets the past-event message.
        if (event.status == "active" && !event.isPast) Toast.makeText(activity, activity.getString(R.string.event_interested_participant), Toast.LENGTH_SHORT).show()
        else Toast.makeText(activity, activity.getString(R.string.event_interested_past), Toast.LENGTH_SHORT).show()
        checkBox.isChecked = false
        checkBox.isEnabled = true
    }
}
