/*
 * Turns each save() call into a request that records the early access reason held in data, which
 * setType and setReason fill in beforehand. save() pushes into saveSubject, the loader is shown,
 * and RequestSubmitFunction sends the current data through the billing repository. A failed
 * request hides the loader through LoadErrorConsumer and reports the error, then completes, so the
 * stream keeps running. loaderState and finishState are LiveData written with postValue, so a
 * request may complete on any thread; the view reads them through outputs.
 */
package com.sytazo.app.ui.billing.earlyAccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import app.billing.ui.EarlyAccessInputs
import app.billing.ui.EarlyAccessOutputs
import app.messenger.ScreenAction
import com.sytazo.app.models.billing.EarlyAccessReason
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

open class BottomSheetEarlyAccessRequestViewModel {

	// Sends the early access request and exposes its loading and finish state
	class ViewModel(
		environment: AppComponentAccessors
	) : BaseViewModel(environment),
		EarlyAccessInputs,
		EarlyAccessOutputs {

		/**
		 * Both point at this same object, split by interface so callers see only the inputs or
		 * only the outputs.
		 */
		val inputs: EarlyAccessInputs = this
		val outputs: EarlyAccessOutputs = this
		/**
		 * One mutable object shared by every request; each save() sends whatever values it holds
		 * at that moment.
		 */
		internal val data = EarlyAccessReason("", "person")

		private val saveSubject: PublishSubject<Boolean> = PublishSubject.create()
		internal val loaderState: MutableLiveData<Boolean> = MutableLiveData()
		val finishState: MutableLiveData<Boolean> = MutableLiveData()

		init {
			val actionSource: Observable<Boolean> = saveSubject
				.doOnNext {
					loaderState.postValue(true)
				}
			val fetchFunction = RequestSubmitFunction(environment, this)
			// flatMapCompletable subscribes a new request for every emission without waiting, so
			// two quick save() calls send two requests at once.
			val source: Completable =
				actionSource
				.flatMapCompletable(fetchFunction)

			source
				.to(AutoDispose.autoDisposable<Any>(this))
				.subscribe({
					finishState.postValue(true)
				}, {
					// A failed request is dropped upstream, so later save() calls are still
					// submitted.
					loaderState.postValue(false)
					handleError(it)
				})
		}

		override fun save() {
			saveSubject.onNext(true)
		}

		override fun setType(type: String) {
			data.setUserType(type)
		}

		override fun setReason(reason: String) {
			data.setReason(reason)
		}

		override fun loaderState(): LiveData<Boolean> {
			return loaderState
		}

		override fun finishState(): LiveData<Boolean> {
			return finishState
		}

		override fun requestScope(): CompletableSource {
			return LifecycleScopes.resolveScopeFromLifecycle(this)
		}

		// Submits the early access request
		class RequestSubmitFunction(
			private val environment: AppComponentAccessors,
			private val viewModel: ViewModel
		) : Function<Boolean, CompletableSource> {
			override fun apply(item: Boolean): CompletableSource {
				return environment
					.billingRepository()
					.recordEarlyAccess(viewModel.data)
					.doOnComplete(ScreenAction(viewModel, 2))
					.doOnError(LoadErrorConsumer(viewModel))
					.onErrorComplete()
			}
		}

		companion object {
			/** The early access request was recorded: the loader goes and the sheet finishes. */
			@JvmStatic
			fun markFinished(viewModel: ViewModel) {
				viewModel.loaderState.postValue(false)
				viewModel.finishState.postValue(true)
			}
		}
	}
}
