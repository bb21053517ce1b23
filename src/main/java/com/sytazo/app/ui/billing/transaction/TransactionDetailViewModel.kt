/*
 * Loads the transaction named by the screen's intent and exposes it along with a loading flag.
 * Each intent sets loading to true and yields its id through TransactionIdExtractor, then the
 * billing repository's fetchProductDetails fetches it. The result is posted on the main thread
 * along with loading set to false. An error posts loading as false and goes to handleError.
 */
package com.sytazo.app.ui.billing.transaction

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class TransactionDetailViewModel(
	environment: AppComponentAccessors
) : BaseViewModel(environment) {
	private var _transaction: MutableLiveData<Transaction> = MutableLiveData()
	private var _loadingState: MutableLiveData<Boolean> = MutableLiveData()

	val loadingState: LiveData<Boolean>
		get() = _loadingState

	val transaction: LiveData<Transaction>
		get() = _transaction

	init {
		intent()
			.doOnNext {
				_loadingState.postValue(true)
			}
			.map(TransactionIdExtractor)
			.flatMapSingle(TransactionFetchFunction(environment))
			.observeOn(AndroidSchedulers.mainThread())
			.to(AutoDispose.autoDisposable(this))
			.subscribe({ item ->
				_loadingState.postValue(false)
				_transaction.postValue(item)
			}, {
				_loadingState.postValue(false)
				handleError(it)
			})
	}

	class TransactionFetchFunction(
		private val environment: AppComponentAccessors
	):  Function<String, SingleSource<Transaction>> {
		override fun apply(item: String): SingleSource<Transaction> {
			return environment.billingRepository().fetchProductDetails(item)
		}
	}

	object TransactionIdExtractor : Function<Intent, String> {
		override fun apply(item: Intent): String {
			// extras!! throws if the intent has no extras, which reaches the error branch above; a
			// missing key gives null, and the template below turns that into the text "null".
			val id = item.extras!!.getString("com.sytazo.app.transaction.id")
			return "$id"
		}
	}

	override fun requestScope(): CompletableSource {
		return LifecycleScopes.resolveScopeFromLifecycle(this)
	}
}
