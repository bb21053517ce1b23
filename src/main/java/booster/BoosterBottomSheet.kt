/*
 * Shows a bottom sheet where the user boosts an event, either by buying a booster or by spending
 * booster credits they already hold. The view model is fetched in onCreateDialog, gets the event
 * in onCreateView, and is observed in onViewCreated, so it has to exist before either view
 * callback runs. After the intro rocket animation ends, each credits emission rebuilds the sheet.
 * It shows either one row per held credit or the three fixed purchase rows. productViews and
 * productRadios hold the rows the selection code acts on, and view tags link each row to its
 * product id. The pay, cancel and premium buttons feed purchase or credit calls back to the view
 * model.
 */
package booster

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheet
import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.scaleIn
import com.sytazo.app.models.Credits
import com.sytazo.app.models.Event
import com.sytazo.app.ui.booster.BottomSheetBoosterViewModel
import com.sytazo.app.ui.premium.PremiumActivity
import com.sytazo.app.ui.premium.PremiumOptionsFragment
import app.ui.binding.BoosterScreenBinding
import app.util.gone
import app.util.invisible
import app.util.visible
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import app.gradient.setDebouncedClick
import app.gradient.setHapticDebouncedClick
import logging.Logger

class BoosterBottomSheet : BaseBottomSheet() {

    /* ###############  View Model related  ############## */
    lateinit var viewModel: BottomSheetBoosterViewModel.ViewModel

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: BoosterScreenBinding
    lateinit var event: Event
    /**
     * Screen name sent to analytics; falls back to "Unknown" when the argument is missing.
     */
    lateinit var from: String
    /**
     * Read together with productRadios. In purchase mode position i of both lists is the same
     * product. In credit mode they hold only the products with credits, tagged by product id. Each
     * credits emission replaces both lists.
     */
    var productViews = ArrayList<QuatroGradeView>()
    var productRadios = ArrayList<RadioButton>()

    /**
     * The order of this list sets the reveal order: each view's scaleIn delay is its position
     * times 150 ms. Each credits emission appends to it.
     */
    val animatedViews = ArrayList<View>()

    companion object Factory {
        // Points at the 30-minute row, because the purchase-mode lists start with it.
        private const val DEFAULT_INDEX = 0

        // The bundle keys here must match the ones onCreateView reads back, or the event cast
        // there fails.
        fun newInstance(from: String, event: Event) =
            BoosterBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("com.sytazo.app.event", event)
                    putString("com.sytazo.app.screen.from", from)
                }
            }
    }

    /**
     * Uses invisible rather than gone for the main layout so it keeps its space while the rocket
     * plays over it. The cancel button calls this too. Each call registers another listener built
     * from this sheet.
     */
    fun showPurchaseSuccess() {
        binding.mainLayout.invisible()
        binding.headerView.gone()
        binding.animationViewRocketStartBoosting.visible()
        binding.animationViewRocketStartBoosting.playAnimation()

        binding.animationViewRocketStartBoosting.addAnimatorListener(DismissOnAnimationEnd(this))
    }

    /**
     * Selects by position, so index must be inside productViews. All gradients are cancelled and
     * hidden first, so at most one row's gradient animates. This does not tell the view model.
     */
    fun selectProductView(index: Int) {
        productViews.forEach {
            GradientAnimations.cancelSetTwo(it)
            it.gone()
        }
        val selectedView = productViews[index]
        GradientAnimations.animateSetTwo(selectedView)
        selectedView.visible()
    }

    /** The option rows' name for [checkRadioAt]: checks the radio button at index only. */
    fun highlightBoosterOption(index: Int) = checkRadioAt(index)

    /**
     * Checks only the radio at index; an index outside the list leaves every radio unchecked.
     */
    fun checkRadioAt(index: Int) {
        productRadios.forEachIndexed { i, radioButton ->
            radioButton.isChecked = i == index
        }
    }

    /**
     * Selects by tag instead of position, then passes the id to the view model so the chosen
     * product follows the highlight. first throws NoSuchElementException when no view carries
     * boosterId, so tags must be set before this is called.
     */
    fun selectBoosterById(boosterId: String) {
        productRadios.forEach {
            it.isChecked = it.tag == boosterId
        }
        productViews.forEach {
            GradientAnimations.cancelSetTwo(it)
            it.gone()
        }
        val selectedView = productViews.first {
            it.tag == boosterId
        }
        GradientAnimations.animateSetTwo(selectedView)
        selectedView.visible()

        viewModel.inputs.setSelectedBoosterId(boosterId)
    }

    /**
     * In a dialog fragment this runs before onCreateView, which is why the view model is created
     * here. The cast needs the host application to be a CkApplication.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val app: CkApplication = activity?.application as CkApplication
        viewModel = ViewModelProvider(
            this,
            app.viewModelFactory
        )[BottomSheetBoosterViewModel.ViewModel::class.java]

        return createBottomSheetDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BoosterScreenBinding.inflate(inflater, container, false)

        // Requires the arguments set by newInstance; without an event the cast to the non-null
        // Event type throws.
        event = arguments?.getSerializable("com.sytazo.app.event") as Event

        from = arguments?.getString("com.sytazo.app.screen.from") ?: "Unknown"

        // The event reaches the view model before the observers in onViewCreated are attached.
        viewModel.inputs.setEvent(event)
        viewModel.environment.analytics().track("booster_payment_sheet", from)

        return binding.root
    }

    /**
     * Stops the looping gradient animations so they do not outlive the sheet.
     */
    override fun onDestroy() {
        productViews.forEach { GradientAnimations.cancelSetTwo(it) }
        GradientAnimations.cancelSetFive(binding.quatroGrade)
        GradientAnimations.cancelSetFive(binding.quatroGradePremium)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.outputs.apply {
            products().observe(this@BoosterBottomSheet) { productDetails ->
                productDetails.forEach { productDetail ->
                    val price = productDetail.oneTimePurchaseOfferDetails?.formattedPrice
                    // Sets each known product's price label, and ignores any other ids. If a
                    // product has no one-time offer, price is null and the label is cleared.
                    when (productDetail.productId) {
                        "app.sytazo.product.booster.1hour" -> {
                            binding.textViewPrice1Hour.text = price
                        }
                        "app.sytazo.product.booster.2hours" -> {
                            binding.textViewPrice2Hour.text = price
                        }
                        "app.sytazo.product.booster.30mins" -> {
                            binding.textViewPrice30Min.text = price
                            // The 30-minute product becomes the default purchase choice. This
                            // matches DEFAULT_INDEX, which highlights the 30-minute row in
                            // purchase mode.
                            viewModel.inputs.setSelectedBoosterId("app.sytazo.product.booster.30mins")
                        }
                    }
                }
            }

            paymentProcessing().observe(this@BoosterBottomSheet) { fetching ->
                showLoader(fetching)
            }

            paymentSuccess().observe(this@BoosterBottomSheet) {
                showPurchaseSuccess()
            }
        }

        viewModel.errorToast.observe(this@BoosterBottomSheet) {
            showToast(it)
        }

        // Starts the credit load whose result is observed only after the intro animation ends.
        viewModel.inputs.loadCredit()
        binding.animationViewRocketStart.setMinFrame(57)
        binding.animationViewRocketStart.playAnimation()

        binding.animationViewRocketStart.addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                binding.animationViewRocketStart.gone()
                // Attached only once the intro ends, so the layout is built behind no animation.
                // Every later emission runs this whole block again.
                viewModel.outputs.credits().observe(this@BoosterBottomSheet) { credit: Credits ->
                    Logger.log("bind booster reload")
                    val isUserPremium = viewModel.environment.session().user?.isPremium() ?: false
                    binding.mainLayout.visible()
                    binding.headerView.visible()

                    // Every container is hidden first, so only the branch below decides what
                    // shows.
                    binding.containerProducts.gone()
                    binding.containerCredits.gone()
                    binding.containerPremium.gone()
                    binding.containerBooster30MinPremium.gone()
                    binding.containerBooster1HourPremium.gone()
                    binding.containerBooster2HourPremium.gone()

                    // Alpha starts at zero so that scaleIn can fade each view in.
                    binding.containerBooster30Min.alpha = 0f
                    binding.containerBooster1Hour.alpha = 0f
                    binding.containerBooster2Hour.alpha = 0f
                    binding.containerBooster30MinPremium.alpha = 0f
                    binding.containerBooster1HourPremium.alpha = 0f
                    binding.containerBooster2HourPremium.alpha = 0f
                    binding.buttonPay.alpha = 0f
                    binding.delimiter.alpha = 0f
                    binding.premiumAdvantageTextView.alpha = 0f
                    binding.buttonGoPremium.alpha = 0f

                    // Credit mode: each product with credits is tagged, added to the lists, and
                    // selected in turn. The last one wins. For example, with 2 thirty-minute
                    // credits and 1 two-hour credit, the two-hour row ends up checked and its id
                    // goes to the view model.
                    if (credit.containCredit()) {
                        binding.containerCredits.visible()
                        productViews = ArrayList()
                        productRadios = ArrayList()

                        // The tags must be set before selectBoosterById, because that call finds
                        // views by tag.
                        if (credit.booster30mins > 0) {
                            binding.quatroGrade30MinPremium.tag = "app.sytazo.product.booster.30mins"
                            binding.radioButtonPrice30MinPremium.tag = "app.sytazo.product.booster.30mins"
                            binding.containerBooster30MinPremium.visible()
                            productViews.add(binding.quatroGrade30MinPremium)
                            productRadios.add(binding.radioButtonPrice30MinPremium)
                            animatedViews.add(binding.containerBooster30MinPremium)
                            selectBoosterById("app.sytazo.product.booster.30mins")
                            binding.textViewPrice30MinPremium.text =
                                String.format(getString(R.string.booster_quantity), credit.booster30mins.toString())
                            binding.containerBooster30MinPremium.setClickAction(Request30MinsBooster(this@BoosterBottomSheet))
                        }

                        if (credit.booster1Hour > 0) {
                            binding.quatroGrade1HourPremium.tag = "app.sytazo.product.booster.1hour"
                            binding.radioButtonPrice1HourPremium.tag = "app.sytazo.product.booster.1hour"
                            binding.containerBooster1HourPremium.visible()
                            productViews.add(binding.quatroGrade1HourPremium)
                            productRadios.add(binding.radioButtonPrice1HourPremium)
                            animatedViews.add(binding.containerBooster1HourPremium)
                            binding.textViewPrice1HourPremium.text =
                                String.format(getString(R.string.booster_quantity), credit.booster1Hour.toString())
                            selectBoosterById("app.sytazo.product.booster.1hour")
                            binding.containerBooster1HourPremium.setClickAction(Request1HourBooster(this@BoosterBottomSheet))
                        }

                        if (credit.booster2Hours > 0) {
                            binding.quatroGrade2HourPremium.tag = "app.sytazo.product.booster.2hours"
                            binding.radioButtonPrice2HourPremium.tag = "app.sytazo.product.booster.2hours"
                            binding.containerBooster2HourPremium.visible()
                            binding.textViewPrice2HourPremium.text =
                                String.format(getString(R.string.booster_quantity), credit.booster2Hours.toString())
                            productViews.add(binding.quatroGrade2HourPremium)
                            productRadios.add(binding.radioButtonPrice2HourPremium)
                            animatedViews.add(binding.containerBooster2HourPremium)
                            selectBoosterById("app.sytazo.product.booster.2hours")
                            binding.containerBooster2HourPremium.setClickAction(Request2HoursBooster(this@BoosterBottomSheet))
                        }

                        // Appended after the credit rows, so the spend button appears after them.
                        animatedViews.add(binding.buttonPayPremium)

                        GradientAnimations.animateSetFive(binding.quatroGradePremium)

                    } else {
                        // Purchase mode always shows all three products, in the fixed order 30
                        // min, 1 hour, 2 hours.
                        binding.containerProducts.visible()
                        productViews = arrayListOf(
                            binding.quatroGrade30Min, binding.quatroGrade1Hour, binding.quatroGrade2Hour
                        )
                        productRadios = arrayListOf(
                            binding.radioButton30Min, binding.radioButton1Hour, binding.radioButton2Hour
                        )
                        animatedViews.add(binding.containerBooster30Min)
                        animatedViews.add(binding.containerBooster1Hour)
                        animatedViews.add(binding.containerBooster2Hour)
                        animatedViews.add(binding.buttonPay)

                        selectProductView(DEFAULT_INDEX)
                        // Only the views are synced here. The view model's selection comes from
                        // the products observer, which picks the same 30-minute product.
                        checkRadioAt(DEFAULT_INDEX)
                        GradientAnimations.animateSetFive(binding.quatroGrade)

                        binding.containerBooster30Min.setClickAction(Select30MinsBooster(this@BoosterBottomSheet))
                        binding.containerBooster1Hour.setClickAction(Select1HourBooster(this@BoosterBottomSheet))
                        binding.containerBooster2Hour.setClickAction(Select2HoursBooster(this@BoosterBottomSheet))
                    }

                    // The go-premium button starts at scale 0 so that scaleIn grows it into place.
                    if (isUserPremium == false) {
                        binding.containerPremium.visible()
                        binding.buttonGoPremium.scaleY = 0f
                        binding.buttonGoPremium.scaleX = 0f
                        animatedViews.add(binding.delimiter)
                        animatedViews.add(binding.premiumAdvantageTextView)
                        animatedViews.add(binding.buttonGoPremium)
                    }

                    animatedViews.add(binding.textViewCancel)

                    if (isUserPremium) {
                        binding.textViewdisclaimerPremium.visible()
                        animatedViews.add(binding.textViewdisclaimerPremium)
                    }

                    // Example, purchase mode on the first emission for a non-premium user. The
                    // three rows and the pay button get delays of 0 to 450 ms. The delimiter, the
                    // advantage text and go-premium get 600, 750 and 900 ms. Cancel gets 1050 ms.
                    // Each view scales in over 350 ms.
                    animatedViews.forEachIndexed { index, view ->
                        view.scaleIn(true, 350, delay = index * 150)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // A null creator counts as someone else's event and gets the general titles.
        if (event.creator?.isCurrentUser() == true) {
            binding.textViewHeader.text = getString(R.string.booster_title_self)
            binding.textViewSubTitle.text = getString(R.string.booster_sub_title_self)
        } else {
            binding.textViewHeader.text = getString(R.string.booster_title)
            binding.textViewSubTitle.text = getString(R.string.booster_sub_title)
        }

        // Nothing happens until the view model has a selected product. The purchase carries the
        // event id.
        binding.buttonPay.setDebouncedClick {
            val selectedProduct = viewModel.outputs.selectedProduct()
            selectedProduct?.let {
                viewModel.environment.billingManager().launchPurchase(requireActivity(), it, event.getid())
            }
        }

        // Spends a credit rather than starting a billing flow.
        binding.buttonPayPremium.setHapticDebouncedClick {
            viewModel.inputs.consumeCredit()
        }

        // Cancelling plays the same rocket sequence as a successful purchase.
        binding.textViewCancel.setDebouncedClick {
            showPurchaseSuccess()
        }

        binding.buttonGoPremium.setHapticDebouncedClick {
            // Uses the in-sheet options fragment once the subscription product has loaded, and
            // otherwise opens the full premium screen.
            if (viewModel.outputs.subscriptionProduct().value != null) {
                PremiumOptionsFragment
                    .newInstance(screenType = "booster_payment_sheet")
                    .show(childFragmentManager, "PremiumPaymentShit")
            } else {
                startActivity(PremiumActivity.createIntent(requireContext(), screenType = "booster_payment_sheet"))
            }
        }

        // The highlight extends one character before and one after the phrase. For example, in
        // "Get the boost now" with phrase "boost" at index 8, the span runs from 7 to 14 and
        // covers " boost ". The phrase must appear with a character on each side, or setSpan gets
        // an out-of-range index.
        val subStartIndex = binding.textviewAdvantage.text.indexOf(getString(R.string.booster_background_text)) - 1
        val subEndIndex = subStartIndex + getString(R.string.booster_background_text).length + 2
        val spannable = SpannableString(binding.textviewAdvantage.text)
        spannable.setSpan(
            BackgroundColorSpan(resources.getColor(R.color.colorPrimary, null)),
            subStartIndex,
            subEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textviewAdvantage.text = spannable
    }
}
