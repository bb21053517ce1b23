/*
 * Carries the optional receiver, sender, activity and payment-method details of a transaction;
 * Java-serializable.
 */
package com.sytazo.app.models.billing

import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import java.io.Serializable

/**
 * Every field defaults to null, so any may be omitted.
 */
data class TransactionMetaData(
        val reciever: User? = null,
        val sender: User? = null,
        val activityId: String? = null,
        val activity: Event? = null,
        val paymentMethodDetails: PaymentMethodMetaData? = null
) : Serializable
