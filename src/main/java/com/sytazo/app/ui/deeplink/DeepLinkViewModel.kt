/*
 * Holds the two LiveData values the deep link activity watches: an id that opens an event screen,
 * and a flag that closes the activity.
 */
package com.sytazo.app.ui.deeplink

import androidx.lifecycle.MutableLiveData

import autodispose2.lifecycle.LifecycleScopes

import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors

import io.reactivex.rxjava3.core.CompletableSource

class DeepLinkViewModel constructor(environment: AppComponentAccessors) : BaseViewModel(environment) {
    var openActivityEvent: MutableLiveData<String> = MutableLiveData()
    var errorFinish: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * AutoDispose takes the scope from this view model's own lifecycle.
     */
    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

}
