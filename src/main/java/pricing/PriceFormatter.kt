/*
 * Converts between cent amounts and displayed prices. format divides by 100 and renders with the
 * device locale and the given currency. The transaction helpers pick the amount and sign for the
 * current user, and parsePrice turns typed text back into cents.
 */
package pricing

import com.sytazo.app.models.billing.Transaction
import session.SessionManager
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Prices as the app shows and reads them. Amounts are in the currency's smallest unit (cents), as
 * the server sends them: format("EUR", 2000) gives "20,00 €" in a French locale.
 */
object PriceFormatter {

    const val DEFAULT_CURRENCY = "EUR"

    /**
     * The currency of prices entered in the app.
     */
    @JvmStatic
    fun currentCurrency(): String = DEFAULT_CURRENCY

    @JvmStatic
    fun format(currency: String?, amount: Number): String {
        // The default locale decides the symbol position and separators; the currency decides only
        // which symbol is used.
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        try {
            // A null currency means EUR.
            format.currency = Currency.getInstance(currency ?: DEFAULT_CURRENCY)
        } catch (e: IllegalArgumentException) {
            // An unknown code makes getInstance throw IllegalArgumentException, and EUR is used
            // then too.
            format.currency = Currency.getInstance(DEFAULT_CURRENCY)
        }
        // Converts cents to units, so 1999 becomes 19.99 before formatting.
        return format.format(amount.toDouble() / 100.0)
    }

    /**
     * formatPrice and both formatAmount overloads that take a number are the same call as format
     * under other names.
     */
    @JvmStatic
    fun formatPrice(currency: String?, amount: Number): String = format(currency, amount)

    @JvmStatic
    fun formatAmount(currency: String?, amount: Number): String = format(currency, amount)

    /**
     * A transaction's amount as the current user sees it: what they paid (with a minus sign) when
     * they sent it, what they received after the platform fee (with a plus sign) otherwise.
     */
    @JvmStatic
    fun formatAmount(transaction: Transaction): String =
        if (transaction.senderId == SessionManager.userId()) {
            "- " + format(transaction.currency, transaction.amount)
        } else {
            "+ " + format(transaction.currency, transaction.amountWithoutFee)
        }

    /**
     * The title amount of a transaction's detail screen: the same signed amount as in the list.
     */
    @JvmStatic
    fun transactionTitle(transaction: Transaction): String = formatAmount(transaction)

    /**
     * What is left of a partly refunded transaction for the current user.
     */
    @JvmStatic
    fun formatRefundAmount(transaction: Transaction): String =
        format(transaction.currency, transaction.paidOrRefundMinusRefunded)

    /**
     * A price typed by the user in units ("12", "12,5" or "12.50") as cents; 0 when it can't be
     * read.
     */
    @JvmStatic
    fun parsePrice(text: String?): Int {
        // Each comma becomes a dot, and every other non-digit is dropped, so " 12,5 € " becomes
        // "12.5". Text with two separators, such as "1,234.5", becomes "1.234.5" and reads as 0,
        // as does empty or null text.
        val cleaned = text?.trim()?.replace(',', '.')?.filter { it.isDigit() || it == '.' } ?: return 0
        // Rounds rather than truncates. 19.99 × 100 is 1998.9999999999998 as a double, and
        // roundToInt makes it 1999.
        return cleaned.toDoubleOrNull()?.let { (it * 100).roundToInt() } ?: 0
    }

    @JvmStatic
    fun parseAmount(text: String?): Int = parsePrice(text)
}
