/*
 * Exposes the backend's payment endpoints as lazy Rx streams: Stripe intents and accounts, fees,
 * subscriptions, transactions, supporter status, tips, withdrawals and Play Store purchases. Maybe
 * and Single methods emit a parsed response body, while Completable methods report only success or
 * failure. Four Completable methods add local work: recordEarlyAccess and requestEventAccess act
 * after success, and recordPayment and updatePaymentMethod also run callbacks on subscribe and on
 * error. Those callbacks are built with this repository itself. Each doOn step sits upstream of
 * subscribeOn, so the subscribe callbacks run on an io thread, not on the caller's thread.
 */
package app.events2

import analytics.Analytics
import app.api.PaymentApi
import retrofit2.Response
import app.state.reducer.ActionReducer
import app.util.MultiHolder
import app.actions.ParticipantActionMapper
import com.sytazo.app.ViewModelAction
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.EarlyAccessReason
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.models.params.PaginatedParam
import com.sytazo.app.models.pay.Donation
import com.sytazo.app.models.pay.StripeAccount
import com.sytazo.app.models.pay.StripePayIntent
import com.sytazo.app.models.pay.SubscriptionLatest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Each method lifts one PaymentApi call through newGsonAdapter() (a response's body, or an
 * ApiException for an error response) and subscribes it on Schedulers.io(), so nothing runs until a
 * caller subscribes.
 */
class BillingRepository(
    private val eventApi: PaymentApi,
    val userSubject: ActionReducer,
    private val paymentApi: Analytics,
    gson: Gson,
) : MultiHolder(gson),
    app.repository.BillingRepository {

    /** The analytics, under the name ParticipantActionMapper (kind 2) reads them by: it tracks the early-access request. */
    val userManager: Analytics get() = paymentApi

    /**
     * Asks the backend for a Stripe payment intent for the event, which is identified only by its
     * id.
     */
    override fun grantEventAccess(event: Event, user: User?): Maybe<StripePayIntent> {
        val maybe: Maybe<Response<StripePayIntent>> = eventApi.createStripePayIntent(event.getid())
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Fetches the customer table pricing endpoint and emits its body as a StripeAccount.
     */
    override fun loadPurchases(): Maybe<StripeAccount> {
        val maybe: Maybe<Response<StripeAccount>> = eventApi.getCustomerTablePricing()
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the withdrawal fees that the backend reports.
     */
    override fun loadProducts(): Maybe<Fees> {
        val maybe: Maybe<Response<Fees>> = eventApi.getWithdrawFees()
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the customer portal response, parsed as a StripeAccount.
     */
    override fun restorePurchases(): Maybe<StripeAccount> {
        val maybe: Maybe<Response<StripeAccount>> = eventApi.getCustomerPortal()
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the user's latest subscription as the backend returns it.
     */
    override fun connectBilling(): Maybe<SubscriptionLatest> {
        val maybe: Maybe<Response<SubscriptionLatest>> = eventApi.getLatestSubscription()
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    /**
     * This is a Single, not a Maybe, so a lookup for this transaction id yields exactly one
     * Transaction or an error.
     */
    override fun fetchProductDetails(transactionId: String): Single<Transaction> {
        val single: Single<Response<Transaction>> = eventApi.getTransaction(transactionId)
        return single.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The user's request is recorded locally only after the request completes, never on error.
     */
    override fun recordEarlyAccess(param: EarlyAccessReason): Completable {
        // A Completable has no body to parse, so the adapter's type argument is Any.
        val completable: Completable = eventApi.requestInAppPayment(param)
        return completable.lift(newGsonAdapter<Any>())
            .doOnComplete(ParticipantActionMapper(2, this, param))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the become-supporter request, and completion is its only result.
     */
    override fun acknowledgePurchase(purchase: Purchase): Completable {
        val completable: Completable = eventApi.becomeSupporter()
        return completable.lift(newGsonAdapter<Any>())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the fees that apply to the activity with this id.
     */
    override fun verifyPurchase(activityId: String): Maybe<Fees> {
        val maybe: Maybe<Response<Fees>> = eventApi.getActivityFees(activityId)
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    override fun loadProductsByTier(price: Int): Maybe<Fees> {
        // The currency is fixed to EUR and price is passed through as given, so 500 is sent as 500
        // with EUR.
        val maybe: Maybe<Response<Fees>> = eventApi.getFeesForPrice(price, "EUR")
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    override fun recordPayment(subscriptionId: String?, purchaseToken: String?): Completable {
        // Both entries are kept even when a value is null, so the map always has these two keys.
        val params = hashMapOf<String, Any?>(
            "purchaseToken" to purchaseToken,
            "subscriptionId" to subscriptionId,
        )
        val completable: Completable = eventApi.subscribePlayStore(params)
        // If the caller disposes before the request ends, neither the complete callback nor the
        // error callback runs, and only the subscribe callback will have run.
        return completable.lift(newGsonAdapter<Any>())
            .doOnSubscribe(LoadingShowConsumer(this))
            .doOnComplete(DispatchAction(this, 0))
            .doOnError(ErrorHideConsumer(this))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The local planning records the join only after the payment completes; a failed payment
     * records nothing.
     */
    override fun requestEventAccess(event: Event, user: User?): Completable {
        // A null user still pays, and only the local join below is skipped.
        val completable: Completable = eventApi.payWithSytazo(event.getid())
        return completable.lift(newGsonAdapter<Any>())
            .doOnComplete {
                // The paying user joins the event in the local planning.
                if (user != null) ReferralRewardAction(this, event, user, 1).run()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun updatePaymentMethod(productId: String?, purchaseToken: String?, activityId: String?): Completable {
        // productId and purchaseToken sit at the top level and activityId is nested, giving
        // {purchaseToken, productId, payload: {activityId}}.
        val params = hashMapOf<String, Any?>(
            "purchaseToken" to purchaseToken,
            "productId" to productId,
            "payload" to hashMapOf("activityId" to activityId),
        )
        val completable: Completable = eventApi.submitPlayStorePurchase(params)
        // Uses the same subscribe, complete and error layout as recordPayment, but the completion
        // step is ViewModelAction of kind 2.
        return completable.lift(newGsonAdapter<Any>())
            .doOnSubscribe(LoadingStartConsumer(this))
            .doOnComplete(ViewModelAction(this, 2))
            .doOnError(LoadingErrorConsumer(this))
            .subscribeOn(Schedulers.io())
    }

    override fun disconnectBilling(): Completable {
        // Requests a withdrawal of the balance, and no body comes back to the caller.
        val completable: Completable = eventApi.withdrawBalance()
        return completable.lift(newGsonAdapter<Any>())
            .subscribeOn(Schedulers.io())
    }

    override fun sendDonation(activityId: String, donation: Donation): Completable {
        // Sends the donation as a tip for the given activity, and no intent or result is returned.
        val completable: Completable = eventApi.tipWithSytazo(activityId, donation)
        return completable.lift(newGsonAdapter<Any>())
            .subscribeOn(Schedulers.io())
    }

    override fun loadEarlyAccess(): Maybe<StripeAccount> {
        // Links a connected account and emits the resulting StripeAccount.
        val maybe: Maybe<Response<StripeAccount>> = eventApi.linkConnectedAccount()
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    override fun checkoutDonation(activityId: String, donation: Donation): Maybe<StripePayIntent> {
        // Creates a Stripe intent for a tip on this activity, whereas sendDonation completes
        // without one.
        val maybe: Maybe<Response<StripePayIntent>> = eventApi.createStripeTipIntent(activityId, donation)
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }

    override fun loadDonationsSince(at: Date): Maybe<List<Transaction>> {
        // page of 20, sorted descending; the remaining arguments keep their defaults
        val param = PaginatedParam<Any>(at, null, null, 20, "DESC")
        // The list is emitted as returned, and no filtering by at happens here.
        val maybe: Maybe<Response<List<Transaction>>> = eventApi.getTransactions(param)
        return maybe.lift(newGsonAdapter())
            .subscribeOn(Schedulers.io())
    }
}
