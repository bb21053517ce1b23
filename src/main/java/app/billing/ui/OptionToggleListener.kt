package app.billing.ui

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
/* Left out with the Stripe branch below:
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment
*/

/**
 * Kind 0 expects an EarlyAccessRequestSheet; any other kind casts the fragment to
 * CardDataCollectionFragment and throws otherwise.
 */
class OptionToggleListener(private val fragment: Fragment,private val kind: Int) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(kind){
            0->{
                val sheet = fragment as EarlyAccessRequestSheet
                // Only the checked radio writes, so "person" is set once per switch.
                if (isChecked) {
                    sheet.viewModel!!.inputs.setType("person")
                }
            }
            else->{
                /* Left out: Stripe's own card form toggle (CardDataCollectionFragment), merged into this class by R8
                   and called by its build's obfuscated name; the Stripe SDK is not in this build.
                CardDataCollectionFragment.B(fragment as CardDataCollectionFragment, buttonView, isChecked)
                */

            }
        }
    }
}
