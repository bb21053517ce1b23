package app.observers

import android.view.View
import android.widget.Toast
import androidx.activity.n_2
import androidx.lifecycle.Observer
import app.account.MagicLinkDialogs
import app.di.AppComponent
import app.event.participants.ChipClickListener
import app.gradient.applyUserName
import app.gradient.setClickAction
import app.messenger.ScreenAction
import app.notifications.NotificationSettingsSheet
import app.onboarding2.ProfilePrivacyFragment
import app.share.InviteBottomSheet
import app.ui.base.RecyclerScrollWatcher
import app.unsplash.UnsplashBottomSheet
import callbacks.ViewStateCallback
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.models.notifications.NotificationSetting
import com.sytazo.app.ui.billing.transaction.TransactionDetailActivity
import com.sytazo.app.ui.event.CreateEventActivity
import com.sytazo.app.ui.event.EventListActivity
import com.sytazo.app.ui.filter.FilterEventActivity
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.profile.EditProfileActivity
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionViewModel
import com.stripe.android.model.Address
import com.stripe.android.model.BankStatuses
import com.stripe.android.paymentsheet.BaseAddPaymentMethodFragment
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.model.PaymentSheetViewState
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.AddPaymentMethodFpxView
import common.InputAction
import styles.TransactionStyles as TransactionDisplay
import images.AvatarLoader
import kotlin.Pair
import pricing.PriceFormatter
import session.SessionManager
import tm.EventClickAction
import tm.ReceiverClickAction
import tm.SenderClickAction
import holder.appComponent
import app.util.hide
import views.setCheckedQuietly
import app.util.show

/**
 * Observer shared by several screens; [layoutObserver] selects which handler
 * runs for [targetClass] when the observed value changes.
 */
class SwitchingObserver(val targetClass: Any, val layoutObserver: Int) : Observer<Any> {


    override fun onChanged(value: Any) {

        // Each branch casts targetClass and value to the types it expects, so a layoutObserver
        // code paired with the wrong target or LiveData type fails with ClassCastException on the
        // first change rather than at construction.
        when (layoutObserver) {

            0 -> {
                val _targetClass = targetClass as ReportBottomSheet

                // The toast appears only when a success message is set; the sheet is dismissed
                // either way.
                _targetClass.successMessage.value?.let { message ->
                    val toast = Toast.makeText(_targetClass.requireContext(), message, Toast.LENGTH_SHORT)
                    toast.show()
                }
                _targetClass.dismiss()
            }

            1 -> {
                val _targetClass = targetClass as TransactionDetailActivity
                val _value = value as Transaction

                _targetClass.binding.date.text = DateUtils2.slashDateTimeFormat.format(_value.created)
                _targetClass.binding.transactionAmount.text = PriceFormatter.transactionTitle(_value)
                _targetClass.binding.amountCount.text = PriceFormatter.formatPrice(_value.currency, _value.getAmountWithoutFee())
                _targetClass.binding.textViewTaxeCount.text = PriceFormatter.formatPrice(_value.currency, _value.plateformFeeAmount)
                _targetClass.binding.status.text = TransactionDisplay.statusLabel(_targetClass, _value.status)
                _targetClass.binding.status.setTextColor(TransactionDisplay.statusColor(_targetClass, _value.status))
                _targetClass.binding.status.backgroundTintList = TransactionDisplay.statusTint(_value, _targetClass)
                _targetClass.binding.type.text = TransactionDisplay.typeLabel(_value, _targetClass)

                // Operation types other than booking, tip, refund and withdraw match no branch and
                // leave the party and payment sections untouched.
                when {
                    _value.operationType == "booking" || _value.operationType == "tip" -> {
                        // The same transaction reads differently per side: the current user as
                        // sender sees "to" and the receiver, otherwise "from" and the sender, with
                        // the fee lines hidden.
                        if (_value.senderId == SessionManager.currentUserId()) {
                            _targetClass.binding.fromFor.text = _targetClass.getString(R.string.to)
                            AvatarLoader.loadAvatar(_targetClass.binding.imageViewDestinationPicture, _value.metadata.reciever)
                            _targetClass.binding.textViewDestinationName.applyUserName(_value.metadata.reciever, "transaction_detail")

                            _targetClass.binding.amount.text = _targetClass.getString(R.string.billing_amount_send)
                            _targetClass.binding.textViewPaytitle.show()
                            _targetClass.binding.textViewTaxe.text = _targetClass.getString(R.string.wallet_service_fee)
                            _targetClass.binding.imageViewDestinationPicture.setClickAction(ReceiverClickAction(_targetClass, _value))

                            // Payments through the in-app account show the account label; any
                            // other provider shows the card block, filled only when card details
                            // are present.
                            if (_value.provider == "sytazo") {
                                _targetClass.binding.textViewSytazoAccount.show()
                            } else {
                                _targetClass.binding.containerCard.show()
                                _targetClass.binding.textViewPaytitle.show()
                                _targetClass.binding.imageView33.show()
                                // A missing card leaves the card fields at whatever they held
                                // before, while the container is still shown.
                                _value.metadata.paymentMethodDetails?.card?.let {
                                    AvatarLoader.showCardBrand(_targetClass.binding.imageView33, it.brand)
                                    _targetClass.binding.cardNumber.text = "**** ${it.last4}"
                                }
                            }
                        } else {
                            _targetClass.binding.fromFor.text = _targetClass.getString(R.string.from)
                            AvatarLoader.loadAvatar(_targetClass.binding.imageViewDestinationPicture, _value.metadata.sender)
                            _targetClass.binding.textViewDestinationName.applyUserName(_value.metadata.sender, "transaction_detail")
                            _targetClass.binding.textViewTaxeCount.hide()
                            _targetClass.binding.textViewTaxe.hide()
                            _targetClass.binding.imageViewDestinationPicture.setClickAction(SenderClickAction(_targetClass, _value))
                            _targetClass.binding.textViewPaytitle.hide()
                            _targetClass.binding.containerCard.hide()
                        }
                    }

                    _value.operationType == "refund" -> {
                        _targetClass.binding.fromFor.text = _targetClass.getString(R.string.from)
                        _targetClass.binding.imageViewDestinationPicture.hide()
                        _targetClass.binding.textViewDestinationName.text = _targetClass.getString(R.string.wallet_my_sytazo_account)
                        _targetClass.binding.textViewPaytitle.show()

                        if (_value.provider == "sytazo") {
                            _targetClass.binding.textViewSytazoAccount.show()
                        } else {
                            _targetClass.binding.containerCard.show()
                            _targetClass.binding.imageView33.show()
                            _value.metadata.paymentMethodDetails?.card?.let {
                                AvatarLoader.showCardBrand(_targetClass.binding.imageView33, it.brand)
                                _targetClass.binding.cardNumber.text = "**** ${it.last4}"
                            }
                        }
                    }

                    _value.operationType == "withdraw" -> {
                        _targetClass.binding.fromFor.text = _targetClass.getString(R.string.from)
                        _targetClass.binding.imageViewDestinationPicture.hide()
                        _targetClass.binding.textViewDestinationName.text = _targetClass.getString(R.string.wallet_my_sytazo_account)
                        _targetClass.binding.containerBankInfo.show()
                        _targetClass.binding.textViewBanqInfo.show()
                        _targetClass.binding.textViewTaxe.text = _targetClass.getString(R.string.wallet_transfert_fee)
                        // Bank fields are filled only when bank account details exist; the masked
                        // number keeps just the last four digits.
                        _value.metadata.paymentMethodDetails?.bankAccount?.let { bankAccount ->
                            _targetClass.binding.accountHolderInfo.text = bankAccount.accountHolderName
                            _targetClass.binding.bankNameInfo.text = bankAccount.bankName
                            _targetClass.binding.bankAccountNumberInfo.text = "****${bankAccount.last4}"
                        }
                    }
                }

                // The link to the related activity appears only when the transaction carries an
                // activity id; it is never hidden again here.
                _value.metadata.activityId?.let {
                    _targetClass.binding.textViewSeeActivity.show()
                    _targetClass.binding.textViewSeeActivity.setClickAction(EventClickAction(_targetClass, _value))
                }

                // Partial and total refunds both show the refund date and signed amount; only a
                // partial refund also shows the separately formatted refunded amount.
                if (_value.refunded) {
                    _targetClass.binding.crossedLine.show()
                    _targetClass.binding.textViewRefundAmountTitle.show()
                    _targetClass.binding.containerRefund.show()
                    _targetClass.binding.textViewRefundAmountTitle.show()
                    if (!_value.isTotalRefund) {
                        _targetClass.binding.textViewTransactionAmountRefuunded.show()
                        _targetClass.binding.textViewTransactionAmountRefuunded.text = PriceFormatter.formatRefundAmount(_value)
                        _targetClass.binding.refundDate.text = DateUtils2.slashDateTimeFormat.format(_value.refundedAt)
                        // The sign depends on the viewer: the sender sees money coming back as
                        // "+", anyone else sees it leaving as "-".
                        _targetClass.binding.refundAmount.text = if (_value.senderId == SessionManager.currentUserId()) {
                            "+ ${PriceFormatter.formatPrice(_value.currency, _value.getPaidOrRefundMinusRefundedForDetail())}"
                        } else {
                            "- ${PriceFormatter.formatPrice(_value.currency, _value.getPaidOrRefundMinusRefundedForDetail())}"
                        }
                    } else {
                        _targetClass.binding.refundDate.text = DateUtils2.slashDateTimeFormat.format(_value.refundedAt)
                        _targetClass.binding.refundAmount.text = if (_value.senderId == SessionManager.currentUserId()) {
                            "+ ${PriceFormatter.formatPrice(_value.currency, _value.getPaidOrRefundMinusRefundedForDetail())}"
                        } else if (_value.refundedAmount + _value.plateformFeeAmount == _value.amount) {
                            "- ${PriceFormatter.formatPrice(_value.currency, _value.amount - _value.plateformFeeAmount)}"
                        } else {
                            "- ${PriceFormatter.formatPrice(_value.currency, _value.refundedAmount - _value.plateformFeeAmount)}"
                        }
                    }
                }
            }

            2 -> {
                val _targetClass = targetClass as CreateEventActivity
                val _value = value as Boolean

                // Only true switches the screen to edit mode; false leaves the title and clear
                // button as they were.
                if (_value) {
                    _targetClass.binding.actionBarTitle.text = _targetClass.getString(R.string.event_edit_title)
                    _targetClass.binding.textViewClear.visibility = View.GONE
                }
            }

            3 -> {
                val _targetClass = targetClass as EventListActivity
                val _value = value as Pair<*, *>

                // The first element of the pair selects the title and the second fills its count
                // placeholder; "pros", "cancel" and "friends" ignore the count, and an unknown key
                // leaves the title unchanged.
                when (_value.first as String) {
                    "interested" -> {
                        _targetClass.binding.imageViewInfo.visibility = View.VISIBLE
                        _targetClass.binding.textViewTitle.text = String.format(_targetClass.getString(R.string.interested_with_count), _value.second)
                    }

                    "participating" -> _targetClass.binding.textViewTitle.text = String.format(_targetClass.getString(R.string.event_segmented_participating), _value.second)
                    "hosting" -> _targetClass.binding.textViewTitle.text = String.format(_targetClass.getString(R.string.event_segmented_hosting), _value.second)
                    "requested" -> _targetClass.binding.textViewTitle.text = String.format(_targetClass.getString(R.string.event_segmented_requested), _value.second)
                    "history" -> {
                        _targetClass.binding.chipSortGroup.visibility = View.VISIBLE
                        // The chips are appended each time this branch runs, so repeated "history"
                        // values add the same chips again and reattach their listeners.
                        _targetClass.selectedChips.add(_targetClass.binding.chipAll)
                        _targetClass.selectedChips.add(_targetClass.binding.chipParticipant)
                        _targetClass.selectedChips.add(_targetClass.binding.chipHost)
                        for (chip in _targetClass.selectedChips) {
                            chip.setOnClickListener(ChipClickListener(1, _targetClass, chip))
                        }
                        _targetClass.binding.textViewTitle.text = String.format(_targetClass.getString(R.string.event_segmented_history), _value.second)

                    }

                    "pros" -> _targetClass.binding.textViewTitle.text = _targetClass.getString(R.string.event_segmented_pro)
                    "cancel" -> _targetClass.binding.textViewTitle.text = _targetClass.getString(R.string.event_segmented_canceled_title)
                    "friends" -> {
                        _targetClass.binding.imageViewInfo.visibility = View.VISIBLE
                        _targetClass.binding.textViewTitle.text = (appComponent as AppComponent).notifier.getFriendsTitle()
                    }
                }
                // A new scroll watcher is started on every change, whatever the key, feeding input
                // action 4.
                val inputs = _targetClass.viewModel.inputs
                RecyclerScrollWatcher(_targetClass.binding.recyclerView, ScreenAction(inputs, 4)).start()
            }

            4 -> {
                val _targetClass = targetClass as FilterEventActivity

                _targetClass.finish()
            }

            5 -> {
                val _targetClass = targetClass as FriendsActivity
                val _value = value as Boolean

                // The invite sheet opens only on true, tagged by the screen it was launched from.
                if (_value) {
                    val options = n_2.a("com.sytazo.app.screen.from", "friends")
                    val inviteBottomSheet = InviteBottomSheet().also { it.arguments = options }
                    inviteBottomSheet.show(_targetClass.supportFragmentManager, "AddFriendsFragment")
                }
            }

            6 -> {
                val _targetClass = targetClass as NotificationSettingsSheet
                val _value = value as NotificationSetting

                // A missing entry for this notification type unchecks the switch quietly, while a
                // present entry sets isChecked directly; only true checks it.
                if (_value.push.get(_targetClass.notificationType) == null) {
                    setCheckedQuietly(_targetClass.binding.switchPush, false)
                } else
                    _targetClass.binding.switchPush.isChecked = _value.push.get(_targetClass.notificationType) == true
                if (_value.emails.get(_targetClass.notificationType) == null) {
                    setCheckedQuietly(_targetClass.binding.switchEmail, false)
                } else
                    _targetClass.binding.switchEmail.isChecked = _value.emails.get(_targetClass.notificationType) == true
            }

            7 -> {
                val _targetClass = targetClass as ProfilePrivacyFragment
                val _value = value as User

                _targetClass.updateUser(_value)
            }

            8 -> {
                val _targetClass = targetClass as EditProfileActivity

                val inputs = _targetClass.viewModel.inputs
                // Reports verification back through input action 13 and shows the first email-link
                // variant with no custom message.
                MagicLinkDialogs.showEmailLinkDialog(_targetClass, InputAction(inputs, 13), customMessage = "", isFirstVerification = false, isFirstEmailLink = true)
            }

            9 -> {
                val _targetClass = targetClass as UnsplashBottomSheet
                val _value = value as Boolean

                // INVISIBLE rather than GONE keeps the progress bar's space in the layout when
                // hidden.
                if (_value) {
                    _targetClass.progressBar.visibility = View.VISIBLE
                } else {
                    _targetClass.progressBar.visibility = View.INVISIBLE
                }
            }

            // Codes 10 through 17 forward the value unchanged to the matching static handler of
            // the target's class.
            10 -> {
                val _targetClass = targetClass as PaymentSession
                val _value = value as PaymentSessionViewModel.FetchCustomerResult

                PaymentSession.b(_targetClass, _value)
            }

            11 -> {
                val _targetClass = targetClass as BaseAddPaymentMethodFragment
                val _value = value as Boolean

                BaseAddPaymentMethodFragment.B(_targetClass, _value)
            }

            12 -> {
                val _targetClass = targetClass as PaymentSheetActivity
                val _value = value as BaseSheetViewModel.Event<*>

                PaymentSheetActivity.w(_targetClass, _value)
            }

            13 -> {
                val _targetClass = targetClass as ViewStateCallback
                val _value = value as PaymentSheetViewState

                PaymentSheetActivity.s(_targetClass, _value)
            }

            14 -> {
                val _targetClass = targetClass as CardDataCollectionFragment
                val _value = value as Address

                CardDataCollectionFragment.P(_targetClass, _value)
            }

            15 -> {
                val _targetClass = targetClass as BaseSheetActivity<*>
                val _value = value as Boolean

                BaseSheetActivity.j(_targetClass, _value)
            }

            16 -> {
                val _targetClass = targetClass as ChallengeActivity
                val _value = value as ChallengeResult

                ChallengeActivity.m(_targetClass, _value)
            }

            17 -> {
                val _targetClass = targetClass as ChallengeFragment
                val _value = value as ChallengeRequestResult

                ChallengeFragment.B(_targetClass, _value)
            }

            else -> {
                val _targetClass = targetClass as AddPaymentMethodFpxView
                val _value = value as BankStatuses

                AddPaymentMethodFpxView.a(_targetClass, _value)
            }
        }
    }
}
