/*
 * Click handler that ignores the clicked view and calls InterestResources.navigateBack with the
 * held activity.
 */
package app.account

import android.app.Activity
import android.view.View
import interests.InterestResources

class BackOnClickAction(private val activity: Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        InterestResources.navigateBack(activity)
    }
}
