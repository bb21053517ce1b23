package app.billing.ui

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment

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
                CardDataCollectionFragment.B(fragment as CardDataCollectionFragment, buttonView, isChecked)

            }
        }
    }
}
