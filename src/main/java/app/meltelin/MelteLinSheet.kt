/*
 * Bottom sheet where the user picks or types a donation and pays it through Stripe's PaymentSheet.
 * onCreateView wires the view model and the payment sheet. onViewCreated fills the preset chips
 * and observes the view model's outputs. Presets and the text watcher write donationAmount, and
 * TipButtonListener reads it to request checkout. The checkout response then sets the publishable
 * key and presents the payment sheet. Its result goes back to the view model, whose success output
 * swaps the form for the thank-you view.
 */
package app.meltelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.gradient.BalloonHelper
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseBottomSheet
import app.ui.binding.ThanksSheetBinding
import pricing.PriceFormatter
import app.util.ViewUtils
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.Event
import com.sytazo.app.ui.meltelin.ViewModelMelteLin
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet

class MelteLinSheet : BaseBottomSheet() {

    /**
     * Created in onCreateView, so it exists before any checkoutResponse observer can present it.
     */
    var paymentSheet: PaymentSheet? = null
    private var event: Event? = null
    private var binding: ThanksSheetBinding? = null
    /**
     * Public so TipButtonListener can start the payment flow through its inputs.
     */
    var viewModel: ViewModelMelteLin.ViewModel? = null
    /**
     * TipButtonListener does nothing while this is false; the success observer sets it to true.
     */
    var paymentEnabled: Boolean = true
    // Amount in cents
    var donationAmount = 200

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ThanksSheetBinding.bind(
            inflater.inflate(R.layout.bottomsheet_tip_jar, container, false)
        )
        // Requires the sheet to be attached to an activity whose application is a CkApplication;
        // otherwise this cast throws.
        val factory = (activity?.application as CkApplication).component.viewModelFactory()
        // Scoped to this sheet, so the view model lives and dies with it.
        viewModel = ViewModelProvider(this, factory).get(ViewModelMelteLin.ViewModel::class.java)
        arguments?.let {
            if (it.containsKey("com.sytazo.app.event")) {
                val c = it.getSerializable("com.sytazo.app.event") as Event
                // Kept locally as well, because the success observer reads the creator name from
                // this copy, not from the observed event.
                event = c
                viewModel?.inputs?.setEvent(c)
            }
            if (it.containsKey("com.sytazo.app.screen.from")) {
                val screen = it.getString("com.sytazo.app.screen.from", "")
                screen?.let { v -> viewModel?.inputs?.triggerScreenView(v) }
            }
        }
        // Whatever result the Stripe sheet reports is handed to the view model, which decides what
        // to emit next.
        paymentSheet = PaymentSheet(this) { paymentState ->
            viewModel?.inputs?.checkOutStatus(paymentState)
        }
        return binding?.rootLayout
    }

    override fun onDestroy() {
        // Stops the gradient animation started on the same view in onViewCreated.
        binding?.profileGrade?.let { GradientAnimations.cancelSetFive(it) }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.profileGrade?.let { title -> GradientAnimations.animateSetFive(title) }
            binding?.let {
                val icon = ContextCompat.getDrawable(
                    requireContext(),
                    PriceFormatter.currencyIconFor(PriceFormatter.currentCurrency())
                )
                b.outlinedTextField.startIconDrawable = icon

                // Chip labels use the same cents unit as donationAmount: chip3 shows 200, not 300,
                // and is wired to Preset2Listener.
                val price3 = PriceFormatter.formatPrice("EUR", 200)
                b.chip3.text = price3
                val price5 = PriceFormatter.formatPrice("EUR", 500)
                b.chip5.text = price5
                val price10 = PriceFormatter.formatPrice("EUR", 1000)
                b.chip10.text = price10
                val price20 = PriceFormatter.formatPrice("EUR", 2000)
                b.chip20.text = price20

                b.chip20.setClickAction(Preset20Listener(b, this))
                b.chip10.setClickAction(Preset10Listener(b, this))
                b.chip5.setClickAction(Preset5Listener(b, this))
                b.chip3.setClickAction(Preset2Listener(b, this))

                // Set before the watcher is added, so this text does not trigger a parse and
                // donationAmount stays 200.
                b.outlinedTextField.editText?.setText("2")
                b.outlinedTextField.editText?.addTextChangedListener(
                    AmountTextWatcher(
                        this
                    )
                )
            }
            b.buttonTip.setHapticDebouncedClick(TipButtonListener(b, this))
            b.imageViewInfo.setHapticDebouncedClick { openUrl("https://help.example/help/quest-ce-que-la-participation-au-chapeau/") }

        }
        viewModel?.let {
            it.outputs.event().let {
                it.observe(this, Observer { c ->
                    binding?.textViewUserThanks?.let { t ->
                        val thanks = getString(R.string.meltelin_thanks).format(c.creator?.name)
                        t.text = thanks
                    }
                    binding?.textViewSubtitle?.let { t ->
                        val description = getString(R.string.meltelin_subtitle).format(c.creator?.name, c.title)
                        t.text = description
                    }
                })
            }
            it.outputs.showPaymentSuccess().let {
                it.observe(this, Observer { paymentSuccess ->
                    if (paymentSuccess) {
                        paymentEnabled = true
                        binding?.let { b ->
                            b.loader.visibility = View.GONE
                            ViewUtils.hide(b.containerContent)
                            ViewUtils.show(b.containerThanks)
                            b.textViewUserThanks.let { t ->
                                val thankYou = getString(R.string.meltelin_thanks).format(event?.creator?.name ?: "")
                                // Falls back to an empty name when no event argument was given.
                                BalloonHelper.setHtmlText(t, thankYou)
                            }
                            // TipButtonListener compares the button text with this exact string to
                            // decide between dismissing and paying.
                            b.buttonText.text = getString(R.string.close)
                            b.thanksAnimation.playAnimation()
                        }
                    }
                })
            }
            it.outputs.loaderState().let {
                // Showing the loader blanks the button text. Hiding it does not restore the text;
                // the cancel observer does that.
                it.observe(this, Observer { loader ->
                    if (loader) {
                        binding?.buttonText?.text = ""
                        binding?.loader?.visibility = View.VISIBLE
                    } else {
                        binding?.loader?.visibility = View.GONE
                    }
                })
            }
            it.outputs.checkoutCanceled().observe(this, Observer {
                binding?.buttonText?.text = getString(R.string.continues)
            })
            // Read directly from the view model rather than through outputs.
            it.errorToast.observe(this, Observer { error ->
                showError(error)
            })
            it.outputs.checkoutResponse().let {
                // Tied to the view lifecycle, while the other observers use the sheet's own
                // lifecycle.
                it.observe(viewLifecycleOwner, Observer { intent ->
                    // Configure the SDK publishable key
                    PaymentConfiguration.init(requireContext(), intent.publishableKey)

                    val configuration = PaymentSheet.CustomerConfiguration(
                        intent.customer,
                        intent.ephemeralKey
                    )
                    // The outcome arrives in the callback given to the PaymentSheet constructor in
                    // onCreateView.
                    paymentSheet?.presentWithPaymentIntent(
                        intent.paymentIntent,
                        PaymentSheet.Configuration("Example Merchant SA", configuration, null, null, null, false)
                    )
                })
            }
        }
    }
}
