/*
 * Drives a donation screen. triggerPaymentFlow picks a payment route and pushes the donation into
 * one of two PublishSubjects. Their subscriptions are set up in init, tied to the view model's own
 * lifecycle through AutoDispose, and each runs the matching nested Function. The wallet route
 * sends the donation and reports success directly. The Stripe route fetches a StripePayIntent and
 * publishes it through checkoutResponse, and the payment sheet's outcome comes back through
 * checkOutStatus. setEvent must have delivered an event first, because both routes read
 * event.value with !!.
 */
package com.sytazo.app.ui.meltelin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.sytazo.app.models.Event
import com.sytazo.app.models.pay.Donation
import com.sytazo.app.models.pay.StripePayIntent
import com.sytazo.app.ui.base.BaseViewModel
import com.stripe.android.paymentsheet.PaymentSheetResult

import app.di.AppComponentAccessors
import logging.Logger
import app.meltelin.MelteLinInputs
import app.meltelin.MelteLinOutputs

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlinx.coroutines.launch

class ViewModelMelteLin {

    class ViewModel (
        environment: AppComponentAccessors): BaseViewModel(environment), MelteLinInputs, MelteLinOutputs {

        /**
         * Both views return the same instance, so callers reach inputs and outputs on one object.
         */
        val inputs: MelteLinInputs
            get() { return this }

        val outputs: MelteLinOutputs
            get() { return this}

        // INPUTS
        val event = MutableLiveData<Event>()

        // DONATE NOW EVENT
        val paimentSuccess = MutableLiveData<Boolean>()
        /**
         * Set true when triggerPaymentFlow starts, and back to false on a failure, a cancel or a
         * wallet success.
         */
        val loaderState = MutableLiveData<Boolean>()

        /**
         * Kept private and mutable, and exposed only as read-only LiveData through
         * checkoutResponse().
         */
        private val checkoutResponse = MutableLiveData<StripePayIntent>()
        private val checkoutCanceled = MutableLiveData<Boolean>()

        /**
         * PublishSubjects replay nothing, so only donations pushed after init has subscribed are
         * processed.
         */
        private val prepareCheckoutStripeSubject = PublishSubject.create<Donation>()
        private val prepareCheckoutSytazoSubject = PublishSubject.create<Donation>()

        init {

            val prepareCheckoutSytazoEventsCall = PrepareSytazoCheckout(environment, this)

            // The inner source turns errors into completion, so one failed wallet donation does
            // not end this stream.
            val donateSytazoCheckoutEvents = prepareCheckoutSytazoSubject
                .flatMapCompletable(prepareCheckoutSytazoEventsCall)

            // The view model acts as its own scope provider, so the subscription is disposed when
            // requestScope completes.
            donateSytazoCheckoutEvents
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe(
                    Action {
                        loaderState.postValue(false)
                        paimentSuccess.postValue(true)
                    },
                    object: Consumer<Throwable>{
                        override fun accept(e: Throwable) = handleErrorToast(e)
                }
            )

            val prepareCheckoutCall = PrepareStripeCheckout(environment, this)

            // A failed request resumes as an empty Maybe, so the stream stays alive and only
            // successful intents reach the consumer.
            val prepareCheckoutEvents = prepareCheckoutStripeSubject
                .flatMapMaybe(prepareCheckoutCall)

            prepareCheckoutEvents
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    object : Consumer<StripePayIntent> {
                        override fun accept(it: StripePayIntent) {
                            // The this@ViewModel label is needed because plain this inside the
                            // object expression is the Consumer.
                            this@ViewModel.checkoutResponse.postValue(it)
                        }},
                    object: Consumer<Throwable> {
                        override fun accept(e: Throwable) {
                            loaderState.postValue(false)
                            handleErrorToast(e)
                        }
                    }
                )
        }

        override fun checkoutCanceled(): LiveData<Boolean> {
            return checkoutCanceled
        }

        override fun checkoutResponse(): LiveData<StripePayIntent> {
            return checkoutResponse
        }

        /**
         * Failed logs the error, hides the loader and shows a toast. Canceled only hides the
         * loader. Completed posts success without changing loaderState.
         */
        override fun checkOutStatus(result: PaymentSheetResult) {
            viewModelScope.launch {
                when (result) {
                    is PaymentSheetResult.Failed -> {
                        Logger.error(result.error)
                        loaderState.postValue(false)
                        handleErrorToast(result.error)
                    }
                    is PaymentSheetResult.Canceled -> loaderState.postValue(false)
                    is PaymentSheetResult.Completed -> paimentSuccess.postValue(true)

                }
            }
        }

        override fun event(): LiveData<Event> {
            return event
        }

        override fun showPaymentSuccess(): LiveData<Boolean> {
            return paimentSuccess
        }

        override fun loaderState(): LiveData<Boolean> {
            return loaderState
        }

        /**
         * The view model's own lifecycle supplies the scope that AutoDispose waits on.
         */
        override fun requestScope(): CompletableSource {
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        /**
         * postValue applies on the main thread later, so event.value may still hold the old event
         * right after this call.
         */
        override fun setEvent(event: Event) {
            this.event.postValue(event)
        }

        /**
         * For example, a balance of 6 with a donation of 5 is sent through the wallet subject.
         */
        override fun triggerPaymentFlow(donation: Donation) {

            val sharedPreferences = environment.deviceRepository.sharedPreferences
            val sytazoWallet = sharedPreferences.amount
            loaderState.postValue(true)
            // Only a wallet balance strictly above the donation amount pays from the Sytazo
            // wallet. An equal or lower balance goes to Stripe, e.g. balance 5 with donation 5
            // takes the Stripe path.
            if(sytazoWallet > donation.amount) {
                prepareCheckoutSytazoSubject.onNext(donation)
            } else {
                prepareCheckoutStripeSubject.onNext(donation)
            }
        }

        /**
         * Logs a view of the fixed screen name tip_jar, tagged with the caller's origin.
         */
        override fun triggerScreenView(from: String) {
            environment.settingsRepository.logScreenView(
                "tip_jar", from
            )
        }

        // Handle sytazo donation
        class PrepareSytazoCheckout(
            private val environment: AppComponentAccessors,
            private val model: ViewModel
        ): Function<Donation, CompletableSource> {
            /**
             * On success markPaymentSucceeded runs. On error ErrorToastConsumer hides the loader
             * and toasts, then onErrorComplete swallows the error. If event.value is null, !!
             * throws.
             */
            override fun apply(donation: Donation): CompletableSource {
                return Completable.wrap(environment.reportRepository
                    .sendDonation(model.event.value!!.getid(), donation)
                    .doOnComplete(Action {
                        markPaymentSucceeded(model)
                    })
                    .doOnError(ErrorToastConsumer(model)))
                    .onErrorComplete()
            }
        }

        // Handle Stripe donation
        class PrepareStripeCheckout(
            private val environment: AppComponentAccessors,
            private val model: ViewModel
        ): Function<Donation, MaybeSource<StripePayIntent>> {
            /**
             * checkoutDonation's error is replaced by ErrorFallbackFunction's empty result. If
             * event.value is null, !! throws.
             */
            override fun apply(donation: Donation): MaybeSource<StripePayIntent> {
                return environment.reportRepository.checkoutDonation(model.event.value!!.getid(), donation)
                    .onErrorResumeNext(ErrorFallbackFunction(model))
            }
        }

        companion object {
            /** The wallet payment went through (ActionRunner, kind 8 and up): the loader stops and success is shown. */
            fun markPaymentSucceeded(viewModel: ViewModel) {
                viewModel.loaderState.postValue(false)
                viewModel.paimentSuccess.postValue(true)
            }
        }
    }
}
