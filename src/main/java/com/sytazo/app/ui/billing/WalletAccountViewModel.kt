/*
 * Backs the wallet screen: pages through transactions, mirrors the balance into a WalletState held
 * in LiveData, and runs onboarding, fee and withdraw requests. WalletInputs methods push into Rx
 * subjects, and the chains wired in init turn them into repository calls that set WalletState
 * fields or emit one-shot SharedFlow events. Paging state lives in three BehaviorSubjects: the
 * cursor date, whether more pages may exist, and the list so far; loadBalance resets all three
 * before reloading.
 */
package com.sytazo.app.ui.billing

import android.net.Uri

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import autodispose2.autoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.sytazo.app.models.billing.AccountBalance
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.models.exceptions.ApiException
import com.sytazo.app.models.pay.StripeAccount
import com.sytazo.app.ui.base.BaseViewModel

import app.di.AppComponentAccessors
import livedata.postValueWithNewValue
import logging.Logger
import state.WalletState
import app.wallet.views.TransactionDateComparator
import app.wallet.views.WalletInputs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WalletAccountViewModel(
    environment: AppComponentAccessors,
) : BaseViewModel(environment), WalletInputs {

    /**
     * Default arguments give no replay or buffer, so a value emitted while nothing collects is
     * lost; emit suspends, and each emit in this class runs in a viewModelScope coroutine.
     */
    val _stripeOnboardingUrlFlow = MutableSharedFlow<String>()
    var stripeOnboardingUrl: SharedFlow<String> = _stripeOnboardingUrlFlow.asSharedFlow()

    val _showWithdrawDialog = MutableSharedFlow<Boolean>()
    var showWithdrawDialog: SharedFlow<Boolean> = _showWithdrawDialog.asSharedFlow()

    val _showWithdrawDialogWithFees = MutableSharedFlow<Fees>()
    var showWithdrawDialogWithFees: SharedFlow<Fees> = _showWithdrawDialogWithFees.asSharedFlow()

    val _showWithdrawError = MutableSharedFlow<ApiException>()
    var showWithdrawError: SharedFlow<ApiException> = _showWithdrawError.asSharedFlow()

    val _showWithdrawSuccess = MutableSharedFlow<Boolean>()
    var showWithdrawSuccess: SharedFlow<Boolean> = _showWithdrawSuccess.asSharedFlow()

    private val _linkPendingAmount = MutableSharedFlow<Boolean>()
    var linkPendingAmount: SharedFlow<Boolean> = _linkPendingAmount.asSharedFlow()

    private val _openTransaction = MutableSharedFlow<String>()
    var openTransaction: SharedFlow<String> = _openTransaction.asSharedFlow()

    @JvmField
    val _data = MutableLiveData<WalletState>(WalletState(null))
    var data: Flow<WalletState> = _data.asFlow()

    private val _loaderLiveData = MutableLiveData<Boolean>()
    private val _showRequestAccess = MutableLiveData<Boolean>()
    val showRequestAccess: LiveData<Boolean> = _showRequestAccess
    val loaderData: LiveData<Boolean> = _loaderLiveData
    var balanceAccountValue: AccountBalance = AccountBalance()
    /** Fees of the withdrawal last shown in the sheet. */
    private var lastFees: Fees? = null

    private val triggerStripeOnboardingSubject = PublishSubject.create<Boolean>()
    private val triggerWithdraw = PublishSubject.create<Boolean>()
    private val loadFees = PublishSubject.create<Boolean>()
    /**
     * nextPage and refresh start with a value, so combineLatest fires at subscription and the
     * first page loads with no input.
     */
    private val nextPage: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    private val refresh: BehaviorSubject<Date> = BehaviorSubject.createDefault(Date())
    /**
     * Cursor for the next fetch: a Date() means start from now, and a full page moves it to the
     * last item's created date.
     */
    private val lastParams: BehaviorSubject<Date> = BehaviorSubject.createDefault(Date())
    /**
     * Turns false after a page shorter than 20; while it is false, triggers yield an empty page
     * and no fetch happens.
     */
    private val canLoadNextPage: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * Transactions loaded so far, kept sorted; each new page is merged into it, and every value
     * becomes the state's transactions.
     */
    private val loadedTransaction: BehaviorSubject<List<Transaction>> =
        BehaviorSubject.createDefault(mutableListOf())

    /**
     * Each chain is wired once at construction and bound by autoDispose to the scope from
     * requestScope, so it stops with that lifecycle.
     */
    init {
        /* Events */
        intent()
            .filter { it.data != null }
            .map { return@map it.data }
            .filter { lastPathSegmentIsReturn(it!!) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose<Uri>(this)
            .subscribe({
                Logger.d("return")
            }, { _ ->
                Logger.d("return erri")
                errorMessage.postValue("error")

            })

        intent()
            .filter { it.data != null }
            .map { return@map it.data }
            .filter { lastPathSegmentIsRefresh(it!!) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose<Uri>(this)
            .subscribe({
                Logger.d("refresh")
                errorMessage.postValue("refresh")

            }, { _ ->
                Logger.d("refresh error")
                errorMessage.postValue("error")

            })

        // Emits on every nextPage or refresh signal; withLatestFrom pairs it with the current
        // cursor without letting cursor changes start a fetch.
        Observable.combineLatest(
            nextPage,
            refresh,
            { b1: Boolean, _: Date -> b1 })
            .withLatestFrom(
                lastParams,
                { b1: Boolean, date: Date -> Pair(b1, date) })
            .doOnNext {
                _loaderLiveData.postValue(true)
            }
            .concatMapMaybe {
                // concatMapMaybe runs one fetch at a time, so quick nextPage calls queue; each
                // checks canLoadNextPage only when its turn comes.
                if (canLoadNextPage.value == true) {
                    // lastParams.value is read at fetch time, so a queued trigger uses the cursor
                    // moved by the page before it, not the one in the pair.
                    fetchTransactions(lastParams.value ?: it.second)
                        .doOnError { e ->
                            handleError(e)
                            // onErrorComplete turns a failed fetch into no item, so the steps
                            // below are skipped; the loader is cleared here and the chain stays
                            // subscribed.
                            _loaderLiveData.postValue(false)
                        }
                        .onErrorComplete()
                } else {
                    Maybe.just<List<Transaction>>(ArrayList())
                }
            }
            .doOnNext {
                // Example: a page of 20 whose last item was created at T makes T the next cursor;
                // a page of 7, or an empty one, sets it to now.
                lastParams.onNext(getNextCursor(it))
            }
            .doOnNext {
                // Twenty or more keeps paging open; a page of 12 closes it until loadBalance
                // reopens it.
                canLoadNextPage.onNext(it.size >= 20)
            }
            .withLatestFrom(
                loadedTransaction,
                { a: List<Transaction>, b: List<Transaction> -> a.plus(b) })
            .doOnNext {
                _loaderLiveData.postValue(false)

            }
            .autoDispose<List<Transaction>>(this)
            .subscribe({
                // The merged list is re-sorted with TransactionDateComparator and pushed into
                // loadedTransaction, which feeds the next merge and updates the state.
                loadedTransaction.onNext(it.sortedWith(TransactionDateComparator()).toMutableList())
            }, {
                // A failed page fetch is handled above; any other error ends this subscription.
                handleError(it)
                _loaderLiveData.postValue(false)
            })

        // collectLatest cancels the handling of a balance when a newer one arrives; the collection
        // lasts as long as viewModelScope.
        viewModelScope.launch {
            environment.deviceRepository.getBalanceFlow().collectLatest { balance ->
                this@WalletAccountViewModel.balanceAccountValue = balance
                _data.postValueWithNewValue { data -> data.value?.accountBalance = balance }
            }
        }
        loadedTransaction.autoDispose<List<Transaction>>(this)
            .subscribe({
                _data.postValueWithNewValue { data -> data.value?.transactions = it }
            }, {
                // Errors are ignored here
            })

        triggerStripeOnboardingSubject
            .subscribeOn(Schedulers.io())
            .flatMapMaybe(StripeAccountFetcher(environment))
            .doOnError {
                // Runs before retry: the error is handled and loading cleared, then retry
                // resubscribes without limit, so later onboarding triggers still work.
                handleError(it)
                _data.postValueWithNewValue { data -> data.value?.isLoading = false }
            }
            .retry()
            .autoDispose<StripeAccount>(this)
            .subscribe({
                _data.postValueWithNewValue { data -> data.value?.isLoading = false }

                it.url?.let { url ->
                    viewModelScope.launch { _stripeOnboardingUrlFlow.emit(url) }
                }
            }, {
                handleError(it)
            })

        // Each trigger runs one completable built by WithdrawCompletableFunction, whose success
        // step calls RefreshAction with this view model.
        triggerWithdraw.subscribeOn(Schedulers.io())
            .flatMapCompletable(WithdrawCompletableFunction(environment, this))
            .autoDispose(this)
            .subscribe(
                { /* Completion needs no handling */ },
                { handleError(it) })

        // The sheet is told to open before the fees are fetched; the fees follow on
        // showWithdrawDialogWithFees once loaded.
        loadFees.doOnNext {
            viewModelScope.launch {
                _showWithdrawDialog.emit(true)
            }
        }
            .flatMapMaybe(FeesFetcher(environment, this))
            .doOnError {
                // A failure clears loading; the subscription is kept for later fee requests.
                _data.postValueWithNewValue { data -> data.value?.isLoading = false }

                if (it is ApiException) {
                    viewModelScope.launch { _showWithdrawError.emit(it) }
                } else {
                    handleError(it)
                }
            }
            .retry()
            .autoDispose<Fees>(this)
            .subscribe({ fees: Fees ->
                lastFees = fees
                // lastFees is set before the fees are emitted, so onWithdrawClick checks the same
                // fees the sheet shows.
                viewModelScope.launch { _showWithdrawDialogWithFees.emit(fees) }
            }, {
                // Errors are handled before the retry above
            })
    }

    // A full page holds 20 transactions; the next page starts at the last one's creation date.
    private fun getNextCursor(list: List<Transaction>?): Date {
        return if (list?.size == 20) {
            list[list.size - 1].created
        } else {
            Date()
        }
    }


    private fun fetchTransactions(cursor: Date): Maybe<List<Transaction>> = environment.reportRepository.loadDonationsSince(
        cursor
    )

    private fun lastPathSegmentIsRefresh(uri: Uri): Boolean {
        return uri.lastPathSegment == "refresh"
    }

    private fun lastPathSegmentIsReturn(uri: Uri): Boolean {
        return uri.lastPathSegment == "return"
    }

    /**
     * Loading is set before either branch; the onboarding chain clears it on success or error, and
     * the fee chain clears it on error.
     */
    private fun routeWithdrawClick() {
        val accountStatus = balanceAccountValue.connectedAccountStatus
        _data.postValueWithNewValue { data -> data.value?.isLoading = true }

        if (accountStatus.canWithdraw) {
            this.loadFees.onNext(true)
        } else {
            this.triggerStripeOnboardingSubject.onNext(true)
        }
    }

    /**
     * Re-runs the paging chain with the cursor and canLoadNextPage left as they are; loadBalance
     * resets both first so the reload starts from the newest.
     */
    fun refresh() {
        refresh.onNext(Date())
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    val inputs: WalletInputs = this

    override fun nextPage() {
        nextPage.onNext(true)
    }

    override fun onTransactionClick(transactionId: String) {
        viewModelScope.launch {
            _openTransaction.emit(transactionId)
        }
    }

    override fun onVerifyClick() {
        // In-app payments are open to the allowed accounts; the others are offered to ask for early access.
        if (!environment.featureFlags().isActivityPaymentAllowed()) return _showRequestAccess.postValue(true)
        routeWithdrawClick()
    }

    /**
     * The withdrawal takes the whole balance: nothing to withdraw, or fees asked on more than the
     * balance holds, is refused here before any request.
     */
    override fun onWithdrawClick() {
        val fees = lastFees
        if (balanceAccountValue.amount <= 0) {
            refuseWithdraw("Nothing to withdraw")
            return
        }
        // The fees are taken from the amount, so they must leave something of it.
        if (fees != null && (!balanceAccountValue.hasEnoughFund(fees.price) || fees.feesAmount >= fees.price)) {
            // Example: fees with price 100 and feesAmount 100 are refused, since feesAmount >=
            // price would leave nothing of the amount, even if the balance covers 100.
            refuseWithdraw("The amount is above your balance")
            return
        }
        triggerWithdraw.onNext(true)
    }

    private fun refuseWithdraw(message: String) {
        _data.postValueWithNewValue { data -> data.value?.isLoading = false }
        errorToast.postValue(message)
    }

    /**
     * After a withdrawal: shows the success, reads the balance again and reloads the transactions
     * from the newest.
     */
    suspend fun loadBalance() {
        emitShowWithdrawSuccess(this)
        val balance = environment.deviceRepository.getAccountBalance()
        balanceAccountValue = balance
        _data.postValueWithNewValue { data -> data.value?.accountBalance = balance }
        // The cursor, paging flag and list are reset before refresh(), so the chain fetches from
        // now with paging open and merges into an empty list.
        canLoadNextPage.onNext(true)
        lastParams.onNext(Date())
        loadedTransaction.onNext(mutableListOf())
        refresh()
    }

    override fun openPendingAmountLink() {
        viewModelScope.launch { _linkPendingAmount.emit(true) }
    }

    override fun updateLoadingState(isLoading: Boolean) {
        _data.postValueWithNewValue { data -> data.value?.isLoading = isLoading }
    }

    companion object {
        /** Completion of a wallet request that needs no follow-up. */
        @JvmStatic
        fun runInit() {
        }
    }
}
