/*
 * Maps a transaction's status and operation strings to localized labels and colour resources. When
 * a key is unknown, it falls back to the raw string. statusColor feeds statusTint, so the badge
 * tint always matches the status text colour.
 */
package styles

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.sytazo.app.R
import com.sytazo.app.models.billing.Transaction

/**
 * Labels and colours of a wallet transaction: its status (pending, succeeded, failed, canceled
 * and refunded) and its operation (booking, tip, refund, withdrawal).
 */
object TransactionStyles {

    /** The status as shown to the user; an unknown status is shown as it is. */
    @JvmStatic
    fun statusLabel(context: Context, status: String?): String {
        // Three server words, "succeeded", "paid" and "completed", share one label. The else
        // branch returns early, so an unknown status skips getString and a null one becomes "".
        val res = when (status) {
            "pending" -> R.string.transaction_status_pending
            "succeeded", "paid", "completed" -> R.string.transaction_status_succeeded
            "failed" -> R.string.transaction_status_failed
            "canceled" -> R.string.transaction_status_canceled
            "refunded" -> R.string.transaction_status_refunded
            else -> return status ?: ""
        }
        return context.getString(res)
    }

    /** Text colour of the status: orange while pending, green when done, red when it failed. */
    @JvmStatic
    fun statusColor(context: Context, status: String?): Int {
        // Anything other than pending, failed or canceled is green, including "refunded", unknown
        // statuses and null.
        val res = when (status) {
            "pending" -> R.color.interest_orange
            "failed", "canceled" -> R.color.flag_red
            else -> R.color.interest_green
        }
        // ContextCompat.getColor resolves the colour against the context's theme on newer Android
        // versions.
        return ContextCompat.getColor(context, res)
    }

    /** Tint of the status badge and of the row's colour mark, from the transaction's status. */
    @JvmStatic
    fun statusTint(transaction: Transaction, context: Context): ColorStateList {
        return ColorStateList.valueOf(statusColor(context, transaction.status))
    }

    /** The operation as shown to the user; an unknown one is shown as it is. */
    @JvmStatic
    fun typeLabel(transaction: Transaction, context: Context): String {
        // Same pattern as statusLabel: a known operation gets a string resource, and any other
        // returns operationType itself.
        val res = when (transaction.operationType) {
            "booking" -> R.string.transaction_type_booking
            "tip" -> R.string.transaction_type_tip
            "refund" -> R.string.transaction_type_refund
            "withdraw" -> R.string.transaction_type_withdraw
            else -> return transaction.operationType
        }
        return context.getString(res)
    }
}
