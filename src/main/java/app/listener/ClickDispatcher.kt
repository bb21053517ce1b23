/*
 * Turns one View.OnClickListener class into twelve different click actions, picked by the
 * caseIndex fixed at construction, with target cast to the type that branch expects. Each click
 * runs only the branch for its index, and any index outside 0 through 11 falls to the last branch,
 * which treats target as a TimePickerDialog. If the index and the target type do not match, a
 * ClassCastException is thrown when the view is clicked, not when the listener is built.
 */
package app.listener

import android.view.View

import com.sytazo.app.ui.event.CreateEventViewHolder
import com.sytazo.app.ui.premium.PremiumActivity
import com.sytazo.app.ui.profile.BottomSheetMain
import com.sytazo.app.ui.profile.EditProfileActivity
import com.sytazo.app.ui.room.RoomViewHolder
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.PaymentMethodsAdapter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import app.dates.DateDialog
import app.event.participants.CreateEventFragment

/** Click listener whose action is chosen by [caseIndex]. */
class ClickDispatcher(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)
            }
            1 -> {
                val holder: androidx.media3.ui.c_2.f_2 = target as androidx.media3.ui.c_2.f_2
                val adapterPosition: Int = holder.adapterPosition
                val controlView = holder.`this$0`
                val anchor = controlView.a2
                // Positions 0 and 1 each call e with a different field and the same anchor, which
                // must be non-null here or the !! throws; any other position dismisses L1.
                if (adapterPosition == 0) {
                    controlView.e(controlView.H1, anchor!!)
                } else if (adapterPosition == 1) {
                    controlView.e(controlView.J1, anchor!!)
                } else {
                    controlView.L1.dismiss()
                }
            }
            2 -> {
                val picker = target as com.google.android.material.datepicker.v_2
                picker.Y1.isEnabled = picker.B().V0()
                picker.W1.toggle()
                // Flips L1 between 1 and 0: 1 becomes 0, and 0 or any other value becomes 1.
                picker.L1 = if (picker.L1 != 1) 1 else 0
                picker.g0(picker.W1)
                picker.Z()
            }
            3 -> {
                val fragment: CreateEventFragment = target as CreateEventFragment
                // The click is forwarded only while the switch is enabled, so a disabled switch
                // keeps its state.
                if (fragment.getBinding().melteLinSwitch.isEnabled) {
                    fragment.getBinding().melteLinSwitch.performClick()
                }
            }
            4 -> {
                val holder = target as CreateEventViewHolder
                holder.delegate.onCreateClick()
            }
            5 -> {
                val fragment = target as BottomSheetMain
                val context = fragment.requireContext()
                fragment.startActivity(PremiumActivity.Launcher.createIntent(context, "right_panel"))
            }
            6 -> {
                val activity = target as EditProfileActivity
                activity.updateGenderSelection("male")
                activity.selectedGender = "male"
            }
            7 -> {
                val holder = target as RoomViewHolder
                holder.delegate.onRoomRemoved(holder.room)
            }
            8 -> {
                BaseSheetActivity.m(target as BaseSheetActivity, v)
            }
            9 -> {
                ChallengeFragment.g0(target as ChallengeFragment, v)
            }
            10 -> {
                PaymentMethodsAdapter.a(target as PaymentMethodsAdapter, v)
            }
            11 -> {
                val picker = target as DateDialog
                // The feedback depends on feedbackEnabled, but the dialog is cancelled either way;
                // a null dialog skips the cancel without throwing.
                if (picker.feedbackEnabled) {
                    picker.feedback.perform()
                }
                picker.dialog?.cancel()
            }
            else -> {
                val picker = target as TimePickerDialog
                // P(false) replaces Q0 only when both checks pass; either way, the listener (if
                // one is set) then gets the hours, minutes and seconds read from L1, and the
                // dialog is dismissed last.
                if (picker.n2 && picker.i0()) {
                    picker.P(false)
                } else {
                    picker.Q0()
                }
                val listener = picker.c
                if (listener != null) {
                    listener.onTimeSet(picker, picker.L1.getHours(), picker.L1.getMinutes(), picker.L1.getSeconds())
                }
                picker.dismiss()
            }
        }
    }

}
