/*
 * Commands the premium view model accepts; each returns nothing, so results arrive elsewhere.
 */
package app.launcher.icons

interface PremiumInputs {
    fun getStripeLink()

    fun triggerScreenView(page: String)

    fun getStripePriceTable()
}
