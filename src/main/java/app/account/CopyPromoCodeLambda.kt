/*
 * Click handler that copies the promo code to the clipboard under the newcomer promo label and
 * confirms with a short toast, without closing anything.
 */
package app.account

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.util.copyToClipboard
import com.sytazo.app.R

class CopyPromoCodeLambda(
    private val context: FragmentActivity,
    private val promoCode: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        context.copyToClipboard(context.getString(R.string.newcomer_promo_code), promoCode)
        Toast.makeText(context, context.getString(R.string.newcomer_promo_code_copied), Toast.LENGTH_SHORT).show()
    }
}
