package com.sytazo.app.models.billing

import com.sytazo.app.models.Event
import session.SessionManager
import java.io.Serializable
import java.util.Date

/**
 * Builds a fixed Event with only a title set; it does not depend on any Transaction.
 */
fun mockActivity(): Event {
    return Event().apply {
        title = "Apero Boitch tn ;)"
    }
}

class Transaction(
        val id: String, val amount: Int, val created: Date,
        val currency: String, val plateformFeeAmount: Int,
        val recieverId: String, val senderId: String,
        val operationId: String, val updated: Date,
        val provider: String, val metadata: TransactionMetaData,
        val status: String, val operationType: String, val refundId:String,
        val refunded: Boolean, val refundedAmount: Int, val refundedAt: Date) :
        Serializable {
    /**
     * Amount the receiver keeps, e.g. amount 1000 with fee 150 gives 850.
     */
    val amountWithoutFee: Int
        get() = amount - plateformFeeAmount

    /*sortant == en dépense ==> amount - refundedAmount
    entrant ==> refundé ==> (amount - fee) - refundedAmount
     */
    val paidOrRefundMinusRefunded: Int get() =
        if (senderId == SessionManager.userId()) //payer == sortant
            amount - refundedAmount //paidMinusRefunded
        else if (amount - plateformFeeAmount - refundedAmount < 0)
            0 //on peut plus rembourser
        else (amount - plateformFeeAmount) - refundedAmount //refundable

    /*sortant == en dépense ==> refundedAmount
    entrant ==> refundé ==> (amount - fee) - refundedAmount
    */
    val paidOrRefundMinusRefundedForDetail: Int get() =
        if (senderId == SessionManager.userId()) //payer == sortant
            refundedAmount //remboursé
        else if (amount - plateformFeeAmount - refundedAmount < 0)
            0 //on peut plus rembourser
        else (amount - plateformFeeAmount) - refundedAmount //refundable

    /**
     * Relies on isTotalRefund to return 0; otherwise the receiver-side formula is used even for
     * the payer.
     */
    val refunderAmount: Int get() = if (isTotalRefund) 0 else (amount - plateformFeeAmount) - refundedAmount

    /**
     * Payer side needs an exact match, so partial refunds above amount do not count; receiver side
     * counts any result at or below zero.
     */
    val isTotalRefund: Boolean get() = if (senderId == SessionManager.userId())
        amount == refundedAmount
    else (amount - plateformFeeAmount - refundedAmount) <= 0
    //payer == sortant OR recevoire==entrant
}
