/*
 * Handles three clicks on the create-event screen, chosen by kind: 0 opens the gender sheet, 1
 * opens the description sheet, and any other value handles the age-limitation switch. The gender
 * and age branches first check the current user in the fragment's view model. When the gender or
 * birthday is missing, they show a message dialog instead.
 */
package app.event.participants

import android.view.View
import app.account.showDescriptionSheet
import app.account.showGenderSelectorSheet
import app.ui.binding.CreateEventBinding
import com.sytazo.app.R
import com.sytazo.app.ui.event.CreateEventViewModel

class CreateEventClickListener(val kind: Int, val fragment: CreateEventFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // A null view model, a null user or a missing gender all take the true branch. The !!
            // calls below therefore run only after a user with a gender is known.
            0 -> when ((fragment.viewModel as CreateEventViewModel?)?.currentUser?.gender == null) {
                true -> fragment.showMessageDialog(
                    fragment.getString(R.string.event_create_gender_notset)
                )
                else -> {
                    val user = (fragment.viewModel as CreateEventViewModel?)?.currentUser!!
                    fragment.requireActivity().apply {
                        showGenderSelectorSheet(
                            user,
                            this,
                            GenderListener(fragment.viewModel!!)
                        )
                    }
                }
            }
            1 -> fragment.requireActivity().apply {
                // The sheet starts with the current description text, and its result comes back
                // through the fragment's DescriptionListener.
                showDescriptionSheet(
                    this,
                    (fragment.binding as CreateEventBinding).editTextDescription.text.toString(),
                    fragment.DescriptionListener()
                )
            }
            else -> when ((fragment.viewModel as CreateEventViewModel?)?.currentUser?.birthday.isNullOrEmpty()) {
                // Without a birthday, the switch is forced back off, so age limitation cannot stay
                // enabled.
                true -> {
                    fragment.showMessageDialog(
                        fragment.getString(R.string.event_create_age_notset)
                    )
                    (fragment.binding as CreateEventBinding).switchAgeLimitation.isChecked = false
                }
                else -> {
                    // With a birthday, the switch state decides what happens: on opens the
                    // age-range dialog, off clears the range by passing null.
                    if ((fragment.binding as CreateEventBinding).switchAgeLimitation.isChecked) {
                        fragment.showAgeRangeDialog()
                    } else {
                        (fragment.viewModel as CreateEventViewModel?)?.inputs?.onAgeRangeSet(null)
                    }
                }
            }
        }
    }
}
