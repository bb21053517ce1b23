/*
 * Sorts items by ascending created value, with a null created placed first; each item is cast to
 * Transaction, so any other type throws ClassCastException.
 */
package app.wallet.views

import kotlin.comparisons.compareValues
import com.sytazo.app.models.billing.Transaction
import java.util.Comparator

class TransactionDateComparator<T> : Comparator<T> {

    override fun compare(lhs: T, rhs: T): Int {
        return compareValues((lhs as Transaction).created, (rhs as Transaction).created)
    }

}
