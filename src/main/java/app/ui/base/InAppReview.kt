/*
 * Asks the Play review library for review info asynchronously and, once it arrives, launches the
 * review flow on the given activity; a failed request is only logged through Timber.
 */
package app.ui.base

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/** Asks Google Play for its in-app review card, when the view model says the moment has come. */
object InAppReview {

    @JvmStatic
    fun launch(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            } else {
                Timber.e(request.exception)
            }
        }
    }
}
