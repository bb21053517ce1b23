package com.sytazo.app

import com.android.billingclient.api.Purchase

/**
 * What the map screen and its start-up handlers tell the main view model.
 */
interface MainView {

    /** completes the sign-in of the magic link this launch carries */
    fun validateEmailFromMagicLink()

    /** acknowledges a support-us purchase and thanks the user */
    fun handleAndAknowledgeSupportUsPurchase(purchase: Purchase)

    /** the map's mode: 1 events, 2 places, 3 people */
    fun switchSegmentedType(integer: Int?)
}
