/*
 * Click handler that starts the premium screen, passing the "support_us" source string to its
 * launcher intent.
 */
package app.account

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sytazo.app.ui.premium.PremiumActivity

class OpenPremiumLambda(private val activity: FragmentActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(
            PremiumActivity.Launcher.createIntent(
                activity,
                "support_us"
            )
        )
    }
}
