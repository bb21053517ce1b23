/*
 * Routes each LiveData change to one of several screen updates, chosen by the integer code fixed
 * at construction together with the target screen. Code 1 writes a Transaction into a transaction
 * detail binding, 5 opens the invite sheet on a true Boolean, 6 mirrors a NotificationSetting onto
 * a sheet's push and email switches, and 8 opens the email link dialog whatever the value. The
 * transaction update runs in a fixed order: shared fields, then the party and payment section
 * picked by operation type and viewer, then the activity link, then the refund block. Views a step
 * does not touch keep their earlier text and visibility, so a second emission on the same binding
 * builds on the first.
 */
package app.observers

import android.os.Bundle
import androidx.lifecycle.Observer
import app.account.MagicLinkDialogs
import app.gradient.applyUserName
import app.gradient.setClickAction
import app.notifications.NotificationSettingsSheet
import app.share.InviteBottomSheet
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.models.notifications.NotificationSetting
import com.sytazo.app.ui.billing.transaction.TransactionDetailActivity
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.profile.EditProfileActivity
import common.InputAction
import app.ui.binding.TransactionDetailsBinding
import styles.TransactionStyles as TransactionDisplay
import avatar.AvatarLoader
import pricing.PriceFormatter
import session.SessionManager
import tm.EventClickAction
import tm.ReceiverClickAction
import tm.SenderClickAction
import app.util.hide
import views.setCheckedQuietly
import app.util.show

// The app's cases of SwitchingObserver.kt (which stays out: it also holds Stripe's observers).
// Callers: TransactionDetailActivity (1), FriendsActivity (5), NotificationSettingsSheet (6), EditProfileActivity (8).
/**
 * Observer shared by several screens; [layoutObserver] selects which handler
 * runs for [targetClass] when the observed value changes.
 */
class SwitchingObserver(val targetClass: Any, val layoutObserver: Int) : Observer<Any> {


    /**
     * Codes other than 1, 5, 6 and 8 match no branch, so the change is dropped without error.
     */
    override fun onChanged(value: Any) {

        // Each branch casts targetClass and value to the types it expects, so a layoutObserver
        // code paired with the wrong target or LiveData type fails with ClassCastException on the
        // first change rather than at construction.
        when (layoutObserver) {

            1 -> {
                val _targetClass = targetClass as TransactionDetailActivity
                val _value = value as Transaction
                val binding = _targetClass.binding as TransactionDetailsBinding

                // The creation time goes through the shared slash date-time formatter; the refund
                // block below reuses the same formatter for refundedAt.
                binding.date.text = DateUtils2.slashDateTimeFormat.format(_value.created)
                binding.transactionAmount.text = PriceFormatter.transactionTitle(_value)
                // The main amount is shown without the platform fee, which gets its own line next;
                // both are formatted in the transaction's currency.
                binding.amountCount.text = PriceFormatter.formatPrice(_value.currency, _value.getAmountWithoutFee())
                binding.textViewTaxeCount.text = PriceFormatter.formatPrice(_value.currency, _value.plateformFeeAmount)
                binding.status.text = TransactionDisplay.statusLabel(_targetClass, _value.status)
                binding.status.setTextColor(TransactionDisplay.statusColor(_targetClass, _value.status))
                binding.status.backgroundTintList = TransactionDisplay.statusTint(_value, _targetClass)
                binding.type.text = TransactionDisplay.typeLabel(_value, _targetClass)

                // Operation types other than booking, tip, refund and withdraw match no branch and
                // leave the party and payment sections untouched.
                when {
                    // Bookings and tips share one layout, and which side of the transaction the
                    // viewer is on decides the rest of it.
                    _value.operationType == "booking" || _value.operationType == "tip" -> {
                        // The same transaction reads differently per side: the current user as
                        // sender sees "to" and the receiver, otherwise "from" and the sender, with
                        // the fee lines hidden.
                        if (_value.senderId == SessionManager.currentUserId()) {
                            binding.fromFor.text = _targetClass.getString(R.string.to)
                            // The receiver's avatar and name go into the destination slot, with
                            // the name tagged by the transaction detail source.
                            AvatarLoader.loadAvatar(binding.imageViewDestinationPicture, _value.metadata.reciever)
                            binding.textViewDestinationName.applyUserName(_value.metadata.reciever, "transaction_detail")

                            binding.amount.text = _targetClass.getString(R.string.billing_amount_send)
                            binding.textViewPaytitle.show()
                            binding.textViewTaxe.text = _targetClass.getString(R.string.wallet_service_fee)
                            // Tapping the avatar runs the receiver action for this transaction,
                            // the mirror of the sender action set in the other branch.
                            binding.imageViewDestinationPicture.setClickAction(ReceiverClickAction(_targetClass, _value))

                            // Payments through the in-app account show the account label; any
                            // other provider shows the card block, filled only when card details
                            // are present.
                            if (_value.provider == "sytazo") {
                                binding.textViewSytazoAccount.show()
                            } else {
                                // The card block needs the card container, pay title and brand
                                // icon visible; the brand call below can hide the icon again when
                                // no brand is given.
                                binding.containerCard.show()
                                binding.textViewPaytitle.show()
                                binding.imageView33.show()
                                // A missing card leaves the card fields at whatever they held
                                // before, while the container is still shown.
                                _value.metadata.paymentMethodDetails?.card?.let {
                                    AvatarLoader.showCardBrand(binding.imageView33, it.brand)
                                    // Example: last4 "4242" shows as "**** 4242", with a space
                                    // after the stars.
                                    binding.cardNumber.text = "**** ${it.last4}"
                                }
                            }
                        } else {
                            // Any viewer other than the sender sees where the money came from,
                            // with the sender's avatar and name in the destination slot.
                            binding.fromFor.text = _targetClass.getString(R.string.from)
                            AvatarLoader.loadAvatar(binding.imageViewDestinationPicture, _value.metadata.sender)
                            binding.textViewDestinationName.applyUserName(_value.metadata.sender, "transaction_detail")
                            // Hiding the fee line here overrides the fee amount written at the top
                            // for every operation type; no other branch hides it.
                            binding.textViewTaxeCount.hide()
                            binding.textViewTaxe.hide()
                            binding.imageViewDestinationPicture.setClickAction(SenderClickAction(_targetClass, _value))
                            binding.textViewPaytitle.hide()
                            binding.containerCard.hide()
                        }
                    }

                    // Refunds come from the user's own account: the avatar is hidden and the name
                    // slot holds the account label instead of a person.
                    _value.operationType == "refund" -> {
                        binding.fromFor.text = _targetClass.getString(R.string.from)
                        binding.imageViewDestinationPicture.hide()
                        binding.textViewDestinationName.text = _targetClass.getString(R.string.wallet_my_sytazo_account)
                        binding.textViewPaytitle.show()

                        // Same provider split as the sender path, except that the pay title is
                        // shown once before it for both providers.
                        if (_value.provider == "sytazo") {
                            binding.textViewSytazoAccount.show()
                        } else {
                            binding.containerCard.show()
                            binding.imageView33.show()
                            _value.metadata.paymentMethodDetails?.card?.let {
                                AvatarLoader.showCardBrand(binding.imageView33, it.brand)
                                binding.cardNumber.text = "**** ${it.last4}"
                            }
                        }
                    }

                    // Withdrawals show the bank block instead of the card block and relabel the
                    // fee line as a transfer fee, while the fee amount written at the top stays.
                    _value.operationType == "withdraw" -> {
                        binding.fromFor.text = _targetClass.getString(R.string.from)
                        binding.imageViewDestinationPicture.hide()
                        binding.textViewDestinationName.text = _targetClass.getString(R.string.wallet_my_sytazo_account)
                        binding.containerBankInfo.show()
                        binding.textViewBanqInfo.show()
                        binding.textViewTaxe.text = _targetClass.getString(R.string.wallet_transfert_fee)
                        // Bank fields are filled only when bank account details exist; the masked
                        // number keeps just the last four digits.
                        _value.metadata.paymentMethodDetails?.bankAccount?.let { bankAccount ->
                            binding.accountHolderInfo.text = bankAccount.accountHolderName
                            binding.bankNameInfo.text = bankAccount.bankName
                            // The bank number has no space after the stars, unlike the card
                            // number: last4 "1234" gives "****1234".
                            binding.bankAccountNumberInfo.text = "****${bankAccount.last4}"
                        }
                    }
                }

                // The link to the related activity appears only when the transaction carries an
                // activity id; it is never hidden again here.
                _value.metadata.activityId?.let {
                    // The click action receives the whole transaction, not just the activity id
                    // checked here.
                    binding.textViewSeeActivity.show()
                    binding.textViewSeeActivity.setClickAction(EventClickAction(_targetClass, _value))
                }

                // Partial and total refunds both show the refund date and signed amount; only a
                // partial refund also shows the separately formatted refunded amount.
                if (_value.refunded) {
                    // The crossed line, refund title and refund container are shown for both
                    // refund kinds before the partial or total split.
                    binding.crossedLine.show()
                    binding.textViewRefundAmountTitle.show()
                    binding.containerRefund.show()
                    binding.textViewRefundAmountTitle.show()
                    if (!_value.isTotalRefund) {
                        binding.textViewTransactionAmountRefuunded.show()
                        // Only partial refunds fill this field; for a total refund it keeps
                        // whatever visibility and text it already had.
                        binding.textViewTransactionAmountRefuunded.text = PriceFormatter.formatRefundAmount(_value)
                        binding.refundDate.text = DateUtils2.slashDateTimeFormat.format(_value.refundedAt)
                        // The sign depends on the viewer: the sender sees money coming back as
                        // "+", anyone else sees it leaving as "-".
                        binding.refundAmount.text = if (_value.senderId == SessionManager.currentUserId()) {
                            "+ ${PriceFormatter.formatPrice(_value.currency, _value.getPaidOrRefundMinusRefundedForDetail())}"
                        } else {
                            "- ${PriceFormatter.formatPrice(_value.currency, _value.getPaidOrRefundMinusRefundedForDetail())}"
                        }
                    } else {
                        binding.refundDate.text = DateUtils2.slashDateTimeFormat.format(_value.refundedAt)
                        // For a total refund, the receiver side picks its amount by comparing
                        // refundedAmount plus fee with amount. Example with amount 1000 and fee
                        // 100: refundedAmount 900 gives 900 + 100 = 1000, so it shows "- " then
                        // 1000 - 100 = 900; refundedAmount 1000 gives 1100, which is not 1000, so
                        // it shows "- " then 1000 - 100 = 900 as well. The sender side uses the
                        // same helper as the partial case.
                        binding.refundAmount.text = if (_value.senderId == SessionManager.currentUserId()) {
                            "+ ${PriceFormatter.formatPrice(_value.currency, _value.getPaidOrRefundMinusRefundedForDetail())}"
                        } else if (_value.refundedAmount + _value.plateformFeeAmount == _value.amount) {
                            "- ${PriceFormatter.formatPrice(_value.currency, _value.amount - _value.plateformFeeAmount)}"
                        } else {
                            "- ${PriceFormatter.formatPrice(_value.currency, _value.refundedAmount - _value.plateformFeeAmount)}"
                        }
                    }
                }
            }

            // False values do nothing; each true value builds and shows a new sheet instance, so
            // repeated true values show repeated sheets.
            5 -> {
                val _targetClass = targetClass as FriendsActivity
                val _value = value as Boolean

                // The invite sheet opens only on true, tagged by the screen it was launched from.
                if (_value) {
                    // The origin goes into the sheet's arguments under a fixed key, so the sheet
                    // can still read it after it is recreated.
                    val options = Bundle().apply { putString("com.sytazo.app.screen.from", "friends") }
                    val inviteBottomSheet = InviteBottomSheet().also { it.arguments = options }
                    // Shown on the activity's support fragment manager under a fixed tag.
                    inviteBottomSheet.show(_targetClass.supportFragmentManager, "AddFriendsFragment")
                }
            }

            6 -> {
                val _targetClass = targetClass as NotificationSettingsSheet
                // The key used to look up both maps comes from the sheet's type property, through
                // an extension.
                val _value = value as NotificationSetting

                // A missing entry for this notification type unchecks the switch quietly, while a
                // present entry sets isChecked directly; only true checks it.
                if (_value.push.get(_targetClass.notificationType) == null) {
                    setCheckedQuietly(_targetClass.binding.switchPush, false)
                } else
                    _targetClass.binding.switchPush.isChecked = _value.push.get(_targetClass.notificationType) == true
                // The email switch follows the same rules on its own, using the emails map.
                if (_value.emails.get(_targetClass.notificationType) == null) {
                    setCheckedQuietly(_targetClass.binding.switchEmail, false)
                } else
                    _targetClass.binding.switchEmail.isChecked = _value.emails.get(_targetClass.notificationType) == true
            }

            // The emitted value is never read or cast here, so a value of any type, including
            // false, opens the dialog.
            8 -> {
                val _targetClass = targetClass as EditProfileActivity

                // The input action is built on the inputs of the profile screen's view model.
                val inputs = _targetClass.viewModel.inputs
                // Reports verification back through input action 13 and shows the first email-link
                // variant with no custom message.
                MagicLinkDialogs.showEmailLinkDialog(_targetClass, InputAction(inputs, 13), customMessage = "", isFirstVerification = false, isFirstEmailLink = true)
            }
        }
    }
}
