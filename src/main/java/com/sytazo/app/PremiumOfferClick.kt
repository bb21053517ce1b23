/*
 * Click handler that shows the premium offer bottom sheet, built with source "map", under the
 * PREMIUM_OFFER fragment tag.
 */
package com.sytazo.app

import android.view.View
import premium.PremiumBottomSheet

class PremiumOfferClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        PremiumBottomSheet.PremiumBottomSheetFactory.newInstance("map")
            .show(activity.supportFragmentManager, "PREMIUM_OFFER")
    }
}
