/*
 * On true, replaces the current task with OnboardingActivity, carrying over any data URI from the
 * launching intent, then finishes MainActivity with a fade transition.
 */
package com.sytazo.app

import android.content.Intent
import com.sytazo.app.ui.onboarding.OnboardingActivity

class OnboardingRedirectHandler(private val activity: MainActivity) : Function1<Boolean, Unit> {

    override fun invoke(invoke: Boolean) {
        if (invoke) {
            val intent = Intent(activity, OnboardingActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the existing activities, so back cannot
            // return to MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (activity.intent != null && activity.intent.data != null) {
                intent.data = activity.intent.data
            }
            activity.startActivity(intent)

            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            activity.finish()
        }
    }
}
