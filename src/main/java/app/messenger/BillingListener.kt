package app.messenger

import app.billing.result.PurchasesUpdatedResult
import logging.Logger
import com.android.billingclient.api.Purchase
import com.sytazo.app.global.IAPService

class BillingListener(service: IAPService) : o9.e_2, o9.d_2 {
    override fun e(billingResult: com.android.billingclient.api.c_2, list: MutableList<Purchase>) {
        // Purchases are passed on whatever the billing result says.
        this.service.processPurchases(list)
    }

    override fun f(billingResult: com.android.billingclient.api.c_2, list: ArrayList<*>) {
        // Only code 0 builds and reports a result; every other value is just logged.
        when (billingResult.a) {
            0 -> {
                Logger.log("booster product " + list.size)
                val purchasesUpdatedResult: PurchasesUpdatedResult = PurchasesUpdatedResult(purchasedProducts = list)
                this.service.errorReporter.report(purchasesUpdatedResult)
            }
            else -> {
                Logger.log("booster error" + billingResult.a)
            }
        }
    }

    val service: IAPService = service
}
