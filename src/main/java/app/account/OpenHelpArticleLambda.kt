/*
 * Click handler that opens a fixed help article in a custom tab and shows a short generic error
 * toast if that throws.
 */
package app.account

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.gradient.openInCustomTab
import com.sytazo.app.R

class OpenHelpArticleLambda(private val activity: FragmentActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        try {
            val link = Uri.parse("https://help-center.example/help/comment-bloquer-ou-blacklister-un-utilisateur/")
            activity.openInCustomTab(link)
        } catch (e: Exception) {
            activity.getString(R.string.error_generic)?.let { msg ->
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
