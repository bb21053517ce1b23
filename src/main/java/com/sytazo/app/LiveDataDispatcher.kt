/*
 * Each emission is handled by the branch chosen by kind. Owner and value are cast to the types
 * that branch expects, so a mismatched owner or value throws ClassCastException on the first
 * emission. Kinds 0 to 10 act on app screens. Kinds 11 to 19 pass owner and value to static
 * methods on payment classes. Any other kind, including negatives, falls to the
 * PaymentMethodsActivity branch.
 */
package com.sytazo.app

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.Toast

import androidx.core.view.children
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.libs.utils.toFilterHumanValue
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.ui.auth.AuthActivity
import com.sytazo.app.ui.epoxy.controllers.MessengerEpoxyController
import com.sytazo.app.ui.event.CreateEventActivity
import com.sytazo.app.ui.event.EventListActivity
import com.sytazo.app.ui.filter.FilterEventActivity
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.profile.BottomSheetMain
import com.sytazo.app.ui.profile.EditProfileActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.paymentsheet.PaymentOptionResult
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.model.PaymentSheetViewState
import com.stripe.android.stripe3ds2.transaction.ChallengeAction
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.AddPaymentMethodActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.PaymentMethodsActivity

import app.observers.ReportBottomSheet
import holder.ComponentHolder
import app.ui.binding.FilterSheetBinding
import app.di.AppComponent
import dialog.AppDialog
import state.MessagesInRoom
import app.onboarding2.OnboardingInterestFragment
import app.event.participants.PreviewEventFragment

import java.lang.ref.WeakReference

// Shared LiveData observer; [kind] selects which owner receives the value and how.
class LiveDataDispatcher(
    val owner: Any,
    val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Kind 14 casts to a function type, which is the unchecked cast; every other cast is
        // checked and throws on mismatch.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // The Boolean is cast but not read. The target view is re-enabled only in event mode,
            // and only 400 ms later on the main thread.
            0 -> {
                val a = owner as MainActivity
                val it = value as Boolean
                if (a.isEventMode()) {
                    // The weak reference keeps the pending callback from holding the view; if the
                    // view has been collected by then, the safe call skips it.
                    val weak = WeakReference(a.binding.targetView)
                    Handler(Looper.getMainLooper()).postDelayed(
                        { weak.get()?.isEnabled = true }, 400,
                    )
                }
            }
            1 -> {
                val a = owner as ReportBottomSheet
                val it = value as Boolean
                // The message is read when the event arrives, not when it was set; a null message
                // skips the toast, but the sheet is dismissed either way.
                val text = a.successMessage.value
                if (text != null) {
                    Toast.makeText(a.requireContext(), text, Toast.LENGTH_SHORT).show()
                }
                a.dismiss()
            }
            2 -> {
                (owner as AuthActivity).showToastIfNotEmpty(value as String)
            }
            3 -> {
                val a = owner as CreateEventActivity
                val it = value as Boolean
                // Only true shows the preview; an emission of false does nothing.
                if (it) {
                    // The event may be null here; it is put into the bundle as it is.
                    val event = a.viewModel.eventMutableLiveData.value
                    val bundle = Bundle()
                    bundle.putSerializable("event.bundle", event)
                    bundle.putSerializable("event.bundle.boolean", true)
                    val fragment = PreviewEventFragment()
                    fragment.arguments = bundle
                    // The fragment is stored on the activity first, because the replace below
                    // reads it back from that field.
                    a.previewEventFragment = fragment
                    a.setPreviewVisible(true)
                    val transaction = a.supportFragmentManager.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // Replace removes whatever fragment R.id.container holds; the tag lets the
                    // preview be looked up later.
                    transaction.replace(R.id.container, a.previewEventFragment, "previewEventFragment")
                    transaction.commit()
                }
            }
            4 -> {
                val a = owner as EventListActivity
                val it = value as Event
                // If getEventType() returns 2, from becomes "agenda_2".
                val from = "agenda_${a.viewModel.getEventType()}"
                a.openEvent(it, from)
            }
            5 -> {
                val a = owner as FilterEventActivity
                // The presence and fee groups only ever check chips and never uncheck them, while
                // the date and interest groups set each chip both ways. A presence type of "all"
                // checks every presence chip, and null types leave the group untouched.
                val filter = value as FilterEvent

                (a.binding as FilterSheetBinding).chipGroupPresence.children.toList().forEach { view ->
                    if (filter.types?.contains(view.tag) == true || filter.types?.contains("all") == true) {
                        (view as Chip).isChecked = true
                    }
                }

                (a.binding as FilterSheetBinding).chipGroupDate.children.toList().forEach { child ->
                    val chip = child as Chip
                    // Chips match by tag equality, so a null date unchecks every date chip.
                    chip.isChecked = filter.date == chip.tag
                    // The custom chip's label is rewritten only when both bounds are set;
                    // otherwise it keeps its previous text.
                    if (chip.tag == "custom" && filter.from != null && filter.to != null) {
                        chip.text = String.format(
                            a.getString(R.string.filter_date_custom_selected),
                            filter.from!!.toFilterHumanValue(),
                            filter.to!!.toFilterHumanValue(),
                        )
                    }
                }
                (a.binding as FilterSheetBinding).chipGroupParticipationFee.children.toList().forEach { child ->
                    if (filter.participationFee?.contains(child.tag) == true) {
                        (child as Chip).isChecked = true
                    }
                }
                (a.binding as FilterSheetBinding).chipGroupInterest.children.toList().forEach { child ->
                    val chip = child as Chip
                    // A chip is checked only if its tag is in interests; the rest are unchecked.
                    chip.isChecked = filter.interests.contains(chip.tag)
                }
                (a.binding as FilterSheetBinding).switchHideSponsored.isChecked = filter.hideSponsored
            }
            6 -> {
                val a = owner as FriendsActivity
                val user = value as User
                // The user's name fills both the title and message templates. Yes deletes the
                // friend, and Cancel passes no listener, so it only closes the dialog.
                val preset = MaterialAlertDialogBuilder(a)
                    .setTitle(
                        String.format(
                            (ComponentHolder.component as AppComponent).strings().friendDialogTitle(), user.name,
                        ),
                    )
                    .setMessage(
                        String.format(
                            (ComponentHolder.component as AppComponent).strings().friendDialogMessage(), user.name,
                        ),
                    )
                    .setPositiveButton(R.string.yes) { _, _ ->
                        a.inputs.deleteFriend(user)
                    }
                    .setNegativeButton(R.string.cancel, null)
                preset.show()
            }
            7 -> {
                val a = owner as MessengerEpoxyController
                val it = value as MessagesInRoom
                // The whole room state replaces the controller's data on each emission.
                a.setData(it)
            }
            8 -> {
                val a = owner as OnboardingInterestFragment
                val it = value as User
                a.binding.chipGroupInterest.children.toList().forEach { child ->
                    val chip = child as Chip
                    // A chip counts as selected if its tag is in the interests list or equals the
                    // single interest field.
                    chip.isChecked = it.interests.contains(chip.tag) || it.interest == chip.tag
                }
            }
            9 -> {
                val a = owner as BottomSheetMain
                val it = value as String
                a.showInitialBottomSheet(it)
            }
            10 -> {
                val a = owner as EditProfileActivity
                val it = value as Boolean
                val inputs = a.viewModel.inputs
                // The Boolean is not read, so the dialog shows on every emission, true or false.
                // resetSuccessSnapshot is passed as a function reference rather than being called
                // here.
                AppDialog.show(a, inputs::resetSuccessSnapshot, "", true, false)
            }
            11 -> {
                // Kinds 11 to 19 and the fallback hand owner and value to static methods of the
                // named classes; what those methods do is not visible here.
                val a = owner as GooglePayLauncherActivity
                GooglePayLauncherActivity.j(a, value as GooglePayLauncher.Result)
            }
            12 -> {
                val a = owner as PaymentLauncherConfirmationActivity
                PaymentLauncherConfirmationActivity.j(a, value as PaymentResult)
            }
            13 -> {
                val a = owner as PaymentOptionsActivity
                PaymentOptionsActivity.r(a, value as PaymentOptionResult)
            }
            14 -> {
                // In this branch the owner is a function value, not an activity.
                val a = owner as (Any?) -> Any?
                PaymentSheetActivity.r(a, value as PaymentSheetViewState)
            }
            15 -> {
                val a = owner as ChallengeActivity
                ChallengeActivity.j(a, value as ChallengeAction)
            }
            16 -> {
                // In this branch the owner is the image view itself, and the bitmap goes to a
                // ChallengeFragment static method.
                val a = owner as ImageView
                ChallengeFragment.Z(a, value as Bitmap)
            }
            17 -> {
                val a = owner as ChallengeFragment
                // The emitted value is Unit, so it carries only the signal.
                ChallengeFragment.Y(a, value as kotlin.Unit)
            }
            18 -> {
                val a = owner as AddPaymentMethodActivity
                AddPaymentMethodActivity.j(a, value as Result<*>)
            }
            19 -> {
                val a = owner as PaymentAuthWebViewActivity
                PaymentAuthWebViewActivity.j(a, value as Boolean)
            }
            else -> {
                // This branch takes every kind outside 0 to 19.
                val a = owner as PaymentMethodsActivity
                PaymentMethodsActivity.m(a, value as Boolean)
            }
        }
    }
}
