/*
 * Shows a premium offer bottom sheet with a running countdown, pricing text taken from the view
 * model's pricing state, and a pay button that starts a billing flow. onCreateView inflates the
 * layout, gets the view model from the application's factory and reports a screen view with the
 * origin that newInstance stored in the arguments. onViewCreated wires the clicks, starts
 * SaleCountdownTimer and registers observers. The pricing observer fills the banner, subtitle,
 * renewal text and button label, then calls observeSubProduct, which stores the product details
 * and offer the pay button needs. onDestroy stops the timer and the gradient animation that
 * onViewCreated started.
 */
package premium

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheet
import app.ui.binding.PremiumBinding
import com.android.billingclient.api.ProductDetails
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.buildSubscriptionOffers
import com.sytazo.app.libs.utils.formatBillingPeriod
import com.sytazo.app.libs.utils.getSavingsAndPrice
import com.sytazo.app.ui.premium.PremiumActivity
import com.sytazo.app.ui.premium.PremiumViewModel
import app.util.hide
import app.util.show
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.launcher.icons.MinutesTextFactory
import app.launcher.icons.SecondsTextFactory
import app.launcher.icons.ViewFactory

class PremiumBottomSheet : BaseBottomSheet() {

    /**
     * Set in onCreateView and never cleared, so every later access goes through a null-safe call.
     */
    var binding: PremiumBinding? = null
    var viewModel: PremiumViewModel.ViewModel? = null
    /**
     * Product details of the chosen plan, filled by observeSubProduct; launchBillingFlow receives
     * it together with selectedOffer.
     */
    var billingClient: ProductDetails? = null
    var selectedOffer: ProductDetails.SubscriptionOfferDetails? = null
    /**
     * Kept so onDestroy can cancel it; a CountDownTimer keeps ticking until it is cancelled or
     * finishes, and each tick writes into the binding.
     */
    var countdownTimer: CountDownTimer? = null

    /** The switchers' current digit views, set by their view factories (app.launcher.icons). */
    lateinit var textViewHours: android.widget.TextView
    lateinit var textViewMinutes: android.widget.TextView
    lateinit var textViewSecondes: android.widget.TextView

    /**
     * Origin read from the arguments, empty when absent; it is used for the screen-view event and
     * to pick the purchase event name.
     */
    var screenSource: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createBottomSheetDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PremiumBinding.bind(
            inflater.inflate(R.layout.bottomsheet_premium_timer, container, false)
        )

        // The cast throws if the fragment has no activity or its application is not a
        // CkApplication.
        val factory =
            ((activity?.application) as CkApplication).viewModelFactory
        // The view model is scoped to this fragment's ViewModelStore, so it is shared by every
        // observer registered below.
        this.viewModel = ViewModelProvider(this, factory).get(
            PremiumViewModel.ViewModel::class.java
        )

        // The key matches the one newInstance writes, and both fallbacks give an empty origin when
        // it is missing.
        screenSource = arguments?.getString("com.sytazo.app.screen.from", "") ?: ""
        this.viewModel?.inputs?.triggerScreenView(screenSource)

        return binding?.root
    }

    override fun onDestroy() {
        countdownTimer?.cancel()
        // Stops the animation started in onViewCreated before the base class tears down.
        binding?.let { GradientAnimations.cancelSetFive(it.quatroGrade) }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {

            GradientAnimations.animateSetFive(it.quatroGrade)

            it.buttonClose.setHapticDebouncedClick {
                dismiss()
            }

            // The switchers need their factories before the countdown started below first calls
            // setText on them.
            it.timeHours.setFactory(ViewFactory(this, 3))
            it.timeMinutes.setFactory(MinutesTextFactory(this, 2))
            it.timeSeconds.setFactory(SecondsTextFactory(this, 1))

            it.buttonPay.setClickAction {
                // Each guard returns silently, so the button does nothing until observeSubProduct
                // has set selectedOffer and billingClient.
                val selectedOffer = selectedOffer ?: return@setClickAction
                val viewModel = viewModel ?: return@setClickAction
                val billingClient = billingClient ?: return@setClickAction

                // For example an origin of "community" tracks "premium_community_purchase", while
                // an empty or unknown origin tracks "premium_purchase".
                val screenName = when (screenSource) {
                    "booster_payment_sheet" -> "premium_booster_purchase"
                    "community" -> "premium_community_purchase"
                    "premium_offer" -> "premium_offer_purchase"
                    else -> "premium_purchase"
                }
                // The event is tracked before the billing flow is launched, so it is recorded
                // whatever the flow's outcome.
                viewModel.environment.analytics().track(screenName)
                viewModel.environment.billingManager()
                    .launchBillingFlow(requireActivity(), selectedOffer, billingClient)
            }

            it.linearLayout11.setHapticDebouncedClick {
                // Opens the full premium screen with "premium_offer" as its origin; this sheet is
                // not dismissed.
                val intent = PremiumActivity.Launcher.createIntent(requireContext(), "premium_offer")
                startActivity(intent)
            }

            // start() returns the same timer, which is kept for onDestroy; its ticks write into
            // this binding.
            countdownTimer = SaleCountdownTimer(OfferUtils.remainingOfferMillis(), it).start()
        }

        // The emitted value is not inspected: any emission shows the toast and closes the sheet.
        viewModel?.outputs?.success()?.observe(this) { success ->
            Toast.makeText(requireContext(), getString(R.string.premium_offer_success), Toast.LENGTH_LONG).show()
            dismiss()
        }

        viewModel?.outputs?.pricingState()?.observe(this) { pricingState ->
            val products = pricingState.products ?: return@observe
            // Requires the view model and its current user to be set when pricing arrives, because
            // the !! operators throw otherwise.
            val subscriptionOffers =
                buildSubscriptionOffers(viewModel!!.currentUser!!.flags, products)
            // The last offer that has more than one pricing phase wins
            val eligibleOffer =
                subscriptionOffers?.values?.lastOrNull { it.pricingPhases.pricingPhaseList.size > 1 }
            // Pairs the savings value, the first element of getSavingsAndPrice, with the chosen
            // offer; without an eligible offer nothing below runs and the banner stays as it was.
            val pricingData =
                eligibleOffer?.let { getSavingsAndPrice(it).first to it } ?: return@observe

            binding?.promotionBannerText?.show()

            // toInt truncates, so any savings under 1 also selects the free-trial text.
            when (pricingData.first.toInt()) {
                0 -> {
                    // Uses the billing period of the first zero-priced phase; first throws
                    // NoSuchElementException if no phase is free.
                    binding?.promotionBannerText?.text = String.format(
                        getString(R.string.premium_offer_free_trial),
                        formatBillingPeriod(
                            requireContext(),
                            pricingData.second.pricingPhases.pricingPhaseList
                                .first { it.priceAmountMicros == 0L }.billingPeriod
                        )
                    )
                }

                else -> {
                    // The six-month discount takes precedence over the twelve-month one, and the
                    // monthly text is used only when neither is set.
                    when {
                        pricingState.sixMonthsDiscount != null -> {
                            binding?.subtitleText?.text = String.format(
                                getString(R.string.premium_bottomsheet_timer_subtitle),
                                pricingState.sixMonthsDiscount
                            )

                            binding?.promotionBannerText?.text = String.format(
                                getString(R.string.premium_offer_tag_6monthls),
                                pricingState.sixMonthsTag
                            )

                            binding?.renewTermText?.text = String.format(
                                getString(R.string.premium_offer_renew_6months),
                                pricingState.sixMonthsPrice
                            )

                            // For example a discount of 30 gives the ribbon text "-30%".
                            binding?.promotionBanner?.ribbon?.text = "-${pricingState.sixMonthsDiscount}%"

                            val text = String.format(
                                getString(R.string.premium_pay_cta_with_reduction),
                                pricingState.sixMonthsPrice,
                                pricingState.sixMonthsReducedPrice
                            )
                            var standardTag = SpannableString(text)
                            // indexOf finds the first place the full six-month price appears in
                            // the call-to-action text, where the strikethrough starts.
                            val standardStart = text.indexOf(pricingState.sixMonthsPrice!!)
                            val standardEnd = standardStart + pricingState.standardPrice!!.length
                            standardTag.setSpan(
                                StrikethroughSpan(),
                                standardStart, standardEnd, 0
                            )
                            binding?.buttonLabel?.text = standardTag

                            // Index 1 makes the pay button buy the six-month offer once its
                            // sub-product data arrives.
                            observeSubProduct(this, 1)
                        }

                        pricingState.twelveMonthsDiscount != null -> {
                            binding?.subtitleText?.text = String.format(
                                getString(R.string.premium_bottomsheet_timer_subtitle),
                                pricingState.twelveMonthsDiscount
                            )

                            binding?.promotionBannerText?.text = String.format(
                                getString(R.string.premium_offer_tag_12monthls),
                                pricingState.twelveMonthsTag
                            )

                            binding?.renewTermText?.text = String.format(
                                getString(R.string.premium_offer_renew_12months),
                                pricingState.twelveMonthsPrice
                            )

                            binding?.promotionBanner?.ribbon?.text = "-${pricingState.twelveMonthsDiscount}%"

                            val text = String.format(
                                getString(R.string.premium_pay_cta_with_reduction),
                                pricingState.twelveMonthsPrice,
                                pricingState.twelveMonthsReducedPrice
                            )
                            var tag = SpannableString(text)
                            // Strikes through the original twelve-month price so that the reduced
                            // price after it stands out.
                            val start = text.indexOf(pricingState.twelveMonthsPrice!!)
                            val end = start + pricingState.twelveMonthsPrice!!.length
                            tag.setSpan(
                                StrikethroughSpan(),
                                start, end, 0
                            )
                            binding?.buttonLabel?.text = tag

                            // Index 2 makes the pay button buy the twelve-month offer.
                            observeSubProduct(this, 2)
                        }

                        else -> {
                            // The savings are printed as a whole number, for example 25.0 becomes
                            // "25".
                            binding?.subtitleText?.text = String.format(
                                getString(R.string.premium_bottomsheet_timer_subtitle),
                                pricingData.first.toInt().toString()
                            )

                            binding?.promotionBannerText?.text = String.format(
                                getString(R.string.premium_offer_tag_monthly),
                                pricingState.monthlyTag
                            )


                            binding?.renewTermText?.text = String.format(
                                getString(R.string.premium_offer_renew_monthly),
                                pricingState.monthlyPrice
                            )

                            binding?.promotionBanner?.ribbon?.text = "-${pricingData.first}%"

                            // Index 0 makes the pay button buy the monthly offer.
                            observeSubProduct(this, 0)
                        }
                    }

                    // Highlight the discount in the subtitle, starting just before the dash
                    var reducePosition = binding?.subtitleText?.text?.indexOf("-") ?: 0
                    // For a subtitle "Save -30% now" the dash is at 5, so the highlight covers
                    // indices 4 to 10, six characters that include the space, the dash and "30%".
                    reducePosition -= 1
                    val startBackgroundAt = reducePosition
                    val endBackgroundAt = reducePosition + 6

                    // No dash gives indexOf -1 and a start of -2, and a missing subtitle gives -1,
                    // so both skip the highlight; so does a dash at index 0 or 1.
                    if (startBackgroundAt > 0) {
                        val spannable = SpannableString(binding?.subtitleText?.text)
                        val backgroundColorSpan = BackgroundColorSpan(
                            resources.getColor(R.color.colorPrimary, null)
                        )

                        spannable.setSpan(
                            backgroundColorSpan,
                            startBackgroundAt,
                            endBackgroundAt,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // Replaces the plain subtitle with a copy that carries the background
                        // span.
                        binding?.subtitleText?.setText(spannable)
                    }
                }
            }

        }

        // The "social_catalyser" persona sees the booster, participant, parity and fees rows and
        // not the ads, notification, community and friends rows; other users see the reverse, and
        // both see the read row. observeSubProduct toggles the same rows, so whichever observer
        // runs last decides what is visible.
        viewModel?.currentUserLiveData?.observe(this) { user ->
            val isCatalyser = user.persona == "social_catalyser"

            binding?.let { binding ->
                if (isCatalyser) {
                    binding.layoutBooster.show()
                    binding.layoutParticipant.show()
                    binding.layoutParity.show()
                    binding.layoutFees.show()
                    binding.layoutRead.show()

                    binding.layoutAds.hide()
                    binding.layoutNotification.hide()
                    binding.layoutCommunity.hide()
                    binding.layoutFriends.hide()
                } else {
                    binding.layoutBooster.hide()
                    binding.layoutParticipant.hide()
                    binding.layoutParity.hide()
                    binding.layoutFees.hide()
                    binding.layoutRead.show()

                    binding.layoutAds.show()
                    binding.layoutNotification.show()
                    binding.layoutCommunity.show()
                    binding.layoutFriends.show()
                }
            }
        }

    }

    // Counts the offer down; whole days are folded into the hours
    class SaleCountdownTimer(
        millisInFutur: Long,
        val binding: PremiumBinding
    ) : CountDownTimer(millisInFutur, 1000) {
        /**
         * Int constants in milliseconds; dividing the Long tick value by them gives Long results.
         */
        private val MINUTE_MS = 60 * 1000
        private val HOUR_MS = 60 * MINUTE_MS
        private val DAY_MS = 24 * HOUR_MS

        /**
         * -1 can never equal a real value, so the first tick always writes hours and minutes.
         */
        private var lastMinutes = -1L
        private var lastHours = -1L

        /**
         * Shows zeros because the last onTick can fire with up to a second still left.
         */
        override fun onFinish() {
            binding.timeHours.setText("00")
            binding.timeMinutes.setText("00")
            binding.timeSeconds.setText("00")
        }

        /**
         * For example 90,061,000 ms gives 1 day and 3,661,000 ms left, then 1 hour, then 1 minute
         * and 1 second; the day is folded in, so the display reads 25, 01, 01.
         */
        override fun onTick(millisInFutur: Long) {
            var millis = millisInFutur
            val days: Long = millis / DAY_MS
            millis %= DAY_MS.toLong()

            var hours: Long = millis / HOUR_MS
            millis %= HOUR_MS.toLong()

            val minutes: Long = millis / MINUTE_MS
            millis %= MINUTE_MS.toLong()

            val seconds = millis / 1000

            if (days >= 1) {
                hours += days * 24
            }

            // Hours and minutes are set only when they change, while seconds are set on every
            // tick.
            if (lastHours != hours) {
                // Values below 10 get a leading zero so that each field always has at least two
                // digits.
                if (hours < 10) {
                    binding.timeHours.setText("0$hours")
                } else {
                    binding.timeHours.setText(hours.toString())
                }
            }

            if (lastMinutes != minutes) {
                if (minutes < 10) {
                    binding.timeMinutes.setText("0$minutes")
                } else {
                    binding.timeMinutes.setText(minutes.toString())
                }
            }

            lastHours = hours
            lastMinutes = minutes

            if (seconds < 10) {
                binding.timeSeconds.setText("0$seconds")
            } else {
                binding.timeSeconds.setText(seconds.toString())
            }
        }

    }

    /**
     * Each call adds another observer on the sub-product stream, with the fragment as lifecycle
     * owner; i must be a valid index into the product id list or the lookup throws.
     */
    fun observeSubProduct(f: PremiumBottomSheet, i: Int) {
        f.viewModel?.outputs?.subProduct()?.observe(f
        ) { productItem ->
            // i picks the plan (0 one month, 1 six months, 2 twelve months) among the offers.
            val productId = billing.SubscriptionProducts.ids[i]
            // Returns when the emitted map is null or has no offer for this product id.
            val offerData = productItem?.get(productId) ?: return@observe
            // The matching product details come from the current pricing state, so pricing must
            // have arrived with that product in its list.
            val detail = f.viewModel?.outputs?.pricingState()?.value?.products
                ?.firstOrNull { it.productId == productId } ?: return@observe
            // Setting both fields here is what enables the pay button's guards to pass.
            f.billingClient = detail
            f.selectedOffer = offerData

            // Plan 0 shows the booster group and hides the ads group, plan 1 does the reverse and
            // also hides the read row, and plan 2 shows every row.
            when (i) {
                0 -> {
                    binding?.let { binding ->
                        binding.layoutBooster.show()
                        binding.layoutParticipant.show()
                        binding.layoutParity.show()
                        binding.layoutFees.show()
                        binding.layoutRead.show()

                        binding.layoutAds.hide()
                        binding.layoutNotification.hide()
                        binding.layoutCommunity.hide()
                        binding.layoutFriends.hide()
                    }
                }

                1 -> {
                    binding?.let { binding ->
                        binding.layoutBooster.hide()
                        binding.layoutParticipant.hide()
                        binding.layoutParity.hide()
                        binding.layoutFees.hide()
                        binding.layoutRead.hide()

                        binding.layoutAds.show()
                        binding.layoutNotification.show()
                        binding.layoutCommunity.show()
                        binding.layoutFriends.show()
                    }
                }
                2 -> {
                    binding?.let { binding ->
                        binding.layoutBooster.show()
                        binding.layoutParticipant.show()
                        binding.layoutParity.show()
                        binding.layoutFees.show()
                        binding.layoutRead.show()

                        binding.layoutAds.show()
                        binding.layoutNotification.show()
                        binding.layoutCommunity.show()
                        binding.layoutFriends.show()
                    }
                }
            }
        }
    }

    companion object PremiumBottomSheetFactory {
        const val DEFAULT_FLAG = 0

        /**
         * Passes the origin through the arguments Bundle, which Android restores when it recreates
         * the fragment, under the key onCreateView reads.
         */
        fun newInstance(origin: String): PremiumBottomSheet {
            val arguments = bundleOf(
                "com.sytazo.app.screen.from" to origin
            )

            val fragment = PremiumBottomSheet()
            fragment.arguments = arguments
            return fragment
        }

    }
}
