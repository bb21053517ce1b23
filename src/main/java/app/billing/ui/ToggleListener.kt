/*
 * Handles a checked-state change for one of two screens, chosen by kind: kind 0 sets the
 * early-access type, and any other kind passes isChecked to ontipJarSet on the create-event
 * fragment's view model.
 */
package app.billing.ui

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.event.participants.CreateEventFragment
import com.sytazo.app.ui.event.CreateEventViewModel

class ToggleListener(private val fragment: Fragment,private val kind: Int) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(kind){
            0->{
                val sheet = fragment as EarlyAccessRequestSheet
                // Unchecking does nothing here; the other radio's listener sets its own type.
                if (isChecked) {
                    sheet.viewModel!!.inputs.setType("professional")
                }
            }
            else->{
                ((fragment as CreateEventFragment).viewModel as CreateEventViewModel?)?.ontipJarSet(isChecked)
            }
        }
    }
}
