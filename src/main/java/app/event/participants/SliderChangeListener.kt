/*
 * Reacts to the participant-count slider by showing the chosen number, re-aligning the label,
 * sending the count to the view model and possibly revealing the need-more button.
 */
package app.event.participants

import app.ui.binding.NeedMoreSliderBinding
import app.util.DimensionUtils
import app.util.ViewUtils
import com.google.android.material.slider.Slider

class SliderChangeListener(

            private val dialogLayout: NeedMoreSliderBinding,
            private val fragment: CreateEventFragment
    ) : Slider.OnChangeListener {

        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            val intVal1 = DimensionUtils.toRoundedInt(value)
            // The label truncates the float, so 7.9 shows 7, while the stored count comes from
            // DimensionUtils.toRoundedInt.
            val value2 = value.toInt().toString()

            dialogLayout.textviewSelectedValue.run {
                setText(value2)
                // Posted so the label is aligned on a later pass of the UI thread, after the new
                // text is set.
                post(SliderLabelUpdater(fragment, dialogLayout, kind = 1))
            }

            val viewModel = fragment.viewModel
            // A positive count can only grow: with a count of 10, a slider value of 7 keeps 10 and
            // shows a snackbar, while 12 replaces it.
            if (viewModel?.eventParticipantCount?.value!! <= 0 ||
                    viewModel?.eventParticipantCount?.value!! <= intVal1) {
                viewModel?.inputs?.onParticipantCountSet(intVal1)
            } else {
                viewModel?.inputs?.onParticipantCountSet(viewModel?.eventParticipantCount?.value)
                fragment.makeSnackbar(message = null).show()
            }


            // The button is shown here but never hidden, once the value reaches the permitted
            // participant limit for a non-premium user.
            if (intVal1 >= fragment.permissions.participants) {
                val currentUser = viewModel?.currentUser
                if (viewModel != null && currentUser != null && !currentUser.isPremium) {
                    ViewUtils.show(dialogLayout.buttonNeedMore)
                }
            }
        }
    }
