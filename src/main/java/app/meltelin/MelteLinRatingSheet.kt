/*
 * Shows a bottom sheet where the user picks or types a tip for an event's creator and pays it with
 * Stripe's PaymentSheet. The arguments carry the event and the screen source into the view model.
 * Chips and the text field keep donationAmount (in cents) and hasDonated current. The tip button
 * sends a Donation to the view model; its checkoutResponse output configures and presents the
 * payment sheet, and the sheet's result goes back through checkOutStatus. The success, loading,
 * cancel and error outputs then swap the content, loader and button label. The button label
 * doubles as state: once it reads close, the button closes the screen.
 */
package app.meltelin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.gradient.setHtmlText
import app.ui.base.BaseBottomSheet
import app.ui.binding.ThanksSheetBinding
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.Event
import com.sytazo.app.models.pay.Donation
import com.sytazo.app.ui.meltelin.ViewModelMelteLin.ViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import pricing.PriceFormatter
import app.util.hide
import app.util.show

class MelteLinRatingSheet : BaseBottomSheet() {
    private var binding: ThanksSheetBinding? = null

    private var viewModel: ViewModel? = null

    private var paymentSheet: PaymentSheet? = null
    /**
     * Tip in cents: each chip sets 200, 500, 1000 or 2000, and typed text is parsed by
     * PriceFormatter.parseAmount; NO_AMOUNT (0) means nothing was chosen.
     */
    private var donationAmount = NO_AMOUNT
    private var event: Event? = null
    /**
     * Set to true once the field holds any text or a payment succeeds, and never set back to
     * false; it decides whether the tip button pays or shows the empty-amount toast.
     */
    private var hasDonated: Boolean = false

    companion object Factory {
        /**
         * Puts the event and the screen source "event_rating" in the arguments; onCreateView reads
         * them back under the same keys, so the key strings must match in both places.
         */
        fun newInstance(event: Event): MelteLinRatingSheet {
            val args = Bundle()
            args.putSerializable("com.sytazo.app.event", event)
            args.putString("com.sytazo.app.screen.from", "event_rating")
            val fragment = MelteLinRatingSheet()
            fragment.arguments = args
            return fragment
        }

        private const val NO_AMOUNT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ThanksSheetBinding.bind(inflater.inflate(R.layout.bottomsheet_tip_jar_rating, container, false))
        val application = activity?.application as CkApplication
        val viewModelFactory = application.appComponent.viewModelFactory()
        // The view model is scoped to this fragment and built by the factory from the
        // application's component.
        viewModel = ViewModelProvider(this, viewModelFactory)[ViewModel::class.java]

        arguments?.let { arg ->
            if (arg.containsKey("com.sytazo.app.event")) {
                event = arg.getSerializable("com.sytazo.app.event") as Event
                // The event is kept locally for the success message and also handed to the view
                // model.
                event?.let { viewModel?.inputs?.setEvent(it) }
            }

            if (arg.containsKey("com.sytazo.app.screen.from")) {
                arg.getString("com.sytazo.app.screen.from", "")?.let { viewModel?.inputs?.triggerScreenView(it) }
            }
        }

        // Every payment sheet result is forwarded unchanged to the view model's checkOutStatus.
        paymentSheet = PaymentSheet(this) {
            viewModel?.inputs?.checkOutStatus(it)
        }

        return binding?.rootLayout
    }

    override fun onDestroy() {
        // Stops the gradient animation that onViewCreated starts.
        binding?.quatroGradeProfile?.let { GradientAnimations.cancelGradientProfile(it) }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->

            binding.quatroGradeProfile.let { GradientAnimations.animateGradientProfile(it) }

            val currencyIcon = PriceFormatter.currentCurrency()
            // The field's icon follows PriceFormatter's current currency, while the chip labels
            // and the Donation sent below are fixed to EUR.
            binding.outlinedTextField.startIconDrawable = ContextCompat.getDrawable(requireContext(), PriceFormatter.iconForCurrency(currencyIcon))

            // Chip labels format cent amounts as EUR. For example, chip3 shows 200, which matches
            // its click setting the text "2" and donationAmount 200.
            val oneThanks = PriceFormatter.formatAmount("EUR", 200)
            binding.chip3.text = oneThanks

            val threeThanks = PriceFormatter.formatAmount("EUR", 500)
            binding.chip5.text = threeThanks

            val fiveThanks = PriceFormatter.formatAmount("EUR", 1000)
            binding.chip10.text = fiveThanks

            val tenThanks = PriceFormatter.formatAmount("EUR", 2000)
            binding.chip20.text = tenThanks

            binding.chip20.setClickAction {
                binding.chip20.isChecked = true
                binding.chip10.isChecked = false
                binding.chip5.isChecked = false
                binding.chip3.isChecked = false

                // setText fires the text watcher synchronously, which sets hasDonated and parses
                // "20" into donationAmount; assigning 2000 afterwards makes the chip's cent value
                // the one that is kept.
                binding.outlinedTextField.editText?.setText("20")
                donationAmount = 2000
            }

            binding.chip10.setClickAction {
                binding.chip20.isChecked = false
                binding.chip10.isChecked = true
                binding.chip5.isChecked = false
                binding.chip3.isChecked = false

                binding.outlinedTextField.editText?.setText("10")
                donationAmount = 1000
            }

            binding.chip5.setClickAction {
                binding.chip20.isChecked = false
                binding.chip10.isChecked = false
                binding.chip5.isChecked = true
                binding.chip3.isChecked = false

                binding.outlinedTextField.editText?.setText("5")
                donationAmount = 500
            }

            binding.chip3.setClickAction {
                binding.chip20.isChecked = false
                binding.chip10.isChecked = false
                binding.chip5.isChecked = false
                binding.chip3.isChecked = true

                binding.outlinedTextField.editText?.setText("2")
                donationAmount = 200
            }

            binding.outlinedTextField.editText?.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Any entered amount counts as a chosen tip; the amount is parsed from the text
                override fun afterTextChanged(edit: Editable?) {
                    if (edit?.isNotEmpty() == true) {
                        hasDonated = true
                    }

                    // Runs on every change, including an emptied field, so typed text replaces
                    // whatever amount a chip set before.
                    donationAmount = PriceFormatter.parseAmount(edit.toString())
                }
            })

            // After a successful payment the button label is "close" and it closes the sheet
            binding.buttonTip.setHapticDebouncedClick {
                // The label check comes first so that after a success has set the label to close,
                // the same button closes the sheet and its activity instead of paying again;
                // without a chosen tip and with amount 0, only a toast is shown.
                if (hasDonated) {
                    if (binding.textViewButton.text == getString(R.string.close)) {
                        this.dismiss()
                        requireActivity().finish()
                    } else {
                        // The view model receives the amount in cents with EUR; the sheet opens
                        // only when its checkoutResponse output emits.
                        viewModel?.inputs?.triggerPaymentFlow(
                            Donation(donationAmount, "EUR")
                        )
                    }
                } else if (donationAmount == NO_AMOUNT) {
                    Toast.makeText(requireContext(), R.string.meltelin_error_empty, Toast.LENGTH_SHORT).show()
                }
            }

            // Closing finishes the host activity as well as the sheet.
            binding.buttonClose.setHapticDebouncedClick {
                this.dismiss()
                requireActivity().finish()
            }

            binding.imageViewInfo.setHapticDebouncedClick {
                openUrl("https://help.example/help/quest-ce-que-la-participation-au-chapeau/")
            }
        }

        viewModel?.let { model ->
            model.outputs.event().observe(this) { event ->
                binding?.let {
                    // The creator's name fills both strings, and the event title fills the
                    // subtitle.
                    it.textViewUserThanks.text = getString(R.string.meltelin_thanks).format(event.creator?.name)
                    it.textViewInfo.text = getString(R.string.meltelin_subtitle).format(event.creator?.name, event.title)
                }
            }

            model.outputs.showPaymentSuccess().observe(this) {
                if (it) {
                    // Marks a tip as made so that, together with the close label set below, the
                    // next press of the tip button reaches its close branch.
                    hasDonated = true

                    binding?.let { binding ->
                        binding.loader.visibility = View.GONE
                        binding.containerContent.hide()
                        binding.containerThanks.show()
                        binding.buttonClose.hide()

                        // Uses the locally stored event and falls back to an empty name when the
                        // event, creator or name is missing.
                        val thanks = getString(R.string.meltelin_thanks).format(event?.creator?.name ?: "")
                        binding.textViewUserThanks.setHtmlText(thanks)

                        // The tip button compares against this label to decide between closing and
                        // paying.
                        binding.textViewButton.text = getString(R.string.close)

                        binding.animationThanksConfetti.playAnimation()
                    }
                }
            }

            model.outputs.loaderState().observe(this) { isLoading ->
                if (isLoading) {
                    // The label is cleared so the loader shows alone; the false branch only hides
                    // the loader and leaves the label to the cancel and success observers.
                    binding?.textViewButton?.text = ""
                    binding?.loader?.visibility = View.VISIBLE
                } else {
                    binding?.loader?.visibility = View.GONE
                }
            }

            model.outputs.checkoutCanceled().observe(this) {
                // After a canceled checkout the label reads continues rather than close, so the
                // next press starts payment again.
                binding?.textViewButton?.text = getString(R.string.continues)
            }

            model.errorToast.observe(this) {
                showError(it)
            }

            // Observed with viewLifecycleOwner, while the other observers use the fragment itself.
            // Each response first registers its publishable key through PaymentConfiguration.init,
            // which the payment sheet needs before presenting, then pairs the customer with its
            // ephemeral key.
            model.outputs.checkoutResponse().observe(viewLifecycleOwner) { response ->
                PaymentConfiguration.init(
                    requireContext(),
                    response.publishableKey
                )

                val customerConfig = PaymentSheet.CustomerConfiguration(
                    response.customer,
                    response.ephemeralKey
                )

                // presentWithPaymentIntent takes the intent's client secret from
                // response.paymentIntent; the outcome comes back through the callback set in
                // onCreateView.
                paymentSheet?.presentWithPaymentIntent(
                    response.paymentIntent,
                    PaymentSheet.Configuration(
                        merchantDisplayName = "Example Merchant",
                        customer = customerConfig
                    )
                )
            }
        }
    }
}
