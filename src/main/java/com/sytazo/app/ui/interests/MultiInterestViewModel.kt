/*
 * Collects selection changes from the interest adapter and saves them. The latest list is kept in
 * updateValue, and onSave clears the error flag and dispatches SetInterests with that list.
 */
package com.sytazo.app.ui.interests

import app.viewstate.SetInterests
import androidx.lifecycle.MutableLiveData
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.CompletableSource

class MultiInterestViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
    MultiInterestAdapter.MultiInterestDelegate {

    var updateValue = MutableLiveData<ArrayList<String>>()
    var showError = MutableLiveData<Boolean>()

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    fun onSave() {
        showError.postValue(false)
        // If no change was reported, the value is null and nothing is dispatched.
        updateValue.value?.run {
            environment.getStoreRepository().dispatch(SetInterests(updateValue.value!!))
        }
    }

    var delegate: MultiInterestAdapter.MultiInterestDelegate = this

    /**
     * Sets value directly, so this must run on the main thread, unlike the postValue calls.
     */
    override fun onInterestsChanged(interests: ArrayList<String>) {
        updateValue.value = interests
    }

    override fun showMaxItemError() {
        showError.postValue(true)
    }
}
