/*
 * Shows a bottom sheet of three subscription plans, fills in their prices and offers from the view
 * model, and starts a store purchase for whichever plan ends up selected. The view model's pricing
 * state and the subProduct map of offer details, keyed by product id, drive the text. Each plan
 * with an offer id gets either a struck-through discount, which also makes it the selection, or a
 * free-trial label. The selection lives in selectedProduct plus yearlyOffer, and the pay button
 * hands both to launchBilling. highlightPlan and checkRadioButton share one index so the gradient
 * frame and the radio button move together, and both need the view lists that onViewCreated fills.
 * A countdown kept in OfferUtils is restarted here and cancelled in onDestroy.
 */
package com.sytazo.app.ui.premium

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheet
import com.android.billingclient.api.ProductDetails
import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.formatBillingPeriod
import com.sytazo.app.libs.utils.getSavingsAndPrice
import pricing.PriceFormatter
import app.ui.binding.PricePlansBinding
import app.di.AppComponent
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import kotlin.jvm.internal.Ref
import premium.HoursTextFactory
import offer.OfferCountDownTimer
import premium.OfferUtils
import premium.SecondsTextFactory
import app.launcher.icons.OneMonthPlanClickListener
import app.launcher.icons.SelectTwelveMonthsClick
import app.launcher.icons.SixMonthsPlanClickListener
import app.launcher.icons.StripePriceTableClick
import app.event.participants.TextViewFactory
import app.util.ViewUtils

/**
 * Plan choice is held as fragment state. The fields below are written by onViewCreated and its
 * observers and read by launchBilling, so they stay empty or null until the pricing data arrives.
 */
class PremiumOptionsFragment : BaseBottomSheet() {
    /**
     * Read once when the fragment object is built, before any view exists. A null user, or null
     * flags, skips the promo-code block in onViewCreated.
     */
    val user = (ViewUtils.appComponent as AppComponent).componentGraph.userSession().user
    /**
     * The product passed to the billing flow. launchBilling does nothing while it is null, and
     * each subProduct emission resets it to the yearly product before any discounted plan replaces
     * it.
     */
    var selectedProduct: ProductDetails? = null
    /**
     * Comes from the arguments under SCREEN_KEY and decides which analytics event launchBilling
     * records.
     */
    var fromScreen: String? = null
    lateinit var viewModel: PremiumViewModel.ViewModel

    /**
     * Promo codes keyed by plan length in months (1, 6 or 12), filled from user flags. Only
     * whether the map is empty is read in this class.
     */
    val promoCodes = hashMapOf<Int, String>()

    var products: List<ProductDetails>? = null

    /**
     * Offer details keyed by product id, replaced whole on each subProduct emission. A null
     * emission becomes an empty map, which skips every offer label.
     */
    var productMap: Map<String, ProductDetails.SubscriptionOfferDetails> = hashMapOf()

    /**
     * Holds the offer of whichever plan is selected, not only the yearly one. It starts as the
     * 12-month entry and moves to the 6- or 1-month entry when that plan has a discount; the pay
     * button passes it to launchBilling.
     */
    var yearlyOffer: ProductDetails.SubscriptionOfferDetails? = null
    lateinit var binding: PricePlansBinding

    /**
     * Same order as radioButtons: index 0 is the one-month plan, 1 is six months and 2 is twelve
     * months, matching the CHECKED_INDEX constants. Both lists are empty until onViewCreated
     * assigns them.
     */
    var quatroGradeViews = arrayListOf<QuatroGradeView>()
    var radioButtons = arrayListOf<RadioButton>()

    /**
     * The dialog comes from BaseBottomSheet's createBottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createBottomSheetDialog()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it; the sheet attaches the returned root.
        binding = PricePlansBinding.bind(
                inflater.inflate(
                        R.layout.bottomsheet_premium_options,
                        container, false
                )
        )

        binding.apply {
            // The cast requires the host activity's application to be CkApplication. The factory
            // builds a view model scoped to this fragment, so it survives configuration changes of
            // the sheet.
            val factory = (activity?.application as CkApplication).viewModelFactory
            viewModel = ViewModelProvider(this@PremiumOptionsFragment, factory).get(
                    PremiumViewModel.ViewModel::class.java
            )
            // Bundle.getString with a default returns "" when the key is missing, so fromScreen is
            // null only when there are no arguments at all. In that case no screen view is
            // reported.
            fromScreen = arguments?.getString(SCREEN_KEY, "")
            fromScreen?.let { viewModel.inputs.triggerScreenView(it) }

            // Returning from inside apply returns root from onCreateView itself.
            return root
        }
    }

    /**
     * Stops the gradient animations and the shared seconds timer, so the countdown no longer
     * writes into this sheet's binding after the sheet is gone.
     */
    override fun onDestroy() {
        quatroGradeViews.forEach { GradientAnimations.releaseSetFour(it) }
        GradientAnimations.cancelSetFive(binding.quatroGrade)
        OfferUtils.secondsTimer?.cancel()
        OfferUtils.hoursTimer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the header gradient animation that onDestroy cancels.
        GradientAnimations.animateSetFive(binding.quatroGrade)

        // Each flag that is present shows that plan's free-trial label and stores its code. A flag
        // value that is not a String makes the cast throw.
        user?.flags?.let {
            if (it.containsKey("premium_offer_android_1month_code")) {
                ViewUtils.show(binding.textViewFreeTrialMonthly)
                promoCodes[1] = it["premium_offer_android_1month_code"] as String
            }
            if (it.containsKey("premium_offer_android_6months_code")) {
                ViewUtils.show(binding.textViewFreeTrial6Months)
                promoCodes[6] = it["premium_offer_android_6months_code"] as String
            }
            if (it.containsKey("premium_offer_android_12months_code")) {
                ViewUtils.show(binding.textViewFreeTrialYearly)
                promoCodes[12] = it["premium_offer_android_12months_code"] as String
            }
            // Any code at all shows the promo amount label, whichever plan the code is for.
            if (promoCodes.isNotEmpty()) {
                ViewUtils.show(binding.textViewPromoCodeAmount)

                binding.textViewButton.text = requireActivity().getString(R.string.premium_free_trial_start)
            }
        }

        // This runs after the promo block, so the final button label depends only on the yearly
        // trial label. With just a 1-month code, the free-trial text set above is replaced by the
        // continue text.
        if (binding.textViewFreeTrialYearly.visibility == View.VISIBLE) {
            binding.textViewButton.text = requireActivity().getString(R.string.premium_free_trial_start)
        } else {
            binding.textViewButton.text = requireActivity().getString(R.string.continues)
        }

        // Tags pair each gradient frame and radio button with a product id by list index. The
        // views named 6Month and 12Months carry the one- and six-month ids.
        binding.quatroGradePrice6Month.tag = ONE_MONTH
        binding.quatroGradePrice12Months.tag = SIX_MONTHS
        binding.quatroGrade12MonthSmall.tag = YEARLY

        binding.radioButtonPriceMonthly.tag = ONE_MONTH
        binding.radioButtonPrice6Months.tag = SIX_MONTHS
        binding.radioButtonPrice12Months.tag = YEARLY

        quatroGradeViews = arrayListOf(
                binding.quatroGradePrice6Month,
                binding.quatroGradePrice12Months,
                binding.quatroGrade12MonthSmall
        )

        radioButtons = arrayListOf(
                binding.radioButtonPriceMonthly,
                binding.radioButtonPrice6Months,
                binding.radioButtonPrice12Months
        )

        // Starts on the 12-month plan. These calls must follow the list assignments above, because
        // both methods index into those lists.
        highlightPlan(INITIAL_INDEX)
        checkRadioButton(INITIAL_INDEX)

        // Each plan container gets a listener built around this fragment. The pay lambda reads
        // yearlyOffer at tap time, so it sends whatever the subProduct observer chose last.
        binding.containerPriceMonthly.setClickAction(OneMonthPlanClickListener(this))
        binding.containerPrice6Month.setClickAction(SixMonthsPlanClickListener(this))
        binding.containerPrice12Months.setClickAction(SelectTwelveMonthsClick(this))
        binding.buttonPay.setHapticDebouncedClick { launchBilling(this, yearlyOffer!!) }
        binding.textViewOtherPaiment.setHapticDebouncedClick(StripePriceTableClick(this))

        // The countdown is shown only while OfferUtils reports an active offer. The remaining time
        // is read once and handed to the new timer.
        if (OfferUtils.isOfferActive()) {
            ViewUtils.show(binding.containerTimer)
            val offerRemainingTime = OfferUtils.remainingOfferMillis()
            // These refs are new here, so their elements are null and every factory below gets
            // installed. Each factory receives its ref and the binding.
            val hours = Ref.ObjectRef<TextView>()
            val minutes = Ref.ObjectRef<TextView>()
            val seconds = Ref.ObjectRef<TextView>()

            // cancelling the existing timer.
            OfferUtils.secondsTimer?.let {
                it.cancel()
                // Clearing the shared field before the new start means only the timer created
                // below stays referenced from OfferUtils.
                OfferUtils.secondsTimer = null
            }

            if (hours.element == null) {
                val factory = HoursTextFactory(hours, binding)
                binding.timeHoursSwitcher.setFactory(factory)
            }

            if (minutes.element == null) {
                val factory = TextViewFactory(minutes, binding, 1)
                binding.timeMinutesSwitcher.setFactory(factory)
            }

            if (seconds.element == null) {
                val factory = SecondsTextFactory(seconds, binding)
                binding.timeSecondsSwitcher.setFactory(factory)
            }

            // start() returns the timer, which is stored in the shared field so onDestroy, or the
            // next sheet, can cancel it.
            OfferUtils.secondsTimer = OfferCountDownTimer(offerRemainingTime, binding).start()
        }

        // Makes link spans inside the disclaimer text respond to taps.
        binding.disclaimer.movementMethod = LinkMovementMethod.getInstance()

        // Both legal buttons open fixed pages through openUrl and are debounced like the other
        // clicks.
        binding.buttonTos.setHapticDebouncedClick {
            openUrl("https://app.example/terms-of-use")
        }

        binding.buttonConfidentiality.setHapticDebouncedClick {
            openUrl("https://app.example/privacy")
        }

        // A purchase the store did not complete leaves the user without Premium; the sheet says so.
        viewModel.environment.billingManager().purchaseFailures.observe(this) {
            android.widget.Toast.makeText(requireContext(), getString(R.string.premium_purchase_not_completed), android.widget.Toast.LENGTH_LONG).show()
        }

        // Each emission rebuilds the price texts. The observer reads the current pricingState
        // value rather than observing it, so while pricing is still null the products stay null
        // and no text changes.
        viewModel.outputs.subProduct().observe(this) {
            productMap = it ?: hashMapOf()
            val data = viewModel.outputs.pricingState().value

            products = data?.products
            // Every emission resets the selection to the 12-month plan. first throws if products
            // is non-null but holds no 12-month product.
            yearlyOffer = productMap[YEARLY]
            selectedProduct = products?.first { product -> product.productId == YEARLY }

            data?.apply {
                binding.apply {

                    // All three plans show a per-month price through one format string.
                    textViewTotalPrice.text =
                            getString(R.string.premium_monthly_period).format(defaultMonthlyPriceDisplay)
                    textViewPriceMonthly6Months.text =
                            getString(R.string.premium_monthly_period).format(display6MonthToMonthlyPrice)
                    textViewPriceMonthlyYearly.text =
                            getString(R.string.premium_monthly_period).format(displayYearlyToMonthlyPrice)

                    // The default promotion percentages are shown only when neither total
                    // reduction is set; otherwise both percent labels are hidden.
                    if(totalReduction6Months == null && totalReduction12Months == null) {

                        textViewReductionPrice2.text ="${defaultMonthlyPromotionMonthly}%"
                        textViewReductionPrice12Month.text ="${defaultMonthlyPromotionYearly}%"
                    } else {
                        ViewUtils.hide(textViewReductionPrice2)
                        ViewUtils.hide(textViewReductionPrice12Month)
                    }

                    // The strike runs from 0 to the length of the first format argument, so it
                    // relies on the format string starting with that argument. For example, in
                    // "59.99 49.99" a 5-character first argument crosses out "59.99" alone. The !!
                    // throws when that price is null.
                    val normalPrice6months = getString(R.string.newcomer_offer_reduction).format(
                            defaultMonthlyPriceFor6Months,defaultMonthlyPriceDisplay6
                    )
                    val span6months = SpannableString(normalPrice6months)
                    span6months.setSpan(
                            StrikethroughSpan(), 0,
                            defaultMonthlyPriceFor6Months!!.length, 0
                    )

                    val normalPriceYearly = getString(R.string.newcomer_offer_reduction).format(
                            defaultMonthlyPriceYearly,defaultYearlyPriceDisplay
                    )
                    val spanYearly = SpannableString(normalPriceYearly)
                    spanYearly.setSpan(
                            StrikethroughSpan(), 0,
                            defaultMonthlyPriceYearly!!.length, 0
                    )

                    textViewTotalPrice6MonthsWithReduction.text = span6months
                    textViewTotalPriceYearly.text = spanYearly


                    // Only plans with an offer id get offer text. The map's iteration order
                    // decides which discounted plan is handled last and therefore stays selected.
                    productMap.forEach { entry ->
                        if (entry.key == YEARLY && entry.value.offerId != null) {

                            // The third value of the returned triple is the discount percent,
                            // truncated to Int. Zero or less falls through to the free-trial
                            // branch.
                            val offerInfo = entry.value.getSavingsAndPrice()

                            val discountPercent = offerInfo.third.toInt()
                            val price = entry.value.pricingPhases

                            if (discountPercent > 0) {
                                ViewUtils.show(textViewSpecialOffer12Month)

                                // A set base promotion replaces the percent computed from the
                                // offer in the label.
                                if (basePromotion12Months != null) {
                                    binding.textViewSpecialOffer12Month.text =
                                            getString(R.string.premium_offer_discount).format(
                                                    basePromotion12Months.toString()
                                            )
                                } else {
                                    // Without a base promotion, the label uses the offer's own
                                    // percent, computed again by a second getSavingsAndPrice call.
                                    binding.textViewSpecialOffer12Month.text =
                                            getString(R.string.premium_offer_discount).format(
                                                    entry.value.getSavingsAndPrice().third.toInt()
                                                            .toString()
                                            )
                                }

                                // The text shows the struck regular total followed by the first
                                // pricing phase's formatted price.
                                val sliced = getString(R.string.newcomer_offer_reduction).format(
                                        defaultMonthlyPriceYearly,
                                    price.pricingPhaseList.first().formattedPrice
                                )
                                val span = SpannableString(sliced)
                                span.setSpan(
                                        StrikethroughSpan(), 0,
                                        defaultMonthlyPriceYearly!!.length, 0
                                )
                                binding.textViewTotalPriceYearly.text = span
                                // The second value is the first phase's amount per month in
                                // hundredths of the currency unit. micros / 10000 gives
                                // hundredths, then integer division by 12 applies; for example,
                                // 59,990,000 micros gives 5,999 and then 499. The strike covers
                                // the regular per-month price at the start.
                                binding.textViewPriceMonthlyYearly.text =
                                        getString(R.string.premium_monthly_period_with_extra_reduction)

                                        .format(
                                                displayYearlyToMonthlyPrice,
                                                PriceFormatter.formatPrice(
                                                        price.pricingPhaseList.first().priceCurrencyCode,
                                                        (price.pricingPhaseList.first().priceAmountMicros / 10000 / 12).toInt()
                                                )
                                        ).let { formatted ->
                                                SpannableString(formatted).apply {
                                                        setSpan(
                                                                StrikethroughSpan(),
                                                                0,
                                                                displayYearlyToMonthlyPrice!!.length,
                                                                0
                                                        )
                                                }
                                        }

                                // Moves the highlight and the check to this plan and makes its
                                // offer and product the ones the pay button sends.
                                checkRadioButton(CHECKED_INDEX_12_MONTHS)
                                highlightPlan(CHECKED_INDEX_12_MONTHS)

                                yearlyOffer = productMap[YEARLY]
                                selectedProduct =
                                        products?.first { product -> product.productId == YEARLY }
                            } else {
                                ViewUtils.show(textViewSpecialOffer12Month)
                                // first throws when no phase has a zero price. That phase's
                                // billing period is passed through formatBillingPeriod for the
                                // label.
                                val freeTrialPhase = price.pricingPhaseList.first { phase -> phase.priceAmountMicros == 0L }
                                val phase = getString(R.string.premium_offer_free_trial)
                                    .format(formatBillingPeriod(requireContext(), freeTrialPhase.billingPeriod))
                                binding.textViewSpecialOffer12Month.text = phase
                            }
                        } else if (entry.key == SIX_MONTHS && entry.value.offerId != null) {

                            // Mirrors the 12-month branch using the 6-month prices and base
                            // promotion.
                            val offerInfo = entry.value.getSavingsAndPrice()

                            val discountPercent = offerInfo.third.toInt()
                            val price = entry.value.pricingPhases

                            if (discountPercent > 0) {
                                ViewUtils.show(textViewSpecialOffer6Month)
                                if (basePromotion6Months != null) {
                                    binding.textViewSpecialOffer6Month.text =
                                            getString(R.string.premium_offer_discount).format(
                                                    basePromotion6Months.toString()
                                            )
                                } else {
                                    binding.textViewSpecialOffer6Month.text =
                                            getString(R.string.premium_offer_discount).format(
                                                    entry.value.getSavingsAndPrice().third.toInt()
                                                            .toString()
                                            )
                                }

                                val sliced = getString(R.string.newcomer_offer_reduction).format(
                                        defaultMonthlyPriceFor6Months,
                                    price.pricingPhaseList.first().formattedPrice
                                )
                                val span = SpannableString(sliced)
                                span.setSpan(
                                        StrikethroughSpan(), 0,
                                        defaultMonthlyPriceFor6Months!!.length, 0
                                )
                                binding.textViewTotalPrice6MonthsWithReduction.text = span
                                // Here the divisor is 6. For example, 35,990,000 micros gives
                                // 3,599, then 599 per month.
                                binding.textViewPriceMonthly6Months.text =
                                        getString(R.string.premium_monthly_period_with_extra_reduction)

                                        .format(
                                                display6MonthToMonthlyPrice,
                                                PriceFormatter.formatPrice(
                                                        price.pricingPhaseList.first().priceCurrencyCode,
                                                        (price.pricingPhaseList.first().priceAmountMicros / 10000 / 6).toInt()
                                                )
                                        )
                                        .let { formatted ->
                                                SpannableString(formatted).apply {
                                                        setSpan(
                                                                StrikethroughSpan(),
                                                                0,
                                                                display6MonthToMonthlyPrice!!.length,
                                                                0
                                                        )
                                                }
                                        }

                                checkRadioButton(CHECKED_INDEX_6_MONTHS)
                                highlightPlan(CHECKED_INDEX_6_MONTHS)

                                // The 6-month offer and product replace the default yearly
                                // selection.
                                yearlyOffer = productMap[SIX_MONTHS]
                                selectedProduct = products?.first { product ->
                                    product.productId == SIX_MONTHS
                                }
                            } else {
                                ViewUtils.show(textViewSpecialOffer6Month)
                                val freeTrialPhase = price.pricingPhaseList.first { phase -> phase.priceAmountMicros == 0L }
                                val phase = getString(R.string.premium_offer_free_trial)
                                    .format(formatBillingPeriod(requireContext(), freeTrialPhase.billingPeriod))
                                binding.textViewSpecialOffer6Month.text = phase
                            }
                        } else if (entry.key == ONE_MONTH && entry.value.offerId != null) {

                            // Unlike the longer plans, this branch has no base-promotion override
                            // and no per-month line. The struck default monthly price is followed
                            // by the first phase's price.
                            val offerInfo = entry.value.getSavingsAndPrice()

                            val discountPercent = offerInfo.third.toInt()
                            val price = entry.value.pricingPhases

                            if (discountPercent > 0) {
                                ViewUtils.show(textViewSpecialOffer1Month)
                                binding.textViewSpecialOffer1Month.text =
                                        getString(R.string.premium_offer_discount_monthly).format(
                                                entry.value.getSavingsAndPrice().third.toInt()
                                                        .toString()
                                        )
                                val sliced = getString(
                                        R.string.premium_monthly_period_with_extra_reduction
                                ).format(
                                        defaultMonthlyPriceDisplay,
                                    price.pricingPhaseList.first().formattedPrice
                                )
                                val span = SpannableString(sliced)
                                span.setSpan(
                                        StrikethroughSpan(), 0,
                                        defaultMonthlyPriceDisplay!!.length, 0
                                )
                                binding.textViewTotalPrice.text = span

                                // Selects the one-month plan and makes its offer the one the pay
                                // button sends.
                                checkRadioButton(CHECKED_INDEX_1_MONTH)
                                highlightPlan(CHECKED_INDEX_1_MONTH)

                                yearlyOffer = productMap[ONE_MONTH]
                                selectedProduct = products?.first { product ->
                                    product.productId == ONE_MONTH
                                }
                            } else {
                                ViewUtils.show(textViewSpecialOffer1Month)
                                val freeTrialPhase = price.pricingPhaseList.first { phase -> phase.priceAmountMicros == 0L }
                                val phase = getString(R.string.premium_offer_free_trial)
                                    .format(formatBillingPeriod(requireContext(), freeTrialPhase.billingPeriod))
                                binding.textViewSpecialOffer1Month.text = phase
                            }
                        }
                    }
                }
            }
        }

        // Each emitted link is opened exactly as given.
        viewModel.outputs.stripeLink().observe(this) {
            openUrl(it)
        }
    }

    /**
     * Hides all three frames and stops their animations, then shows and animates only the frame at
     * index. An index outside 0..2, or a call before the list is filled, throws
     * IndexOutOfBoundsException.
     */
    fun highlightPlan(index: Int) {
        quatroGradeViews.forEach { view ->
            GradientAnimations.cancelSetFour(view)
            ViewUtils.hide(view)
        }
        GradientAnimations.animateSetFour(quatroGradeViews[index])
        ViewUtils.show(quatroGradeViews[index])
    }

    /**
     * For example, index 1 leaves only the six-month button checked. Any index outside 0..2 clears
     * all three.
     */
    fun checkRadioButton(index: Int) {
        // Check only the radio button at the given index
        radioButtons.forEachIndexed { i, radioButton ->
            radioButton.isChecked = (i == index)
        }
    }

    companion object {
        private const val SCREEN_KEY = "com.sytazo.app.screen.from"

        /**
         * Product ids used as keys of productMap, matched against ProductDetails.productId and
         * stored as view tags.
         */
        private const val ONE_MONTH = "app.sytazo.individual.premium.1month"
        private const val SIX_MONTHS = "app.sytazo.individual.premium.6months"
        private const val YEARLY = "app.sytazo.individual.premium.12months"

        /**
         * Indices into both quatroGradeViews and radioButtons.
         */
        private const val INITIAL_INDEX = 2  // 12 months plan
        private const val CHECKED_INDEX_1_MONTH = 0
        private const val CHECKED_INDEX_6_MONTHS = 1
        private const val CHECKED_INDEX_12_MONTHS = 2

        /**
         * Records an analytics event and starts the billing flow for the fragment's selected
         * product with the given offer; it does nothing while nothing is selected. The three named
         * source screens count as offer purchases, and any other value, including null or empty,
         * counts as a plain purchase.
         */
        fun launchBilling(
                fragment: PremiumOptionsFragment,
                product: ProductDetails.SubscriptionOfferDetails
        ) {
            fragment.selectedProduct
                    ?.run {
                        when (fragment.fromScreen) {
                            "premium_offer",
                            "community",
                            "booster_payment_sheet" -> {
                                fragment.viewModel.environment.analytics()
                                        .trackEvent("premium_offer_purchase")
                            }

                            else -> {
                                fragment.viewModel.environment.analytics()
                                        .trackEvent("premium_purchase")
                            }
                        }
                        // The activity is passed so the store can show its purchase screen over
                        // it.
                        fragment.viewModel.environment.billingManager().launchBillingFlowWithOffer(
                                fragment.requireActivity(),
                                product,
                                fragment.selectedProduct!!
                        )
                    }
        }
    }

    /**
     * Builds the sheet with its source name in the arguments Bundle, which survives fragment
     * recreation. A one-argument call goes to newInstance(from), because Kotlin prefers the
     * overload that needs no default values.
     */
    object Launcher {
        /** The same, opened by a trigger (an offer sheet) rather than a screen. */
        fun newInstance(triggerId: String?, unused: Unit = Unit): PremiumOptionsFragment = newInstance(from = triggerId)

        /**
         * Stores the source screen name under SCREEN_KEY. onCreateView reads it back and reports
         * the screen view.
         */
        fun newInstance(from: String?): PremiumOptionsFragment {
            val fragment = PremiumOptionsFragment()
            val args = Bundle()
            args.putString(SCREEN_KEY, from)
            fragment.arguments = args
            return fragment
        }
    }
}
