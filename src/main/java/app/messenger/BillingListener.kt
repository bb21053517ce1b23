/*
 * Passes Google Play Billing query callbacks on to the IAPService. Purchase query results go to
 * processPurchases whatever the response code. Product details are used only on code 0 (OK), where
 * offeredProducts turns them into a PurchasesUpdatedResult that is dispatched through the
 * service's errorReporter; any other code is only logged.
 */
package app.messenger

import app.billing.result.PurchasesUpdatedResult
import logging.Logger
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.sytazo.app.global.IAPService

class BillingListener(service: IAPService) : PurchasesResponseListener, ProductDetailsResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        this.service.processPurchases(list)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
        when (billingResult.responseCode) {
            0 -> {
                Logger.log("booster product " + list.size)
                val purchasesUpdatedResult: PurchasesUpdatedResult = PurchasesUpdatedResult(purchases = this.service.offeredProducts(list))
                this.service.errorReporter.dispatch(purchasesUpdatedResult)
            }
            else -> {
                Logger.log("booster error" + billingResult.responseCode)
            }
        }
    }

    val service: IAPService = service
}
