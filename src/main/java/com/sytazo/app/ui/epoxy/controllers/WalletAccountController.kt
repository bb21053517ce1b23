/*
 * Builds the wallet list from the latest WalletState. The list starts with an optional block
 * message, then pending-amount and balance rows behind the instant-payout feature flag, then a
 * transactions section grouped under month headers. setData replaces the state and requests a
 * rebuild, and buildModels adds rows in the order they display. All row callbacks go to one
 * Delegate that combines the four holders' interfaces.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import app.di.AppComponent
import app.feed.models.BodyTextModel
import app.feed.models.H3DelimiterModel
import holder.ComponentHolder as ViewUtils
import strings.StringUtils
import state.WalletState
import app.wallet.views.WalletPendingAmountViewHolder as PendingAmountViewHolder
import app.wallet.views.WalletTransactionViewHolder as TransactionViewHolder
import app.wallet.views.WalletAccountViewHolder as WalletBalanceViewHolder
import app.wallet.views.WalletBlockViewHolder
import java.util.Date

/**
 * Epoxy Controller for Account
 */
class WalletAccountController(
    private val delegate: Delegate,
    private val context: Context
) : EpoxyController() {
    // *** private variables
    private var walletData : WalletState? = null

    interface Delegate : PendingAmountViewHolder.PendingAmountDelegate,
        WalletBalanceViewHolder.VerifyClickListener,
        TransactionViewHolder.TransactionDelegate,
        WalletBlockViewHolder.WalletBlockDelegate

    override fun buildModels() {
        // With no state nothing is added, and a state without accountBalance still gets its
        // transactions section below.
        walletData?.let { state ->
            state.accountBalance?.let { accountBalance ->
                // in this case display message
                if (accountBalance.locked || accountBalance.connectedAccountStatus.isPending ||
                    accountBalance.connectedAccountStatus.needDetail()) {
                    WalletBlockViewHolder(delegate, accountBalance).also {
                        it.id("wallet_message")
                        add(it)
                    }
                }

                // The feature flag gates the pending and balance rows together, while the block
                // message above is shown regardless of it.
                if ((ViewUtils.appComponent as AppComponent).componentGraph.featureFlags().isInstantPayoutEnabled()) {
                    PendingAmountViewHolder(accountBalance.displayPendingFund, delegate).also {
                        it.id("pending_wallet")
                        add(it)
                    }
                    // walletData cannot be null here, because this code runs inside its let block.
                    WalletBalanceViewHolder(accountBalance, accountBalance.locked, walletData!!.isLoading, delegate).also {
                        it.id("wallet_balance")
                        add(it)
                    }
                }
            }
        }
        // A non-null but empty transactions list still adds the section heading and the info text,
        // with no rows under them.
        walletData?.transactions?.let { transactions ->
            val txTitle = context.getString(R.string.billing_transaction_title)
            H3DelimiterModel(txTitle).also { h3 ->
                h3.id("delimiter")
                add(h3)
            }

            BodyTextModel(context.getString(R.string.wallet_info)).also {
                it.id("text")
                add(it)
            }

            // Holds the previous transaction's date, compared by month and year to decide when a
            // new header is needed.
            var date: Date? = null

            // group transactions by month, with a header whenever the month changes
            for (transaction in transactions) {
                val createdDate = transaction.created
                val dateFormat = DateUtils2.isoDateTimeFormat
                // The first dated transaction always starts a new month header; a transaction
                // without a created date gets no header.
                val isSameMonth = if (createdDate != null && date != null) {
                    DateUtils2.monthYearFormat.format(createdDate) == DateUtils2.monthYearFormat.format(date)
                } else {
                    false
                }
                // For example, transactions dated March 3, March 20 and April 1 give a March
                // header with two rows, then an April header with one row.
                if (!isSameMonth && createdDate != null) {
                    H3DelimiterModel(StringUtils.capitalizeWords(DateUtils2.monthYearFormat.format(createdDate))).also {
                        it.id(transaction.created.toString())
                        add(it)
                    }
                }
                // This is set even when created is null, so a dated transaction that follows an
                // undated one gets a header again, even in the same month.
                date = transaction.created
                TransactionViewHolder(transaction, delegate).also {
                    // Transaction ids key the rows and the creation-date text keys the month
                    // headers, so both must be unique across all rows in the list.
                    it.id(transaction.id)
                    add(it)
                }
            }
        }
    }

    fun setData(walletData: WalletState) {
        this.walletData = walletData
        requestModelBuild()
    }
}
