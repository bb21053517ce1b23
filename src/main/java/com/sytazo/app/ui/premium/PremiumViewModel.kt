/*
 * Builds the premium screen's pricing and purchase state from billing streams and exposes it as
 * LiveData outputs. In init, non-empty product-detail lists are stored in products and turned into
 * a default PricingState by bindDefaultPricing. The same lists are then run through
 * buildSubscriptionOffers into subProductData. The first purchases emission posts success, billing
 * loading flags feed loaderState, and two PublishSubjects turn getStripeLink and
 * getStripePriceTable calls into repository requests whose url lands in stripeLink. Every
 * subscription is bound to this view model's lifecycle through AutoDispose, using the scope
 * returned by requestScope.
 */
package com.sytazo.app.ui.premium

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import billing.SubscriptionProducts
import com.android.billingclient.api.ProductDetails
import com.sytazo.app.libs.utils.buildSubscriptionOffers
import com.sytazo.app.libs.utils.findBaseOffer
import com.sytazo.app.libs.utils.findOfferOrBase
import com.sytazo.app.libs.utils.formatPricePerUnit
import com.sytazo.app.libs.utils.getSavingPercent
import com.sytazo.app.libs.utils.getSavingPercentOf
import com.sytazo.app.models.pay.SubscriptionLatest
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import pricing.PriceFormatter
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import app.livedata.EventLiveData
import app.launcher.icons.PremiumInputs
import app.launcher.icons.PremiumOutputs
import app.launcher.icons.PricingState
import app.util.DimensionUtils

interface PremiumViewModel {

    class ViewModel(environment: AppComponentAccessors) :
        BaseViewModel(environment),
        PremiumInputs,
        PremiumOutputs {

        /**
         * Both views point at this same instance, so inputs and outputs share all state below.
         */
        val inputs: PremiumInputs = this
        val outputs: PremiumOutputs = this

        /**
         * Offer details per product id after user flags are applied; an empty map is posted when
         * buildSubscriptionOffers returns null.
         */
        private val subProductData = MutableLiveData<Map<String, ProductDetails.SubscriptionOfferDetails>>()
        private val success = EventLiveData<Boolean>()
        /**
         * Written by the billing loading stream, both Stripe requests and getStripePriceTable, so
         * the last writer decides what the UI shows.
         */
        private val loaderState = MutableLiveData<Boolean>()
        private val defaultPricingState = MutableLiveData<PricingState>()
        private val subscriptionLatest = MutableLiveData<SubscriptionLatest>()
        /**
         * Receives the url from either Stripe request; it is left unchanged when a result has no
         * url.
         */
        private val stripeLink = MutableLiveData<String>()

        /**
         * Trigger subjects whose Boolean value is ignored by the mappers; each onNext starts one
         * repository request.
         */
        private val getStripeLink = PublishSubject.create<Boolean>()
        private val getStripePriceTable = PublishSubject.create<Boolean>()

        /**
         * Last non-empty product list, null until the first billing emission; bindDefaultPricing's
         * personal-offer branch dereferences it with !!.
         */
        private var products: List<ProductDetails>? = null

        init {

            // Callbacks run off the main thread, which is why every LiveData below is set with
            // postValue.
            this.store.billing.productDetails
                .subscribeOn(Schedulers.io())
                .filter(NonEmptyListPredicate)
                .doOnNext(
                    Consumer {
                        // Assigned before bindDefaultPricing runs, because that method copies this
                        // list into PricingState and searches it for personal offers.
                        products = it
                        val defaultOffers = HashMap<String, ProductDetails.SubscriptionOfferDetails>()
                        var hasAllOffers = true
                        // Stops at the first product id without a base offer; for example, one
                        // missing 6-month base offer empties the whole default map.
                        for (id in SubscriptionProducts.ids) {
                            val offer = findBaseOffer(id, it)
                            if (offer == null) {
                                hasAllOffers = false
                                break
                            }
                            defaultOffers[id] = offer
                        }
                        // Falls back to an empty map unless every product has a base offer.
                        bindDefaultPricing(if (hasAllOffers) defaultOffers else HashMap())
                    },
                )
                .map(
                    Function {
                        // With no current user, an empty flag map is used.
                        buildSubscriptionOffers(this.currentUser?.flags ?: HashMap(), it) ?: HashMap()
                    },
                )
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    subProductData::postValue,
                    { this.handleError(it) },
                )

            this.store.billing.purchases
                .subscribeOn(Schedulers.io())
                .take(1)
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    Consumer {
                        forceUserPremium()
                    },
                    Consumer {
                        this.handleError(it)
                        this.showLoader.postValue(false)
                    },
                )

            this.store.billing.loading
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(loaderState::postValue)
            // Unlike getStripePriceTable, the getStripeLink input does not post true to
            // loaderState first; the result and error handlers both post false.
            this.getStripeLink
                .observeOn(Schedulers.io())
                .flatMapMaybe(StripeLinkMapper(environment))
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    Consumer {
                        loaderState.postValue(false)
                        // A null url only clears the loader and leaves stripeLink unchanged.
                        if (it.url != null) {
                            stripeLink.postValue(it.url!!)
                        }
                    },
                    Consumer {
                        loaderState.postValue(false)
                        this.handleError(it)
                    },
                )
            this.getStripePriceTable
                .observeOn(Schedulers.io())
                .flatMapMaybe(StripePriceTableMapper(environment))
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    Consumer {
                        loaderState.postValue(false)
                        if (it.url != null) {
                            stripeLink.postValue(it.url!!)
                        }
                    },
                    Consumer {
                        loaderState.postValue(false)
                        this.handleError(it)
                    },
                )
            // Only users already marked premium load their latest subscription, and any error from
            // that request is dropped by ErrorConsumer.
            if (environment.getUserSession().user?.isPremium == true) {
                environment.getReportRepository()
                    .connectBilling()
                    .subscribeOn(Schedulers.computation())
                    .to(AutoDispose.autoDisposable(this))
                    .subscribe(subscriptionLatest::postValue, ErrorConsumer)
            }
        }

        /**
         * Fills one PricingState from the base offer of each product id and posts it; every price
         * is read from the first pricing phase of the offer.
         */
        private fun bindDefaultPricing(offers: Map<String, ProductDetails.SubscriptionOfferDetails>) {
            val defaultPricing = PricingState()
            val monthOffer = offers["app.sytazo.individual.premium.1month"]
            // Null when the month offer or its phases are missing; it is passed on to every
            // PriceFormatter.format call below as is.
            val currencyCode = monthOffer?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode
            defaultPricing.products = this.products
            defaultPricing.defaultProduct = offers
            // Falls back to 9,990,000 micros when no month offer exists, so the month price is
            // never null after this line.
            defaultPricing.defaultMonthPriceMicro =
                (monthOffer?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros ?: 9990000L).toLong()

            defaultPricing.default6MonthPriceMicro =
                (offers["app.sytazo.individual.premium.6months"]?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros)
                    ?.toLong()

            defaultPricing.defaultYearlyPriceMicro =
                (offers["app.sytazo.individual.premium.12months"]?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros)
                    ?.toLong()

            // Spaces are stripped from every formatted price shown on this screen.
            defaultPricing.defaultMonthlyPriceDisplay =
                offers["app.sytazo.individual.premium.1month"]?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice?.replace(
                    " ",
                    "",
                )
            defaultPricing.default6MonthsPriceDisplay =
                offers["app.sytazo.individual.premium.6months"]?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice?.replace(
                    " ",
                    "",
                )
            defaultPricing.defaultYearlyPriceDisplay =
                offers["app.sytazo.individual.premium.12months"]?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice?.replace(
                    " ",
                    "",
                )
            // Micros divided by 10,000 give hundredths of the currency unit, with integer
            // truncation; for example, 9,990,000 becomes 999, times 6 is 5994.
            defaultPricing.defaultMonthlyPriceFor6Months =
                PriceFormatter.format(
                    currencyCode,
                    ((defaultPricing.defaultMonthPriceMicro!! / 10000) * 6).toInt(),
                )
            defaultPricing.defaultMonthlyPriceYearly =
                PriceFormatter.format(
                    currencyCode,
                    ((defaultPricing.defaultMonthPriceMicro!! / 10000) * 12).toInt(),
                )
            // Per-month price of the 6-month plan compared with the monthly plan, in percent. For
            // example, 47,940,000 / 6 = 7,990,000; (7,990,000 − 9,990,000) × 100.0 / 9,990,000 ≈
            // −20.02, so the value is negative when the longer plan is cheaper.
            defaultPricing.defaultMonthlyPromotionMonthly =
                DimensionUtils.round(
                    ((defaultPricing.default6MonthPriceMicro!! / 6) -
                        defaultPricing.defaultMonthPriceMicro!!) * 100.0 /
                        defaultPricing.defaultMonthPriceMicro!!,
                )
            // Same formula as the 6-month promotion, with the yearly price divided by 12.
            defaultPricing.defaultMonthlyPromotionYearly =
                DimensionUtils.round(
                    ((defaultPricing.defaultYearlyPriceMicro!! / 12) -
                        defaultPricing.defaultMonthPriceMicro!!) * 100.0 /
                        defaultPricing.defaultMonthPriceMicro!!,
                )
            // For example, 47,940,000 micros gives 4794 hundredths, divided by 6 is 799.
            defaultPricing.display6MonthToMonthlyPrice =
                PriceFormatter.format(
                    currencyCode,
                    ((defaultPricing.default6MonthPriceMicro!! / 10000) / 6).toInt(),
                ).replace(" ", "")
            defaultPricing.displayYearlyToMonthlyPrice =
                PriceFormatter.format(
                    currencyCode,
                    ((defaultPricing.defaultYearlyPriceMicro!! / 10000) / 12).toInt(),
                ).replace(" ", "")

            // A personal offer counts as active only while now is before the offer_end flag,
            // parsed as an ISO zoned date-time.
            val flags = this.currentUser?.flags ?: HashMap()
            val hasPersonalOfferInPlace = try {
                if (flags.containsKey("offer_end")) {
                    val now = ZonedDateTime.now(ZoneId.systemDefault())
                    val offerEnd = flags.get("offer_end") as? String
                    val lastEndDate =
                        ZonedDateTime.parse(offerEnd, DateTimeFormatter.ISO_ZONED_DATE_TIME)
                    lastEndDate != null && now.isBefore(lastEndDate)
                } else {
                    false
                }
            } catch (exception: Exception) {
                false
            }

            // While an offer is active, each product id is looked up with the matching
            // offer_1month, offer_6months or offer_12months flag.
            if (hasPersonalOfferInPlace) {
                for (product in SubscriptionProducts.ids) {
                    when (product) {
                        "app.sytazo.individual.premium.1month" -> {
                            val deal1Id = flags.get("offer_1month") as? String
                            val deal1 = findOfferOrBase(product, deal1Id, this.products!!)
                            // Promotion fields are filled only when the offer has more than one
                            // pricing phase; the first phase's formatted price is shown as the
                            // promotional price.
                            if (deal1?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                                defaultPricing.displayPriceWithPromotion1Month =
                                    deal1!!.pricingPhases.pricingPhaseList.first().formattedPrice.replace(" ", "")
                            }
                        }
                        "app.sytazo.individual.premium.6months" -> {
                            val deal6Id = flags.get("offer_6months") as? String
                            val deal6 = findOfferOrBase(product, deal6Id, this.products!!)
                            if (deal6?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                                val defaultPrice = defaultPricing.defaultMonthPriceMicro!!
                                // Compared against the default monthly price together with the
                                // month count of 6.
                                defaultPricing.totalReduction6Months = getSavingPercentOf(deal6!!, defaultPrice, 6)
                                defaultPricing.basePromotion6Months = getSavingPercent(deal6)
                                defaultPricing.displayPricePromotion6Months =
                                    formatPricePerUnit(deal6).replace(" ", "")
                                defaultPricing.displayPriceWithPromotion6Months =
                                    deal6.pricingPhases.pricingPhaseList.first().formattedPrice.replace(" ", "")
                            }
                        }
                        "app.sytazo.individual.premium.12months" -> {
                            val deal12Id = flags.get("offer_12months") as? String
                            val deal12 = findOfferOrBase(product, deal12Id, this.products!!)
                            if (deal12?.pricingPhases?.pricingPhaseList?.size!! > 1) {
                                val defaultPrice = defaultPricing.defaultMonthPriceMicro!!
                                // Same as the 6-month case, but with a month count of 12.
                                defaultPricing.totalReduction12Months =
                                    getSavingPercentOf(deal12!!, defaultPrice, 12)
                                defaultPricing.basePromotion12Months = getSavingPercent(deal12)
                                defaultPricing.displayPricePromotion12Months =
                                    formatPricePerUnit(deal12).replace(" ", "")
                                defaultPricing.displayPriceWithPromotion12Months =
                                    deal12.pricingPhases.pricingPhaseList.first().formattedPrice.replace(" ", "")
                            }
                        }
                    }
                }
            }

            // Posted once for each non-empty product emission, from a background thread.
            this.defaultPricingState.postValue(defaultPricing)
        }

        /**
         * Only signals success to observers; no user data is changed here.
         */
        private fun forceUserPremium() {
            this.success.postValue(true)
        }

        /**
         * AutoDispose scope used by every .to(AutoDispose.autoDisposable(this)) call in init.
         */
        override fun requestScope(): CompletableSource {
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        override fun success(): EventLiveData<Boolean> {
            return this.success
        }

        override fun triggerScreenView(from: String) {
            // Logs the newcomer_offer event, with from as the source of the screen view.
            this.environment.getSettingsRepository().logEvent("newcomer_offer", from)
        }

        /**
         * Only emits a trigger; the request itself runs on the io scheduler in init.
         */
        override fun getStripeLink() {
            this.getStripeLink.onNext(true)
        }

        override fun getStripePriceTable() {
            // The loader is shown before the trigger fires, and both the result and error handlers
            // in init clear it.
            this.loaderState.postValue(true)
            this.getStripePriceTable.onNext(
                true,
            )
        }

        /**
         * Exposes the mutable LiveData itself rather than a read-only view, as do the other
         * outputs below.
         */
        override fun pricingState(): MutableLiveData<PricingState> {
            return this.defaultPricingState
        }

        override fun showModalLoader(): MutableLiveData<Boolean> {
            return this.loaderState
        }

        override fun stripeLink(): MutableLiveData<String> {
            return this.stripeLink
        }

        override fun subProduct(): MutableLiveData<Map<String, ProductDetails.SubscriptionOfferDetails>> {
            return this.subProductData
        }

        override fun subscriptionLatest(): MutableLiveData<SubscriptionLatest> {
            return this.subscriptionLatest
        }
    }
}
