/*
 * One click listener class serves two create-event rows, chosen by index. Index 0 opens the gender
 * selector sheet. Any other index opens the description editor, seeded with the current
 * description text. Results come back through the DescriptionSetterRef and FollowController
 * wrappers around the fragment and its view model.
 */
package app.event.participants

import android.view.View
import app.account.showEditDescriptionSheet
import app.account.showGenderSelectorSheet
import app.ui.binding.CreateEventBinding
import com.sytazo.app.R

class CreateEventClick(
    private val fragment: CreateEventFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(p1: View) {
        when (index) {
            0 -> handleGenderClick()

            else -> {
                        fragment.requireActivity()
                            .showEditDescriptionSheet(
                                (fragment.binding as CreateEventBinding).descriptionInput.text.toString(),
                                DescriptionSetterRef(fragment)
                            )
                    }
        }
    }

    /**
     * Shows a message instead of the sheet when the view model, the current user or the gender is
     * null, because the safe-call chain yields null in each case. Passing that check is what keeps
     * the later !! on viewModel and currentUser from throwing.
     */
    private fun handleGenderClick()  {
        val currentUser = fragment.viewModel?.currentUser
        if (currentUser?.gender == null) {
            fragment.showMessageDialog(fragment.getString(R.string.event_create_gender_notset))
        } else {
            showGenderSelectorSheet(
                fragment.viewModel?.currentUser!!,
                fragment.requireActivity(),
                FollowController(fragment.viewModel!!)
            )
        }
    }
}
