/*
 * Shows a bottom sheet that lets the user boost an event for 30 minutes, 1 hour or 2 hours, paying
 * with a stored credit or through an in-app purchase. The dialog creates the view model, the view
 * hands it the event, and onViewCreated observes its product, credit, payment and error outputs to
 * fill in prices and drive the selection. updateBoosterSelection keeps the three cards, their
 * check icons, the pay button label and the view model's selected id in step. In parallel, a
 * coroutine builds a short Firebase dynamic link for the event and stores it in shareLink for the
 * share button.
 */
package booster

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.TokenCompleteListenerB
import com.sytazo.app.libs.utils.UserFacetsZipper
import com.sytazo.app.models.Credits
import com.sytazo.app.models.Event
import com.sytazo.app.ui.booster.BottomSheetLastMinuteViewModel
import app.di.AppComponent
import app.ui.base.BaseBottomSheet
import app.ui.binding.BoosterShopBinding
import app.gradient.setDebouncedClick
import app.gradient.setHapticDebouncedClick
import holder.ComponentHolder as ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BottomSheetLastMinute : BaseBottomSheet() {

    /**
     * View binding inflated in onCreateView; it must exist before the observers and click handlers
     * in onViewCreated touch it.
     */
    private lateinit var binding: BoosterShopBinding
    /**
     * Created in onCreateDialog, which runs before onCreateView, so the view model is ready by the
     * time setEvent is called.
     */
    private lateinit var viewModel: BottomSheetLastMinuteViewModel.ViewModel
    /**
     * Read from the fragment arguments; the cast has no null fallback, so the sheet expects the
     * caller to always pass an event.
     */
    private lateinit var event: Event
    private lateinit var fromScreen: String
    /**
     * Holds the short dynamic link once built; until then the share button passes this initial
     * value.
     */
    private var shareLink = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The factory comes from the application object, so the activity's application must be a
        // CkApplication for the cast to hold.
        val factory = with(this.activity?.application as CkApplication) {
            viewModelFactory
        }

        viewModel = ViewModelProvider(this, factory)
            .get(BottomSheetLastMinuteViewModel.ViewModel::class.java)

        // The view model is set up before the dialog is built so every later lifecycle step can
        // use it.
        return createBottomSheetDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            BoosterShopBinding.bind(inflater.inflate(R.layout.bottomsheet_last_minute, container, false))
        // The event is handed to the view model here, before onViewCreated asks it to load
        // credits.
        event = arguments?.getSerializable("com.sytazo.app.event") as Event
        // Falls back to "Unknown" when no source screen is given, so the analytics call always
        // receives a value.
        fromScreen = arguments?.getString("com.sytazo.app.screen.from") ?: "Unknown"
        viewModel.inputs.setEvent(event)

        viewModel.environment.analytics().logSheetOpened("last_minute_sheet", fromScreen)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.inputs.loadCredit()
        val output = viewModel.outputs

        with(output) {
            // Each product's formatted price is put on its card; the 30-minute product is also
            // selected by default as soon as it arrives.
            products().observe(this@BottomSheetLastMinute) { products ->
                for (product in products) {
                    when (product.productId) {
                        "app.sytazo.product.booster.30mins" -> {
                            binding.booster30MinPriceText.text = product.oneTimePurchaseOfferDetails?.formattedPrice
                            viewModel.inputs.setSelectedBoosterId("app.sytazo.product.booster.30mins")
                            updateBoosterSelection("app.sytazo.product.booster.30mins")
                        }
                        "app.sytazo.product.booster.1hour" ->
                            binding.booster1HourPriceText.text = product.oneTimePurchaseOfferDetails?.formattedPrice
                        "app.sytazo.product.booster.2hours" ->
                            binding.booster2HoursPriceText.text = product.oneTimePurchaseOfferDetails?.formattedPrice
                    }
                }
            }

            // A booster with a positive credit count has its price replaced by the free label and
            // is selected. When several have credits, the checks run 30 minutes, 1 hour, 2 hours,
            // so the last one with credits ends up selected; e.g. credits for 30 minutes and 2
            // hours leave 2 hours selected.
            credits().observe(this@BottomSheetLastMinute) { userCredit ->
                with(userCredit as Credits) {
                    // Nothing changes when the user holds no credit at all, so the purchase prices
                    // from the products observer stay on screen.
                    if (userCredit.containCredit()) {
                        if (booster30mins > 0) {
                            binding.booster30MinPriceText.text = getString(R.string.event_last_minute_boost_pay_free)
                            viewModel.inputs.setSelectedBoosterId("app.sytazo.product.booster.30mins")
                            updateBoosterSelection("app.sytazo.product.booster.30mins")
                        }

                        if (booster1Hour > 0) {
                            binding.booster1HourPriceText.text = getString(R.string.event_last_minute_boost_pay_free)
                            viewModel.inputs.setSelectedBoosterId("app.sytazo.product.booster.1hour")
                            updateBoosterSelection("app.sytazo.product.booster.1hour")
                        }

                        if (booster2Hours > 0) {
                            binding.booster2HoursPriceText.text = getString(R.string.event_last_minute_boost_pay_free)
                            viewModel.inputs.setSelectedBoosterId("app.sytazo.product.booster.2hours")
                            updateBoosterSelection("app.sytazo.product.booster.2hours")
                        }
                    }
                }
            }

            // The loading indicator follows the view model's processing flag, whether the payment
            // goes through a credit or a purchase.
            paymentProcessing().observe(this@BottomSheetLastMinute) { processing ->
                showLoading(processing)
            }

            // Any success emission shows the confirmation toast and closes the sheet.
            paymentSuccess().observe(this@BottomSheetLastMinute) { success ->
                with(success) {
                    showToast(getString(R.string.event_last_minute_boost_success))
                    dismiss()
                }
            }
        }

        viewModel.errorToast.observe(this) {
            showToast(it)
        }

        // Builds the share link off the main thread; if any step throws, the error is swallowed
        // and shareLink keeps its earlier value.
        lifecycleScope.launch {
            try {
                val shareURL = withContext(Dispatchers.Default) {
                    // The coroutine stays suspended until the continuation given to
                    // TokenCompleteListenerB is resumed by the short-link task's completion
                    // callback.
                    suspendCancellableCoroutine<String> { cont ->
                        val requireActivity = requireActivity()
                        val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink().apply {
                            // The deep link carries the event id and the id of the user in the
                            // current session, filled into a format string from resources.
                            link = Uri.parse(
                                String.format(
                                    requireActivity.getString(R.string.dynamicUrlEvent),
                                    event.getid(),
                                    (ViewUtils.appComponent as AppComponent).environment().session().user?.id,
                                )
                            )
                            // Both the domain prefix and the URL formats come from string
                            // resources.
                            domainUriPrefix = requireActivity.getString(R.string.prefixUrl)

                            // Android params
                            androidParameters {
                                // Android and iOS use the same fallback URL, built from the event
                                // id only, without the user id.
                                fallbackUrl =
                                    Uri.parse(
                                        String.format(
                                            requireActivity.getString(R.string.dynamicUrl),
                                            event.getid(),
                                        ),
                                    )
                            }

                            // iOS params
                            iosParameters("knockkapp") {
                                fallbackUrl =
                                    Uri.parse(
                                        String.format(
                                            requireActivity.getString(R.string.dynamicUrl),
                                            event.getid(),
                                        ),
                                    )
                            }

                            // Analytics params
                            googleAnalyticsParameters {
                                // Campaign is the event id, so shares from this sheet can be told
                                // apart per event and by the "last_minute" content tag.
                                source = "sytazo_android"
                                medium = "activity_share_link"
                                campaign = event.getid()
                                content = "last_minute"
                            }

                            // Additional params
                            navigationInfoParameters {
                                // Forced redirect is enabled in the navigation info parameters.
                                forcedRedirectEnabled = true
                            }
                        }

                        // The listener is tied to the activity, so callbacks follow that
                        // activity's lifecycle.
                        dynamicLinkBuilder.buildShortDynamicLink().addOnCompleteListener(
                            requireActivity,
                            TokenCompleteListenerB(cont),
                        )
                    }
                }

                try {
                    shareLink = shareURL as String
                } catch (_: Exception) {
                }
            } catch (_: Exception) {
            }
        }

        // Closing only dismisses the sheet; no selection or payment is sent.
        binding.closeText.setDebouncedClick {
            dismiss()
        }

        // Tapping a card only changes the selection; nothing is charged until the pay card is
        // tapped.
        binding.booster30MinCard.setHapticDebouncedClick {
            updateBoosterSelection("app.sytazo.product.booster.30mins")
        }

        binding.booster1HourCard.setHapticDebouncedClick {
            updateBoosterSelection("app.sytazo.product.booster.1hour")
        }

        binding.booster2HoursCard.setHapticDebouncedClick {
            updateBoosterSelection("app.sytazo.product.booster.2hours")
        }

        binding.payCard.setHapticDebouncedClick {
            binding.loader.visibility = View.VISIBLE
        }

        // Hands the current shareLink to UserFacetsZipper.share together with the activity.
        binding.shareCard.setHapticDebouncedClick {
            requireContext()
                .getString(R.string.event_share_copy_link_header)
                .format(shareLink)

            UserFacetsZipper.share(
                requireActivity(),
                shareLink,
            )
        }

        // Needs a selected booster id. A credit count of at least 1 for that id consumes a credit;
        // with fewer credits, or when credits have not loaded yet, it starts a purchase of the
        // selected product tagged with the event id. If no product is selected, nothing happens.
        binding.payCard.setDebouncedClick {
            with(viewModel) {
                val selectedBoosterId = outputs.selectedBoosterId()
                val credit = outputs.credits().value as? Credits

                if (selectedBoosterId != null) {
                    if (credit != null) {
                        if (credit.getCreditsCount(selectedBoosterId) >= 1) {
                            viewModel.inputs.consumeCredit()
                        } else {
                            outputs.selectedProduct()?.let { billing ->
                                environment.billing().launchPurchase(
                                    requireActivity(),
                                    billing,
                                    event.getid(),
                                )
                            }
                        }
                    } else {
                        outputs.selectedProduct()?.let { billing ->
                            environment.billing().launchPurchase(
                                requireActivity(),
                                billing,
                                event.getid(),
                            )
                        }
                    }
                }
            }
        }

        // The start is one character before the booster text, so the highlight takes in the
        // preceding character.
        val backgroundHighlightStartIndex =
            binding.boostTitleText.text.indexOf(getString(R.string.booster_background_text)) - 1

        // Highlight the booster background text with a background color
        val spannable = SpannableString(binding.boostTitleText.text)
        val highlightColor = resources.getColor(R.color.interest_orange, null)
        // The span covers the booster text plus one character on each side. Example: if the text
        // is found at index 11 with length 5, the start is 10 and the end is 10 + 5 + 2 = 17.
        spannable.setSpan(
            BackgroundColorSpan(highlightColor),
            backgroundHighlightStartIndex,
            backgroundHighlightStartIndex + getString(R.string.booster_background_text).length + 2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // The text is assigned again so the TextView shows the spannable with its highlight.
        binding.boostTitleText.text = spannable
    }

    /**
     * Makes the given booster the only selected one in the UI and in the view model. An id that
     * matches none of the three deselects every card and hides every icon, leaves the button label
     * as it was, and is still sent to the view model.
     */
    private fun updateBoosterSelection(boosterId: String) {
        with(binding) {
            // Each card's selected state is set by comparing with the id, so at most one card is
            // selected after each call.
            booster30MinCard.isSelected = boosterId == "app.sytazo.product.booster.30mins"
            booster1HourCard.isSelected = boosterId == "app.sytazo.product.booster.1hour"
            booster2HoursCard.isSelected = boosterId == "app.sytazo.product.booster.2hours"

            // INVISIBLE rather than GONE keeps the icons' space, so the card layouts do not shift
            // when the selection changes.
            selectedBooster30MinIcon.visibility =
                if (boosterId == "app.sytazo.product.booster.30mins") View.VISIBLE else View.INVISIBLE
            selectedBooster1HourIcon.visibility =
                if (boosterId == "app.sytazo.product.booster.1hour") View.VISIBLE else View.INVISIBLE
            selectedBooster2HoursIcon.visibility =
                if (boosterId == "app.sytazo.product.booster.2hours") View.VISIBLE else View.INVISIBLE
        }

        // The view model's selected id is what the pay handler reads, so the UI and the payment
        // always target the same booster.
        viewModel.inputs.setSelectedBoosterId(boosterId)

        // The pay button label names the chosen duration.
        when (boosterId) {
            "app.sytazo.product.booster.30mins" -> binding.buttonText.text =
                getString(R.string.event_last_minute_boost_pay_30)

            "app.sytazo.product.booster.1hour" -> binding.buttonText.text =
                getString(R.string.event_last_minute_boost_pay_1hour)

            "app.sytazo.product.booster.2hours" -> binding.buttonText.text =
                getString(R.string.event_last_minute_boost_pay_2hours)
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
