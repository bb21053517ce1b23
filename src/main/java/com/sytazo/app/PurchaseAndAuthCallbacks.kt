/*
 * Declares three callbacks: handle a billing Purchase, validate an email link and switch a
 * nullable segment type.
 */
package com.sytazo.app

import com.android.billingclient.api.Purchase

interface PurchaseAndAuthCallbacks {
    fun handleAndAknowledgeSupportUsPurchase(purchase: Purchase)
    fun validateEmailFromMagicLink()
    fun switchSegmentedType(type: Int?)
}
