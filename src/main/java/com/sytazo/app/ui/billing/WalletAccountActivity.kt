/*
 * Runs the wallet account screen: a paged list rendered by a controller fed from the view model's
 * data flow, plus one reusable bottom sheet for withdrawals. Several view model flows are
 * collected while the activity is started, and each value leads to navigation, a URL being opened,
 * or a call to showWithdrawSheet. The sheet's binding and dialog are created on first use and kept
 * in fields, so each later call only changes the views its arguments touch. A withdrawal typically
 * goes from the loading sheet to the fees sheet, then to a success or error sheet, all in the same
 * dialog.
 */
package com.sytazo.app.ui.billing

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import app.ui.base.RecyclerScrollWatcher
import app.ui.binding.ListScreenBinding2
import app.ui.binding.PaymentDetailsBinding
import app.ui.binding.RateAppBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.exceptions.ApiException
import com.sytazo.app.ui.billing.transaction.TransactionDetailActivity
import com.sytazo.app.ui.epoxy.controllers.WalletAccountController
import app.di.AppComponent
import app.account.DismissAlertLambda
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import extensions.setupText
import pricing.PriceFormatter
import kotlinx.coroutines.flow.collectLatest
import paging.LoadMoreListener
import app.billing.ui.EarlyAccessRequestSheet
import holder.appComponent as component
import app.util.hide
import app.util.show
import app.wallet.views.CancelClickAction
import app.wallet.views.DismissClickAction
import app.wallet.views.FeeHelpClickAction
import app.wallet.views.WalletDismissListener
import app.wallet.views.WithdrawButtonClickAction
import app.wallet.views.WithdrawDismissAction

@RequiresViewModel(WalletAccountViewModel::class)
class WalletAccountActivity : BaseActivity<WalletAccountViewModel, ListScreenBinding2>() {

    /**
     * Created on the first showWithdrawSheet call and reused afterwards, so the loading, fees,
     * success and error states all appear in one dialog.
     */
    var bottomSheet: BottomSheetDialog? = null

    var sheetBinding: PaymentDetailsBinding? = null

    /**
     * Chooses the sheet state from its arguments; the success block runs after the error block, so
     * if both apply, the success title, button text and click action are the ones left on screen.
     */
    private fun showWithdrawSheet(
        t: ApiException?,
        success: Boolean,
        fees: Fees?,
        fetchAvailable: Boolean
    ) {
        // Inflated only once, so views changed by an earlier call stay changed; for example, fees
        // shown by one call remain when a later call only toggles the loader.
        if (sheetBinding == null) {
            sheetBinding = PaymentDetailsBinding.bind(
                LayoutInflater.from(this).inflate(
                    R.layout.bottomsheet_withdraw_sytazo_account,
                    null,
                    false
                )
            )
        }
        val sheet = sheetBinding
        if (sheet != null) {
            val buttonCancel = sheet.buttonCancel
            setClickAction(buttonCancel, WithdrawDismissAction(this))
            setClickAction(sheet.imageViewProtectionFeesInfo, FeeHelpClickAction(this))
            val textViewTos = sheet.textviewTos
            textViewTos.setMovementMethod(LinkMovementMethod.getInstance())
            sheet.textViewCancelationPolicy.setMovementMethod(LinkMovementMethod.getInstance())
            val loaderFees = sheet.loaderFees
            val buttonSytazoWallet = sheet.buttonSytazoWallet
            // The dialog-open flow passes true, which shows the fee loader and disables the wallet
            // button until a later call with fees passes false.
            if (fetchAvailable) {
                // setVisibility(0) is View.VISIBLE and setVisibility(8) is View.GONE.
                loaderFees.setVisibility(0)
                buttonSytazoWallet.setEnabled(false)
            } else {
                loaderFees.setVisibility(8)
                buttonSytazoWallet.setEnabled(true)
            }
            if (fees != null) {
                sheet.textViewParticipationFees.setText(PriceFormatter.format("EUR", fees.price))
                sheet.textViewPlateformFees.setText(PriceFormatter.format("EUR", fees.feesAmount))
                // The total is price minus feesAmount; for example, price 20 and feesAmount 1.5
                // show 20, 1.5 and 18.5, each formatted in EUR.
                sheet.textViewTotalPrice.setText(
                    PriceFormatter.format("EUR", fees.price - fees.feesAmount)
                )
                // The withdraw action is attached only once fees are known; before that, the
                // button keeps whatever action it already had.
                setClickAction(buttonSytazoWallet, WithdrawButtonClickAction(sheet, this))
            }
            val textViewSubTitle = sheet.textViewSubTitle
            val textViewTitle = sheet.textViewTitle
            val loader = sheet.loader
            val feeContainer = sheet.feeContainer
            val lottie = sheet.lottie
            // Error state: hides the fee details, cancel button and terms, shows the error
            // animation with the exception's message, and turns the main button into a close
            // button that dismisses the sheet.
            if (t != null) {
                hide(feeContainer)
                hide(buttonCancel)
                hide(textViewTos)
                show(lottie)
                loader.setVisibility(8)
                buttonSytazoWallet.setText(getString(R.string.close))
                buttonSytazoWallet.setEnabled(true)
                textViewTitle.setText(getString(R.string.error_generic))
                textViewSubTitle.setText(t.error().message)
                lottie.setAnimation(R.raw.lottie_generic_error)
                setClickAction(buttonSytazoWallet, DismissClickAction(this))
            }
            // Success state: hides the fee details and subtitle, then turns the main button into a
            // close button.
            if (success) {
                hide(feeContainer)
                show(lottie)
                hide(textViewSubTitle)
                hide(textViewTos)
                hide(buttonCancel)
                loader.setVisibility(8)
                buttonSytazoWallet.setText(getString(R.string.close))
                buttonSytazoWallet.setEnabled(true)
                textViewTitle.setText(getString(R.string.wallet_transfert_success))
                lottie.setAnimation(R.raw.lottie_success)
                setClickAction(buttonSytazoWallet, CancelClickAction(this))
            }
        }
        // The block above guarantees sheetBinding is set by this point, so its root can become the
        // dialog content.
        if (bottomSheet == null) {
            val dialog = BottomSheetDialog(this)
            bottomSheet = dialog
            dialog.setContentView(sheetBinding!!.root)
        }
        // The dismiss listener is set again on every call, even when the dialog is reused.
        bottomSheet?.setOnDismissListener(WalletDismissListener(this))
        // Skipping show() while the dialog is already visible lets later flow values update the
        // open sheet in place.
        if (!bottomSheet!!.isShowing) {
            bottomSheet!!.show()
        }
    }

    /**
     * Inflates activity_with_back and binds it as the list screen binding used as this activity's
     * binding.
     */
    override fun inflateBinding(): ViewBinding {
        val listScreenBinding = ListScreenBinding2.bind(
            getLayoutInflater().inflate(
                R.layout.activity_with_back,
                null,
                false
            )
        )
        return listScreenBinding
    }

    // Opened as the task root: bring back the main screen before leaving.
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            // These values are FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so the main
            // screen starts as the only activity in a new task.
            intent.addFlags(268435456)
            intent.addFlags(32768)
            startActivity(intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader stays hidden until loaderData emits true.
        binding.loader.setVisibility(8)
        binding.textViewTitle.setText(getString(R.string.wallet_title))
        show(binding.imageViewInfo)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        val controller = WalletAccountController(viewModel.inputs, this)
        binding.recyclerView.setController(controller)
        // Scrolling near the end of the list is reported to the view model inputs, which page in
        // more items.
        RecyclerScrollWatcher(binding.recyclerView, LoadMoreListener(viewModel.inputs, 2)).attach()
        setHapticDebouncedClick(binding.imageViewBackButton) {
            finish()
        }
        setHapticDebouncedClick(binding.imageViewInfo) {
            val dialogBinding = RateAppBinding2.bind(
                layoutInflater.inflate(R.layout.dialog_participation_fee_access, null, false)
            )
            val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            (component as AppComponent).repository().preferences().setWalletNewShown()
            builder.setView(dialogBinding.root)
            builder.setCancelable(true)
            val dialog = builder.show()
            setupText(dialogBinding.textView46)
            setClickAction(dialogBinding.buttonRate, DismissAlertLambda(dialog))
        }
        viewModel.loaderData.observe(this) {
            // A null value here throws, because of the non-null assertion.
            if (it!!) {
                binding.loader.setVisibility(0)
            } else {
                binding.loader.setVisibility(8)
            }
        }
        viewModel.showRequestAccess.observe(this) {
            EarlyAccessRequestSheet().show(supportFragmentManager, "ReportFragment")
        }
        // launchWhenStarted suspends collection while the activity is stopped, and collectLatest
        // cancels unfinished handling of an older value when a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModel?.data?.collectLatest {
                controller.setData(it!!)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel?.stripeOnboardingUrl?.collectLatest {
                openUrl(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.openTransaction.collectLatest {
                val intent = Intent(this@WalletAccountActivity, TransactionDetailActivity::class.java)
                // TransactionDetailActivity receives the transaction id under this extra key.
                intent.putExtra("com.sytazo.app.transaction.id", it)
                startActivity(intent)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.showWithdrawDialog.collectLatest {
                // Opens or refreshes the sheet in its loading state, with no fees yet.
                showWithdrawSheet(null, false, null, true)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.showWithdrawSuccess.collectLatest {
                // Switches the open sheet to the success state.
                showWithdrawSheet(null, true, null, false)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.linkPendingAmount.collectLatest {
                // Opens a fixed help page about pending amounts, whatever value the flow emits.
                openUrl("https://wallet.example/help/montant-en-attente")
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.showWithdrawDialogWithFees.collectLatest {
                // Fills in the fees and re-enables the wallet button.
                showWithdrawSheet(null, false, it, false)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.showWithdrawError.collectLatest {
                // Passes the emitted exception in, so the sheet switches to the error state.
                showWithdrawSheet(it, false, null, false)
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
