/*
 * Shows a long toast every time a value arrives. The Int itself is never read, so any value shows
 * the same failure message.
 */
package app.account

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.sytazo.app.R

/**
 * Tells the user that the store did not complete the support purchase (nothing was charged).
 */
class SupportPurchaseFailureToast(private val activity: FragmentActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        Toast.makeText(activity, activity.getString(R.string.support_purchase_not_completed), Toast.LENGTH_LONG).show()
    }
}
