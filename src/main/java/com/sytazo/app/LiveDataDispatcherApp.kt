package com.sytazo.app

import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.models.User
import com.sytazo.app.ui.auth.AuthActivity
import com.sytazo.app.ui.epoxy.controllers.MessengerEpoxyController
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.profile.EditProfileActivity
import app.observers.ReportBottomSheet
import holder.ComponentHolder
import app.di.AppComponent
import dialog.AppDialog
import state.MessagesInRoom
import app.onboarding2.OnboardingInterestFragment

// The app's cases of LiveDataDispatcher.kt (which stays out: its other cases are Stripe's activities).
// Callers: ReportBottomSheet (1), AuthActivity (2), FriendsActivity (6), RoomObserver (7),
// OnboardingInterestFragment (8), EditProfileActivity (10).
// Shared LiveData observer; [kind] selects which owner receives the value and how.
class LiveDataDispatcher(
    val owner: Any,
    val kind: Int,
) : Observer<Any> {
    /**
     * Every branch casts both owner and value without checking, so a kind paired with the wrong
     * owner or a value of the wrong type throws ClassCastException on the first emission.
     */
    override fun onChanged(value: Any) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            1 -> {
                val a = owner as ReportBottomSheet
                val it = value as Boolean
                val text = a.successMessage.value
                if (text != null) {
                    Toast.makeText(a.requireContext(), text, Toast.LENGTH_SHORT).show()
                }
                a.dismiss()
            }
            2 -> {
                (owner as AuthActivity).showToastIfNotEmpty(value as String)
            }
            6 -> {
                val a = owner as FriendsActivity
                val user = value as User
                // Declining leaves the friendship untouched; only the positive button removes the
                // friend.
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
                        a.inputs.removeFromFriends(user.firstName)
                    }
                    .setNegativeButton(R.string.cancel, null)
                preset.show()
            }
            7 -> {
                val a = owner as MessengerEpoxyController
                val it = value as MessagesInRoom
                a.setData(it)
            }
            8 -> {
                val a = owner as OnboardingInterestFragment
                val it = value as User
                a.binding.chipGroupInterest.children.toList().forEach { child ->
                    val chip = child as Chip
                    // A chip is checked if its tag is in the interest list or equals the single
                    // interest field.
                    chip.isChecked = it.interests.contains(chip.tag) || it.interest == chip.tag
                }
            }
            10 -> {
                val a = owner as EditProfileActivity
                val it = value as Boolean
                val inputs = a.viewModel.inputs
                AppDialog.show(a, inputs::resetSuccessSnapshot, "", true, false)
            }
        }
    }
}

/** A text read once (the sheet's lazy strings), under the name of a Lazy's value. */
private val String.value: String
    get() = this
