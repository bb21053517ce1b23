/*
 * When shared preferences say the user is eligible, shows the newcomer offer sheet over the map
 * and records that the offer was shown.
 */
package com.sytazo.app

import com.sytazo.app.ui.premium.NewcomerOfferSheet

class NewcomerObserver(val activity: MainActivity) : (Boolean?) -> Unit {

    /**
     * The Boolean argument is ignored; eligibility comes only from shared preferences.
     */
    override fun invoke(p1: Boolean?) {
        val a = activity
        // The !! throws if the activity has no view model yet, so the view model must be set
        // before this observer fires.
        val sharedPref = a.viewModel!!.environment.sharedPrefType()
        val eligible = sharedPref.eligibleToShowNewcomerOffer()
        if (eligible) {
            // The tag check keeps a second sheet from opening on top of one already shown.
            if (a.supportFragmentManager.findFragmentByTag("NewcomerFragment") == null) {
                NewcomerOfferSheet.newInstance("map")
                    .show(a.supportFragmentManager, "NewcomerFragment")
            }
            // The shown time is recorded even when a sheet was already open and no new one was
            // shown.
            sharedPref.setLastNewcomerOfferShown()
        }
    }
}
