package app.events2

import analytics.Analytics
import app.api.PaymentApi
import retrofit2.Response
import app.state.reducer.ActionReducer
import app.util.MultiHolder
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
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.rxjava3.internal.operators.single.SingleLift
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Each method wraps one PaymentApi call with an adapter from newGsonAdapter() and subscribes it on
 * Schedulers.io(), so nothing runs until a caller subscribes.
 */
class BillingRepository(
    private val eventApi: PaymentApi,
    private val userSubject: ActionReducer,
    private val paymentApi: Analytics,
    gson: Gson,
) : MultiHolder(gson),
    app.repository.BillingRepository {

    /**
     * The event and user matter only through event.getid(); user is never read here.
     */
    override fun grantEventAccess(event: Event, user: User?): MaybeSubscribeOn<Response<StripePayIntent>> {
        val maybe: Maybe<Response<StripePayIntent>> = eventApi.createStripePayIntent(event.getid())
        // The same Maybe is passed twice, once as the source and once as a receiver argument.
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    override fun loadPurchases(): MaybeSubscribeOn<Response<StripeAccount>> {
        val maybe: Maybe<Response<StripeAccount>> = eventApi.getCustomerTablePricing()
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    override fun loadProducts(): MaybeSubscribeOn<Response<Fees>> {
        val maybe: Maybe<Response<Fees>> = eventApi.getWithdrawFees()
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    override fun restorePurchases(): MaybeSubscribeOn<Response<StripeAccount>> {
        val maybe: Maybe<Response<StripeAccount>> = eventApi.getCustomerPortal()
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    override fun connectBilling(): MaybeSubscribeOn<Response<SubscriptionLatest>> {
        val maybe: Maybe<Response<SubscriptionLatest>> = eventApi.getLatestSubscription()
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    /**
     * This is the only lookup returning a Single, so it must produce a value or fail and cannot
     * complete empty.
     */
    override fun fetchProductDetails(transactionId: String): SingleSubscribeOn<Response<Transaction>> {
        val single: Single<Response<Transaction>> = eventApi.getTransaction(transactionId)
        return SingleLift(single, newGsonAdapter())
            .d(Schedulers.io())
    }

    /**
     * The early access time is set on userSubject only after the request completes, never on
     * error.
     */
    override fun recordEarlyAccess(param: EarlyAccessReason): CompletableSubscribeOn {
        val completable: Completable = eventApi.requestInAppPayment(param)
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter())
            .b {
                userSubject.setEarlyAccessTime(param)
            }
            .i(Schedulers.io())
    }

    /**
     * The purchase argument is never sent; the call carries no parameters.
     */
    override fun acknowledgePurchase(purchase: Purchase): CompletableSubscribeOn {
        val completable: Completable = eventApi.becomeSupporter()
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter())
            .i(Schedulers.io())
    }

    override fun verifyPurchase(activityId: String): MaybeSubscribeOn<Response<Fees>> {
        val maybe: Maybe<Response<Fees>> = eventApi.getActivityFees(activityId)
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    /**
     * The currency is always "EUR", whatever price tier is asked for.
     */
    override fun loadProductsByTier(price: Int): MaybeSubscribeOn<Response<Fees>> {
        val maybe: Maybe<Response<Fees>> = eventApi.getFeesForPrice(price, "EUR")
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    /**
     * Either value may be null; the map keeps null entries and hands them to the API as they are.
     */
    override fun recordPayment(subscriptionId: String?, purchaseToken: String?): CompletableSubscribeOn {
        val params = hashMapOf<String, Any?>(
            "purchaseToken" to purchaseToken,
            "subscriptionId" to subscriptionId,
        )
        val completable: Completable = eventApi.subscribePlayStore(params)
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter())
            .e { loadingShow() }
            .b {
                loadingHide()
            }
            .c { errorHide() }
            .i(Schedulers.io())
    }

    /**
     * The analytics level end is logged only after the payment completes; a failed payment records
     * nothing.
     */
    override fun requestEventAccess(event: Event, user: User?): CompletableSubscribeOn {
        val completable: Completable = eventApi.payWithSytazo(event.getid())
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter())
            .b {
                paymentApi.levelEnd(event)
            }
            .i(Schedulers.io())
    }

    /**
     * activityId goes inside a nested "payload" map rather than at the top level of the request.
     */
    override fun updatePaymentMethod(productId: String?, purchaseToken: String?, activityId: String?): CompletableSubscribeOn {
        val params = hashMapOf<String, Any?>(
            "purchaseToken" to purchaseToken,
            "productId" to productId,
            "payload" to hashMapOf("activityId" to activityId),
        )
        val completable: Completable = eventApi.submitPlayStorePurchase(params)
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter())
            .e { loadingStart() }
            .b {
                loadingStop()
            }
            .c { loadingError() }
            .i(Schedulers.io())
    }

    override fun disconnectBilling(): CompletableSubscribeOn {
        val completable: Completable = eventApi.withdrawBalance()
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter())
            .i(Schedulers.io())
    }

    /**
     * Nothing is logged or updated locally after the donation, unlike requestEventAccess.
     */
    override fun sendDonation(activityId: String, donation: Donation): CompletableSubscribeOn {
        val completable: Completable = eventApi.tipWithSytazo(activityId, donation)
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter())
            .i(Schedulers.io())
    }

    override fun loadEarlyAccess(): MaybeSubscribeOn<Response<StripeAccount>> {
        val maybe: Maybe<Response<StripeAccount>> = eventApi.linkConnectedAccount()
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    override fun checkoutDonation(activityId: String, donation: Donation): MaybeSubscribeOn<Response<StripePayIntent>> {
        val maybe: Maybe<Response<StripePayIntent>> = eventApi.createStripeTipIntent(activityId, donation)
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }

    override fun loadDonationsSince(at: Date): MaybeSubscribeOn<Response<List<Transaction>>> {
        // page of 20, sorted descending; the remaining arguments keep their defaults
        val param = PaginatedParam<Any>(at, null, null, 20, "DESC")
        val maybe: Maybe<Response<List<Transaction>>> = eventApi.getTransactions(param)
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
            .h(Schedulers.io())
    }
}
