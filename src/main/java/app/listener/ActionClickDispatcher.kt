package app.listener

import android.text.method.PasswordTransformationMethod
import android.view.View

import autodispose2.AutoDispose

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2 as DateUtils
import com.sytazo.app.ui.billing.transaction.TransactionDetailActivity
import com.sytazo.app.ui.event.EventActivity
import com.sytazo.app.ui.event.EventListActivity
import com.sytazo.app.ui.event.EventViewHolder
import com.sytazo.app.ui.profile.BottomSheetMain
import com.sytazo.app.ui.profile.EditProfileActivity
import com.sytazo.app.ui.room.RoomViewHolder
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.stripe3ds2.views.InformationZoneView
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

import app.account.showInterestedSheet

import holder.ComponentHolder as Injector

import app.di.AppComponent

import app.dialogs.InfoDialog

import app.errors.ErrorHandlers

import app.event.participants.CreateEventFragment

import app.filters.Predicates

import app.gradient.setSafeOnClickListener

import app.onboarding2.LocationErrorConsumer
import app.onboarding2.LocationGrantedConsumer
import app.onboarding2.OnboardingFragment
import app.onboarding2.OnboardingLocationFragment
import app.onboarding2.ProfilePrivacyFragment

import permissions.PermissionRequest
import permissions.PermissionRequester
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable

import app.ui.binding.InterestedDialogBinding

/** Click listener whose action is chosen by [caseIndex]. */
class ActionClickDispatcher(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)
            }
            1 -> {
                val controlView = (target as androidx.media3.ui.c_2.i_2).`this$0$`
                val player = controlView.F2
                if (player != null && player.H(29)) {
                    val parameters = controlView.F2.S()
                    controlView.F2.J(parameters.a().b(3).e().a())
                    controlView.L1.dismiss()
                }
            }
            2 -> {
                ClickHandler.handleClick(target as ClickHandler, v)
            }
            3 -> {
                val dialog = target as InfoDialog
                dialog.close()
            }
            4 -> {
                val delegate = target as com.google.android.material.textfield.v_2
                val editText = delegate.f
                if (editText != null) {
                    val selectionEnd = editText.selectionEnd
                    val current = delegate.f
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            5 -> {
                val activity = target as TransactionDetailActivity
                activity.finish()
            }
            6 -> {
                val fragment = target as CreateEventFragment
                if (fragment.getBinding().melteLinSwitch.isEnabled) {
                    fragment.getBinding().melteLinSwitch.performClick()
                }
            }
            7 -> {
                val activity = target as EventActivity
                activity.onBackPressed()
            }
            8 -> {
                val activity = target as EventListActivity
                if (activity.viewModel.eventInfo.value!!.listType.equals("friends")) {
                    val dialog = BottomSheetDialog(activity)
                    val binding = InterestedDialogBinding.inflate(activity.layoutInflater)
                    dialog.setContentView(binding.root)
                    val title = (Injector.component as AppComponent).config().friendsEventsTitle()
                    binding.textTitle.text = title
                    val message = (Injector.component as AppComponent).config().friendsEventsMessage()
                    binding.textMessage.text = message
                    val okText = activity.getString(R.string.ok)
                    val okButton = binding.buttonOk
                    okButton.text = okText
                    okButton.setSafeOnClickListener { dialog.dismiss() }
                    dialog.show()
                } else if (activity.viewModel.eventInfo.value!!.listType.equals("interested")) {
                    showInterestedSheet(activity)
                }
            }
            9 -> {
                val holder = target as EventViewHolder
                holder.delegate.onEventMapClick(holder.event)
            }
            10 -> {
                val fragment = target as OnboardingLocationFragment
                val requester = PermissionRequester(fragment)
                val permissions = arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                val transformer = PermissionRequest(requester, permissions)
                // A refusal shows the error; a grant moves the onboarding on.
                Observable.just(PermissionRequester.TRIGGER)
                    .compose(transformer)
                    .doOnNext(LocationErrorConsumer(fragment))
                    .filter { granted -> granted }
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                    .subscribe(LocationGrantedConsumer(fragment), ErrorHandlers.DEFAULT)
            }
            11 -> {
                val fragment = target as ProfilePrivacyFragment
                if (fragment.alreadySaved) {
                    fragment.viewModel?.moveToNextPage()
                } else {
                    fragment.viewModel?.saveFromPrivacyBottomSheet()
                }
            }
            12 -> {
                val fragment = target as OnboardingFragment
                val name = fragment.getBinding().nameInput.text.toString().trim { it <= ' ' }
                val birthday = fragment.getBinding().birthdayInput.text.toString().trim { it <= ' ' }
                val gender = fragment.viewModel?.user?.gender
                if (gender == null) {
                    fragment.viewModel?.errorMessage?.postValue(fragment.getString(R.string.error_empty_birthday))
                } else if (name.length <= 2) {
                    fragment.viewModel?.errorMessage?.postValue(fragment.getString(R.string.error_name))
                } else if (name.length > 35) {
                    fragment.viewModel?.errorMessage?.postValue(fragment.getString(R.string.error_name_long))
                } else {
                    if (birthday.isNotEmpty()) {
                        val birthdayValide = DateUtils.isBirthdayValide(birthday, fragment.dateFormat)
                        if (birthdayValide) {
                            fragment.viewModel?.setName(name)
                            fragment.viewModel?.moveToNextPage()
                            return
                        }
                    }
                    fragment.viewModel?.errorMessage?.postValue(fragment.getString(R.string.error_birthday))
                }
            }
            13 -> {
                val main = target as BottomSheetMain
                main.close()
            }
            14 -> {
                val activity = target as EditProfileActivity
                activity.updateGenderSelection("female")
                activity.selectedGender = "female"
            }
            15 -> {
                val holder = target as RoomViewHolder
                holder.delegate.onRoomClick(holder.room)
            }
            16 -> {
                PaymentOptionsActivity.s(target as PaymentOptionsActivity, v)
            }
            17 -> {
                PaymentSheetActivity.z(target as PaymentSheetActivity, v)
            }
            18 -> {
                ChallengeFragment.i0(target as ChallengeFragment, v)
            }
            19 -> {
                InformationZoneView.c(target as InformationZoneView, v)
            }
            else -> {
                val picker = target as TimePickerDialog
                picker.Q0()
                picker.dialog?.cancel()
            }
        }
    }

}
