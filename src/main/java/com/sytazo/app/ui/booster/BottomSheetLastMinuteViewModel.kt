/*
 * Bridges billing and credit streams into LiveData, with the same ViewModel exposed as inputs
 * (BoosterActions) and outputs (BoosterUiState). The init block subscribes to billing sources on
 * background schedulers and posts their values with postValue, so observers receive them on the
 * main thread. Callers must set the event and the selected booster id before consumeCredit, which
 * spends a credit and then runs the shared success path. That path, also reached from a billing
 * purchase, stamps the event's boosted time and dispatches an EventUpdateAction to the store.
 */
package com.sytazo.app.ui.booster

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import logging.Logger

import app.di.AppComponentAccessors

import com.android.billingclient.api.ProductDetails
import com.sytazo.app.models.Credits
import com.sytazo.app.models.Event
import com.sytazo.app.ui.base.BaseViewModel

import actions.EventUpdateAction

import booster.BoosterActions
import booster.BoosterUiState

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Calendar

class BottomSheetLastMinuteViewModel {

    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
        BoosterActions, BoosterUiState {
        /**
         * Both outputs and inputs are this object, narrowed to the state interface or the action
         * interface.
         */
        val outputs: BoosterUiState = this
        val inputs: BoosterActions = this

        private var event: Event? = null
        private var selectedBoosterId: String? = null

        /**
         * Each loadCredit() call pushes into this subject, which feeds the credit reload pipeline
         * at the end of init.
         */
        private val loadCreditSubject = PublishSubject.create<Boolean>()
        private val products = MutableLiveData<List<ProductDetails>>()
        private val subscriptionProduct = MutableLiveData<List<ProductDetails>>()
        /**
         * Written by productConsumed, loadCredit, consumeCredit and finishPayment, so the last
         * post among them is what observers see.
         */
        private val paymentProcessingState = MutableLiveData<Boolean>()
        private val paymentSuccess = MutableLiveData<Boolean>()
        private val credits = MutableLiveData<Credits>()

        init {
            store.billing.products
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe {
                    products.postValue(it)
                }

            store.billing.subscriptionProduct
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe {
                    subscriptionProduct.postValue(it)
                }

            store.billing.productConsumed
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe {
                    paymentProcessingState.postValue(it)
                }

            // Unlike finishPayment, this path posts success without clearing
            // paymentProcessingState.
            store.billing.purchased
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe {
                    onPaySuccess()
                }

            store.billing.errors
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe {
                    Logger.log("error")
                    handleErrorToast(it)
                }

            // take(1) means only the first queue emission loads credits; a failure posts a default
            // Credits() so observers still get a value, and shows a toast.
            store.billing.queue
                .subscribeOn(Schedulers.io())
                .take(1)
                .flatMapMaybe(InitialCreditMapper(environment))
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    credits.postValue(it)
                }, {
                    credits.postValue(Credits())
                    handleErrorToast(it)
                })


            store.billing.loadCredit
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe {
                    paymentProcessingState.postValue(it)
                }

            // Reloads credits on every loadCredit(); an error posts a default Credits() and, as in
            // any Rx chain, ends this subscription, so later loadCredit calls no longer reach it.
            loadCreditSubject
                .flatMapMaybe(LoadCreditMapper(environment))
                .subscribeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    credits.postValue(it)
                }, {
                    credits.postValue(Credits())
                    handleErrorToast(it)
                })
        }

        fun subscriptionProduct(): LiveData<List<ProductDetails>> = subscriptionProduct

        /**
         * Casts the emitted value and returns the repository's loadCredits() Maybe, which
         * flatMapMaybe then subscribes to; LoadCreditMapper below does the same.
         */
        class InitialCreditMapper(private val environment: AppComponentAccessors) :
            Function<Any, MaybeSource<Credits>> {
            override fun apply(t: Any): MaybeSource<Credits> {
                val d = t as Boolean
                val credits = environment.locationRepository().loadCredits()
                return credits
            }
        }

        class LoadCreditMapper(private val environment: AppComponentAccessors) :
            Function<Any, MaybeSource<Credits>> {
            override fun apply(t: Any): MaybeSource<Credits> {
                val d = t as Boolean
                val credits = environment.locationRepository().loadCredits()
                return credits
            }
        }

        override fun setEvent(event: Event) {
            this.event = event
        }

        override fun consumeCredit() {
            // The !! calls throw unless setSelectedBoosterId and setEvent ran first. Processing is
            // shown on subscribe and cleared on error or in finishPayment.
            environment.locationRepository()
                .consumeBoosterCredit(this.selectedBoosterId!!, this.event!!.getid())
                .doOnSubscribe {
                    paymentProcessingState.postValue(true)
                }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    finishPayment()
                }, {
                    handleErrorToast(it)
                    paymentProcessingState.postValue(false)
                })
        }

        companion object {
            /** The boost went through (ScreenAction, kind 3): the payment is finished. */
            @JvmStatic
            fun onBoosted(viewModel: ViewModel) = viewModel.finishPayment()
        }

        /**
         * Shared ending for consumeCredit and onBoosted: marks success, then clears the processing
         * flag.
         */
        private fun finishPayment() {
            onPaySuccess()
            paymentProcessingState.postValue(false)
        }

        override fun loadCredit() {
            loadCreditSubject.onNext(true)
        }

        override fun setSelectedBoosterId(boosterId: String) {
            this.selectedBoosterId = boosterId
        }

        // Selected booster product for payment
        override fun selectedProduct(): ProductDetails? = products.value?.first {
            // Null only while products has no value; first throws NoSuchElementException when no
            // product's id matches.
            it.productId == this.selectedBoosterId
        }

        override fun products(): LiveData<List<ProductDetails>> = products

        override fun selectedBoosterId(): String? = selectedBoosterId

        override fun paymentSuccess(): LiveData<Boolean> = paymentSuccess

        override fun paymentProcessing(): LiveData<Boolean> = paymentProcessingState

        private fun onPaySuccess() {

            // The boost end time starts from now; e.g. at 14:00 the 1hour product gives 15:00, and
            // an id matching none of the three leaves it at 14:00.
            val calendar = Calendar.getInstance()
            Logger.log("::OnPaySuccess")
            if (this.selectedBoosterId == "app.sytazo.product.booster.30mins") {
                calendar.add(Calendar.MINUTE, 30)
            }
            if (this.selectedBoosterId == "app.sytazo.product.booster.1hour") {
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            }
            if (this.selectedBoosterId == "app.sytazo.product.booster.2hours") {
                calendar.add(Calendar.HOUR_OF_DAY, 2)
            }

            // With no event set, no update is dispatched but paymentSuccess is still posted.
            this.event?.let {
                Logger.log("::OnPaySuccess update")
                it.boosted = calendar.time
                val updateAction = EventUpdateAction(it)
                store.dispatch(updateAction)
            }
            paymentSuccess.postValue(true)
        }

        override fun credits(): LiveData<Credits> {
            return credits
        }

        /**
         * Every autoDisposable(this) subscription here ends when the scope resolved from this
         * object's lifecycle completes.
         */
        override fun requestScope(): CompletableSource {
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }
    }
}
