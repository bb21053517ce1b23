/*
 * Click handler that ignores the clicked view and passes its stored, possibly null, activity to
 * InterestResources.start.
 */
package app.account

import android.app.Activity
import android.view.View
import interests.InterestResources
import kotlin.jvm.internal.Lambda

class ActivityClickLambda(private val activity: Activity?) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(v: View) {
        InterestResources.start(activity)
    }
}
