/*
 * Wraps the Play Billing client for the app's subscriptions, boosters and one-off support
 * payments. A lifecycle owner drives it: onCreate builds the client and connects,
 * onBillingSetupFinished then either queries product details and existing purchases or retries
 * after a growing delay, and onDestroy ends the connection. Every purchase the store reports,
 * whether new through onPurchasesUpdated or already held through queryPurchasesAsync, passes
 * through processPurchases. That method consumes finished or pending purchases and sends the rest
 * to purchaseUpdates or to the billing repository. The launch methods open the store's purchase
 * screen for a product, with an offer token or event id where one is given.
 */
package com.sytazo.app.global

import app.messenger.BillingListener

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import actions.ErrorAction
import app.services.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import app.di.AppComponent
import holder.ComponentHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.livedata.EventLiveData
import logging.Logger
import billing.SubscriptionProducts
import app.state.reducer.ActionReducer
import kotlin.time.Duration.Companion.minutes

class IAPService(
    private val context: Context?,
    val errorReporter: ActionReducer
) : BillingManager, PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        /**
         * Shared by all instances and bound to the main looper, so reconnection attempts always
         * run on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Assigned only in onCreate, so onCreate must run before any other method here that touches
     * the client, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Holds the repository calls started in processPurchases; onDestroy clears it, which cancels
     * any that are still running.
     */
    private val disposables = CompositeDisposable()
    /**
     * Wait before the next reconnection attempt; scheduleRetry doubles it and a successful setup
     * puts it back to 1000.
     */
    private var retryDelayMs = 1000L

    private val productDetailsUpdates = EventLiveData<List<ProductDetails>>()

    /** Every product the store answered for, across the queries: one list feeds the premium, support and booster screens. */
    private val offered = LinkedHashMap<String, ProductDetails>()

    /**
     * Merges by productId under a lock on the map, so later answers replace earlier ones but keep
     * their first position: with A and B stored, the list [B', C] gives A, B', C. The caller gets
     * a fresh copy, not the map's own view.
     */
    fun offeredProducts(list: List<ProductDetails>): MutableList<ProductDetails> = synchronized(offered) {
        list.forEach { offered[it.productId] = it }
        offered.values.toMutableList()
    }

    /**
     * Posted by processPurchases for purchased, unacknowledged products found in
     * SubscriptionProducts.inAppProductIds.
     */
    override val purchaseUpdates: EventLiveData<Purchase> = EventLiveData()
    /**
     * Receives the store's response code for every purchase result other than OK, user
     * cancellation included.
     */
    override val purchaseFailures: EventLiveData<Int> = EventLiveData()

    private fun scheduleRetry() {
        Logger.info("retry")
        // Each attempt reports back to onBillingSetupFinished, which either resets the delay or
        // calls this again, so the retries chain until setup succeeds.
        mainHandler.postDelayed(Runnable {
            billingClient.startConnection(this@IAPService)
        }, retryDelayMs)

        // The delay used doubles on each call and is capped at 900,000 ms: 1 s, 2 s, 4 s and so
        // on, up to 512 s on the tenth call, and 15 minutes from the eleventh on.
        retryDelayMs = retryDelayMs.times(2).coerceAtMost(15.minutes.inWholeMilliseconds)
    }

    override fun acknowledgePurchase(purchase: Purchase) {
        Logger.info("acknowledgePurchase")

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The result of the acknowledgement is ignored.
        billingClient.acknowledgePurchase(params) {
        }
    }

    override fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails
    ) {
        // Only the first subscription offer is used; products without subscription offers, such as
        // one-time products, take the branch without an offer token.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val params = if (offerToken != null) {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken!!)
                            .setProductDetails(productDetails)
                            .build()
                    )
                )
                .build()
        } else {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                )
                .build()
        }
        billingClient.launchBillingFlow(activity, params)
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger.info("onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Only OK goes on to processPurchases; the other codes named here are only logged, and
        // codes not named are not handled in this block.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> Logger.warn("onPurchasesUpdated: User canceled the purchase")

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> Logger.debug()

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> Logger.warn("onPurchasesUpdated: The user already owns this item")

            BillingClient.BillingResponseCode.OK -> processPurchases(purchases)
        }
        // Anything but OK leaves the user as they were (no Premium); the screens show it.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseFailures.postValue(billingResult.responseCode)
        }
    }

    override fun onBillingSetupFinished(
        billingResult: BillingResult,
    ) {
        Logger.info("onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // The BillingClient is ready. You can query purchases here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Resets the backoff, so a later disconnect starts again from one second.
            retryDelayMs = 1000L

            onConnected()
        } else {
            scheduleRetry()
        }
    }

    private fun onConnected() {
        // The first query asks for SubscriptionProducts.productList(); the three below name the
        // booster and premium products directly, and the fourth asks for the support amounts. Each
        // answer goes to its own new BillingListener.
        Logger.info("zut ${SubscriptionProducts.productList().size}")
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(SubscriptionProducts.productList())
                .build()
        ) { result, list -> BillingListener(this).onProductDetailsResponse(result, list)
        }

        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("app.sytazo.product.booster.30mins")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("app.sytazo.product.booster.1hour")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("app.sytazo.product.booster.2hours")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()
        ) { result, list -> BillingListener(this).onProductDetailsResponse(result, list)
        }

        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("app.sytazo.individual.premium.1month")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("app.sytazo.individual.premium.6months")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("app.sytazo.individual.premium.12months")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()
        ) { result, list -> BillingListener(this).onProductDetailsResponse(result, list)
        }

        // The one-off "support us" amounts.
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(SubscriptionProducts.inAppProductIds.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
                })
                .build(), BillingListener(this)
        )

        Logger.info("queryPurchases")
        // Only logs; the purchase queries below still run when the client is not ready.
        if (!billingClient.isReady) {
            Logger.info("queryPurchases: BillingClient is not ready")
        }

        val queryInAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val queryIntent = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // The result code is ignored, and processPurchases returns at once if the purchase list is
        // null.
        billingClient.queryPurchasesAsync(
            queryInAppParams
        ) { _, purchases ->
            processPurchases(purchases)
        }

        billingClient.queryPurchasesAsync(
            queryIntent
        ) { _, purchases ->
            processPurchases(purchases)
        }
    }

    /**
     * Reconnects through the same backoff as a failed setup.
     */
    override fun onBillingServiceDisconnected() {
        Logger.info("onBillingServiceDisconnected")
        scheduleRetry()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    /**
     * Consumes the purchase by its token so the store no longer counts it as held, and ignores the
     * outcome; processPurchases calls it for purchases that are already acknowledged or not in the
     * PURCHASED state.
     */
    fun handleUnmatchedPurchase(
        purchase: Purchase,
    ) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(params) { _, _ ->
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.info("ON_DESTROY")
        disposables.clear()
        // Ends the connection only while it is ready; after this the same client is not
        // reconnected here.
        if (billingClient.isReady) {
            Logger.info("BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }
    }

    /**
     * Starts a purchase with no offer token and stores eventId in the purchase's account
     * identifier; processPurchases later reads it back and passes it to updatePaymentMethod.
     */
    override fun launchBillingFlowWithEventId(
        activity: FragmentActivity?,
        productDetails: ProductDetails?,
        eventId: String,
    ) {
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            )
            .setObfuscatedAccountId(eventId)
            .build()
        billingClient.launchBillingFlow(activity, params)
    }

    override fun onCreate(owner: LifecycleOwner) {
        Logger.info("ON_CREATE")
        // A null context stops creation here with IllegalArgumentException, before any connection
        // is tried.
        billingClient = BillingClient.newBuilder(
            context ?: throw IllegalArgumentException("Please provide a valid Context.")
        )
            .setListener(this@IAPService)
            .enablePendingPurchases()
            .build()
        if (!billingClient.isReady) {
            Logger.info("BillingClient: Start connection...")
            billingClient.startConnection(this@IAPService)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }


    fun processPurchases(
        purchase: List<Purchase>?,
    ) {

        Logger.info("processPurchases: ${purchase?.size ?: "null"} purchase(s)")
        // A null list, as the purchase queries may deliver, ends processing with nothing done.
        val l = purchase ?: return

        for (p in l) {

            val isAknoledge = p.isAcknowledged
            val state = p.purchaseState

            // Acknowledged or pending purchases are consumed
            if (isAknoledge || state != Purchase.PurchaseState.PURCHASED) {
                handleUnmatchedPurchase(p)
                continue
            }

            Logger.info("isAknoledge: ${p.isAcknowledged} purchase(s)")

            Logger.info("purchase id: ${p.purchaseState}")

            Logger.info(" product: ${p.products[0]} ")

            // Purchases with any product in SubscriptionProducts.inAppProductIds are only posted
            // to purchaseUpdates and go no further.
            val subscriptions =
                p.products.isNotEmpty() && p.products.any { SubscriptionProducts.inAppProductIds.contains(it) }
            if (subscriptions) {

                val orderId: String? = p.orderId
                Logger.info("processPurchases: $orderId")

                Logger.info("processPurchases: ${p.products[0]}")

                val purchaseState = p.purchaseState
                Logger.info("processPurchases: $purchaseState")

                purchaseUpdates.postValue(p)
                continue
            }

            // Purchases with a product in SubscriptionProducts.subscriptionProductIds go to
            // updatePaymentMethod, and only when the first product id and the stored account
            // identifier are both present; otherwise they are skipped without a record.
            val intent = p.products.isNotEmpty() && p.products.any { SubscriptionProducts.subscriptionProductIds.contains(it) }

            if (intent) {

                val orderId = p.orderId

                Logger.info("processPurchases: $orderId")

                Logger.info("processPurchases: ${p.products[0]}")

                val info = p.accountIdentifiers

                Logger.info("processPurchases event id: ${info?.obfuscatedAccountId}")

                val productId = p.products.firstOrNull()
                val token = p.accountIdentifiers?.obfuscatedAccountId

                if (productId != null && token != null) {
                    disposables.add(
                        (ComponentHolder.component as AppComponent).repositories().billingRepository()
                            .updatePaymentMethod(
                                productId,
                                p.purchaseToken,
                                token
                            ).subscribe({}, {
                                // Failures of updatePaymentMethod go to the error reducer as an
                                // ErrorAction; success does nothing here.
                                errorReporter.dispatch(ErrorAction(it))
                            })
                    )
                }
                continue
            }

            // Any premium subscription in the whole list registers this purchase
            if (l.any {
                    it.products.contains("app.sytazo.individual.premium.1month") ||
                        it.products.contains("app.sytazo.individual.premium.6months") ||
                        it.products.contains("app.sytazo.individual.premium.12months")
                }
            ) {
                // Records this purchase under its first product, with errors discarded; a purchase
                // that matched neither earlier branch and whose batch holds no premium product is
                // left as it is.
                disposables.add(
                    (ComponentHolder.component as AppComponent).repositories().billingRepository()
                        .recordPayment(
                            p.products.first(),
                            p.purchaseToken
                        ).subscribe({}, IgnoreErrorConsumer.instance)
                )
            }
        }
    }

    override fun launchBillingFlowWithOffer(
        activity: FragmentActivity?,
        productDetailsOffer: ProductDetails.SubscriptionOfferDetails,
        productDetails: ProductDetails?,
    ) {
        (ComponentHolder.component as AppComponent).repositories()
        // Unlike launchBillingFlow, the caller chooses the offer, so its token is passed as given.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setOfferToken(productDetailsOffer.offerToken)
                        .setProductDetails(productDetails)
                        .build()
                )
            )
            .build()
        billingClient.launchBillingFlow(activity, params)
    }
}
