package listener

import android.app.Activity
import android.view.View

/**
 * A click that acts on its activity: kind 5 closes it (the back button of a detail screen).
 */
class ActivityClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> activity.finish()
        }
    }
}
