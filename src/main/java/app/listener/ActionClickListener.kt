/*
 * Routes a view click to one of fifteen actions, picked by the integer kind given at construction,
 * after casting the stored target to the type that action needs. Kinds 0 through 13 each have
 * their own branch, and any other value falls to the else branch, which passes the target and the
 * clicked view to InformationZoneView.b. The kind and target are only matched up when a click
 * happens. A kind paired with a target of the wrong type therefore throws a ClassCastException on
 * that click, not when the listener is built.
 */
package app.listener

import android.app.DatePickerDialog
import android.view.View
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.sytazo.app.R
import com.sytazo.app.ui.filter.FilterEventActivity
import com.sytazo.app.ui.premium.PremiumActivity
import com.sytazo.app.ui.profile.BottomSheetMain
import com.sytazo.app.ui.profile.EditProfileActivity
import com.sytazo.app.ui.room.RoomViewHolder
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.stripe3ds2.views.InformationZoneView
import app.event.participants.CreateEventFragment
import app.onboarding2.OnboardingEngagementFragment
import app.onboarding2.OnboardingFragment
import app.observers.ReportBottomSheet
import app.ui.binding.FilterSheetBinding
import rxaction.ProfilePrivacyBottomSheet
import java.util.Calendar

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view may be null. Only kind 0, kind 13 and the else branch pass it on; every
     * other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { val t0 = target as  FadeViews
FadeViews.onViewClicked(t0, view) }
            1 -> { val t0 = target as  com.google.android.material.textfield.m_2
t0.u() }
            2 -> { val t0 = target as  ReportBottomSheet
// The submit button is disabled and hidden, and the loader shown, before the report is sent, so a
// second tap cannot fire another submit while the first is pending.
t0.binding?.submitButton?.isEnabled = false
                    t0.binding?.submitButton?.visibility = View.INVISIBLE
                    t0.binding?.loader?.visibility = View.VISIBLE
                    t0.viewModel?.inputs?.onReportUser(
                        t0.user,
                        t0.event,
                        t0.room,
                        t0.comment,
                        t0.binding?.reportEditText?.getText().toString(),
                        null,
                    ) }
            3 -> { val t0 = target as  com.google.android.material.bottomsheet.BottomSheetDialog
t0.dismiss() }
            4 -> { val t0 = target as  CreateEventFragment
// performClick is skipped while the option button is disabled, so this click cannot get round the
// disabled state.
if (t0.binding.optionButton.isEnabled) t0.binding.optionButton.performClick() }
            // Every child of dateChipGroup must be a Chip, or the cast inside the loop throws.
            5 -> { val t0 = target as  FilterEventActivity
(t0.binding as FilterSheetBinding).dateChipGroup
                        .children
                        .toList()
                        .forEach { child ->
                            val chip = child as Chip
                            // Resets the date filter: the chip tagged all is checked and the
                            // custom chip's label returns to the default string. Chips with other
                            // tags are left as they are.
                            when {
                                chip.tag == "all" -> {
                                    chip.isChecked = true
                                }
                                chip.tag == "custom" -> {
                                    chip.text = t0.getString(R.string.filter_date_custom)
                                }
                            }
                        } }
            6 -> { val t0 = target as  OnboardingEngagementFragment
t0.viewModel?.moveToNextPage() }
            7 -> { val t0 = target as  OnboardingFragment
// Opens a spinner-style date picker preset to the current year, month and day, and the fragment's
// DateListener receives the picked date.
val datePickerDialog =
                        DatePickerDialog(
                            t0.requireActivity(),
                            R.style.DateDialogSpinner,
                            t0.DateListener(),
                            Calendar.getInstance()[Calendar.YEAR],
                            Calendar.getInstance()[Calendar.MONTH],
                            Calendar.getInstance()[Calendar.DATE],
                        )
                    datePickerDialog.show() }
            8 -> { val t0 = target as  PremiumActivity
t0.onBackPressed() }
            9 -> { val t0 = target as  BottomSheetMain
t0.showStripeLink() }
            10 -> { val t0 = target as  EditProfileActivity
// The selection shown on screen is updated first, and then the same value is stored in
// genderValue.
t0.updateGenderSelection("other")
 t0.genderValue = "other" }
            11 -> { val t0 = target as  ProfilePrivacyBottomSheet
t0.dismiss() }
            12 -> { val t0 = target as  RoomViewHolder
t0.delegate.onRoomClick(t0.room) }
            13 -> PaymentSheetActivity.t(target as PaymentSheetActivity, view)
            else -> InformationZoneView.b(target as InformationZoneView, view)
        }
    }
}
