/*
 * Adapts the detail binding, Transaction and notification sheet to the names SwitchingObserver's
 * cases call, with each property or function reading one existing field on every access. The one
 * helper with logic, showCardBrand, sets the card icon's image, screen reader label and visibility
 * from a brand string, and it can hide an icon that case 1 has just shown.
 */
package app.observers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.notifications.NotificationSettingsSheet
import app.ui.binding.TransactionDetailsBinding
import avatar.AvatarLoader
import com.sytazo.app.R
import com.sytazo.app.models.billing.Transaction

// The names SwitchingObserver's cases call on the screens and models they update, where the
// screens and models hold the same thing under another name.

// Transaction detail (case 1): the views by their layout ids.
val TransactionDetailsBinding.textViewTaxeCount: TextView get() = taxeCount
val TransactionDetailsBinding.textViewTaxe: TextView get() = taxe
val TransactionDetailsBinding.imageViewDestinationPicture: ImageView get() = destinationImage
val TransactionDetailsBinding.textViewDestinationName: TextView get() = destinationName
val TransactionDetailsBinding.textViewPaytitle: TextView get() = payTitle
val TransactionDetailsBinding.textViewSytazoAccount: TextView get() = sytazoAccount
/**
 * Case 1 uses this view as the card brand icon that showCardBrand fills.
 */
val TransactionDetailsBinding.imageView33: ImageView get() = decorImage
val TransactionDetailsBinding.textViewBanqInfo: TextView get() = bankInfoText
val TransactionDetailsBinding.textViewSeeActivity: TextView get() = seeActivity
val TransactionDetailsBinding.textViewRefundAmountTitle: TextView get() = refundAmountTitle
val TransactionDetailsBinding.textViewTransactionAmountRefuunded: TextView get() = transactionAmountRefunded

/**
 * Returns the model's value as it is; no fee arithmetic happens here.
 */
fun Transaction.getAmountWithoutFee(): Int = amountWithoutFee

fun Transaction.getPaidOrRefundMinusRefundedForDetail(): Int = paidOrRefundMinusRefundedForDetail

/**
 * The card's brand in the transaction's card block: a card icon, named by its brand for screen
 * readers ("visa", "mastercard", ...); no brand hides the icon.
 */
fun AvatarLoader.showCardBrand(imageView: ImageView, brand: String?) {
    // Null and empty both hide the icon and return before the image or description change, so
    // those keep their earlier values.
    if (brand.isNullOrEmpty()) {
        imageView.visibility = View.GONE
        return
    }
    // Every brand gets the same drawable; only the description differs.
    imageView.setImageResource(R.drawable.ic_card_brand)
    // Example: "visa" becomes "Visa", and the other letters keep their case.
    imageView.contentDescription = brand.replaceFirstChar { it.uppercase() }
    imageView.visibility = View.VISIBLE
}

// Notification settings (case 6): the notification group the sheet edits.
val NotificationSettingsSheet.notificationType: String get() = type
