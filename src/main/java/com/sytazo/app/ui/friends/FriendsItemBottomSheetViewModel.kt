package com.sytazo.app.ui.friends

import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.CompletableSource

class FriendsItemBottomSheetViewModel(environment: AppComponentAccessors) : BaseViewModel(environment) {

    /**
     * The request scope follows this view model's own lifecycle.
     */
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)
}
