/*
 * Backs the booster purchase sheet. It mirrors the store's billing state streams into LiveData,
 * keeps the event and booster id chosen through the setters, and marks the event boosted on
 * success. A success comes from the store's paymentSucess stream, from consumeCredit, or from
 * finishPayment, and each one goes through onPaySuccess. Credits load once when billing first
 * becomes ready and again on every loadCredit call, with an empty Credits posted on failure.
 * setEvent and setSelectedBoosterId must be called before consumeCredit and before a success is
 * handled.
 */
package com.sytazo.app.ui.booster

import java.util.Calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import actions.EventUpdateAction
import booster.BoosterInputs
import booster.BoosterOutputs
import logging.Logger

import com.android.billingclient.api.ProductDetails
import com.sytazo.app.models.Credits
import com.sytazo.app.models.Event
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

open class BottomSheetBoosterViewModel {

	class ViewModel(
		environment: AppComponentAccessors)
		: BaseViewModel(environment),
		  BoosterInputs,
		  BoosterOutputs {

		/**
		 * Both stay null until their setters run; onPaySuccess and consumeCredit read them.
		 */
		private var event: Event? = null
		private var selectedBoosterId: String? = null

		val inputs: BoosterInputs = this
		val outputs: BoosterOutputs = this

		private var products: MutableLiveData<List<ProductDetails>> = MutableLiveData()
		private var subscriptionProduct: MutableLiveData<List<ProductDetails>> = MutableLiveData()
		private var paymentProcessingState = MutableLiveData<Boolean>()
		private var paymentSuccess = MutableLiveData<Boolean>()

		private var credits = MutableLiveData<Credits>()
		private val loadCreditSubject: PublishSubject<Boolean> = PublishSubject.create()

		init {
			store.billingState.skus
				.subscribeOn(Schedulers.computation())
				.to(AutoDispose.autoDisposable(this))
				.subscribe { items ->
					products.postValue(items)
				}

			store.billingState.subscriptions
				.subscribeOn(Schedulers.computation())
				.to(AutoDispose.autoDisposable(this))
				.subscribe {
					subscriptionProduct.postValue(it)
				}

			store.billingState.paymentProcessing
				.subscribeOn(Schedulers.computation())
				.to(AutoDispose.autoDisposable(this))
				.subscribe { processing ->
					paymentProcessingState.postValue(processing)
				}

			// The emitted value is ignored: each emission is handled as a completed purchase.
			store.billingState.paymentSucess
				.subscribeOn(Schedulers.computation())
				.to(AutoDispose.autoDisposable(this))
				.subscribe {
					onPaySuccess()
				}

			store.billingState.paymentError
				.subscribeOn(Schedulers.computation())
				.to(AutoDispose.autoDisposable(this))
				.subscribe {
					Logger.log("error")
					handleErrorToast(it)
				}

			// take(1) loads credits only for the first ready signal; later loads go through
			// loadCredit.
			store.billingState.billingReady
				.subscribeOn(Schedulers.io())
				.take(1)
				.flatMapMaybe(CreditsRefreshFunction(environment))
				.to(AutoDispose.autoDisposable(this))
				.subscribe({
					credits.postValue(it)
				}, {
					// An empty Credits is posted so observers still get a value after a failure.
					credits.postValue(Credits())
					handleErrorToast(it)
				})

			store.billingState.creditCount
				.subscribeOn(Schedulers.computation())
				.to(AutoDispose.autoDisposable(this))
				.subscribe { count ->
					paymentProcessingState.postValue(count)
				}

			// The subject emits on the thread that calls loadCredit, so subscribeOn affects only
			// the initial subscription, and each loadAccount call is subscribed on that caller's
			// thread.
			loadCreditSubject
				.flatMapMaybe(CreditsFetchFunction(environment))
				.subscribeOn(Schedulers.io())
				.to(AutoDispose.autoDisposable(this))
				.subscribe(
					{
						credits.postValue(it)
					}, {
						credits.postValue(Credits())
						handleErrorToast(it)
					})


			environment.sharedPreferences().putTooltips("activity_booster")
		}

		private fun onPaySuccess() {
			val now = Calendar.getInstance()
			Logger.log("::OnPaySuccess")
			// The boost ends at now plus the booster's length, e.g. the 1hour id at 14:00 gives
			// 15:00; any other id, or null, leaves it at the current time.
			when(selectedBoosterId) {
				"app.sytazo.product.booster.30mins" -> now.add(Calendar.MINUTE, 30)
				"app.sytazo.product.booster.1hour" -> now.add(Calendar.HOUR_OF_DAY, 1)
				"app.sytazo.product.booster.2hours" -> now.add(Calendar.HOUR_OF_DAY, 2)
			}
			// Without an event nothing is dispatched, yet paymentSuccess is still posted.
			event?.let {
				Logger.log("::OnPaySuccess update")
				it.setBoosted(now.time)
				store.dispatch(EventUpdateAction(it))
			}
			paymentSuccess.postValue(true)
		}

		override fun loadCredit() {
			loadCreditSubject.onNext(true)
		}

		override fun consumeCredit() {
			// Both !! throw here, before anything is subscribed, if setSelectedBoosterId or
			// setEvent has not run; doOnSubscribe shows processing only once the request starts.
			val result = environment.locationRepository().resetPassword(selectedBoosterId!!, event!!.getid()).doOnSubscribe {
					paymentProcessingState.postValue(true)
			}
			result
				.to(AutoDispose.autoDisposable<Any>(this))
				.subscribe(
					{
						// onPaySuccess runs before processing is cleared, so the boost update is
						// dispatched first.
						onPaySuccess()
						paymentProcessingState.postValue(false)
					}
				) {
					handleErrorToast(it)
					paymentProcessingState.postValue(false)
				}
		}

		override fun products(): LiveData<List<ProductDetails>> {
			return products
		}

		override fun subscriptionProduct(): LiveData<List<ProductDetails>> {
			return subscriptionProduct
		}

		override fun paymentProcessing(): LiveData<Boolean>  {
			return paymentProcessingState
		}

		override fun paymentSuccess(): LiveData<Boolean> {
			return paymentSuccess
		}

		override fun setEvent(event: Event) {
			this.event = event
		}

		override fun setSelectedBoosterId(boosterId: String) {
			selectedBoosterId = boosterId
		}

		override fun credits(): LiveData<Credits> {
			return credits
		}

		override fun selectedProduct(): ProductDetails? {
			// Null if no products have arrived yet; first throws when no product matches the
			// selected id, including when none is selected.
			return products.value?.first { it.productId == selectedBoosterId }
		}

		override fun requestScope(): CompletableSource {
			return LifecycleScopes.resolveScopeFromLifecycle(this)
		}

		// Triggers a credit refresh
		class CreditsRefreshFunction(
			private val environment: AppComponentAccessors) : Function<Boolean, MaybeSource<Credits>> {
			/**
			 * The emitted flag is ignored; every emission starts a fresh loadAccount.
			 */
			override fun apply(item: Boolean): MaybeSource<Credits> {
				return environment.locationRepository().loadAccount()
			}
		}

		// Gets current credits
		class CreditsFetchFunction(
			private val environment: AppComponentAccessors) : Function<Boolean, MaybeSource<Credits>> {
			/**
			 * Same call as CreditsRefreshFunction; the flag from loadCredit is ignored.
			 */
			override fun apply(item: Boolean): MaybeSource<Credits> {
				return environment.locationRepository().loadAccount()
			}
		}

		companion object {
			/** The booster was paid: the event is boosted and the sheet shows the success. */
			@JvmStatic
			fun finishPayment(viewModel: ViewModel) = viewModel.onPaySuccess()
		}
	}
}
